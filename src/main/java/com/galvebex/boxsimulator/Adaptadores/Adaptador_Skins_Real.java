/*
 * Binds the skin list into a RecyclerView, one card per skin, showing the full and mini images, a
 * marker for the selected skin, and a label that is either the price, a text tag or the skin name.
 * onBindViewHolder picks the label from the unlock status and cost, and loads images by drawable
 * name only for numeric brawler ids of 10000 or more. Below Android N, the full image is decoded
 * and shrunk through getResizedBitmap before it is displayed. Taps and long taps go to the
 * ItemsClickSkinsNew listener by adapter position.
 */
package com.galvebex.boxsimulator.Adaptadores;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvebex.boxsimulator.Entidad.Entidad_Skins_Real_Adapter;
import com.galvebex.boxsimulator.Interfaz.ItemsClickSkinsNew;
import com.galvebex.boxsimulator.R;

import java.util.List;

public class Adaptador_Skins_Real extends RecyclerView.Adapter<Adaptador_Skins_Real.ViewHolder> {
    List<Entidad_Skins_Real_Adapter> items;
    private ItemsClickSkinsNew itemsClick;
    public int selectedPosition = -1;
    Context context;

    public Adaptador_Skins_Real(List<Entidad_Skins_Real_Adapter> items, ItemsClickSkinsNew itemsClick, Context context) {
        this.items = items;
        this.itemsClick = itemsClick;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_skins_real, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Entidad_Skins_Real_Adapter skin = this.items.get(position);
        // parseInt throws NumberFormatException for a non-numeric id, and this happens outside the
        // try below. Ids under 10000 skip image loading and leave both image views showing
        // whatever they already held.
        if(Integer.parseInt(skin.getIdBrawler()) >= 10000){
            try{
                int fullImageId = context.getResources().getIdentifier(skin.getImageBrawler(), "drawable", context.getPackageName());
                int miniImageId = context.getResources().getIdentifier(skin.getImageMini(), "drawable", context.getPackageName());
                // From API 24 the resource is set directly; older versions decode it into a Bitmap
                // and scale its longer side to 400 px.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    holder.imageFullSkinNew.setImageResource(fullImageId);
                } else {
                    Bitmap myBitmap = BitmapFactory.decodeResource(context.getResources(), fullImageId);
                    holder.imageFullSkinNew.setImageBitmap(getResizedBitmap(myBitmap, 400));
                }
                holder.imageMiniSkinsNew.setImageResource(miniImageId);

            } catch (Resources.NotFoundException ignored) {
            }
        }

        // A statusSelected of 0 hides the check marker and any other value shows it. Both branches
        // set visibility because a recycled view keeps its state from a previous item.
        if (skin.getStatusSelected() == 0) {
            holder.verificationSelectedSkinNow.setVisibility(View.GONE);
        } else {
            holder.verificationSelectedSkinNow.setVisibility(View.VISIBLE);
        }

        // Locked skins (statusUnlock 0) show their cost with the mini image visible. A cost of 0
        // shows either BRAWL PASS with the mini image hidden, for two fixed id and name pairs, or
        // VIDEO otherwise.
        if(skin.getStatusUnlock() == 0){
            if(skin.getValueCost() != 0){
                holder.imageMiniSkinsNew.setVisibility(View.VISIBLE);
                holder.txtNameOrValueSkins.setText(String.valueOf(skin.getValueCost()));
                holder.txtNameOrValueSkinsSh.setText(String.valueOf(skin.getValueCost()));
            } else {
                // The id and name are both compared without regard to case, and both must match,
                // so the same name under another id falls through to VIDEO.
                if(skin.getIdBrawler().equalsIgnoreCase("16000000") && skin.getNameSkin().equalsIgnoreCase("Shelly Princess")){
                    holder.txtNameOrValueSkins.setText("BRAWL PASS");
                    holder.txtNameOrValueSkinsSh.setText("BRAWL PASS");
                    holder.imageMiniSkinsNew.setVisibility(View.GONE);
                } else if(skin.getIdBrawler().equalsIgnoreCase("16000051") && skin.getNameSkin().equalsIgnoreCase("Ash Ninja")){
                    holder.txtNameOrValueSkins.setText("BRAWL PASS");
                    holder.txtNameOrValueSkinsSh.setText("BRAWL PASS");
                    holder.imageMiniSkinsNew.setVisibility(View.GONE);
                } else {
                    holder.imageMiniSkinsNew.setVisibility(View.VISIBLE);
                    holder.txtNameOrValueSkins.setText("VIDEO");
                    holder.txtNameOrValueSkinsSh.setText("VIDEO");
                }
            }
        } else {
            // Any nonzero statusUnlock counts as unlocked: the label shows the skin name and the
            // mini image is hidden.
            holder.txtNameOrValueSkins.setText(skin.getNameSkin());
            holder.txtNameOrValueSkinsSh.setText(skin.getNameSkin());
            holder.imageMiniSkinsNew.setVisibility(View.GONE);
        }
    }

    /**
     * Scales the image to fit a maxSize square while keeping its aspect ratio. At 400, an 800x400
     * image has ratio 2.0 and becomes 400x200, a 300x600 image has ratio 0.5 and becomes 200x400,
     * and a square goes to the else branch and becomes 400x400. Smaller images are scaled up the
     * same way, so 100x50 becomes 400x200.
     */
    public static Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = 0;
        int height = 0;
        try {
            width = image.getWidth();
            height = image.getHeight();
            // The casts to float keep the fraction; integer division would turn 300/600 into 0.
            float bitmapRatio = (float) width / (float) height;
            if (bitmapRatio > 1) {
                width = maxSize;
                height = (int) (maxSize / bitmapRatio);
            } else {
                height = maxSize;
                width = (int) (maxSize * bitmapRatio);
            }
        } catch (NullPointerException ignored) {
            // A null image, from a drawable name that is not found, is returned as it is.
            return image;
        }
        // Passing true as the filter argument smooths the result of scaling.
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView verificationSelectedSkinNow, imageFullSkinNew, imageMiniSkinsNew;
        TextView txtNameOrValueSkinsSh, txtNameOrValueSkins;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            verificationSelectedSkinNow = itemView.findViewById(R.id.verificationSelectedSkinNow);
            imageFullSkinNew = itemView.findViewById(R.id.imageFullSkinNew);
            imageMiniSkinsNew = itemView.findViewById(R.id.imageMiniSkinsNew);
            txtNameOrValueSkinsSh = itemView.findViewById(R.id.txtNameOrValueSkinsSh);
            txtNameOrValueSkins = itemView.findViewById(R.id.txtNameOrValueSkins);

            // Only the Sh label is outlined, with a 5 px stroke; its plain twin is filled normally
            // and always gets the same text.
            txtNameOrValueSkinsSh.getPaint().setStyle(Paint.Style.STROKE);
            txtNameOrValueSkinsSh.getPaint().setStrokeWidth(5);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) during removal, and
                    // the listener receives it as it is.
                    itemsClick.onItemClickLock(getAdapterPosition());
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    itemsClick.onLongItemClickLock(getAdapterPosition());
                    // Returning true consumes the long press, so onItemClickLock is not also
                    // called for it.
                    return true;
                }
            });
        }
    }
}
