/*
 * Feeds a RecyclerView with rows built from a list of Entidad_Shop_Gems_And_Gold, each row showing
 * two offers, a top one from the entity's plain getters and a bottom one from its "2" getters.
 * onCreateViewHolder inflates the row, and the ViewHolder looks up the views, styles the outline
 * labels and wires both buttons once. onBindViewHolder then refills images and texts each time a
 * holder is reused for a position. Taps go back to ItemsClickGems as top or bottom clicks, each
 * with the row's adapter position.
 */
package com.galvebex.boxsimulator.Adaptadores;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvebex.boxsimulator.Entidad.Entidad_Shop_Gems_And_Gold;
import com.galvebex.boxsimulator.Interfaz.ItemsClickGems;
import com.galvebex.boxsimulator.R;

import java.util.List;

public class Adaptador_Shop extends RecyclerView.Adapter<Adaptador_Shop.ViewHolder> {
    List<Entidad_Shop_Gems_And_Gold> items;
    public int selectedPosition = -1;
    ItemsClickGems itemsClickGems;
    Context context;

    /**
     * The list is kept by reference, so the caller owns it and must notify the adapter after
     * changing it for the rows and getItemCount to follow.
     */
    public Adaptador_Shop(List<Entidad_Shop_Gems_And_Gold> items, Context context, ItemsClickGems itemsClickGems){
        this.items = items;
        this.context = context;
        this.itemsClickGems = itemsClickGems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself; passing
        // the parent still lets the layout's own size parameters apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_shop_gems_and_gold, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Entidad_Shop_Gems_And_Gold itemsShop = items.get(position);

        // The entity's getters return drawable resource ids that are passed straight to the views,
        // so each pair of calls fills the top and bottom offers side by side.
        holder.backgroundImageGems1.setBackgroundResource(itemsShop.getBackgroundReward());
        holder.backgroundImageGems2.setBackgroundResource(itemsShop.getBackgroundReward2());

        holder.imageFull1.setImageResource(itemsShop.getImageFull());
        holder.imageFull2.setImageResource(itemsShop.getImageFull2());

        holder.imageMiniGems1.setImageResource(itemsShop.getImageMini());
        holder.imageMiniGems2.setImageResource(itemsShop.getImageMini2());

        // A top cost of 0 is shown as the word VIDEO instead of a number: cost 0 gives "VIDEO" in
        // both cost labels, and cost 150 gives "150".
        if (itemsShop.getCostReward() != 0){
            holder.txtCostGemsSh1.setText(String.valueOf(itemsShop.getCostReward()));
            holder.txtCostGems1.setText(String.valueOf(itemsShop.getCostReward()));
        }else{
            holder.txtCostGemsSh1.setText("VIDEO");
            holder.txtCostGems1.setText("VIDEO");
        }

        // The bottom offer has no such case, so a bottom cost of 0 is shown as "0".
        holder.txtCostGemsSh2.setText(String.valueOf(itemsShop.getCostReward2()));
        holder.txtCostGems2.setText(String.valueOf(itemsShop.getCostReward2()));

        // Each value is written to both the Sh label, which draws as an outline, and the plain
        // label, so the two always carry the same text.
        holder.txtValueRewardSh1.setText(String.valueOf(itemsShop.getValueReward()));
        holder.txtValueReward1.setText(String.valueOf(itemsShop.getValueReward()));

        holder.txtValueRewardSh2.setText(String.valueOf(itemsShop.getValueReward2()));
        holder.txtValueReward2.setText(String.valueOf(itemsShop.getValueReward2()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout btnItems1, btnItems2;
        LinearLayout backgroundImageGems1, backgroundImageGems2;
        ImageView imageFull1, imageFull2, imageMiniGems1, imageMiniGems2;
        TextView txtCostGemsSh1, txtCostGems1, txtCostGemsSh2, txtCostGems2, txtValueRewardSh1, txtValueReward1, txtValueRewardSh2, txtValueReward2;

        public ViewHolder(View itemView) {
            super(itemView);

            btnItems1 = itemView.findViewById(R.id.btnItems1);
            btnItems2 = itemView.findViewById(R.id.btnItems2);
            backgroundImageGems1 = itemView.findViewById(R.id.backgroundImageGems1);
            backgroundImageGems2 = itemView.findViewById(R.id.backgroundImageGems2);
            imageFull1 = itemView.findViewById(R.id.imageFull1);
            imageFull2 = itemView.findViewById(R.id.imageFull2);
            imageMiniGems1 = itemView.findViewById(R.id.imageMiniGems1);
            imageMiniGems2 = itemView.findViewById(R.id.imageMiniGems2);
            txtCostGemsSh1 = itemView.findViewById(R.id.txtCostGemsSh1);
            txtCostGems1 = itemView.findViewById(R.id.txtCostGems1);
            txtCostGemsSh2 = itemView.findViewById(R.id.txtCostGemsSh2);
            txtCostGems2 = itemView.findViewById(R.id.txtCostGems2);
            txtValueRewardSh1 = itemView.findViewById(R.id.txtValueRewardSh1);
            txtValueReward1 = itemView.findViewById(R.id.txtValueReward1);
            txtValueRewardSh2 = itemView.findViewById(R.id.txtValueRewardSh2);
            txtValueReward2 = itemView.findViewById(R.id.txtValueReward2);

            // Outline styling is set on the Sh labels' paint once per holder, not on each bind,
            // because holders are reused across positions; the stroke width of 5 is in pixels.
            txtValueRewardSh1.getPaint().setStyle(Paint.Style.STROKE);
            txtValueRewardSh1.getPaint().setStrokeWidth(5);

            txtValueRewardSh2.getPaint().setStyle(Paint.Style.STROKE);
            txtValueRewardSh2.getPaint().setStrokeWidth(5);

            txtCostGemsSh1.getPaint().setStyle(Paint.Style.STROKE);
            txtCostGemsSh1.getPaint().setStrokeWidth(5);

            txtCostGemsSh2.getPaint().setStyle(Paint.Style.STROKE);
            txtCostGemsSh2.getPaint().setStrokeWidth(5);



            // getAdapterPosition is read when the tap happens, not when the holder is built, so a
            // reused holder reports its current row; it can be RecyclerView.NO_POSITION (-1) while
            // an update is pending, and that value is passed on unchanged.
            btnItems1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemsClickGems.onItemClickGemsTop(getAdapterPosition());
                }
            });

            btnItems2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemsClickGems.onItemClickGemsBottom(getAdapterPosition());
                }
            });
        }
    }
}
