/*
 * Binds a list of Entidad_Task entries to items_tasks rows in a RecyclerView. Each row shows the
 * task name, a brawler picture, the token reward, and progress as text and as two bars.
 * onBindViewHolder takes the picture from a drawable named by the entry or from a Base64 string,
 * depending on the brawler id, and uses convertBase64ToBitmap for the latter. Every text is
 * written twice, to a plain view and to an outlined Sh view that the ViewHolder prepares once per
 * inflated row.
 */
package com.galvebex.boxsimulator.Adaptadores;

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

import com.galvebex.boxsimulator.Entidad.Entidad_Task;
import com.galvebex.boxsimulator.R;

import java.util.List;

public class AdaptadorTask extends RecyclerView.Adapter<AdaptadorTask.ViewHolder>{


    /**
     * context supplies resources and the package name for drawable lookups by name.
     */
    Context context;
    /**
     * items is read by position and must not be null, since getItemCount calls size on it
     * directly.
     */
    List<Entidad_Task> items;
    public int selectedPosition = -1;

public AdaptadorTask(List<Entidad_Task> Items, Context context) {
        items = Items;
        this.context = context;
}

    @NonNull
    @Override
    public AdaptadorTask.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.items_tasks, parent, false);
    return new AdaptadorTask.ViewHolder(v);
}

        @Override
        public void onBindViewHolder(@NonNull AdaptadorTask.ViewHolder holder, int position) {
            Entidad_Task item = items.get(position);

            holder.txtNameTaskSh.setText(item.getNameTaks());
            holder.txtNameTask.setText(item.getNameTaks());
        // Ids from 10000 up name a drawable resource; lower ids carry the image as Base64. The
        // Base64 image is the background and a drawable the image, so both are cleared first.
        holder.imageBrawlerTask.setImageDrawable(null);
        holder.imageBrawlerTask.setBackground(null);
        if(!item.getIdBrawler().equalsIgnoreCase("null")){
            if(Integer.parseInt(item.getIdBrawler())>=10000) {

                try{

                    // getIdentifier returns 0 when the name in getImageBrawler matches no
                    // drawable.
                    int id = context.getResources().getIdentifier(item.getImageBrawler() , "drawable", context.getPackageName());
                    holder.imageBrawlerTask.setImageResource(id);

                }catch (Resources.NotFoundException e){}
            } else{
                try {
                    // A null string throws in convertBase64ToBitmap and is caught, so the image
                    // stays empty from the clearing above.
                    Bitmap bitmap = convertBase64ToBitmap(item.getImageBrawler());
                    holder.imageBrawlerTask.setBackground(new BitmapDrawable(context.getResources(),bitmap));
                }catch(NullPointerException e){
                }
            }
        } else{
            // The literal "null" id takes the drawable-by-name path as well.
            try{
                int id = context.getResources().getIdentifier(item.getImageBrawler() , "drawable", context.getPackageName());
                holder.imageBrawlerTask.setImageResource(id);
            }catch (Resources.NotFoundException e){}
            }


            holder.txtRewardTask.setText(String.valueOf(item.getTokenReward()));
            holder.txtRewardTaskSh.setText(String.valueOf(item.getTokenReward()));
            // Progress reads as progress over max, for example "3/10", in both text views.
            holder.txtProgressTaks.setText(item.getTaskProgress()+"/"+item.getTaskMax());
            holder.txtProgressTaksSh.setText(item.getTaskProgress()+"/"+item.getTaskMax());

            // Max is set before progress because a ProgressBar clamps progress to its current max.
            // If a recycled bar had max 5 and this task is 8 of 10, setting progress first would
            // store 5.
            holder.progress_brawl_task.setMax(item.getTaskMax());
            holder.progress_brawl_task2.setMax(item.getTaskMax());

            // The two bars share max and progress and differ only in tint, colorProgressTask1
            // against colorProgressTask2.
            holder.progress_brawl_task.setProgressTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorProgressTask1)));
            holder.progress_brawl_task.setProgress(item.getTaskProgress());
            holder.progress_brawl_task2.setProgress(item.getTaskProgress());
            holder.progress_brawl_task2.setProgressTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorProgressTask2)));




        }





        /**
         * Decodes with the DEFAULT flags; BitmapFactory returns null for bytes that are not an
         * image, and a null string throws at getBytes.
         */
        private Bitmap convertBase64ToBitmap(String b64) {
            byte[] imageAsBytes = Base64.decode(b64.getBytes(), Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
        }

        @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Finds the row's views once. The three Sh text views switch to 5-pixel stroke paint, so they
     * draw outlines of the text their plain twins show.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView imageBrawlerTask;
        TextView txtNameTaskSh,
                txtNameTask,
                txtProgressTaksSh,
                txtProgressTaks,
                txtRewardTaskSh,
                txtRewardTask;
        ProgressBar progress_brawl_task, progress_brawl_task2;



        public ViewHolder(View itemView) {
            super(itemView);
            imageBrawlerTask = itemView.findViewById(R.id.imageBrawlerTask);
            txtNameTaskSh = itemView.findViewById(R.id.txtNameTaskSh);
            txtNameTask = itemView.findViewById(R.id.txtNameTask);
            progress_brawl_task = itemView.findViewById(R.id.progress_brawl_task);
            progress_brawl_task2 = itemView.findViewById(R.id.progress_brawl_task2);
            txtProgressTaksSh = itemView.findViewById(R.id.txtProgressTaksSh);
            txtProgressTaks = itemView.findViewById(R.id.txtProgressTaks);
            txtRewardTaskSh = itemView.findViewById(R.id.txtRewardTaskSh);
            txtRewardTask = itemView.findViewById(R.id.txtRewardTask);

            txtNameTaskSh.getPaint().setStyle(Paint.Style.STROKE);
            txtNameTaskSh.getPaint().setStrokeWidth(5f);
            txtProgressTaksSh.getPaint().setStyle(Paint.Style.STROKE);
            txtProgressTaksSh.getPaint().setStrokeWidth(5f);
            txtRewardTaskSh.getPaint().setStyle(Paint.Style.STROKE);
            txtRewardTaskSh.getPaint().setStrokeWidth(5f);

        }
    }
}
