/*
 * Binds a list of entries to rows. Each row shows a name twice, 1/1 or 0/1 counters for star power
 * and gadget, a rarity background and up to three Base64 images. onBindViewHolder sets each
 * counter from whether the matching image string is empty and asks findBackgroundBrawler for the
 * background value. It then passes the portrait, gadget and star-power strings to SendImagesAll as
 * slots 1 to 3, which decodes or clears each one. The ViewHolder looks up views once and gives the
 * Sh labels a stroke paint.
 */
package com.galvebex.boxsimulator.Adaptadores;

import android.annotation.SuppressLint;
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

import com.galvebex.boxsimulator.Entidad.Entidad_Create_Brawler;
import com.galvebex.boxsimulator.R;

import java.util.List;

public class Adaptador_Create_Brawler extends RecyclerView.Adapter<Adaptador_Create_Brawler.ViewHolder> {

    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read it directly.
     */
    List<Entidad_Create_Brawler> items;
    Context context;

    /**
     * Starts at RecyclerView.NO_POSITION (-1); it is public, so code outside the adapter may read
     * or set it.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;

    public Adaptador_Create_Brawler(List<Entidad_Create_Brawler> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_create_brawler, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Entidad_Create_Brawler claseEntidad = items.get(position);


        holder.nameBrawlerItemsC.setText(claseEntidad.getNameBrawler());
        holder.nameBrawlerItemsCSh.setText(claseEntidad.getNameBrawler());


        // An empty image string counts as not owned: "" gives 0/1, and any other text gives 1/1.
        if (!claseEntidad.getImageStarPower().equalsIgnoreCase("")) {
            holder.txtNumberStarPowerCSh.setText("1/1");
            holder.txtNumberStarPowerC.setText("1/1");
        } else {
            holder.txtNumberStarPowerCSh.setText("0/1");
            holder.txtNumberStarPowerC.setText("0/1");
        }
        if (!claseEntidad.getImageGadget().equalsIgnoreCase("")) {
            holder.txtNumberGadgetC.setText("1/1");
            holder.txtNumberGadgetCSh.setText("1/1");
        } else {
            holder.txtNumberGadgetC.setText("0/1");
            holder.txtNumberGadgetCSh.setText("0/1");
        }

        // findBackgroundBrawler returns a drawable id for rarity 7 and a color int otherwise, so
        // rarity 7 needs setBackgroundResource and the rest need setBackgroundColor.
        if (String.valueOf(claseEntidad.getRarity()).equalsIgnoreCase("7")) {
            holder.backgroundRarityBrawlerC.setBackgroundResource(findBackgroundBrawler(claseEntidad.getRarity()));
        } else {
            holder.backgroundRarityBrawlerC.setBackgroundColor(findBackgroundBrawler(claseEntidad.getRarity()));
        }

        String imagePortrait  =  claseEntidad.getImagePortrait();
        String imageGadget    =  claseEntidad.getImageGadget();
        String imageStarPower =  claseEntidad.getImageStarPower();

        // Slot 1 is the portrait, 2 the gadget and 3 the star power; each call sets or clears only
        // its own view.
        SendImagesAll(imagePortrait, 1, holder);
        SendImagesAll(imageGadget, 2, holder);
        SendImagesAll(imageStarPower, 3, holder);
    }

    /**
     * Strings of three or more characters are decoded as Base64, and shorter ones, such as "",
     * clear the slot. Slot numbers other than 1 to 3 change nothing.
     */
    public void SendImagesAll(String image, int slot, ViewHolder holder) {
        if (image.length() > 2) {
            // Any exception during decoding, such as IllegalArgumentException from malformed
            // Base64, is swallowed and leaves the slot as it was.
            try {
                Bitmap bitmap = convertBase64ToBitmap(image);
                // The portrait goes to the view's background through a BitmapDrawable, while the
                // gadget and star-power slots set the image source from the bitmap.
                BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                if (slot == 1) {
                    holder.imageBrawlerItemsC.setBackground(drawable);
                } else if (slot == 2) {
                    holder.imageGadgetStatusGetNew.setImageBitmap(bitmap);
                } else if (slot == 3) {
                    holder.imageStarPowerStatusGetC.setImageBitmap(bitmap);
                }
            } catch (Exception ignored) {
            }
        } else {
            if (slot == 1) {
                // setBackgroundResource(0) removes the portrait view's background.
                holder.imageBrawlerItemsC.setBackgroundResource(0);
            } else if (slot == 2) {
                holder.imageGadgetStatusGetNew.setImageResource(0);
            } else if (slot == 3) {
                holder.imageStarPowerStatusGetC.setImageResource(0);
            }
        }
    }

