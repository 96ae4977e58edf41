/*
 * Binds a list of trophy-road entries to rows, each with a centre number, a progress bar, one of
 * two image layouts and an optional value block. onBindViewHolder shows the bar only when
 * trophyNow plus minTrohy is non-negative, and it picks layout 1 or 2 from statusGrant. It sets
 * each background and the claimed indicator by comparing trophyNow with centerTrophy and by
 * checking statusClaimed, and it loads the reward image from a drawable name or a Base64 string.
 * The ViewHolder looks up views once, strokes the Sh label and forwards taps and long presses,
 * with the row's adapter position, to the ItemsClickTrophyRoad given to the constructor.
 */
package com.galvebex.boxsimulator.Adaptadores;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvebex.boxsimulator.Entidad.Entidad_Trophy_Road;
import com.galvebex.boxsimulator.Interfaz.ItemsClickTrophyRoad;
import com.galvebex.boxsimulator.R;

import java.util.List;

public class AdaptadorTrophyRoad extends RecyclerView.Adapter<AdaptadorTrophyRoad.ViewHolder>{
    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read it directly.
     */
    List<Entidad_Trophy_Road> items;
    Context context;
    /**
     * Receives both tap and long-press callbacks. The ViewHolder is an inner class, so it reads
     * this field when each event happens.
     */
    ItemsClickTrophyRoad itemsClickTrophyRoad;

