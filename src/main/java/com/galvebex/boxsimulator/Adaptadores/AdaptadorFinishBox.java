/*
 * Fills the rows of a reward list: each Entidad_Reward_Box becomes one items_reward_finish row
 * with a brawler picture and a panel for its reward kind. onBindViewHolder first picks the picture
 * source from the brawler id: a drawable named by the entry, or a Base64 string decoded by
 * convertBase64ToBitmap, with getResizedBitmap shrinking drawables before API 24. It then matches
 * the reward id string to choose the visible panels, the row colour and the texts or icons to
 * fill. The ViewHolder finds the views once per inflated row, and the Context serves resource and
 * drawable-name lookups and Glide loads.
 */
package com.galvebex.boxsimulator.Adaptadores;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galvebex.boxsimulator.Entidad.Entidad_Reward_Box;
import com.galvebex.boxsimulator.R;

import java.util.List;

public class AdaptadorFinishBox  extends RecyclerView.Adapter<AdaptadorFinishBox.ViewHolder>{


    /**
     * context supplies resources, the package name for drawable lookups by name and the Glide
     * request; it must be set before any bind.
     */
    Context context;
    /**
     * items is read by position on each bind, and its size is the row count.
     */
    List<Entidad_Reward_Box> items;
    public int selectedPosition = -1;

public AdaptadorFinishBox(List<Entidad_Reward_Box> Items, Context context) {
        items = Items;
        this.context = context;
}