    /**
     * Decodes with default Base64 flags; BitmapFactory returns null when the bytes are not a
     * supported image.
     */
    private Bitmap convertBase64ToBitmap(String b64) {
        byte[] imageAsBytes = Base64.decode(b64.getBytes(), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so an empty list shows no rows.
        return items.size();
    }

    /**
     * Parses rarity as an int, so a non-numeric value throws NumberFormatException. Values 1 to 6
     * map to color ints read from resources; any other number returns 0, which setBackgroundColor
     * draws as fully transparent.
     */
    public int findBackgroundBrawler(String rarity){
        int background = 0;

        switch (Integer.parseInt(rarity)){
            case 1:
                background = context.getResources().getColor(R.color.CommunColor);
                break;
            case 2:
                background = context.getResources().getColor(R.color.RareColor);
                break;
            case 3:
                background = context.getResources().getColor(R.color.SuperRareColor);
                break;
            case 4:
                background = context.getResources().getColor(R.color.EpicColor);
                break;
            case 5:
                background = context.getResources().getColor(R.color.MythicColor);
                break;
            case 6:
                background = context.getResources().getColor(R.color.LegendaryColor);
                break;
            case 7:
                // Rarity 7 returns a drawable resource id instead of a color
                background = R.drawable.ic_color_rarity_cromatic;
                break;
        }

        return background;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The Sh labels get a stroke paint in the constructor, so each pairs with its plain twin
         * as outlined and filled copies of the same text.
         */
        TextView nameBrawlerItemsC, nameBrawlerItemsCSh, txtNumberStarPowerCSh, txtNumberGadgetCSh, txtNumberStarPowerC, txtNumberGadgetC;
        ImageView imageBrawlerItemsC, imageStarPowerStatusGetC, imageGadgetStatusGetNew;
        RelativeLayout backgroundRarityBrawlerC;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // The lookups run once per holder, so each bind only writes to the cached views.
            backgroundRarityBrawlerC        =   itemView.findViewById(R.id.backgroundRarityBrawlerC);
            imageBrawlerItemsC              =   itemView.findViewById(R.id.imageBrawlerItemsC);
            nameBrawlerItemsC               =   itemView.findViewById(R.id.nameBrawlerItemsC);
            nameBrawlerItemsCSh             =   itemView.findViewById(R.id.nameBrawlerItemsCSh);
            imageStarPowerStatusGetC        =   itemView.findViewById(R.id.imageStarPowerStatusGetC);
            txtNumberStarPowerCSh           =   itemView.findViewById(R.id.txtNumberStarPowerCSh);
            txtNumberStarPowerC             =   itemView.findViewById(R.id.txtNumberStarPowerC);
            imageGadgetStatusGetNew         =   itemView.findViewById(R.id.imageGadgetStatusGetNew);
            txtNumberGadgetC                =   itemView.findViewById(R.id.txtNumberGadgetC);
            txtNumberGadgetCSh              =   itemView.findViewById(R.id.txtNumberGadgetCSh);

            // A 5-pixel stroke is set on each Sh label's own paint, so it lasts across binds.
            nameBrawlerItemsCSh.getPaint().setStyle(Paint.Style.STROKE);
            nameBrawlerItemsCSh.getPaint().setStrokeWidth(5);
            txtNumberStarPowerCSh.getPaint().setStyle(Paint.Style.STROKE);
            txtNumberStarPowerCSh.getPaint().setStrokeWidth(5);
            txtNumberGadgetCSh.getPaint().setStyle(Paint.Style.STROKE);
            txtNumberGadgetCSh.getPaint().setStrokeWidth(5);
        }
    }
}
