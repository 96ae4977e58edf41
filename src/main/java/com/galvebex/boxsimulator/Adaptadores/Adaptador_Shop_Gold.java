/*
 * Binds the two-offer row layout items_shop_gems_and_gold to a list of Entidad_Shop_Gems_And_Gold
 * entries and reports its clicks to ItemsClickGold. When a ViewHolder is created, it finds its
 * views, gives the Sh labels an outline and hooks up both buttons. onBindViewHolder then writes
 * images, costs and values for each position. Taps on the first or second button are reported as
 * top or bottom clicks that carry the adapter position.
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
import com.galvebex.boxsimulator.Interfaz.ItemsClickGold;
import com.galvebex.boxsimulator.R;

import java.util.List;

public class Adaptador_Shop_Gold extends RecyclerView.Adapter<Adaptador_Shop_Gold.ViewHolder> {
    List<Entidad_Shop_Gems_And_Gold> items;
    public int selectedPosition = -1;
    ItemsClickGold itemsClickGold;
    Context context;

    /**
     * Only references are stored: the list stays owned by the caller, and any change to it shows
     * only after the adapter is notified.
     */
    public Adaptador_Shop_Gold(List<Entidad_Shop_Gems_And_Gold> items, Context context, ItemsClickGold itemsClickGold){
        this.items = items;
        this.context = context;
        this.itemsClickGold = itemsClickGold;
    }

    @Override
    public Adaptador_Shop_Gold.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row correct layout
        // parameters and leaves attaching it to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_shop_gems_and_gold, parent, false);
        return new Adaptador_Shop_Gold.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Adaptador_Shop_Gold.ViewHolder holder, int position) {
        // position indexes items directly, so it stays within 0 to getItemCount() - 1 as long as
        // the list is never changed without notifying the adapter.
        Entidad_Shop_Gems_And_Gold itemsShop = items.get(position);

        // Slot 1 views take values from the entity's plain getters and slot 2 views from the "2"
        // getters; each image getter yields a resource id.
        holder.backgroundImageGems1.setBackgroundResource(itemsShop.getBackgroundReward());
        holder.backgroundImageGems2.setBackgroundResource(itemsShop.getBackgroundReward2());

        holder.imageFull1.setImageResource(itemsShop.getImageFull());
        holder.imageFull2.setImageResource(itemsShop.getImageFull2());

        holder.imageMiniGems1.setImageResource(itemsShop.getImageMini());
        holder.imageMiniGems2.setImageResource(itemsShop.getImageMini2());

        // Only the first slot maps a cost of 0 to the text VIDEO; for example, cost 0 shows
        // "VIDEO" and cost 300 shows "300" in both of its labels.
        if (itemsShop.getCostReward() != 0){
            holder.txtCostGemsSh1.setText(String.valueOf(itemsShop.getCostReward()));
            holder.txtCostGems1.setText(String.valueOf(itemsShop.getCostReward()));
        }else{
            holder.txtCostGemsSh1.setText("VIDEO");
            holder.txtCostGems1.setText("VIDEO");
        }

        // The second slot prints its cost as a number whatever the value, so 0 appears as "0".
        holder.txtCostGemsSh2.setText(String.valueOf(itemsShop.getCostReward2()));
        holder.txtCostGems2.setText(String.valueOf(itemsShop.getCostReward2()));

        holder.txtValueRewardSh1.setText(String.valueOf(itemsShop.getValueReward()));
        holder.txtValueReward1.setText(String.valueOf(itemsShop.getValueReward()));

        holder.txtValueRewardSh2.setText(String.valueOf(itemsShop.getValueReward2()));
        holder.txtValueReward2.setText(String.valueOf(itemsShop.getValueReward2()));


    }

    @Override
    public int getItemCount() {

        // The row count equals the list size, so an empty list shows no rows.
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

            // The stroke style makes the Sh labels' glyphs render as 5-pixel outlines; setting it
            // in the constructor applies it once per holder, and rebinding keeps it.
            txtValueRewardSh1.getPaint().setStyle(Paint.Style.STROKE);
            txtValueRewardSh1.getPaint().setStrokeWidth(5);

            txtValueRewardSh2.getPaint().setStyle(Paint.Style.STROKE);
            txtValueRewardSh2.getPaint().setStrokeWidth(5);

            txtCostGemsSh1.getPaint().setStyle(Paint.Style.STROKE);
            txtCostGemsSh1.getPaint().setStrokeWidth(5);

            txtCostGemsSh2.getPaint().setStyle(Paint.Style.STROKE);
            txtCostGemsSh2.getPaint().setStrokeWidth(5);



            // The position is looked up at tap time, so it matches the row the holder shows now,
            // or is NO_POSITION (-1) while an adapter update is pending or the row was removed.
            btnItems1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemsClickGold.onItemClickGoldTop(getAdapterPosition());
                }
            });

            btnItems2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemsClickGold.onItemClickGoldBottom(getAdapterPosition());
                }
            });
        }
    }
}
