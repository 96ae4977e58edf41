/*
 * Shows a list of Entidad_Shop_Skins in a RecyclerView, one skin per row, with a background, full
 * and mini images, a cost and a name. The entity stores drawable names as strings, so
 * onBindViewHolder turns each name into a resource id at bind time. Below Android N, the full
 * image is instead loaded as a bitmap and resized through getResizedBitmap. A claim status shows
 * or hides the row's button, and taps and long presses on the whole row go to ItemsClickSkin with
 * the adapter position.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvebex.boxsimulator.Entidad.Entidad_Shop_Skins;
import com.galvebex.boxsimulator.Interfaz.ItemsClickSkin;
import com.galvebex.boxsimulator.R;

import java.util.List;

public class Adaptador_Shop_Skins extends RecyclerView.Adapter<Adaptador_Shop_Skins.ViewHolder> {

    List<Entidad_Shop_Skins> items;
    public int selectedPosition = -1;
    private ItemsClickSkin itemsClick;
    Context context;

    public Adaptador_Shop_Skins(List<Entidad_Shop_Skins> items, ItemsClickSkin itemsClick, Context context){
        this.items = items;
        this.itemsClick = itemsClick;
        this.context = context;
    }

    @Override
    public Adaptador_Shop_Skins.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_skins, parent, false);
        return new Adaptador_Shop_Skins.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Adaptador_Shop_Skins.ViewHolder holder, int position) {
        Entidad_Shop_Skins skin = items.get(position);

        // A Resources.NotFoundException from any step in this block skips the rest of the image
        // setup for the row; the cost, name and button state below are still bound.
        try {
            // getIdentifier looks each name up as a drawable in this app's package and returns 0,
            // rather than throwing, when no such drawable exists.
            int idIMagenBackgroun = context.getResources().getIdentifier(skin.getBackground(), "drawable", context.getPackageName());
            int idIMagenFull = context.getResources().getIdentifier(skin.getImageFull(), "drawable", context.getPackageName());
            int idIMagenMini = context.getResources().getIdentifier(skin.getImageMini(), "drawable", context.getPackageName());

            holder.backgroundImageSking.setBackgroundResource(idIMagenBackgroun);

            // From API 24 (Build.VERSION_CODES.N) the resource is set directly; on older versions
            // it is decoded into a bitmap and scaled so that its longer side is 500 pixels before
            // it is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.imageFullSkin.setImageResource(idIMagenFull);
            } else {
                // decodeResource returns null for an image it cannot decode, and getResizedBitmap
                // hands that null back unchanged.
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), idIMagenFull);
                holder.imageFullSkin.setImageBitmap(getResizedBitmap(bitmap, 500));
            }

            holder.imageMiniSkins.setImageResource(idIMagenMini);
        } catch (Resources.NotFoundException e) {

        }

        // A skin cost of 0 is shown as VIDEO; for example, 0 shows "VIDEO" and 2500 shows "2500"
        // in both the outline and plain labels.
        if (skin.getValueSking() != 0){
            holder.txtCostSkinsSh.setText(String.valueOf(skin.getValueSking()));
            holder.txtCostSkins.setText(String.valueOf(skin.getValueSking()));
        }else{
            holder.txtCostSkinsSh.setText("VIDEO");
            holder.txtCostSkins.setText("VIDEO");
        }

        holder.txtNameSkinSh.setText(skin.getNameSkin());
        holder.txtNameSkin.setText(skin.getNameSkin());

        // Status 0 keeps the button visible; any other value removes it with GONE, so it takes no
        // space in the row.
        if (skin.getStatusClaimend() == 0){
            holder.btnClickSkins.setVisibility(View.VISIBLE);
        }else{
            holder.btnClickSkins.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the aspect ratio: the longer side becomes maxSize and the other side is scaled by the
     * ratio, so images are enlarged as well as reduced.
     */
    public static Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = 0;
        int height = 0;
        try {
            width = image.getWidth();
            height = image.getHeight();



            float bitmapRatio = (float) width / (float) height;
            // Example: 1000x500 gives a ratio of 2.0 and becomes 500x250; 400x800 gives 0.5 and
            // becomes 250x500; a square image takes the else branch and becomes 500x500.
            if (bitmapRatio > 1) {
                width = maxSize;
                height = (int) (width / bitmapRatio);
            } else {
                height = maxSize;
                width = (int) (height * bitmapRatio);
            }
        } catch (NullPointerException e) {
            // A null image, from a drawable name that is not found, is returned as it is.
            return image;
        }
        // The filter flag true smooths the scaled pixels with bilinear filtering.
        return Bitmap.createScaledBitmap(image, width, height, true);
    }



    @Override
    public int getItemCount() {

        return items.size();

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout backgroundImageSking;
        RelativeLayout btnClickSkins;
        ImageView imageFullSkin, imageMiniSkins;
        TextView txtCostSkinsSh, txtCostSkins, txtNameSkinSh, txtNameSkin;

        public ViewHolder(View itemView) {
            super(itemView);

            btnClickSkins = itemView.findViewById(R.id.btnClickSkins);
            backgroundImageSking = itemView.findViewById(R.id.backgroundImageSking);
            imageFullSkin = itemView.findViewById(R.id.imageFullSkin);
            imageMiniSkins = itemView.findViewById(R.id.imageMiniSkins);
            txtCostSkinsSh = itemView.findViewById(R.id.txtCostSkinsSh);
            txtCostSkins = itemView.findViewById(R.id.txtCostSkins);
            txtNameSkinSh = itemView.findViewById(R.id.txtNameSkinSh);
            txtNameSkin = itemView.findViewById(R.id.txtNameSkin);

            txtCostSkinsSh.getPaint().setStyle(Paint.Style.STROKE);
            txtCostSkinsSh.getPaint().setStrokeWidth(5);

            txtNameSkinSh.getPaint().setStyle(Paint.Style.STROKE);
            txtNameSkinSh.getPaint().setStrokeWidth(5);


            // Clicks are taken on the whole row rather than on btnClickSkins, and they report the
            // position read at tap time, which can be NO_POSITION (-1) during updates.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemsClick.onItemClickSkin(getAdapterPosition());
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Returning true consumes the long press, so no normal click is delivered
                    // after it.
                    itemsClick.onItemLongClickSkin(getAdapterPosition());
                    return true;
                }
            });

        }
    }

}
