/*
 * Binds a list of unlocked brawler records to RecyclerView rows. Each row shows the name,
 * trophies, star points, a rank icon, a rarity background and a portrait, and once the strength
 * value reaches 9 it also shows gadget and star power counts and icons. onCreateViewHolder
 * inflates items_brawlers. The ViewHolder looks up every view once, gives the "Sh" text copies a
 * stroke paint, and reports clicks and long clicks by adapter position to the ItemsClick callback.
 * onBindViewHolder then refills all of those views from the record at that position, using
 * findBackgroundBrawler, convertBase64ToBitmap, findNumberGadget and finNumerGadgetUnlock as
 * helpers.
 */
package com.galvebex.boxsimulator.Adaptadores;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galvebex.boxsimulator.Entidad.Entidad_Brawlers_Unlock;
import com.galvebex.boxsimulator.Interfaz.ItemsClick;
import com.galvebex.boxsimulator.R;

import java.util.List;

public class AdaptadorBrawlers extends RecyclerView.Adapter<AdaptadorBrawlers.ViewHolder>{
    /**
     * Stored as passed, not copied; onBindViewHolder and getItemCount index it directly, so it
     * must not shrink without the adapter being notified.
     */
    List<Entidad_Brawlers_Unlock> items;
    Context context;
    public int selectedPosition = -1;
    /**
     * Receives the row positions reported by each ViewHolder's click and long-click listeners.
     */
    private ItemsClick itemsClick;