    @NonNull
    @Override
    public AdaptadorFinishBox.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // The row is inflated against the parent so it gets layout params, but it is not attached,
    // because RecyclerView adds it itself.
    View v = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.items_reward_finish, parent, false);
    return new AdaptadorFinishBox.ViewHolder(v);
}

        @Override
        public void onBindViewHolder(@NonNull AdaptadorFinishBox.ViewHolder holder, final int position) {
            Entidad_Reward_Box item = items.get(position);


            // Ids from 10000 up name a drawable resource; lower ids carry the image as Base64
            if(!item.getIdBrawler().equalsIgnoreCase("null")){
                // The string id is parsed as a number: "10005" takes the drawable path, "42" the
                // Base64 path.
                if(Integer.parseInt(item.getIdBrawler())>=10000){
                    try{

                        // getIdentifier finds the drawable by the name held in getImageBrawler and
                        // returns 0 when no drawable has that name.
                        int id = context.getResources().getIdentifier(item.getImageBrawler() , "drawable", context.getPackageName());
                        // From API 24 the drawable is set as the view's background as it is. Older
                        // versions decode it and shrink it to 200 pixels on its longer side before
                        // setting it as the image.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            holder.imageBrawlerItemsFullReward.setBackgroundResource(id);
                        } else{

                            Bitmap imagen = BitmapFactory.decodeResource(context.getResources(),id);
                            holder.imageBrawlerItemsFullReward.setImageBitmap(getResizedBitmap(imagen,200));

                        }

                    }catch (Resources.NotFoundException e){}
                } else{

                    try{
                        // A null Base64 string throws in convertBase64ToBitmap and is swallowed,
                        // so the view keeps what it had. Bytes that are not an image give a null
                        // bitmap.
                        Bitmap bitmap = convertBase64ToBitmap(item.getImageBrawler());
                        holder.imageBrawlerItemsFullReward.setBackground(new BitmapDrawable(context.getResources(),bitmap));
                    } catch(NullPointerException e){}
                }
            } else{
                // The literal "null" id marks a reward with no brawler id. Its image is looked up
                // by drawable name and set as the background on every API level.
                try{
                    int id = context.getResources().getIdentifier(item.getImageBrawler() , "drawable", context.getPackageName());
                    holder.imageBrawlerItemsFullReward.setBackgroundResource(id);
                }catch (Resources.NotFoundException e){}
            }

            // Reward kinds match case-insensitively. An id that matches none of the branches
            // leaves every panel, text and colour as the recycled view last had them.
            if(item.getIdReward().equalsIgnoreCase("gemsRewardNew")){
                holder.LinearBackgroundBoxF.setBackgroundColor(context.getResources().getColor(R.color.colorRewardFinish));
                holder.RewardGemsInBoxes.setVisibility(View.VISIBLE);
                holder.RewardGoldAndBrawlers.setVisibility(View.GONE);
                holder.LinearPointsReward.setVisibility(View.GONE);

                // Each value goes into a pair of text views: the Sh one is drawn as an outline by
                // the ViewHolder, and the other shows the same text plainly.
                holder.txtRewardGemsInBoxesSh.setText(String.valueOf(item.getValueReward()));
                holder.txtRewardGemsInBoxes.setText(String.valueOf(item.getValueReward()));

            } else if(item.getIdReward().equalsIgnoreCase("goldReward")){
                holder.LinearBackgroundBoxF.setBackgroundColor(context.getResources().getColor(R.color.colorRewardFinish));
                holder.RewardGoldAndBrawlers.setVisibility(View.VISIBLE);
                holder.RewardGemsInBoxes.setVisibility(View.GONE);
                holder.LinearPointsReward.setVisibility(View.GONE);

                holder.txtGoldAndBrawlerRewardSh.setText(String.valueOf(item.getValueReward()));
                holder.txtGoldAndBrawlerReward.setText(String.valueOf(item.getValueReward()));

            } else if(item.getIdReward().equalsIgnoreCase("starForce")){
                // This branch and the two below it also paint the row background black. The gems
                // and gold branches set the row's own colour back.
                holder.LinearPointsReward.setVisibility(View.VISIBLE);
                holder.RewardGoldAndBrawlers.setVisibility(View.GONE);
                holder.RewardPointsBrawlers.setVisibility(View.VISIBLE);
                holder.RewardGadgetOrStarPower.setVisibility(View.GONE);
                holder.RewardBrawlerGet.setVisibility(View.GONE);
                holder.RewardGemsInBoxes.setVisibility(View.GONE);
                holder.LinearBackgroundBoxF.setBackgroundColor(context.getResources().getColor(R.color.BlackColor));

                holder.txtNumerFinishPointsGet.setText(String.valueOf(item.getValueReward()));
                holder.txtNumerFinishPointsGetSh.setText(String.valueOf(item.getValueReward()));

            } else if(item.getIdReward().equalsIgnoreCase("newBrawler")){
                holder.LinearPointsReward.setVisibility(View.VISIBLE);
                holder.RewardGoldAndBrawlers.setVisibility(View.GONE);
                holder.RewardPointsBrawlers.setVisibility(View.GONE);
                holder.RewardGemsInBoxes.setVisibility(View.GONE);
                holder.RewardGadgetOrStarPower.setVisibility(View.GONE);
                holder.RewardBrawlerGet.setVisibility(View.VISIBLE);
                holder.LinearBackgroundBoxF.setBackgroundColor(context.getResources().getColor(R.color.BlackColor));

                // String.valueOf turns a null name into the text "null" rather than throwing.
                holder.RewardBrawlerGetNewSh.setText(String.valueOf(item.getNameBrawler()));
                holder.RewardBrawlerGetNew.setText(String.valueOf(item.getNameBrawler()));

            } else if(item.getIdReward().equalsIgnoreCase("gadget")||item.getIdReward().equalsIgnoreCase("starPower")){
                holder.LinearBackgroundBoxF.setBackgroundColor(context.getResources().getColor(R.color.BlackColor));
                holder.LinearPointsReward.setVisibility(View.VISIBLE);
                holder.RewardGoldAndBrawlers.setVisibility(View.GONE);
                holder.RewardGemsInBoxes.setVisibility(View.GONE);
                holder.RewardPointsBrawlers.setVisibility(View.GONE);
                holder.RewardBrawlerGet.setVisibility(View.GONE);
                holder.RewardGadgetOrStarPower.setVisibility(View.VISIBLE);

                // Value 1 shows the gadget icon and 2 the star power icon. Any other value keeps
                // whatever icon the recycled view had.
                if(item.getValueReward()==1){
                    holder.bakcgroundGadgetOrStarPower.setBackgroundResource(R.drawable.icon_gadget);

                } else if(item.getValueReward()==2){
                    holder.bakcgroundGadgetOrStarPower.setBackgroundResource(R.drawable.icon_star_power);

                }
                
                // For ids from 10000 up, the name field is given to Glide as the load source;
                // below that, it holds the mini image as Base64.
                if(Integer.parseInt(item.getIdBrawler())>=10000){
                    Glide.with(context).load(item.getNameBrawler()).into(holder.imageMiniEFeff);

                } else{
                    try{

                        Bitmap bitmap = convertBase64ToBitmap(item.getNameBrawler());
                        holder.imageMiniEFeff.setBackground(new BitmapDrawable(context.getResources(),bitmap));

                    }catch (NullPointerException e){}
                }

            }








        }


/**
 * Scales the bitmap so its longer side equals newSize and keeps the aspect ratio. A 400x200 bitmap
 * has scale 2.0 and becomes 200x100, a 200x400 one has scale 0.5 and becomes 100x200, and a square
 * takes the else branch and becomes 200x200. The method is static and reads no adapter state.
 */
