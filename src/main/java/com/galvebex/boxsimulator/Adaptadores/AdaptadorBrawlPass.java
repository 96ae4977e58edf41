/*
 * Binds a list of pass reward entries to RecyclerView rows, each showing a premium and a free
 * reward, the reward number, and lock, collect or claimed backgrounds. Images are looked up by
 * drawable name at bind time, and each row's state comes from comparing the entry's level status
 * with the row position. Taps on the row, its two reward buttons and the level shop button are
 * passed, with the adapter position, to the ItemsClickBrawlPass callback given to the constructor.
 * The constructor stores the caller's list itself, so later changes to it need a notify call on
 * this adapter to show.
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

import androidx.recyclerview.widget.RecyclerView;

import com.galvebex.boxsimulator.Entidad.Entidad_Brawll_Pass;
import com.galvebex.boxsimulator.Interfaz.ItemsClickBrawlPass;
import com.galvebex.boxsimulator.R;

import java.util.List;

public class AdaptadorBrawlPass extends RecyclerView.Adapter<AdaptadorBrawlPass.ViewHolder> {

    ItemsClickBrawlPass itemsClickBrawlPass;

    public int selectedPosition = -1;

    /**
     * Indexed by adapter position in onBindViewHolder, and its size is the row count reported by
     * getItemCount.
     */
    List<Entidad_Brawll_Pass> items;
    Context context;

    public AdaptadorBrawlPass(List<Entidad_Brawll_Pass> items, Context context, ItemsClickBrawlPass itemsClickBrawlPass) {
        this.items = items;
        this.context = context;
        this.itemsClickBrawlPass = itemsClickBrawlPass;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_brawl_pass, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int posicion) {

        Entidad_Brawll_Pass item = items.get(posicion);

        // Any nonzero premium unlock status hides the lock icon, and only 0 shows it. Both
        // branches set visibility because recycled holders keep the previous row's state.
        if (item.getStatusUnlockPremiun() != 0) {
            holder.imagestatusUnlock.setVisibility(View.GONE);
        } else {
            holder.imagestatusUnlock.setVisibility(View.VISIBLE);
        }

        // Any value missing from this lookup makes getIdentifier return 0 instead of throwing. If
        // a NotFoundException is still raised, the rest of this block is skipped and the row keeps
        // the images of the row it last showed.
        try {
            int fullPremiumId = context.getResources().getIdentifier(item.getImageFullPremiun(), "drawable", context.getPackageName());
            int miniPremiumId = context.getResources().getIdentifier(item.getImageMiniPremiun(), "drawable", context.getPackageName());

            int fullFreeId = context.getResources().getIdentifier(item.getImageFullFree(), "drawable", context.getPackageName());
            int miniFreeId = context.getResources().getIdentifier(item.getImageMiniFree(), "drawable", context.getPackageName());

            holder.imageFullGems.setImageResource(fullPremiumId);
            holder.imageFullFree.setImageResource(fullFreeId);

            // Premium reward ids 1, 2, 3, 7 and 8 hide the small overlay image, and every other id
            // shows it with the mini drawable. For example, id 4 makes it visible with
            // miniPremiumId, while id 7 hides it and leaves its old image unchanged.
            if ((item.getIdRewardPremiun() == 1) || (item.getIdRewardPremiun() == 2) ||
                    (item.getIdRewardPremiun() == 3) || (item.getIdRewardPremiun() == 7) || (item.getIdRewardPremiun() == 8)) {
                holder.imageMiniGems.setVisibility(View.GONE);
            } else {
                holder.imageMiniGems.setVisibility(View.VISIBLE);
                holder.imageMiniGems.setImageResource(miniPremiumId);
            }

            // Same id rule as the premium overlay, applied to the free reward's small image.
            if ((item.getIdRewardFre() == 1) || (item.getIdRewardFre() == 2) ||
                    (item.getIdRewardFre() == 3) || (item.getIdRewardFre() == 7) || (item.getIdRewardFre() == 8)) {
                holder.imageMiniFree.setVisibility(View.GONE);
            } else {
                holder.imageMiniFree.setVisibility(View.VISIBLE);
                holder.imageMiniFree.setImageResource(miniFreeId);
            }


        } catch (Resources.NotFoundException e) {

        }

        // Each text is written to a filled TextView and to its outlined "Sh" twin so the two stack
        // as one bordered label.
        holder.txtRewardGemsSh.setText(item.getTxtRewardPremiun());
        holder.txtRewardGems.setText(item.getTxtRewardPremiun());

        holder.txtRewardFree.setText(item.getTxtRewardFree());
        holder.txtRewardFreeSh.setText(item.getTxtRewardFree());

        // String.valueOf is needed because setText(int) would treat the number as a string
        // resource id.
        holder.idRewardBrawlPass.setText(String.valueOf(item.getIdReward()));
        holder.idRewardBrawlPassSh.setText(String.valueOf(item.getIdReward()));

        // A row counts as reached when its position is at or below the entry's level status. With
        // status 3, rows 0 to 3 get the orange progress art and collect or claimed buttons, and
        // row 4 onward is locked.
        if (item.getStatusLevel() >= posicion) {
            holder.backgroundChangeIdReward.setBackgroundResource(R.drawable.ic_icon_progress_now_number_orange);
            holder.backgroundChangeIdRewardNew.setBackgroundResource(R.drawable.ic_icon_progress_brawl_pass_2);

            // Reaching the level is not enough for premium: an unlock status of 0 keeps the big
            // button locked, and the claimed state is checked only once premium is unlocked.
            if (item.getStatusUnlockPremiun() == 0) {
                holder.btnGemsBox.setBackgroundResource(R.drawable.bg_reward_big_locked);
            } else {
                if (item.getStatusUnlockOpenPremiun() != 0) {
                    holder.imageVerificationClaimedPremiun.setVisibility(View.VISIBLE);
                    holder.btnGemsBox.setBackgroundResource(R.drawable.ic_status_claimed_brawl_pass);
                } else {
                    holder.btnGemsBox.setBackgroundResource(R.drawable.bg_reward_big_collect);
                    holder.imageVerificationClaimedPremiun.setVisibility(View.GONE);
                }
            }

            // The free track has no unlock flag, so a reached row is either claimed or ready to
            // collect.
            if (item.getStatusUnlockOpenFree() != 0) {
                holder.imageVerificationClaimedFree.setVisibility(View.VISIBLE);
                holder.btnFreePass.setBackgroundResource(R.drawable.ic_status_claimed_brawl_pass);
            } else {
                holder.btnFreePass.setBackgroundResource(R.drawable.bg_reward_small_collect);
                holder.imageVerificationClaimedFree.setVisibility(View.GONE);
            }


        } else {
            // Unreached rows lock both buttons and hide both claimed checkmarks whatever their
            // stored claimed flags are.
            holder.backgroundChangeIdReward.setBackgroundResource(R.drawable.ic_icon_progress_now_number);
            holder.backgroundChangeIdRewardNew.setBackgroundResource(R.drawable.ic_icon_progress_brawl_pass_b);

            holder.btnFreePass.setBackgroundResource(R.drawable.bg_reward_small_locked);
            holder.btnGemsBox.setBackgroundResource(R.drawable.bg_reward_big_locked);
            holder.imageVerificationClaimedFree.setVisibility(View.GONE);
            holder.imageVerificationClaimedPremiun.setVisibility(View.GONE);
        }

        // Uses equality rather than the reached test above, so only the row matching the level
        // status shows the shop button.
        if (item.getStatusLevel() == posicion) {
            holder.btnShopLevelBrawllPass.setVisibility(View.VISIBLE);
        } else {
            holder.btnShopLevelBrawllPass.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Declared as an inner class rather than a nested static one, so its listeners can reach the
     * adapter's itemsClickBrawlPass.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Only given its outline stroke in this holder, and onBindViewHolder never sets its text.
         */
        TextView gemesValueMoreLevelSh;
        LinearLayout btnShopLevelBrawllPass;

        ImageView imageVerificationClaimedFree;
        ImageView imageVerificationClaimedPremiun;

        RelativeLayout btnGemsBox;
        View backgroundChangeIdRewardNew;
        RelativeLayout backgroundChangeIdReward;
        TextView idRewardBrawlPass;
        RelativeLayout btnFreePass;
        TextView idRewardBrawlPassSh;
        ImageView imagestatusUnlock;
        ImageView imageFullGems;
        ImageView imageMiniGems;
        TextView txtRewardGemsSh;
        TextView txtRewardGems;
        ImageView imageFullFree;
        ImageView imageMiniFree;
        TextView txtRewardFreeSh;
        TextView txtRewardFree;

        public ViewHolder(View itemView) {
            super(itemView);

            //VIEW
            gemesValueMoreLevelSh = itemView.findViewById(R.id.gemesValueMoreLevelSh);
            btnShopLevelBrawllPass = itemView.findViewById(R.id.btnShopLevelBrawllPass);

            imageVerificationClaimedFree = itemView.findViewById(R.id.imageVerificationClaimedFree);
            imageVerificationClaimedPremiun = itemView.findViewById(R.id.imageVerificationClaimedPremiun);

            //BUTTON
            btnGemsBox = itemView.findViewById(R.id.btnGemsBox);
            backgroundChangeIdRewardNew = itemView.findViewById(R.id.backgroundChangeIdRewardNew);
            backgroundChangeIdReward = itemView.findViewById(R.id.backgroundChangeIdReward);

            idRewardBrawlPass = itemView.findViewById(R.id.idRewardBrawlPass);
            btnFreePass = itemView.findViewById(R.id.btnFreePass);
            idRewardBrawlPassSh = itemView.findViewById(R.id.idRewardBrawlPassSh);
            imagestatusUnlock = itemView.findViewById(R.id.imagestatusUnlock);
            imageFullGems = itemView.findViewById(R.id.imageFullGems);
            imageMiniGems = itemView.findViewById(R.id.imageMiniGems);
            txtRewardGemsSh = itemView.findViewById(R.id.txtRewardGemsSh);
            txtRewardGems = itemView.findViewById(R.id.txtRewardGems);
            imageFullFree = itemView.findViewById(R.id.imageFullFree);
            imageMiniFree = itemView.findViewById(R.id.imageMiniFree);
            txtRewardFreeSh = itemView.findViewById(R.id.txtRewardFreeSh);
            txtRewardFree = itemView.findViewById(R.id.txtRewardFree);

            //OUTLINEBORDER
            idRewardBrawlPassSh.getPaint().setStyle(Paint.Style.STROKE);
            idRewardBrawlPassSh.getPaint().setStrokeWidth(5);

            gemesValueMoreLevelSh.getPaint().setStyle(Paint.Style.STROKE);
            gemesValueMoreLevelSh.getPaint().setStrokeWidth(5);

            txtRewardGemsSh.getPaint().setStyle(Paint.Style.STROKE);
            txtRewardGemsSh.getPaint().setStrokeWidth(5);

            txtRewardFreeSh.getPaint().setStyle(Paint.Style.STROKE);
            txtRewardFreeSh.getPaint().setStrokeWidth(5);

            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while a row is being
            // removed or before it is laid out, and that value reaches the callback as is, so
            // receivers must handle it.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemsClickBrawlPass.onItemClickLock(getAdapterPosition());
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press, so a normal click is not also
                    // delivered when the finger lifts.
                    itemsClickBrawlPass.onLongItemClickLock(getAdapterPosition());
                    return true;
                }
            });

            // Clickable child buttons handle their own taps, so pressing a reward button calls
            // onPremiunClick or onFreeClick and not the row's onItemClickLock.
            btnGemsBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemsClickBrawlPass.onPremiunClick(getAdapterPosition());
                }
            });

            btnFreePass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemsClickBrawlPass.onFreeClick(getAdapterPosition());
                }
            });

            // The button is visible only on the current-level row, so onMoreLevelClick can only
            // come from that row.
            btnShopLevelBrawllPass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemsClickBrawlPass.onMoreLevelClick(getAdapterPosition());
                }
            });


        }
    }
}
