/*
 * Binds a list of Entidad_Games entries to items_games rows in a RecyclerView. Each bind writes
 * the entry's text to a plain view and an outlined view. It takes the main picture from a resource
 * id or a Base64 string, depending on the brawler id, and sets a locked or collected background
 * from the selection status. It also shows or hides a small extra image by reward id. The
 * ViewHolder finds the views and sets the outline paint once per inflated row.
 */
package com.galvebex.boxsimulator.Adaptadores;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvebex.boxsimulator.Entidad.Entidad_Games;
import com.galvebex.boxsimulator.R;

import java.util.List;

public class AdaptadorGames extends RecyclerView.Adapter<AdaptadorGames.ViewHolder>{


    /**
     * context is only used for resources when the decoded Base64 bitmap is wrapped as a drawable.
     */
    Context context;
    /**
     * items is read by position and must not be null, since getItemCount calls size on it
     * directly.
     */
    List<Entidad_Games> items;
    public int selectedPosition = -1;

public AdaptadorGames(List<Entidad_Games> Items, Context context) {
        items = Items;
        this.context = context;
}

    @NonNull
    @Override
    public AdaptadorGames.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.items_games, parent, false);
    return new AdaptadorGames.ViewHolder(v);
}

        @Override
        public void onBindViewHolder(@NonNull AdaptadorGames.ViewHolder holder, int position) {
            Entidad_Games item = items.get(position);

            holder.txtRewardGamesSh.setText(item.getValueTxt());
            holder.txtRewardGames.setText(item.getValueTxt());

        // Ids from 10000 up use the item's image resource; lower ids carry the image as Base64.
        // Both layers are cleared first, so a recycled view keeps neither picture of its last row.
        holder.imageItemsFullGames.setImageDrawable(null);
        holder.imageItemsFullGames.setBackground(null);
        if(!item.getIdBrawler().equalsIgnoreCase("null")){
            // For example, "10003" shows getImageFull as a resource id, while "57" decodes
            // getImageBrawlerCreate.
            if(Integer.parseInt(item.getIdBrawler())>=10000){
                holder.imageItemsFullGames.setImageResource(item.getImageFull());
            } else{
                try {
                    // Here the Base64 image is set as the background, while the resource image is
                    // set as the image.
                    Bitmap bitmap = convertBase64ToBitmap(item.getImageBrawlerCreate());
                    // A null Base64 string throws in the decoder and is caught, which leaves both
                    // layers empty after the clearing above.
                    holder.imageItemsFullGames.setBackground(new BitmapDrawable(context.getResources(),bitmap));
                }catch(NullPointerException e){
                }
            }
        } else{
            // The literal "null" id also takes the resource image.
            holder.imageItemsFullGames.setImageResource(item.getImageFull());
        }

        // Status 0 means locked. Every other value, negative ones included, shows the collected
        // background.
        if(item.getStatusSelected()==0){
            holder.backgroundImageGames.setBackgroundResource(R.drawable.bg_reward_small_locked);
        } else{
            holder.backgroundImageGames.setBackgroundResource(R.drawable.bg_reward_small_collect);
        }

        // Rewards 1, 2, 3, 7 and 8 show no mini image
        if(item.getIdReward()==1||item.getIdReward()==2||item.getIdReward()==3
            ||item.getIdReward()==7||item.getIdReward()==8) {
            holder.imageMiniNew.setVisibility(View.GONE);
        } else{
            // Every other reward id shows the mini image, using getImageMini as a resource id.
            holder.imageMiniNew.setVisibility(View.VISIBLE);
            holder.imageMiniNew.setImageResource(item.getImageMini());
        }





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


    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView imageItemsFullGames;
        TextView txtRewardGamesSh,txtRewardGames;
        RelativeLayout backgroundImageGames;
        ImageView imageMiniNew;


        public ViewHolder(View itemView) {
            super(itemView);

            backgroundImageGames = itemView.findViewById(R.id.backgroundImageGames);
            imageItemsFullGames = itemView.findViewById(R.id.imageItemsFullGames);
            imageMiniNew = itemView.findViewById(R.id.imageMiniNew);
            txtRewardGames = itemView.findViewById(R.id.txtRewardGames);
            txtRewardGamesSh = itemView.findViewById(R.id.txtRewardGamesSh);

            // Only the Sh text is drawn as a 5-pixel outline; txtRewardGames keeps its normal
            // fill.
            txtRewardGamesSh.getPaint().setStyle(Paint.Style.STROKE);
            txtRewardGamesSh.getPaint().setStrokeWidth(5f);

        }
    }
}