    public AdaptadorBrawlers(List<Entidad_Brawlers_Unlock> items, ItemsClick mRecyclerViewClick, Context context){
        this.items = items;
        this.itemsClick = mRecyclerViewClick;
        this.context = context;

    }
    @NonNull
    @Override
    public AdaptadorBrawlers.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so its layout params apply, but attachToRoot is false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.items_brawlers,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdaptadorBrawlers.ViewHolder holder, int position) {
        Entidad_Brawlers_Unlock entidad_brawlers_unlock = items.get(position);
        // Most texts are set twice: once on the plain view and once on its "Sh" copy, which the
        // ViewHolder draws as a stroked outline of the same text.
        holder.nameBrawlerItems.setText(entidad_brawlers_unlock.getNameBrawler());
        holder.nameBrawlerItemsSh.setText(entidad_brawlers_unlock.getNameBrawler());
        holder.nowTrophyBrawlers.setText(String.valueOf(entidad_brawlers_unlock.getTrophyNow()));
        holder.nowTrophyBrawlersSh.setText(String.valueOf(entidad_brawlers_unlock.getTrophyNow()));
        // Shows current over target star points, for example 120 and 200 give "120/200".
        holder.StelarPointsBrawler.setText(entidad_brawlers_unlock.getPointsStelarNow() + "/" + entidad_brawlers_unlock.getPointsStelarFuture());
        holder.StelarPointsBrawlerSh.setText(entidad_brawlers_unlock.getPointsStelarNow() + "/" + entidad_brawlers_unlock.getPointsStelarFuture());
        holder.nowRankBrawler.setText(String.valueOf(entidad_brawlers_unlock.getRankBrawler()));
        // Rarity 7 uses a drawable resource, the others a plain color
        if (Integer.parseInt(entidad_brawlers_unlock.getRarityBrawler())==7){
            // Here findBackgroundBrawler returns a drawable resource id, not a color, so it has to
            // go through setBackgroundResource.
            holder.backgroundRarityBrawler.setBackgroundResource(findBackgroundBrawler(entidad_brawlers_unlock.getRarityBrawler()));
        }else{
            // For a rarity outside 1 to 7, findBackgroundBrawler returns 0, which as a color is
            // fully transparent.
            holder.backgroundRarityBrawler.setBackgroundColor(findBackgroundBrawler(entidad_brawlers_unlock.getRarityBrawler()));
        }

        holder.streingBrawlernow.setText(String.valueOf(entidad_brawlers_unlock.getStreingBrawler()));

        // Ids from 10000 on refer to bundled drawables; lower ids carry Base64 images
        if (Integer.parseInt(entidad_brawlers_unlock.getIdBrawler())>=10000){
            try {
                // getIdentifier returns 0 when no drawable has that name, and
                // setBackgroundResource(0) then clears the background rather than throwing.
                int drawableId = context.getResources().getIdentifier(entidad_brawlers_unlock.getImageBrawlerItems(), "drawable", context.getPackageName());
                holder.imageBrawlerItems.setBackgroundResource(drawableId);
            }catch (Resources.NotFoundException e){

            }
        }else {
            try{
                // A null image string makes encoded.getBytes() throw NullPointerException; that is
                // caught below and leaves the holder's earlier background in place.
                Bitmap bitmap = convertBase64ToBitmap(entidad_brawlers_unlock.getImageBrawlerItems());

                BitmapDrawable mBitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
                holder.imageBrawlerItems.setBackground(mBitmapDrawable);
            }catch (NullPointerException e){}
        }

        // The trophy bar spans from the previous threshold to the next one. For example, ancient
        // 100, future 200 and now 150 give max 100 and progress 50, so the bar is half full.
        int maxTrophy = entidad_brawlers_unlock.getTrophyFuture() - entidad_brawlers_unlock.getTrophyAncient();
        int progressTrophy = entidad_brawlers_unlock.getTrophyNow() - entidad_brawlers_unlock.getTrophyAncient();
        holder.progressTrophyBrawlers.setMax(maxTrophy);
        holder.progressTrophyBrawlers.setProgress(progressTrophy);
        ColorStateList mColorStateListTrophy1 = ColorStateList.valueOf(context.getResources().getColor(R.color.ColorProgresTrophy1));
        holder.progressTrophyBrawlers.setProgressTintList(mColorStateListTrophy1);

        // The second bar uses the same range and progress and differs only in its tint colour.
        holder.progressTrophyBrawlers2.setMax(maxTrophy);
        holder.progressTrophyBrawlers2.setProgress(progressTrophy);
        ColorStateList mColorStateListTrophy2 = ColorStateList.valueOf(context.getResources().getColor(R.color.ColorProgresTrophy2));
        holder.progressTrophyBrawlers2.setProgressTintList(mColorStateListTrophy2);

        // Once current points reach the target (for example 250 against 200), the bar is hidden
        // and the next-level icon is shown. The else branch sets VISIBLE again so that a recycled
        // row does not stay hidden.
        if (entidad_brawlers_unlock.getPointsStelarNow()>=entidad_brawlers_unlock.getPointsStelarFuture()){
            holder.progressStelarPoints.setVisibility(View.GONE);
            holder.VerificationUpgradeItems.setBackgroundResource(R.drawable.ic_icon_progress_points_next_level);

        }else{
            int maxPointsStelar = entidad_brawlers_unlock.getPointsStelarFuture();
            int progressPointsStelar = entidad_brawlers_unlock.getPointsStelarNow();
            holder.progressStelarPoints.setMax(maxPointsStelar);
            holder.progressStelarPoints.setProgress(progressPointsStelar);
            ColorStateList mColorStateList = ColorStateList.valueOf(context.getResources().getColor(R.color.ColorProgressPoints));
            holder.progressStelarPoints.setProgressTintList(mColorStateList);
            holder.VerificationUpgradeItems.setBackgroundResource(R.drawable.ic_icon_progress_points);
            holder.progressStelarPoints.setVisibility(View.VISIBLE);
        }

        // Ranks fall into buckets of five: 0–4 gives icon 1, 5–9 gives icon 2, and so on up to
        // 30–34 for icon 7. Anything 35 or above, and any negative rank (through the first
        // branch), is also covered. For example, rank 12 gives icon 3.
        int rank = entidad_brawlers_unlock.getRankBrawler();
        if (rank<5){
            holder.LevelImageBrawler.setImageResource(R.drawable.icon_rank_brawler_1);
        }else if (rank<10){
            holder.LevelImageBrawler.setImageResource(R.drawable.icon_rank_brawler_2);
        }else if (rank<15){
            holder.LevelImageBrawler.setImageResource(R.drawable.icon_rank_brawler_3);
        }else if (rank<20){
            holder.LevelImageBrawler.setImageResource(R.drawable.icon_rank_brawler_4);
        }else if (rank<25){
            holder.LevelImageBrawler.setImageResource(R.drawable.icon_rank_brawler_5);
        }else if (rank<30){
            holder.LevelImageBrawler.setImageResource(R.drawable.icon_rank_brawler_6);
        }else if (rank<35){
            holder.LevelImageBrawler.setImageResource(R.drawable.icon_rank_brawler_7);
        }else{
            holder.LevelImageBrawler.setImageResource(R.drawable.icon_rank_brawler_8);
        }

        // At strength 9 or more, the max block is shown with the counts and icons. Below 9 only
        // the min block is shown, and the gadget and star power views are left as they were.
        if (entidad_brawlers_unlock.getStreingBrawler()>=9){
            holder.LinearNewStreingLevelMax.setVisibility(View.VISIBLE);
            holder.LinearNewStreingLevelMin.setVisibility(View.GONE);
            // The text is unlocked over available. For example, statuses (1, 0) with two named
            // gadgets give "1/2". The same two helpers are reused for star powers just below.
            holder.txtNumberGadget.setText(finNumerGadgetUnlock(entidad_brawlers_unlock.getStatusUnlockgadget1(), entidad_brawlers_unlock.getStatusUnlockgadget2()) + "/" + findNumberGadget(entidad_brawlers_unlock.getNameGadget1(), entidad_brawlers_unlock.getNameGadget2()));
            holder.txtNumberGadgetSh.setText(finNumerGadgetUnlock(entidad_brawlers_unlock.getStatusUnlockgadget1(), entidad_brawlers_unlock.getStatusUnlockgadget2()) + "/" + findNumberGadget(entidad_brawlers_unlock.getNameGadget1(), entidad_brawlers_unlock.getNameGadget2()));

            holder.txtNumberStarPower.setText(finNumerGadgetUnlock(entidad_brawlers_unlock.getStatusUnlockStarPower1(), entidad_brawlers_unlock.getStatusUnlockStarPower2()) + "/" + findNumberGadget(entidad_brawlers_unlock.getNameStarPower1(), entidad_brawlers_unlock.getNameStarPower2()));
            holder.txtNumberStarPowerSh.setText(finNumerGadgetUnlock(entidad_brawlers_unlock.getStatusUnlockStarPower1(), entidad_brawlers_unlock.getStatusUnlockStarPower2()) + "/" + findNumberGadget(entidad_brawlers_unlock.getNameStarPower1(), entidad_brawlers_unlock.getNameStarPower2()));

            // Both icons show unless a locked slot below hides them, so a recycled holder shows
            // them again.
            holder.imageGadgetStatusGet.setVisibility(View.VISIBLE);
            holder.imageStarPowerStatusGet.setVisibility(View.VISIBLE);
            // The literal string "null", in any letter case, marks an empty slot. An actual Java
            // null here would throw NullPointerException.
            if (!entidad_brawlers_unlock.getImageUrlGadget1().equalsIgnoreCase("null")){
                // A status of 0 counts as locked, so the icon is hidden instead of loaded.
                if (entidad_brawlers_unlock.getStatusUnlockgadget1()!=0){
                    if (Integer.parseInt(entidad_brawlers_unlock.getIdBrawler())>=10000){
                        // For ids of 10000 and above the string is handed to Glide as a load
                        // source into the image. Lower ids decode it as Base64 into the background
                        // instead.
                        Glide.with(context).load(entidad_brawlers_unlock.getImageUrlGadget1()).into(holder.imageGadgetStatusGet);

                    }else{
                        try {
                            Bitmap bitmap = convertBase64ToBitmap(entidad_brawlers_unlock.getImageUrlGadget1());

                            BitmapDrawable mBitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
                            holder.imageGadgetStatusGet.setBackground(mBitmapDrawable);
                        }catch (NullPointerException e){

                        }
                    }

                }else{
                    holder.imageGadgetStatusGet.setVisibility(View.GONE);
                }
            }else {
                // The second slot is used only when the first is empty, and it is loaded the same
                // way as the first.
                if (!entidad_brawlers_unlock.getImageUrlGadget2().equalsIgnoreCase("null")) {
                    if (entidad_brawlers_unlock.getStatusUnlockgadget2() != 0) {
                        if (Integer.parseInt(entidad_brawlers_unlock.getIdBrawler())>=10000){
                            Glide.with(context).load(entidad_brawlers_unlock.getImageUrlGadget2()).into(holder.imageGadgetStatusGet);
                        }else{
                            holder.imageGadgetStatusGet.setBackground(new BitmapDrawable(context.getResources(), convertBase64ToBitmap(entidad_brawlers_unlock.getImageUrlGadget2())));
                        }
                    } else {
                        holder.imageGadgetStatusGet.setVisibility(View.GONE);
                    }
                }
            }
            // Star powers follow the same two-slot pattern as gadgets, filling
            // imageStarPowerStatusGet.
            if (!entidad_brawlers_unlock.getImageUrlStarPower1().equalsIgnoreCase("null")){
                if (entidad_brawlers_unlock.getStatusUnlockStarPower1()!=0){
                    if (Integer.parseInt(entidad_brawlers_unlock.getIdBrawler())>=10000){
                        Glide.with(context).load(entidad_brawlers_unlock.getImageUrlStarPower1()).into(holder.imageStarPowerStatusGet);

                    }else{
                        try {
                            Bitmap bitmap = convertBase64ToBitmap(entidad_brawlers_unlock.getImageUrlStarPower1());

                            BitmapDrawable mBitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
                            holder.imageStarPowerStatusGet.setBackground(mBitmapDrawable);
                        }catch (NullPointerException e){}
                    }
                }else{
                    holder.imageStarPowerStatusGet.setVisibility(View.GONE);
                }
            }else {
                if (!entidad_brawlers_unlock.getImageUrlStarPower2().equalsIgnoreCase("null")) {
                    if (entidad_brawlers_unlock.getStatusUnlockStarPower2() != 0) {
                        if (Integer.parseInt(entidad_brawlers_unlock.getIdBrawler())>=10000){
                            Glide.with(context).load(entidad_brawlers_unlock.getImageUrlStarPower2()).into(holder.imageStarPowerStatusGet);
                        }else{
                            holder.imageStarPowerStatusGet.setBackground(new BitmapDrawable(context.getResources(), convertBase64ToBitmap(entidad_brawlers_unlock.getImageUrlStarPower2())));
                        }
                    } else {
                        holder.imageStarPowerStatusGet.setVisibility(View.GONE);
                    }
                }
            }
        }else {
            holder.LinearNewStreingLevelMax.setVisibility(View.GONE);
            holder.LinearNewStreingLevelMin.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Counts the names that are not the string "null", ignoring case. For example, ("Shield",
     * "NULL") gives 1. A Java null argument throws NullPointerException.
     */
    public int findNumberGadget(String gadget1, String gadget2){
        int Numbergadget = 0;
        if (!gadget1.equalsIgnoreCase("null")){
            Numbergadget = Numbergadget + 1;
        }
        if (!gadget2.equalsIgnoreCase("null")){
            Numbergadget = Numbergadget + 1;
        }
        return Numbergadget;
    }
    private Bitmap convertBase64ToBitmap(String encoded) {
        // Base64.DEFAULT accepts line breaks in the input. decodeByteArray returns null when the
        // decoded bytes are not a decodable image.
        byte[] decodedString = Base64.decode(encoded.getBytes(), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }
    // Returns a color value, except for rarity 7 which returns a drawable resource id
    public int findBackgroundBrawler(String rareza){
        // An unmatched rarity leaves this at 0. A non-numeric string makes parseInt throw
        // NumberFormatException before the switch.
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

    /**
     * Caches every row view so that onBindViewHolder does no lookups when rows are recycled.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView imageBrawlerItems , LevelImageBrawler, imageGadgetStatusGet, imageStarPowerStatusGet;
        TextView nameBrawlerItems, nowTrophyBrawlers, StelarPointsBrawler, nowRankBrawler, streingBrawlernow,txtNumberGadget,txtNumberStarPower, txtNumberGadgetSh, txtNumberStarPowerSh, nameBrawlerItemsSh, nowTrophyBrawlersSh, StelarPointsBrawlerSh;
        ProgressBar progressTrophyBrawlers, progressTrophyBrawlers2, progressStelarPoints;
        RelativeLayout backgroundRarityBrawler, LinearNewStreingLevelMin, LinearNewStreingLevelMax, VerificationUpgradeItems;
        public ViewHolder(@NonNull View itemView ) {
            super(itemView);
            txtNumberGadgetSh = itemView.findViewById(R.id.txtNumberGadgetSh);
            txtNumberGadget = itemView.findViewById(R.id.txtNumberGadget);
            txtNumberStarPower = itemView.findViewById(R.id.txtNumberStarPower);
            txtNumberStarPowerSh = itemView.findViewById(R.id.txtNumberStarPowerSh);
            imageStarPowerStatusGet = itemView.findViewById(R.id.imageStarPowerStatusGet);
            imageGadgetStatusGet = itemView.findViewById(R.id.imageGadgetStatusGet);
            LinearNewStreingLevelMin = itemView.findViewById(R.id.LinearNewStreingLevelMin);
            LinearNewStreingLevelMax = itemView.findViewById(R.id.LinearNewStreingLevelMax);
            VerificationUpgradeItems = itemView.findViewById(R.id.VerificationUpgradeItems);
            nowTrophyBrawlersSh = itemView.findViewById(R.id.nowTrophyBrawlersBSh);
            nameBrawlerItemsSh = itemView.findViewById(R.id.nameBrawlerItemsSh);
            StelarPointsBrawlerSh = itemView.findViewById(R.id.StelarPointsBrawlerSh);
            nowTrophyBrawlers = itemView.findViewById(R.id.nowTrophyBrawlersB);
            progressTrophyBrawlers = itemView.findViewById(R.id.progressTrophyBrawlers);
            progressTrophyBrawlers2 = itemView.findViewById(R.id.progressTrophyBrawlers2);
            progressStelarPoints = itemView.findViewById(R.id.progressStelarPoints);
            nowRankBrawler = itemView.findViewById(R.id.nowRankBrawler);
            LevelImageBrawler = itemView.findViewById(R.id.LevelImageBrawler);
            imageBrawlerItems = itemView.findViewById(R.id.imageBrawlerItems);
            nameBrawlerItems = itemView.findViewById(R.id.nameBrawlerItems);
            StelarPointsBrawler = itemView.findViewById(R.id.StelarPointsBrawler);
            streingBrawlernow = itemView.findViewById(R.id.streingBrawlernow);
            backgroundRarityBrawler = itemView.findViewById(R.id.backgroundRarityBrawler);
            // A 7-pixel stroke style turns each "Sh" copy into an outline of the same text that
            // onBindViewHolder writes into it.
            txtNumberGadgetSh.getPaint().setStyle(Paint.Style.STROKE);
            txtNumberGadgetSh.getPaint().setStrokeWidth(7);
            txtNumberStarPowerSh.getPaint().setStyle(Paint.Style.STROKE);
            txtNumberStarPowerSh.getPaint().setStrokeWidth(7);
            nowTrophyBrawlersSh.getPaint().setStyle(Paint.Style.STROKE);
            nowTrophyBrawlersSh.getPaint().setStrokeWidth(7);
            nameBrawlerItemsSh.getPaint().setStyle(Paint.Style.STROKE);
            nameBrawlerItemsSh.getPaint().setStrokeWidth(7);
            StelarPointsBrawlerSh.getPaint().setStyle(Paint.Style.STROKE);
            StelarPointsBrawlerSh.getPaint().setStrokeWidth(7);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a removal is
                    // pending layout; that value is passed to the callback unchanged.
                    itemsClick.onItemClickUnlock(getAdapterPosition());
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    itemsClick.onLongItemClickUnlock(getAdapterPosition());
                    // Returning true consumes the long press, so a normal click does not also
                    // fire.
                    return true;
                }
            });
        }
    }
    /**
     * Counts the nonzero statuses. For example, (2, 0) gives 1. It serves as the unlocked count
     * for both gadgets and star powers.
     */
    public int finNumerGadgetUnlock(int gadget1, int gadget2){
        int Numbergadget = 0;
        if (gadget1!=0){
            Numbergadget = Numbergadget + 1;
        }
        if (gadget2!=0){
            Numbergadget = Numbergadget + 1;
        }
        return Numbergadget;
    }
}