    /**
     * Starts at RecyclerView.NO_POSITION (-1); it is public, so code outside the adapter may read
     * or set it.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;

    public AdaptadorTrophyRoad(List<Entidad_Trophy_Road> items, Context context, ItemsClickTrophyRoad itemsClickTrophyRoad) {
        this.items = items;
        this.context = context;
        this.itemsClickTrophyRoad = itemsClickTrophyRoad;
    }

    @NonNull
    @Override
    public AdaptadorTrophyRoad.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_trophy_road, parent, false);
        return new AdaptadorTrophyRoad.ViewHolder(view);
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull AdaptadorTrophyRoad.ViewHolder holder, int position) {
        Entidad_Trophy_Road claseEntidad = items.get(position);

            holder.numerTophyRoad.setText(String.valueOf(claseEntidad.getCenterTrophy()));

            // For example, trophyNow 30 and minTrohy -20 give progress 10 against maxTrophy. With
            // trophyNow 10 the sum is -10, so the bar is hidden.
            int maxTrofeo       = claseEntidad.getMaxTrophy();
            int progressTrophy  = claseEntidad.getTrophyNow() + claseEntidad.getMinTrohy();

            // INVISIBLE, unlike GONE, keeps the bar's space, so rows keep the same shape whether
            // or not the bar shows.
            if(progressTrophy >= 0){
                holder.progress_trophy_road.setVisibility(View.VISIBLE);
                // Max is set before progress because ProgressBar clamps progress to its current
                // max, which a reused holder may carry from another row.
                holder.progress_trophy_road.setMax(maxTrofeo);
                holder.progress_trophy_road.setProgress(progressTrophy);
                holder.progress_trophy_road.setProgressTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.progressV)));
            }else{
                holder.progress_trophy_road.setVisibility(View.INVISIBLE);
            }

            // statusGrant 2 shows layout 1 (imageBackgroundTrophyRoad1 and trophyRoadImageReward1)
            // and hides layout 2; any other value does the reverse. Both branches apply the same
            // background and status rules, only to different views.
            if(claseEntidad.getStatusGrant() == 2){
                holder.imageBackgroundTrophyRoad1.setVisibility(View.VISIBLE);

                // The threshold counts as reached when trophyNow is at least centerTrophy, for
                // example 100 against 100. Then statusClaimed 0 picks the
                // ic_icon_trophy_road_claimed drawable and hides imageStatusClaimed, while any
                // other value picks the not_claimed drawable and shows imageStatusClaimed. Below
                // the threshold, the not_claimed drawable is used and imageStatusClaimed is
                // hidden.
                if(claseEntidad.getTrophyNow() >= claseEntidad.getCenterTrophy()){
                    if(claseEntidad.getStatusClaimed() == 0){
                        holder.imageBackgroundTrophyRoad1.setBackgroundResource(R.drawable.ic_icon_trophy_road_claimed);
                        holder.imageStatusClaimed.setVisibility(View.GONE);
                    }else {
                        holder.imageStatusClaimed.setVisibility(View.VISIBLE);
                        holder.imageBackgroundTrophyRoad1.setBackgroundResource(R.drawable.ic_icon_trophy_road_not_claimed);
                    }
                }else{
                    holder.imageStatusClaimed.setVisibility(View.GONE);
                    holder.imageBackgroundTrophyRoad1.setBackgroundResource(R.drawable.ic_icon_trophy_road_not_claimed);
                }

                holder.trophyRoadImageReward1.setVisibility(View.VISIBLE);

                holder.imageBackgroundTrophyRoad2.setVisibility(View.GONE);
                holder.trophyRoadImageReward2.setVisibility(View.GONE);

                // The literal id "null", or an id of 10000 or more, reads getImageReward as a
                // drawable name; a lower id reads it as Base64. Any other non-numeric id makes
                // parseInt throw.
                if(!claseEntidad.getIdBrawler().equalsIgnoreCase("null")){
                    if(Integer.parseInt(claseEntidad.getIdBrawler()) >= 10000){
                        try {
                            // getIdentifier returns 0 rather than throwing when the name matches
                            // no drawable.
                            @SuppressLint("DiscouragedApi") int imageId = context.getResources().getIdentifier(claseEntidad.getImageReward(), "drawable", context.getPackageName());
                            holder.trophyRoadImageReward1.setImageResource(imageId);
                        }catch (Resources.NotFoundException ignored){}
                    }else{
                        try {
                            // A null string throws NullPointerException from getBytes, which is
                            // caught; bytes that are not an image give a null bitmap.
                            Bitmap bitmap= convertBase64ToBitmap(claseEntidad.getImageReward());
                            holder.trophyRoadImageReward1.setImageBitmap(bitmap);
                        }catch ( NullPointerException ignored){}

                    }
                }else{
                    try {
                        @SuppressLint("DiscouragedApi") int imageId = context.getResources().getIdentifier(claseEntidad.getImageReward(), "drawable", context.getPackageName());
                        holder.trophyRoadImageReward1.setImageResource(imageId);
                    }catch (Resources.NotFoundException ignored){}
                }
            }else {
                // Applies the same reached and claimed rules as the statusGrant 2 branch, but to
                // imageBackgroundTrophyRoad2.
                if(claseEntidad.getTrophyNow() >= claseEntidad.getCenterTrophy()){
                    if(claseEntidad.getStatusClaimed() == 0){
                        holder.imageStatusClaimed.setVisibility(View.GONE);
                        holder.imageBackgroundTrophyRoad2.setBackgroundResource(R.drawable.ic_icon_trophy_road_claimed);
                    }else {
                        holder.imageStatusClaimed.setVisibility(View.VISIBLE);
                        holder.imageBackgroundTrophyRoad2.setBackgroundResource(R.drawable.ic_icon_trophy_road_not_claimed);
                    }
                }else {
                    holder.imageBackgroundTrophyRoad2.setBackgroundResource(R.drawable.ic_icon_trophy_road_not_claimed);
                    holder.imageStatusClaimed.setVisibility(View.GONE);
                }

                holder.imageBackgroundTrophyRoad1.setVisibility(View.GONE);
                holder.trophyRoadImageReward1.setVisibility(View.GONE);

                holder.imageBackgroundTrophyRoad2.setVisibility(View.VISIBLE);
                holder.trophyRoadImageReward2.setVisibility(View.VISIBLE);

                // Uses the same three-way image choice as above, this time targeting
                // trophyRoadImageReward2.
                if(!claseEntidad.getIdBrawler().equalsIgnoreCase("null")){
                    if(Integer.parseInt(claseEntidad.getIdBrawler()) >= 10000){
                        try {
                            @SuppressLint("DiscouragedApi") int imageId = context.getResources().getIdentifier(claseEntidad.getImageReward(), "drawable", context.getPackageName());
                            holder.trophyRoadImageReward2.setImageResource(imageId);
                        }catch (Resources.NotFoundException ignored){}
                    }else{
                        try {
                            Bitmap bitmap= convertBase64ToBitmap(claseEntidad.getImageReward());
                            holder.trophyRoadImageReward2.setImageBitmap(bitmap);
                        }catch ( NullPointerException ignored){}

                    }
                }else{
                    try {
                        @SuppressLint("DiscouragedApi") int imageId = context.getResources().getIdentifier(claseEntidad.getImageReward(), "drawable", context.getPackageName());
                        holder.trophyRoadImageReward2.setImageResource(imageId);
                    }catch (Resources.NotFoundException ignored){}
                }
            }

            // Reward ids 1, 2, 3, 7 and 8 hide trophyRoadImageNewReward1, and any other id, such
            // as 4, shows it. This check runs after the layout choice and does not depend on
            // statusGrant.
            if(claseEntidad.getIdReward() != 1 && claseEntidad.getIdReward() != 2 && claseEntidad.getIdReward() != 3 && claseEntidad.getIdReward() != 7 && claseEntidad.getIdReward() != 8){
                holder.trophyRoadImageNewReward1.setVisibility(View.VISIBLE);
            }else {
                holder.trophyRoadImageNewReward1.setVisibility(View.GONE);
            }

            // The literal text "null" means no value, so the block becomes INVISIBLE and keeps its
            // space. Otherwise the value goes to both the stroked and the plain label, and its
            // image is resolved by drawable name.
            if(!claseEntidad.getValueReward().equalsIgnoreCase("null")){

                holder.LinearNewReward1.setVisibility(View.VISIBLE);
                holder.valueRewardTrophy1Sh.setText(claseEntidad.getValueReward());
                holder.valueRewardTrophy1.setText(claseEntidad.getValueReward());

                try {
                    @SuppressLint("DiscouragedApi") int image = context.getResources().getIdentifier(claseEntidad.getImageValueReward(), "drawable", context.getPackageName());
                    holder.trophyRoadImageNewReward1.setImageResource(image);
                }catch (Resources.NotFoundException ignored){}
            }else {
                holder.LinearNewReward1.setVisibility(View.INVISIBLE);
            }

    }
    /**
     * Decodes with default Base64 flags; BitmapFactory returns null when the bytes are not a
     * supported image.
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

        ImageView imageStatusClaimed, trophyRoadImageReward1, trophyRoadImageReward2, trophyRoadImageNewReward1;
        /**
         * Typed as plain View because only their background and visibility are ever set.
         */
        View imageBackgroundTrophyRoad1, imageBackgroundTrophyRoad2;
        TextView valueRewardTrophy1Sh, valueRewardTrophy1, numerTophyRoad;
        ProgressBar progress_trophy_road;
        LinearLayout LinearNewReward1;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // The lookups run once per holder, so each bind only writes to the cached views.
            imageStatusClaimed              = itemView.findViewById(R.id.imageStatusClaimed);
            imageBackgroundTrophyRoad1      = itemView.findViewById(R.id.imageBackgroundTrophyRoad1);
            imageBackgroundTrophyRoad2      = itemView.findViewById(R.id.imageBackgroundTrophyRoad2);
            trophyRoadImageReward1          = itemView.findViewById(R.id.trophyRoadImageReward1);
            trophyRoadImageReward2          = itemView.findViewById(R.id.trophyRoadImageReward2);
            LinearNewReward1                = itemView.findViewById(R.id.LinearNewReward1);
            trophyRoadImageNewReward1       = itemView.findViewById(R.id.trophyRoadImageNewReward1);
            valueRewardTrophy1              = itemView.findViewById(R.id.valueRewardTrophy1);
            valueRewardTrophy1Sh            = itemView.findViewById(R.id.valueRewardTrophy1Sh);
            progress_trophy_road            = itemView.findViewById(R.id.progress_trophy_road);
            numerTophyRoad                  = itemView.findViewById(R.id.numerTophyRoad);

            // A 7-pixel stroke draws valueRewardTrophy1Sh as an outlined copy of the same text set
            // on valueRewardTrophy1.
            valueRewardTrophy1Sh.getPaint().setStyle(Paint.Style.STROKE);
            valueRewardTrophy1Sh.getPaint().setStrokeWidth(7);

            // getAdapterPosition is read when the tap happens, so it reflects inserts or removals
            // since the bind. It can return RecyclerView.NO_POSITION (-1), which the listener has
            // to handle.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {itemsClickTrophyRoad.onItemClickLock(getAdapterPosition());}
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    itemsClickTrophyRoad.onLongItemClickLock(getAdapterPosition());
                    // Returning true consumes the long press, so no tap click follows it.
                    return true;
                }
            });
        }
    }
}
