/*
 * Binds a list of locked brawler records to rows of items_brawlers_lock, each showing only the
 * name, the rarity background and the portrait. The rarity and image rules match those in
 * AdaptadorBrawlers: rarity 7 gets a drawable resource and the other rarities a colour. Ids of
 * 10000 and above resolve a bundled drawable by name, and lower ids decode a Base64 image. Clicks
 * and long clicks are reported by adapter position to the ItemsClickBrawlersLock callback.
 */
package com.galvebex.boxsimulator.Adaptadores;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import com.galvebex.boxsimulator.Entidad.Entidad_Brawlers_Lock;
import com.galvebex.boxsimulator.Interfaz.ItemsClickBrawlersLock;
import com.galvebex.boxsimulator.R;

import java.util.List;

public class AdaptadorBrawlersLock extends RecyclerView.Adapter<AdaptadorBrawlersLock.ViewHolder>{
    /**
     * Held by reference and indexed directly by position in onBindViewHolder and getItemCount.
     */
    List<Entidad_Brawlers_Lock> items;
    Context context;
    public int selectedPosition = -1;
    private ItemsClickBrawlersLock itemsClick;

    public AdaptadorBrawlersLock(List<Entidad_Brawlers_Lock> items, ItemsClickBrawlersLock mRecyclerViewClick, Context context){
        this.items = items;
        this.itemsClick = mRecyclerViewClick;
        this.context = context;

    }
    @NonNull
    @Override
    public AdaptadorBrawlersLock.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.items_brawlers_lock,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdaptadorBrawlersLock.ViewHolder holder, int position) {
        Entidad_Brawlers_Lock entidad_brawlers_lock = items.get(position);
        holder.nameBrawlerItemsLock.setText(entidad_brawlers_lock.getNameBrawler());

        // Rarity 7 uses a drawable resource, the others a plain color
        if (Integer.parseInt(entidad_brawlers_lock.getRarityBrawler())==7){
            // The rarity 7 result is a resource id, so it must be applied with
            // setBackgroundResource rather than as a colour.
            holder.backgroundRarityBrawlerLock.setBackgroundResource(findBackgroundBrawler(entidad_brawlers_lock.getRarityBrawler()));
        }else{
            holder.backgroundRarityBrawlerLock.setBackgroundColor(findBackgroundBrawler(entidad_brawlers_lock.getRarityBrawler()));
        }
        // Ids from 10000 on refer to bundled drawables; lower ids carry Base64 images
        if (Integer.parseInt(entidad_brawlers_lock.getIdBrawler())>=10000){

            try {
                // getIdentifier yields 0 for an unknown name, which clears the background instead
                // of throwing.
                int drawableId = context.getResources().getIdentifier(entidad_brawlers_lock.getImageBrawlerItems(), "drawable", context.getPackageName() );
                holder.imageBrawlerItemsLock.setBackgroundResource(drawableId);
            }catch (Resources.NotFoundException e){}
        }else{
            try {
                // A null image string throws NullPointerException in getBytes; the catch leaves
                // the recycled row's earlier portrait in place.
                Bitmap bitmap = convertBase64ToBitmap(entidad_brawlers_lock.getImageBrawlerItems());

                BitmapDrawable mBitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
                holder.imageBrawlerItemsLock.setBackground(mBitmapDrawable);
            }catch (NullPointerException e){}
        }
    }
    private Bitmap convertBase64ToBitmap(String encoded) {
        // Base64.DEFAULT tolerates line breaks. decodeByteArray returns null if the bytes are not
        // an image.
        byte[] decodedString = Base64.decode(encoded.getBytes(), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }
    // Returns a color value, except for rarity 7 which returns a drawable resource id
    public int findBackgroundBrawler(String rareza){
        // Stays 0 for any rarity outside 1 to 7. parseInt throws NumberFormatException on
        // non-numeric text.
        int ColorRareza = 0;
        switch (Integer.parseInt(rareza)){
            case 1:
                ColorRareza = context.getResources().getColor(R.color.CommunColor);
                break;
            case 2:
                ColorRareza = context.getResources().getColor(R.color.RareColor);
                break;
            case 3:
                ColorRareza = context.getResources().getColor(R.color.SuperRareColor);
                break;
            case 4:
                ColorRareza = context.getResources().getColor(R.color.EpicColor);
                break;
            case 5:
                ColorRareza = context.getResources().getColor(R.color.MythicColor);
                break;
            case 6:
                ColorRareza = context.getResources().getColor(R.color.LegendaryColor);
                break;
            case 7:
                ColorRareza = R.drawable.ic_color_rarity_cromatic;
                break;
        }
        return ColorRareza;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView imageBrawlerItemsLock;
        TextView nameBrawlerItemsLock;
        RelativeLayout backgroundRarityBrawlerLock;
        public ViewHolder(@NonNull View itemView) {

            super(itemView);
            // The ids are looked up once here, so binding only sets values on the cached views.
            imageBrawlerItemsLock = itemView.findViewById(R.id.imageBrawlerItemsLock);
            nameBrawlerItemsLock = itemView.findViewById(R.id.nameBrawlerItemsLock);
            backgroundRarityBrawlerLock = itemView.findViewById(R.id.backgroundRarityBrawlerLock);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position can be NO_POSITION (-1) during a pending removal and is
                    // forwarded as is.
                    itemsClick.onItemClickLock(getAdapterPosition());
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    itemsClick.onLongItemClickLock(getAdapterPosition());
                    // Consuming the long press stops the ordinary click listener from firing as
                    // well.
                    return true;
                }
            });
        }
    }
}
