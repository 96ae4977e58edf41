/*
 * Binds a list of task entries to RecyclerView rows. onCreateViewHolder inflates a row, and its
 * ViewHolder looks up the child views once. onBindViewHolder then copies the entry's name, token
 * reward, progress and extra progress into those views each time a row is shown or reused. Each
 * text is written to a stroked view and to a plain view, and two progress bars get the same max
 * and progress under different tints. The row image comes from a drawable name or a Base64 string,
 * chosen by the entry's id, and verificationTaskComplete shows only when progress equals max.
 */
package com.galvebex.boxsimulator.Adaptadores;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvebex.boxsimulator.Entidad.Entidad_Task_Complete;
import com.galvebex.boxsimulator.R;

import java.util.List;

public class AdaptadorTaskComplete extends RecyclerView.Adapter<AdaptadorTaskComplete.ViewHolder>{

    /**
     * Held by reference, not copied, so changes the caller makes to this list appear once the
     * adapter is notified; getItemCount and onBindViewHolder read it directly.
     */
    List<Entidad_Task_Complete> items;
    /**
     * Used for resource work: drawable lookups by name, colors and the package name.
     */
    Context context;
    /**
     * Starts at RecyclerView.NO_POSITION (-1); it is public, so code outside the adapter may read
     * or set it.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;

    public AdaptadorTaskComplete(List<Entidad_Task_Complete> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public AdaptadorTaskComplete.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // lets the row's layout params apply.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.items_task_complete, parent, false);
        return new AdaptadorTaskComplete.ViewHolder(view);
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull AdaptadorTaskComplete.ViewHolder holder, int position) {
        // This runs on every bind, including reuse of a recycled holder, so each varying view is
        // set on every path below and no state carries over from a previous row.
        Entidad_Task_Complete claseEntidad = items.get(position);


            // The Sh views get a stroke paint in the ViewHolder, so each pair shows the same text
            // once stroked and once filled.
            holder.txtNameTaskShC.setText(claseEntidad.getNameTaks());
            holder.txtNameTaskC.setText(claseEntidad.getNameTaks());

            // The id arrives as text; the literal "null" marks a row with no numeric id, and then
            // the image field is read as a drawable name. Both image layers are cleared first.
            holder.imageBrawlerTaskC.setImageDrawable(null);
            holder.imageBrawlerTaskC.setBackground(null);
            if(!claseEntidad.getIdBrawler().equalsIgnoreCase("null")){
                // A non-"null" id must parse as an int, or parseInt throws and the bind fails. Ids
                // of 10000 and above, such as 10005, read the image field as a drawable name,
                // while lower ids, such as 42, read it as Base64 data.
                if(Integer.parseInt(claseEntidad.getIdBrawler()) >= 10000){
                    try {
                        // getIdentifier returns 0 rather than throwing when no drawable has that
                        // name.
                        @SuppressLint("DiscouragedApi") int imageBrawler = context.getResources().getIdentifier(claseEntidad.getImageBrawler(), "drawable", context.getPackageName());
                        holder.imageBrawlerTaskC.setImageResource(imageBrawler);
                    }catch (Resources.NotFoundException ignored){}
                }else{
                    try {
                        // A decode failure returns a null bitmap rather than throwing. Only a null
                        // Base64 string throws a NullPointerException, which leaves no image.
                        Bitmap bitmap= convertBase64ToBitmap(claseEntidad.getImageBrawler());
                        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                        // This path sets the background while the drawable paths set the image
                        // source.
                        holder.imageBrawlerTaskC.setBackground(drawable);
                    }catch ( NullPointerException ignored){}

                }
            }else{
                try {
                    @SuppressLint("DiscouragedApi") int imageBrawler = context.getResources().getIdentifier(claseEntidad.getImageBrawler(), "drawable", context.getPackageName());
                    holder.imageBrawlerTaskC.setImageResource(imageBrawler);
                }catch (Resources.NotFoundException ignored){}
            }


            // Reward and progress are ints written as text; for example, progress 3 and max 5 give
            // the label 3/5.
            holder.txtRewardTaskC.setText(String.valueOf(claseEntidad.getTokenReward()));
            holder.txtRewardTaskShC.setText(String.valueOf(claseEntidad.getTokenReward()));
            holder.txtProgressTaksC.setText(claseEntidad.getTaskProgress() + "/" + claseEntidad.getTaskMax());
            holder.txtProgressTaksShC.setText(claseEntidad.getTaskProgress() + "/" + claseEntidad.getTaskMax());
            // Max is set before progress because ProgressBar clamps progress to the current max,
            // which on a reused holder may still be the previous row's smaller value.
            holder.progress_brawl_taskC.setMax(claseEntidad.getTaskMax());
            holder.progress_brawl_task2C.setMax(claseEntidad.getTaskMax());
            // Both bars get identical values; they differ only in tint, colorProgressTask2 here
            // and colorProgressTask1 below.
            holder.progress_brawl_task2C.setProgressTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorProgressTask2)));


            holder.progress_brawl_taskC.setProgress(claseEntidad.getTaskProgress());
            holder.progress_brawl_task2C.setProgress(claseEntidad.getTaskProgress());
            holder.progress_brawl_taskC.setProgressTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorProgressTask1)));
            // Extra progress gets a plus sign, so 2 shows as +2.
            holder.txtCompleteTaskNewShC.setText("+"+claseEntidad.getMoreProgress());
            holder.txtCompleteTaskNewC.setText("+"+claseEntidad.getMoreProgress());
            // Only exact equality shows the view: 5/5 shows it, while 4/5 or 6/5 hides it with
            // GONE, which also frees its layout space.
            if(claseEntidad.getTaskMax() == claseEntidad.getTaskProgress()){
                holder.verificationTaskComplete.setVisibility(View.VISIBLE);
            }else{
                holder.verificationTaskComplete.setVisibility(View.GONE);
            }
    }
    /**
     * Decodes with default Base64 flags and passes the bytes to BitmapFactory, which returns null
     * when they are not a supported image.
     */
    private Bitmap convertBase64ToBitmap(String b64){
        byte[] imageAsBytes = Base64.decode(b64.getBytes(), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so an empty list shows no rows.
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        /**
         * Views ending in Sh get a stroke paint in the constructor; the others keep their default
         * fill paint.
         */
        TextView txtNameTaskShC, txtNameTaskC, txtProgressTaksShC, txtProgressTaksC, txtRewardTaskC, txtRewardTaskShC, txtCompleteTaskNewShC, txtCompleteTaskNewC;
        ImageView imageBrawlerTaskC, verificationTaskComplete;
        ProgressBar progress_brawl_taskC, progress_brawl_task2C;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // The lookups run once per holder, so later binds only set values on the cached views.
            verificationTaskComplete        = itemView.findViewById(R.id.verificationTaskComplete);
            txtCompleteTaskNewShC           = itemView.findViewById(R.id.txtCompleteTaskNewShC);
            txtCompleteTaskNewC             = itemView.findViewById(R.id.txtCompleteTaskNewC);
            imageBrawlerTaskC               = itemView.findViewById(R.id.imageBrawlerTaskC);
            txtNameTaskShC                  = itemView.findViewById(R.id.txtNameTaskShC);
            txtNameTaskC                    = itemView.findViewById(R.id.txtNameTaskC);
            progress_brawl_taskC            = itemView.findViewById(R.id.progress_brawl_taskC);
            progress_brawl_task2C           = itemView.findViewById(R.id.progress_brawl_task2C);
            txtProgressTaksShC              = itemView.findViewById(R.id.txtProgressTaksShC);
            txtProgressTaksC                = itemView.findViewById(R.id.txtProgressTaksC);
            txtRewardTaskShC                = itemView.findViewById(R.id.txtRewardTaskShC);
            txtRewardTaskC                  = itemView.findViewById(R.id.txtRewardTaskC);

            // Stroke widths are in pixels: 6 for the extra-progress text and 5 for the others. The
            // style lives on each view's own paint, so it lasts across binds.
            txtCompleteTaskNewShC.getPaint().setStyle(Paint.Style.STROKE);
            txtCompleteTaskNewShC.getPaint().setStrokeWidth(6);
            txtNameTaskShC.getPaint().setStyle(Paint.Style.STROKE);
            txtNameTaskShC.getPaint().setStrokeWidth(5);
            txtProgressTaksShC.getPaint().setStyle(Paint.Style.STROKE);
            txtProgressTaksShC.getPaint().setStrokeWidth(5);
            txtRewardTaskShC.getPaint().setStyle(Paint.Style.STROKE);
            txtRewardTaskShC.getPaint().setStrokeWidth(5);
        }
    }
}
