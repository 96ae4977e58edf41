/*
 * Binds a list of special shop entries into a RecyclerView, one card per entry, and passes taps
 * and long taps to an ItemsClickSpecial listener by adapter position. onCreateViewHolder inflates
 * items_shop_special, the ViewHolder looks up the card's views once and sets stroke paint on the
 * outline text views, and onBindViewHolder fills those views from the entry at the given position.
 * Images are found by drawable name at bind time, so each entry's background, full and mini image
 * names must match drawables in the app package. The list is stored by reference, so the caller
 * must notify the adapter after changing it.
 */
package com.galvebex.boxsimulator.Adaptadores;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvebex.boxsimulator.Entidad.Entidad_Shop_Special;
import com.galvebex.boxsimulator.Interfaz.ItemsClickSpecial;
import com.galvebex.boxsimulator.R;

import java.util.List;

public class Adaptador_Shop_Skins_Special extends RecyclerView.Adapter<Adaptador_Shop_Skins_Special.ViewHolder> {
    /**
     * Backing list read by both onBindViewHolder and getItemCount; it is the caller's own list,
     * not a copy.
     */
    List<Entidad_Shop_Special> items;
    private ItemsClickSpecial itemsClick;
    public int selectedPosition = -1;
    /**
     * Used only to turn drawable names into resource ids through getResources and getPackageName.
     */
    Context context;

    public Adaptador_Shop_Skins_Special(List<Entidad_Shop_Special> items, ItemsClickSpecial itemsClick, Context context) {
        this.items = items;
        this.itemsClick = itemsClick;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the layout params from items_shop_special
        // while leaving RecyclerView to attach the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_shop_special, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Entidad_Shop_Special special = this.items.get(position);
        try {
            // getIdentifier returns 0 instead of throwing when no drawable has that name, so the
            // catch only covers a NotFoundException raised by the set calls below.
            int backgroundId = context.getResources().getIdentifier(special.getBackground(), "drawable", context.getPackageName());
            int fullImageId = context.getResources().getIdentifier(special.getImageFull(), "drawable", context.getPackageName());
            int miniImageId = context.getResources().getIdentifier(special.getImageMini(), "drawable", context.getPackageName());

            holder.backgroundImageSkingSpecial.setBackgroundResource(backgroundId);
            holder.imageFullSkinSpecial.setImageResource(fullImageId);
            holder.imageMiniSkinsSpecial.setImageResource(miniImageId);

        } catch (Resources.NotFoundException ignored) {
        }

        // A cost of 0 shows the label VIDEO in place of a number; for example, cost 150 shows
        // "150" in both cost views.
        if(special.getValueSking() != 0){
            holder.txtCostSkinsShSpecial.setText(String.valueOf(special.getValueSking()));
            holder.txtCostSkinsSpecial.setText(String.valueOf(special.getValueSking()));
        } else {
            holder.txtCostSkinsShSpecial.setText("VIDEO");
            holder.txtCostSkinsSpecial.setText("VIDEO");
        }

        // Each text is written to a pair of views, the Sh one and its plain twin, so any change to
        // one must also be made to the other.
        holder.txtNameSkinShSpecial.setText(special.getNameSkin());
        holder.txtNameSkinSpecial.setText(special.getNameSkin());

        // The reward is prefixed with x, so a reward of 3 shows as "x3".
        holder.txtRewardSkinShSpecial.setText("x"+special.getValueNewReward());
        holder.txtRewardSkinSpecial.setText("x"+special.getValueNewReward());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inner class, so its listeners can reach the adapter's itemsClick; all view lookups happen
     * once, when the card is inflated.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtSpecialSh, txtNameSkinShSpecial, txtNameSkinSpecial, txtRewardSkinSpecial, txtRewardSkinShSpecial, txtCostSkinsSpecial, txtCostSkinsShSpecial;
        ImageView imageMiniSkinsSpecial, imageFullSkinSpecial;
        LinearLayout backgroundImageSkingSpecial;
        RelativeLayout btnClickSkinsSpecial;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtSpecialSh = itemView.findViewById(R.id.txtSpecialSh);
            txtRewardSkinShSpecial = itemView.findViewById(R.id.txtRewardSkinShSpecial);
            txtRewardSkinSpecial = itemView.findViewById(R.id.txtRewardSkinSpecial);
            backgroundImageSkingSpecial = itemView.findViewById(R.id.backgroundImageSkingSpecial);
            imageFullSkinSpecial = itemView.findViewById(R.id.imageFullSkinSpecial);
            imageMiniSkinsSpecial = itemView.findViewById(R.id.imageMiniSkinsSpecial);
            txtCostSkinsShSpecial = itemView.findViewById(R.id.txtCostSkinsShSpecial);
            txtCostSkinsSpecial = itemView.findViewById(R.id.txtCostSkinsSpecial);
            txtNameSkinShSpecial = itemView.findViewById(R.id.txtNameSkinShSpecial);
            txtNameSkinSpecial = itemView.findViewById(R.id.txtNameSkinSpecial);

            // The Sh views have their paint set to STROKE, so they draw only the outline of their
            // text: 7 px wide for the reward and 5 px for the others.
            txtRewardSkinShSpecial.getPaint().setStyle(Paint.Style.STROKE);
            txtRewardSkinShSpecial.getPaint().setStrokeWidth(7);
            txtCostSkinsShSpecial.getPaint().setStyle(Paint.Style.STROKE);
            txtCostSkinsShSpecial.getPaint().setStrokeWidth(5);
            txtSpecialSh.getPaint().setStyle(Paint.Style.STROKE);
            txtSpecialSh.getPaint().setStrokeWidth(5);
            txtNameSkinShSpecial.getPaint().setStyle(Paint.Style.STROKE);
            txtNameSkinShSpecial.getPaint().setStrokeWidth(5);

            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the item is being
            // removed, and the listener receives that value unchanged.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemsClick.onItemClickSpecial(getAdapterPosition());
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    itemsClick.onItemLongClickSpecial(getAdapterPosition());
                    // Returning true consumes the long press, so the plain click is not also
                    // delivered.
                    return true;
                }
            });
        }
    }
}