public static Bitmap getResizedBitmap(Bitmap bm, int newSize) {


    int width = 0;
    int height = 0;
    try{


        width = bm.getWidth();
        height = bm.getHeight();


        float scale = ((float)width) / height;
        if(scale > 1){
            height = (int)(newSize / scale);
            width = newSize;
        }else{
            width = (int)(newSize * scale);
            height = newSize;
        }


    }catch (NullPointerException e){
        // A null bitmap, from a drawable name that is not found, is returned as it is.
        return bm;
    }
    return Bitmap.createScaledBitmap(
            bm, width, height, true);
}

        private Bitmap convertBase64ToBitmap(String b64) {
            // Decodes with the DEFAULT flags and passes the bytes to BitmapFactory, which returns
            // null when they are not a known image format. A null argument throws
            // NullPointerException at getBytes, and the callers catch it.
            byte[] imageAsBytes = Base64.decode(b64.getBytes(), Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
        }

        @Override
    public int getItemCount() {
            // A null list counts as zero rows instead of failing.
            try{
                return items.size();
            }catch (NullPointerException e){
                return 0;
            }
    }


    /**
     * Holds references to the row's child views, found once when the row is inflated, so each bind
     * only sets content.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        ImageView imageBrawlerItemsFullReward, imageMiniEFeff;

        TextView txtRewardGemsInBoxesSh,
                txtRewardGemsInBoxes,
                RewardBrawlerGetNewSh,
                RewardBrawlerGetNew,
                txtNumerFinishPointsGet,
                txtNumerFinishPointsGetSh,
                txtGoldAndBrawlerRewardSh,
                txtGoldAndBrawlerReward;

        LinearLayout RewardGemsInBoxes,LinearPointsReward, RewardGoldAndBrawlers;

        RelativeLayout LinearBackgroundBoxF, RewardPointsBrawlers, RewardBrawlerGet, RewardGadgetOrStarPower, bakcgroundGadgetOrStarPower;

        public ViewHolder(View itemView) {
            super(itemView);
            RewardGemsInBoxes = itemView.findViewById(R.id.RewardGemsInBoxes);
            txtRewardGemsInBoxesSh = itemView.findViewById(R.id.txtRewardGemsInBoxesSh);
            txtRewardGemsInBoxes = itemView.findViewById(R.id.txtRewardGemsInBoxes);
            RewardBrawlerGet = itemView.findViewById(R.id.RewardBrawlerGet);
            RewardBrawlerGetNewSh = itemView.findViewById(R.id.RewardBrawlerGetNewSh);
            RewardBrawlerGetNew = itemView.findViewById(R.id.RewardBrawlerGetNew);
            RewardGadgetOrStarPower = itemView.findViewById(R.id.RewardGadgetOrStarPower);
            bakcgroundGadgetOrStarPower = itemView.findViewById(R.id.bakcgroundGadgetOrStarPower);
            imageMiniEFeff = itemView.findViewById(R.id.imageMiniEFeff);
            LinearBackgroundBoxF = itemView.findViewById(R.id.LinearBackgroundBoxF);
            imageBrawlerItemsFullReward = itemView.findViewById(R.id.imageBrawlerItemsFullReward);
            LinearPointsReward = itemView.findViewById(R.id.LinearPointsReward);
            RewardPointsBrawlers = itemView.findViewById(R.id.RewardPointsBrawlers);
            RewardGoldAndBrawlers = itemView.findViewById(R.id.RewardGoldAndBrawlers);
            txtNumerFinishPointsGet = itemView.findViewById(R.id.txtNumerFinishPointsGet);
            txtNumerFinishPointsGetSh = itemView.findViewById(R.id.txtNumerFinishPointsGetSh);
            txtGoldAndBrawlerRewardSh = itemView.findViewById(R.id.txtGoldAndBrawlerRewardSh);
            txtGoldAndBrawlerReward = itemView.findViewById(R.id.txtGoldAndBrawlerReward);

            // These three Sh views draw their glyphs as 5-pixel strokes, giving an outline of the
            // number their plain twin shows. RewardBrawlerGetNewSh keeps its default paint.
            txtNumerFinishPointsGetSh.getPaint().setStyle(Paint.Style.STROKE);
            txtNumerFinishPointsGetSh.getPaint().setStrokeWidth(5f);
            txtGoldAndBrawlerRewardSh.getPaint().setStyle(Paint.Style.STROKE);
            txtGoldAndBrawlerRewardSh.getPaint().setStrokeWidth(5f);
            txtRewardGemsInBoxesSh.getPaint().setStyle(Paint.Style.STROKE);
            txtRewardGemsInBoxesSh.getPaint().setStrokeWidth(5f);


        }
    }
}
