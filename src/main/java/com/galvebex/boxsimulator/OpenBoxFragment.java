/*
 * Runs the box-opening screen. MainActivity passes a status code to UpdateData, which either
 * builds a randomized reward list for a box through enterBox or shows one gold, gems, brawler or
 * skin reward directly. For boxes, each accepted tap on LinearOpenBoxAllbtn goes through
 * ClickListenerActive, which shows itemsReward one entry at a time, then a summary, and then calls
 * CloseOpenBoxFragment to open a queued box or return to the previous screen. Rewards, unlock
 * states and rarity chances live in MainActivity's shared lists and profile, and are saved as they
 * change.
 */
package com.galvebex.boxsimulator;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galvebex.boxsimulator.Adaptadores.AdaptadorFinishBox;
import com.galvebex.boxsimulator.Entidad.Entidad_Reward_Box;
import com.galvebex.boxsimulator.Interfaz.UpdateBoxFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Implements UpdateBoxFragment so MainActivity can push the next box or reward into UpdateData;
 * onCreateView hands this instance to MainActivity for that purpose.
 */
public class OpenBoxFragment extends Fragment implements UpdateBoxFragment {

    View view;
    /**
     * Eight full-screen background layers; openBackground hides all of them and then shows at most
     * one, chosen by a code from 1 to 8.
     */
    View backgroundGold,backgroundGems,backgroundStarPoints,backgroundFinishReward,backgroundNewBrawler,backgroundBoxOpen,
    backgroundStarPower,backgroundBrawlerOldNew;

    /**
     * Horizontal list that shows every entry of itemsReward on the summary screen;
     * ClickListenerActive gives it a new adapter built from the current list each time the summary
     * opens.
     */
    private RecyclerView recyclerFinish;
    private AdaptadorFinishBox adapterFinish;
    RecyclerView.LayoutManager mLayoutManager;

    /**
     * Most texts come in pairs: the one ending in Sh gets a stroke paint style in onCreateView and
     * receives the same text as its partner, so it draws an outline around the filled text.
     */
    TextView StelarPointsBrawlerOpenBox,StelarPointsBrawlerOpenBoxSh,goldOrGemasTxt,
    rarityNewBrawler,rarityNewBrawlerSh,rolNewBrawlerSh,rolNewBrawler,descriptionNewBrawlerSh,descriptionNewBrawler,
    txtNewBrawlerTitleSh,NameNewBrawlerSh,NameNewBrawler,txtNumberRewardGoldSh,txtNumberRewardGold,txtArtRestSh,txtNumberArtRest,txtNumberArtRestSh,
    txtRewardFinishSh,txtBrawlerNamePointsReward,txtBrawlerNamePointsRewardSh,txtNumberPointsGetSh,txtNumberPointsGet,
    txtGadgetOrStarPower,txtNewBrawlerTitle,nameBrawlerStarPower,nameStarPowerOrGadget,descriptionStarPower;

    RelativeLayout LinearFinishReward,LinearOpenBoxAllbtn,LinearNewBrawler,ChangeBackgroundUpdateBrawler,RelativeBlinkEffect;
    LinearLayout LinearOpenBoxGold,LinearOpenBoxPoints,backgroundRotationEffect,LinearArticleRest,LinearOpenBoxBig,LinearPointsReward,
    LinearOpenBoxNormal,LinearNormalBoxOpenFull,LinearTxtNewBrawler,LinearStarPowerAndGadget,
    LinearOpenMegaBox,LinearOpenUltraMegaBox,LinearOpenGoldBox;

    /**
     * Star-points progress toward the next level; SendDatesFindId sets its max, progress and
     * visibility for each points reward.
     */
    ProgressBar progress_bar_open_box_points;

    /**
     * Frame animations started on view backgrounds; newBrawlerAnimation is assigned only on
     * Android N and above, so on older versions it stays null.
     */
    AnimationDrawable blinkEffectAnimationDrawable,normalBoxStateAnimation,newBrawlerAnimation;

    ImageView newBrawlerGetImage,imageBoxNormal,pointsRewardBrawler,imageBrawlerStarPower,imageFullStarPowerOrGadget,
    imageGlideChange,imageMegaBox,imageGoldOrGems;
    View stateRarityNewBrawler;

    /**
     * stateBoxValue is the index in itemsReward of the next item to show, NumberShown counts items
     * shown in the current box, and tapLock is 1 while the 450 ms tap debounce runs. hitRoll is
     * the value a random roll must equal for a rarity to hit, statusBoxGet holds the last status
     * passed to UpdateData, and NumberErrorOcurret counts ErrorFindMAin calls since the last
     * normal box.
     */
    int stateBoxValue = 0,
            PointsGetFuture = 0,PointsGet = 0,tapLock = 0,NumberShown = 0,
    hitRoll = 1,statusBoxGet = 1,NumberErrorOcurret = 0;
    /**
     * StateFrist stays true until the box has opened, VerificationFristActive lets only the first
     * tap start the opening animation, and VerificationShowRewardFinish stays true until the
     * summary has been shown; all three are reset between boxes.
     */
    boolean StateFrist = true,VerificationFristActive = true,VerificationShowRewardFinish = true;
    /**
     * Rewards of the current box in display order: gold first, then star points per brawler, then
     * any gadget and star power, then new brawlers. enterBox recreates it; it is null until the
     * first box.
     */
    ArrayList<Entidad_Reward_Box> itemsReward;
    /**
     * Rarity code of the brawler or skin last revealed; StarAnimationNewBrawler uses it to pick
     * the rarity background after the reveal, and SendDatesFindIdNewBrawler and starNewSkin set
     * it.
     */
    String rarityBrawlerFind = "2";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated without attaching, since the fragment manager adds the returned view to
        // container itself.
        view = inflater.inflate(R.layout.fragment_open_box, container,false);

        backgroundBoxOpen = view.findViewById(R.id.backgroundBoxOpen);
        backgroundGold = view.findViewById(R.id.backgroundGold);
        backgroundGems = view.findViewById(R.id.backgroundGems);
        backgroundStarPoints = view.findViewById(R.id.backgroundStarPoints);
        backgroundFinishReward = view.findViewById(R.id.backgroundFinishReward);
        backgroundNewBrawler = view.findViewById(R.id.backgroundNewBrawler);
        backgroundStarPower = view.findViewById(R.id.backgroundStarPower);
        backgroundBrawlerOldNew = view.findViewById(R.id.backgroundBrawlerOldNew);
        txtGadgetOrStarPower = view.findViewById(R.id.txtGadgetOrStarPower);
        backgroundRotationEffect = view.findViewById(R.id.backgroundRotationEffect);
        RelativeBlinkEffect = view.findViewById(R.id.RelativeBlinkEffect);
        LinearStarPowerAndGadget = view.findViewById(R.id.LinearStarPowerAndGadget);


        imageFullStarPowerOrGadget = view.findViewById(R.id.imageFullStarPowerOrGadget);
        imageGlideChange = view.findViewById(R.id.imageGlideChange);
        imageBrawlerStarPower = view.findViewById(R.id.imageBrawlerStarPower);

        nameBrawlerStarPower = view.findViewById(R.id.nameBrawlerStarPower);
        nameStarPowerOrGadget = view.findViewById(R.id.nameStarPowerOrGadget);
        descriptionStarPower = view.findViewById(R.id.descriptionStarPower);
        goldOrGemasTxt = view.findViewById(R.id.goldOrGemasTxt);

        imageMegaBox = view.findViewById(R.id.imageMegaBox);
        imageGoldOrGems = view.findViewById(R.id.imageGoldOrGems);

        LinearTxtNewBrawler = view.findViewById(R.id.LinearTxtNewBrawler);
        stateRarityNewBrawler = view.findViewById(R.id.stateRarityNewBrawler);
        txtNewBrawlerTitleSh = view.findViewById(R.id.txtNewBrawlerTitleSh);
        rarityNewBrawlerSh = view.findViewById(R.id.rarityNewBrawlerSh);
        rarityNewBrawler = view.findViewById(R.id.rarityNewBrawler);
        txtNewBrawlerTitle = view.findViewById(R.id.txtNewBrawlerTitle);
        NameNewBrawlerSh = view.findViewById(R.id.NameNewBrawlerSh);
        NameNewBrawler = view.findViewById(R.id.NameNewBrawler);
        rolNewBrawlerSh = view.findViewById(R.id.rolNewBrawlerSh);
        rolNewBrawler = view.findViewById(R.id.rolNewBrawler);
        descriptionNewBrawlerSh = view.findViewById(R.id.descriptionNewBrawlerSh);
        descriptionNewBrawler = view.findViewById(R.id.descriptionNewBrawler);

        LinearNewBrawler = view.findViewById(R.id.LinearNewBrawler);
        newBrawlerGetImage = view.findViewById(R.id.newBrawlerGetImage);

        StelarPointsBrawlerOpenBoxSh = view.findViewById(R.id.StelarPointsBrawlerOpenBoxSh);
        StelarPointsBrawlerOpenBox = view.findViewById(R.id.StelarPointsBrawlerOpenBox);

        ChangeBackgroundUpdateBrawler = view.findViewById(R.id.ChangeBackgroundUpdateBrawler);


        progress_bar_open_box_points = view.findViewById(R.id.progress_bar_open_box_points);


        LinearFinishReward = view.findViewById(R.id.LinearFinishReward);
        txtRewardFinishSh = view.findViewById(R.id.txtRewardFinishSh);

        // The summary list scrolls sideways; its adapter is only set once the last item has been
        // shown, in ClickListenerActive.
        recyclerFinish = (RecyclerView) view.findViewById(R.id.recycler_view_reward_brawlers);
        recyclerFinish.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
        recyclerFinish.setLayoutManager(mLayoutManager);


        LinearOpenBoxPoints = view.findViewById(R.id.LinearOpenBoxPoints);
        LinearPointsReward = view.findViewById(R.id.LinearPointsReward);

        pointsRewardBrawler = view.findViewById(R.id.pointsRewardBrawler);
        txtBrawlerNamePointsRewardSh = view.findViewById(R.id.txtBrawlerNamePointsRewardSh);
        txtBrawlerNamePointsReward = view.findViewById(R.id.txtBrawlerNamePointsReward);
        txtNumberPointsGetSh = view.findViewById(R.id.txtNumberPointsGetSh);
        txtNumberPointsGet = view.findViewById(R.id.txtNumberPointsGet);

        LinearNormalBoxOpenFull = view.findViewById(R.id.LinearNormalBoxOpenFull);

        LinearOpenBoxAllbtn = view.findViewById(R.id.LinearOpenBoxAllbtn);
        LinearOpenBoxNormal = view.findViewById(R.id.LinearOpenBoxNormal);
        LinearOpenMegaBox = view.findViewById(R.id.LinearOpenMegaBox);
        LinearOpenUltraMegaBox = view.findViewById(R.id.LinearOpenUltraMegaBox);
        LinearOpenGoldBox = view.findViewById(R.id.LinearOpenGoldBox);
        LinearOpenBoxBig = view.findViewById(R.id.LinearOpenBoxBig);
        LinearOpenBoxGold = view.findViewById(R.id.LinearOpenBoxGold);
        LinearArticleRest = view.findViewById(R.id.LinearArticleRest);


        txtNumberRewardGoldSh = view.findViewById(R.id.txtNumberRewardGoldSh);
        txtNumberRewardGold = view.findViewById(R.id.txtNumberRewardGold);
        txtArtRestSh = view.findViewById(R.id.txtArtRestSh);
        txtNumberArtRest = view.findViewById(R.id.txtNumberArtRest);
        txtNumberArtRestSh = view.findViewById(R.id.txtNumberArtRestSh);

        // Last view lookup; right after it the fragment registers itself with MainActivity, so
        // every field above is bound before MainActivity can call UpdateData through that
        // reference.
        imageBoxNormal = view.findViewById(R.id.imageBoxNormal);

        ((MainActivity)getActivity()).setSentUpdateFragmentOpenBox(this);




        //Set Style Shadows
        StelarPointsBrawlerOpenBoxSh.getPaint().setStyle(Paint.Style.STROKE);
        // STROKE draws only the glyph outline; the width sets how thick the outline around the
        // filled partner text is.
        StelarPointsBrawlerOpenBoxSh.getPaint().setStrokeWidth(5);

        rarityNewBrawlerSh.getPaint().setStyle(Paint.Style.STROKE);
        rarityNewBrawlerSh.getPaint().setStrokeWidth(6);

        rolNewBrawlerSh.getPaint().setStyle(Paint.Style.STROKE);
        rolNewBrawlerSh.getPaint().setStrokeWidth(8);

        descriptionNewBrawlerSh.getPaint().setStyle(Paint.Style.STROKE);
        descriptionNewBrawlerSh.getPaint().setStrokeWidth(6);

        txtNewBrawlerTitleSh.getPaint().setStyle(Paint.Style.STROKE);
        txtNewBrawlerTitleSh.getPaint().setStrokeWidth(8);

        NameNewBrawlerSh.getPaint().setStyle(Paint.Style.STROKE);
        NameNewBrawlerSh.getPaint().setStrokeWidth(9);

        txtNumberRewardGoldSh.getPaint().setStyle(Paint.Style.STROKE);
        txtNumberRewardGoldSh.getPaint().setStrokeWidth(7);

        txtArtRestSh.getPaint().setStyle(Paint.Style.STROKE);
        txtArtRestSh.getPaint().setStrokeWidth(7);

        txtNumberArtRestSh.getPaint().setStyle(Paint.Style.STROKE);
        txtNumberArtRestSh.getPaint().setStrokeWidth(7);

        // The star-points bar is tinted once here; SendDatesFindId later only changes its max,
        // progress and visibility.
        progress_bar_open_box_points.setProgressTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.ColorProgressPoints)));

        txtRewardFinishSh.getPaint().setStyle(Paint.Style.STROKE);
        txtRewardFinishSh.getPaint().setStrokeWidth(5);

        txtBrawlerNamePointsRewardSh.getPaint().setStyle(Paint.Style.STROKE);
        txtBrawlerNamePointsRewardSh.getPaint().setStrokeWidth(5);

        txtNumberPointsGetSh.getPaint().setStyle(Paint.Style.STROKE);
        txtNumberPointsGetSh.getPaint().setStrokeWidth(5);





        //Set Listeners
        LinearOpenBoxAllbtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                // Statuses 5 to 8 show a single reward without a box, so any tap on them closes
                // the screen; box statuses go through the opening and reveal steps.
                if (statusBoxGet != 5 && statusBoxGet != 6&& statusBoxGet != 7 && statusBoxGet != 8) {
                    // While StateFrist is true the box is closed or opening; taps in that window
                    // after the first do nothing, since VerificationFristActive is already false.
                    if ( StateFrist) {
                        if (VerificationFristActive ) {
                            // Delay before the first item is shown: normal boxes keep 1000 ms, the
                            // other box types switch to 400 ms below.
                            int firstRewardDelay = 1000;
                            imageBoxNormal.setBackgroundResource(R.drawable.animation_open_normal_box);
                            normalBoxStateAnimation = (AnimationDrawable) imageBoxNormal.getBackground();
                            normalBoxStateAnimation.start();
                            VerificationFristActive = false;

                            // For the other box types StateFrist clears after 200 ms, so from then
                            // on taps go straight to the debounced branch below.
                            if (statusBoxGet == 2 || statusBoxGet == 3 || statusBoxGet == 4 || statusBoxGet == 9|| statusBoxGet == 10) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        StateFrist = false;

                                    }
                                }, 200);

                                firstRewardDelay = 400;


                            } else if (statusBoxGet == 1) {
                                // The normal box swaps its closed view for the open one at 500 ms,
                                // and only then are later taps accepted.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        LinearOpenBoxNormal.setVisibility(View.GONE);
                                        LinearNormalBoxOpenFull.setVisibility(View.VISIBLE);
                                        StateFrist = false;

                                    }
                                }, 500);
                            }


                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The first reward goes through the same 450 ms debounce as
                                    // later taps, so a quick tap right after it can't skip an
                                    // item. A tap that already showed it leaves nothing to do.
                                    if (stateBoxValue == 0 && VerificationState()) {
                                        ClickListenerActive();
                                    }
                                }
                            }, firstRewardDelay);


                        }
                    }else {

                        // Each later tap shows the next item, the summary, or closes, but only
                        // when the 450 ms lock is free.
                        if (VerificationState()) {



                            ClickListenerActive();


                        }
                    }
                }else
                {


                    CloseOpenBoxFragment();
                }


            }
        });


        // Static images for the layers that have one are set once here; the new-brawler and rarity
        // layers get theirs in openBackground and StarAnimationNewBrawler.
        backgroundBoxOpen.setBackgroundResource(R.drawable.ic_background_open_box);
        backgroundGold.setBackgroundResource(R.drawable.ic_background_gold);
        backgroundGems.setBackgroundResource(R.drawable.ic_background_gems);
        backgroundStarPoints.setBackgroundResource(R.drawable.ic_background_points_estelar);
        backgroundFinishReward.setBackgroundResource(R.drawable.ic_background_finish_reward);
        backgroundStarPower.setBackgroundResource(R.drawable.ic_background_star_power);

    return view;
    }

    /**
     * This scales so the longer side equals maxSize and keeps the aspect ratio. For example,
     * 600x300 with a maxSize of 200 becomes 200x100. A null image is returned as it is.
     */
    public static Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = 0, height = 0;
        try {
            width = image.getWidth();
            height = image.getHeight();

            // A square image has a ratio of 1 and takes the else branch: 300x300 with maxSize 200
            // becomes 200x200.
            float bitmapRatio = (float) width / (float) height;
            if (bitmapRatio > 1) {
                width = maxSize;
                height = (int) (width / bitmapRatio);
            } else {
                height = maxSize;
                width = (int) (height * bitmapRatio);
            }
        } catch (NullPointerException e) {
            return image;
        }

        return Bitmap.createScaledBitmap(image, width, height, true);
    }


    /**
     * Hides all eight layers first so that at most one stays visible; a value outside 1 to 8
     * leaves none shown.
     */
    public void openBackground(int valueOpen)
    {
        backgroundBoxOpen.setVisibility(View.GONE);
        backgroundGold.setVisibility(View.GONE);
        backgroundGems.setVisibility(View.GONE);
        backgroundStarPoints.setVisibility(View.GONE);
        backgroundFinishReward.setVisibility(View.GONE);
        backgroundNewBrawler.setVisibility(View.GONE);
        backgroundStarPower.setVisibility(View.GONE);
        backgroundBrawlerOldNew.setVisibility(View.GONE);


        switch(valueOpen)
        {
            case 1:
                backgroundBoxOpen.setVisibility(View.VISIBLE);
                break;
            case 2:
                backgroundGold.setVisibility(View.VISIBLE);
                break;
            case 3:
                backgroundGems.setVisibility(View.VISIBLE);
                break;
            case 4:
                backgroundStarPoints.setVisibility(View.VISIBLE);
                break;
            case 5:
                backgroundFinishReward.setVisibility(View.VISIBLE);
                break;
            case 6:

                // The animated background is used only on Android N and above; older versions get
                // a single frame, and newBrawlerAnimation is not assigned on that path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    backgroundNewBrawler.setBackgroundResource(R.drawable.anim_new_brawler_real);
                    newBrawlerAnimation = (AnimationDrawable) backgroundNewBrawler.getBackground();
                    newBrawlerAnimation.start();
                }else
                {
                    backgroundNewBrawler.setBackgroundResource(R.drawable.ic_new_brawler_anim_1);
                }




                backgroundNewBrawler.setVisibility(View.VISIBLE);
                break;
            case 7:
                backgroundStarPower.setVisibility(View.VISIBLE);
                break;
            case 8:
                backgroundBrawlerOldNew.setVisibility(View.VISIBLE);
                break;
        }

    }

    // Lets one click through and blocks further clicks for 450 ms
    public boolean VerificationState()
    {
        boolean StateReturn = true;

        if (tapLock == 0) {
            // The Handler uses the calling thread's looper, here the main thread, so the reset
            // runs there 450 ms later; enterBox also clears tapLock for a new box.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tapLock = 0;

                }
            }, 450);
            tapLock = 1;

        }else
        {
            StateReturn = false;
        }

        return StateReturn;

    }

    /**
     * Assigning the drawable again restarts the blink frames; StateClicksListeners calls this for
     * a rare next item and restores the static background after the last item.
     */
    public void blinkEffect()
    {

        RelativeBlinkEffect.setBackgroundResource(R.drawable.animation_blink_effect);
        blinkEffectAnimationDrawable = (AnimationDrawable) RelativeBlinkEffect.getBackground();
        blinkEffectAnimationDrawable.start();

    }

    /**
     * Advances one step per accepted tap. With three rewards, taps one to three show items 0, 1
     * and 2, the fourth shows the summary, and the fifth closes the box and tells MainActivity the
     * task is complete.
     */
    public void ClickListenerActive()
    {

        int i = 0;

        // Every box image is hidden, because from the first step on only the reward panels are
        // shown.
        LinearNormalBoxOpenFull.setVisibility(View.GONE);
        LinearOpenBoxNormal.setVisibility(View.GONE);
        LinearOpenMegaBox.setVisibility(View.GONE);
        LinearOpenUltraMegaBox.setVisibility(View.GONE);
        LinearOpenGoldBox.setVisibility(View.GONE);
        LinearOpenBoxBig.setVisibility(View.GONE);


        try {

             // Before the first enterBox itemsReward is null, so the size stays 0 and the tap
             // falls through to the summary branch.
             i = itemsReward.size();
        }catch (NullPointerException e)
        {

        }

        if (stateBoxValue < i) {




            StateClicksListeners(stateBoxValue);
            // The index moves on only after the item is shown, so stateBoxValue equals the number
            // of items already shown.
            stateBoxValue = stateBoxValue + 1;

        } else
        {
            // The summary appears once; enterBox sets the flag back to true for the next box, and
            // the following tap takes the close branch.
            if (VerificationShowRewardFinish  ) {

                LinearArticleRest.setVisibility(View.GONE);
                LinearOpenBoxGold.setVisibility(View.GONE);
                LinearStarPowerAndGadget.setVisibility(View.GONE);
                LinearNewBrawler.setVisibility(View.GONE);
                LinearOpenBoxPoints.setVisibility(View.GONE);
                backgroundRotationEffect.setVisibility(View.VISIBLE);

                StarAnimationRotationPoints();

                try {
                    // If the summary background cannot be loaded for lack of memory, a short
                    // message is shown and the summary still opens.
                    openBackground(5);
                }catch (OutOfMemoryError e)
                {
                    Toast.makeText(getContext(),"Find Error, Memory Low",Toast.LENGTH_SHORT).show();
                }


                LinearFinishReward.setVisibility(View.VISIBLE);

                // The adapter gets the same list that was just shown item by item.
                adapterFinish = new AdaptadorFinishBox(itemsReward,getContext());
                recyclerFinish.setAdapter(adapterFinish);


                VerificationShowRewardFinish = false;
            }else
            {



                // The close can already start the next queued box through UpdateData before
                // MainActivity is told the task is complete.
                CloseOpenBoxFragment();
                ((MainActivity)getActivity()).StarAnimationTaskComplete();

            }

        }
    }


    /**
     * Resets the tap state and hides every reward panel, then checks whether MainActivity has more
     * boxes queued. While VerificationNewReward is true and NumberRepeat is above 1, it decrements
     * NumberRepeat and reopens a box of the same statusBoxGet. At 1 it clears
     * VerificationNewReward and calls itself once more, which then takes the return branch;
     * clearing the flag first is what ends the recursion.
     */
    public void CloseOpenBoxFragment()
    {
        RelativeBlinkEffect.setBackgroundResource(R.drawable.background_effect_blink);
        LinearFinishReward.setVisibility(View.GONE);
        LinearStarPowerAndGadget.setVisibility(View.GONE);
        LinearOpenBoxPoints.setVisibility(View.GONE);
        LinearNormalBoxOpenFull.setVisibility(View.GONE);
        VerificationFristActive = true;
        StateFrist = true;
        stateBoxValue = 0;
        LinearTxtNewBrawler.setVisibility(View.GONE);
        LinearOpenBoxGold.setVisibility(View.GONE);
        LinearNewBrawler.setVisibility(View.GONE);
        LinearArticleRest.setVisibility(View.GONE);
        backgroundRotationEffect.setVisibility(View.GONE);


        //Open Second Box
        if (((MainActivity)getActivity()).VerificationNewReward)
        {
            // With NumberRepeat at 3, the first close opens a second box and sets 2, the next
            // opens a third and sets 1, and the close after that ends the run.
            if (((MainActivity)getActivity()).NumberRepeat > 1)
            {

                LinearArticleRest.setVisibility(View.GONE);
                LinearFinishReward.setVisibility(View.GONE);
                LinearStarPowerAndGadget.setVisibility(View.GONE);
                LinearOpenBoxPoints.setVisibility(View.GONE);
                LinearNormalBoxOpenFull.setVisibility(View.GONE);
                VerificationFristActive = true;
                StateFrist = true;
                stateBoxValue = 0;
                LinearTxtNewBrawler.setVisibility(View.GONE);
                LinearOpenBoxGold.setVisibility(View.GONE);
                LinearNewBrawler.setVisibility(View.GONE);
                backgroundRotationEffect.setVisibility(View.GONE);
                ((MainActivity)getActivity()).NumberRepeat = ((MainActivity)getActivity()).NumberRepeat -1;
                // Box statuses 1 to 3, 9 and 10 do not read these two arguments, because enterBox
                // builds their rewards.
                UpdateData(statusBoxGet,0,"null");
            } else
                {
                    ((MainActivity)getActivity()).VerificationNewReward = false;
                    CloseOpenBoxFragment();
                }
        }else {

            // The screen to return to is read before any status-bar change; positions 10 and 8
            // restore the gold, gems and config views in their own way, and other positions leave
            // them as they are.
            int returnScreen =  ((MainActivity)getActivity()).positionFragmentState;

            if (((MainActivity)getActivity()).positionFragmentState == 10)
            {
                ((MainActivity)getActivity()).GoldStatus.setVisibility(View.VISIBLE);
                ((MainActivity)getActivity()).btnConfig.setVisibility(View.INVISIBLE);
                ((MainActivity)getActivity()).GemsStatus.setVisibility(View.VISIBLE);

            }else if (((MainActivity)getActivity()).positionFragmentState == 8)
            {
                ((MainActivity)getActivity()).GoldStatus.setVisibility(View.GONE);
                ((MainActivity)getActivity()).btnConfig.setVisibility(View.INVISIBLE);
                ((MainActivity)getActivity()).GemsStatus.setVisibility(View.VISIBLE);
            }

            ((MainActivity)getActivity()).UpdateFragmentHomeBrawlerUpdate();
            ((MainActivity)getActivity()).openAndCloseFragments(returnScreen);

        }


    }

    /**
     * Builds a new itemsReward for box type valueBox. Types 1 to 4, 9 and 10 each add one gold
     * amount and set valueRewardStar, which is both how many brawlers get star points and the key
     * for their point range in findRandomNumber. ProbabilitiesNewBrawler may then append a gadget,
     * a star power and new brawlers.
     */
    public void enterBox(int valueBox)
    {
        //Find Values
        itemsReward = new ArrayList<>();
        int valueAdd = 0;
        int valueRewardStar = 0;
        ((MainActivity)getActivity()).starSoundEnterBox();



        // Find Gold
        String NameGoldImage = this.getResources().getResourceEntryName(R.drawable.image_gold_max);
        // Gold ranges include both ends: a normal box gives 15 to 32, and type 9 gives the most,
        // 1500 to 4000.
        if (valueBox == 1)
        {
            valueAdd = getRandomNumber(15,32);
            itemsReward.add(new Entidad_Reward_Box("goldReward",valueAdd,NameGoldImage,"null","null"));

            valueRewardStar = 2;
            findBrawlerPoints(valueRewardStar);

        }else if (valueBox == 2)
        {
            valueAdd = getRandomNumber(50,70);
            itemsReward.add(new Entidad_Reward_Box("goldReward",valueAdd,NameGoldImage,"null","null"));

            valueRewardStar = 3;
            findBrawlerPoints(valueRewardStar);

        }else if (valueBox == 3)
        {
            valueAdd = getRandomNumber(120,350);
            itemsReward.add(new Entidad_Reward_Box("goldReward",valueAdd,NameGoldImage,"null","null"));

            valueRewardStar = 5;
            findBrawlerPoints(valueRewardStar);

        }else if (valueBox == 4)
        {
            valueAdd = getRandomNumber(200,500);
            itemsReward.add(new Entidad_Reward_Box("goldReward",valueAdd,NameGoldImage,"null","null"));

            valueRewardStar = 7;
            findBrawlerPoints(valueRewardStar);

        }else if (valueBox == 9) {

            valueAdd = getRandomNumber(1500, 4000);
            itemsReward.add(new Entidad_Reward_Box("goldReward", valueAdd, NameGoldImage, "null", "null"));
            // Key 1 gives star points to one eligible brawler, worth 300 to 500 points.
            valueRewardStar = 1;
            findBrawlerPoints(valueRewardStar);
        }else if (valueBox == 10)
            {
                valueAdd = getRandomNumber(1000, 3000);
                itemsReward.add(new Entidad_Reward_Box("goldReward", valueAdd, NameGoldImage, "null", "null"));
                // Key 12 gives points to up to twelve eligible brawlers, each 25 to 100.
                valueRewardStar = 12;
                findBrawlerPoints(valueRewardStar);
            }

        // Runs after findBrawlerPoints has shuffled the unlocked list, so the gadget and star
        // power searches it triggers also see a random order.
        ProbabilitiesNewBrawler(valueBox);

        // Layer 1 is the closed-box background, shown until the first item.
        openBackground(1);
        txtNumberArtRest.setText(String.valueOf(itemsReward.size()));
        txtNumberArtRestSh.setText(String.valueOf(itemsReward.size()));

        // These resets go with the new list; stateBoxValue, StateFrist and VerificationFristActive
        // are reset in CloseOpenBoxFragment instead.
        NumberShown = 0;
        tapLock = 0;
        VerificationShowRewardFinish = true;
    }

    /**
     * Gives star points to unlocked brawlers with strength below 9. MainActivity's list is
     * shuffled in place, so its new order is seen by every other user of it. Since rewardLimit
     * grows by one per skipped entry, the rewarded brawlers are exactly the first valueRewardStar
     * eligible ones in shuffled order, or all of them when there are fewer.
     */
    public void findBrawlerPoints(int valueRewardStar)
    {


        if (((MainActivity)getActivity()).itemsBrawlerUnlock != null) {
            if (((MainActivity)getActivity()).itemsBrawlerUnlock.size() != 0) {
                int size = ((MainActivity)getActivity()).itemsBrawlerUnlock.size();
                Collections.shuffle(((MainActivity)getActivity()).itemsBrawlerUnlock, new Random());

                int rewardLimit = valueRewardStar;
                int streingBrawler;
                for (int i = 0; i < size; i++) {
                    streingBrawler = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getStreingBrawler();



                    // Strength 9 and above is skipped; SendfindGadgetOrStarPower sets strength 10
                    // when a star power unlocks, so such a brawler stops getting points.
                    if (streingBrawler < 9)
                    {
                        // The check is against the shuffled index, not against how many rewards
                        // were added. So skipped entries are offset by the rewardLimit
                        // increment. For example, with a limit of 2 and entry 0 at strength 10,
                        // the limit becomes 3, and entries 1 and 2 are rewarded.
                        if (i < rewardLimit) {

                            String NameBrawler = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getNameBrawler();
                            String ImageBrawler = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getImageBrawlerItems();
                            String IDBrawler = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getIdBrawler();
                            // The amount is rolled separately for each brawler, from the range of
                            // the box's key.
                            int valueAdd = findRandomNumber(valueRewardStar);
                            itemsReward.add(new Entidad_Reward_Box("starForce", valueAdd, ImageBrawler, NameBrawler, IDBrawler));



                        }
                    }else
                    {
                        rewardLimit = rewardLimit + 1;
                    }
                }
            }
        }
    }

    /**
     * Maps a box key to a point range with both ends included; key 5 gives 50 to 80. A key without
     * a case returns 0.
     */
    public int findRandomNumber(int valueRewardStar)
    {
        int valueAdd = 0;

        if (valueRewardStar == 2)
        {
            valueAdd =  getRandomNumber(5,10);

        }else if (valueRewardStar == 3)
        {
            valueAdd =  getRandomNumber(20,30);

        }else if (valueRewardStar == 5)
        {
            valueAdd =  getRandomNumber(50,80);

        }else if (valueRewardStar == 7)
        {
            valueAdd =  getRandomNumber(70,100);

        }else if (valueRewardStar == 1)
        {
            valueAdd =  getRandomNumber(300,500);

        }else if (valueRewardStar == 12)
        {
            valueAdd =  getRandomNumber(25,100);


        }

        return valueAdd;
    }



    /**
     * Slides the gold or gems panel in; the caller sets its amount, label and image first.
     */
    public void AnimationStarGoldReward()
    {
        LinearOpenBoxGold.setVisibility(View.VISIBLE);
        LinearOpenBoxGold.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide));
    }

    /**
     * Direct reward for statuses 5 and 6: 5 credits gold, any other value credits gems, each with
     * its label, image, sound and background. The button is disabled for 500 ms during the slide,
     * so a tap cannot close the screen before the panel has arrived.
     */
    public void AnimationStarGoldRewardWithout(int amount,int statusBox)
    {

        txtNumberRewardGoldSh.setText("x" + amount);
        txtNumberRewardGold.setText("x" + amount);

        if (statusBox == 5) {
            ((MainActivity) getActivity()).sendRewardGold(amount);

            goldOrGemasTxt.setText(getString(R.string.openBoxGold));
            ((MainActivity) getActivity()).starSoundCoins();

            imageGoldOrGems.setImageResource(R.drawable.image_gold_new);
            openBackground(2);
        }else
        {
            ((MainActivity) getActivity()).starSoundGems();

            imageGoldOrGems.setImageResource(R.drawable.gem_pack_2000);
            ((MainActivity) getActivity()).sendRewardGems(amount);
            goldOrGemasTxt.setText(getString(R.string.openBoxGems));
            openBackground(3);
        }




        LinearOpenBoxAllbtn.setEnabled(false);
        LinearOpenBoxGold.setVisibility(View.VISIBLE);
        LinearOpenBoxGold.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide));

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LinearOpenBoxAllbtn.setEnabled(true);

            }
        }, 500);

    }

    private int getRandomNumber(int min,int max)
    {
        // Both ends are included: (15, 32) calls nextInt(18), giving 0 to 17, plus 15. max must
        // not be below min, since nextInt needs a positive bound; the chances written back through
        // SetLess are at least 1, which keeps their bounds positive.
        return (new Random()).nextInt((max - min) + 1) + min;
    }

    /**
     * This shows itemsReward[rewardIndex]. The blink effect is chosen from the item after it, so a
     * rare item gets a blink on the tap before it appears. On the last index it looks at the item
     * itself.
     */
    public void StateClicksListeners(int rewardIndex)
    {



        LinearArticleRest.setVisibility(View.VISIBLE);
        // The item is counted before the remaining count is updated: with 4 items, the first call
        // shows 3 left.
        NumberShown = NumberShown + 1;

        //Validar Posicion NextId
        int valueNext = rewardIndex + 1;
        if (valueNext >= itemsReward.size())
        {
            valueNext = rewardIndex;
        }

        //Fin Verificator
        String nextRewardId = itemsReward.get(valueNext).getIdReward();

        if (nextRewardId.equalsIgnoreCase("newBrawler") || nextRewardId.equalsIgnoreCase("gadget") || nextRewardId.equalsIgnoreCase("starPower"))
        {
            blinkEffect();
        }

        // After the last item no more blinks are due, so the static background replaces any
        // running blink.
        if ((itemsReward.size() - NumberShown) == 0)
        {
            RelativeBlinkEffect.setBackgroundResource(R.drawable.background_effect_blink);

        }

        txtNumberArtRest.setText(String.valueOf(itemsReward.size() - NumberShown));
        txtNumberArtRestSh.setText(String.valueOf(itemsReward.size() - NumberShown));

        String idReward = itemsReward.get(rewardIndex).getIdReward();

        // Gems are checked in a separate if, ahead of the chain of reward types below.
        if (idReward.equalsIgnoreCase("gemsRewardNew"))
        {
            int amount = itemsReward.get(rewardIndex).getValueReward();
            ((MainActivity)getActivity()).sendRewardGems(amount);

            txtNumberRewardGoldSh.setText("x" + amount);
            txtNumberRewardGold.setText("x" + amount);
            goldOrGemasTxt.setText(getString(R.string.openBoxGems));

            imageGoldOrGems.setImageResource(R.drawable.gem_pack_2000);
            openBackground(3);

            ((MainActivity)getActivity()).starSoundGems();


            AnimationStarGoldReward();
        }


        if (idReward.equalsIgnoreCase("goldReward"))
        {


            // The amount is credited to MainActivity as soon as the item is shown, not when the
            // box closes.
            int amount = itemsReward.get(rewardIndex).getValueReward();
            ((MainActivity)getActivity()).sendRewardGold(amount);

            txtNumberRewardGoldSh.setText("x" + amount);
            txtNumberRewardGold.setText("x" + amount);
            goldOrGemasTxt.setText(getString(R.string.openBoxGold));

            imageGoldOrGems.setImageResource(R.drawable.image_gold_new);
            openBackground(2);
            ((MainActivity)getActivity()).starSoundCoins();
            AnimationStarGoldReward();

        }else if (idReward.equalsIgnoreCase("starForce"))
        {

            // Audio
            ((MainActivity)getActivity()).starSoundPowerPoints();


            backgroundRotationEffect.setVisibility(View.VISIBLE);



            StarAnimationRotationPoints();
            openBackground(4);


            //Get Reward Data
            int ValuePointsGet = itemsReward.get(rewardIndex).getValueReward();
            String ImageBrawler = itemsReward.get(rewardIndex).getImageBrawler();
            String NameBrawler = itemsReward.get(rewardIndex).getNameBrawler();
            String IDBrawler = itemsReward.get(rewardIndex).getIdBrawler();

                //Insert Data Views

                txtNumberPointsGetSh.setText("+" + ValuePointsGet);
                txtNumberPointsGet.setText("+" + ValuePointsGet);

                txtBrawlerNamePointsRewardSh.setText(NameBrawler);
                txtBrawlerNamePointsReward.setText(NameBrawler);

            // IDs of 10000 and above name a drawable resource; lower IDs carry Base64 image data.
            if (Integer.parseInt(IDBrawler) >= 10000)
            {
                try {

                    // getIdentifier returns 0 when no drawable has that name, and
                    // setBackgroundResource with 0 removes the background.
                    int imageID = getResources().getIdentifier(ImageBrawler, "drawable", getContext().getPackageName());

                    // Below Android N the drawable is decoded and scaled to 200 pixels on its
                    // longer side instead of being set directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    {
                        pointsRewardBrawler.setBackgroundResource(imageID);
                    }else
                    {
                        Bitmap bitmapPoints = BitmapFactory.decodeResource(getContext().getResources(), imageID);
                        pointsRewardBrawler.setImageBitmap(getResizedBitmap(bitmapPoints, 200));
                    }

                }catch (Resources.NotFoundException e)
                {

                }
            }else
            {
                try {
                    // A null image string throws inside convertBase64ToBitmap and is caught here,
                    // leaving the previous image in place; otherwise the image is scaled to 300
                    // pixels on its longer side.
                    Bitmap imageBitmap = convertBase64ToBitmap(ImageBrawler);
                    BitmapDrawable backgroundImage = new BitmapDrawable(getContext().getResources(), getResizedBitmap(imageBitmap, 300));
                    pointsRewardBrawler.setBackground(backgroundImage);
                }catch (NullPointerException e)
                {

                }
            }




            LinearOpenBoxGold.setVisibility(View.GONE);
            LinearOpenBoxPoints.setVisibility(View.VISIBLE);


            // The panel drops in while SendDatesFindId adds the points to the brawler and saves
            // them.
            StarAnimationPointsReward(LinearPointsReward);

            SendDatesFindId(IDBrawler,ValuePointsGet);

        }else if (idReward.equalsIgnoreCase("newBrawler"))
            {

                //Open new Brawler Get

                backgroundRotationEffect.setVisibility(View.GONE);
                String IDBrawler = itemsReward.get(rewardIndex).getIdBrawler();
                // starNewBrawler disables the button until the reveal re-enables it 2500 ms later.
                starNewBrawler(IDBrawler);

            }else if (idReward.equalsIgnoreCase("gadget"))
                {

                    ((MainActivity)getActivity()).starSoundStarPower();

                    backgroundRotationEffect.setVisibility(View.GONE);
                    // For gadget and star power rewards the name slot holds the image string that
                    // verificationExistGadget and verificationExistStarPower stored there, which
                    // SendfindGadgetOrStarPower matches against the brawler's slots.
                    String imageGadget = itemsReward.get(rewardIndex).getNameBrawler();
                    String IDBrawlerGadget = itemsReward.get(rewardIndex).getIdBrawler();
                    openBackground(7);
                    txtGadgetOrStarPower.setText(getResources().getString(R.string.GadgetG));

                    // Mode 0 selects the gadget slots; the button stays disabled until
                    // StarAnimationGadgetOrStarPower re-enables it after 600 ms.
                    SendfindGadgetOrStarPower(IDBrawlerGadget,imageGadget,0);

                    LinearOpenBoxAllbtn.setEnabled(false);
                    LinearOpenBoxPoints.setVisibility(View.GONE);
                    LinearNewBrawler.setVisibility(View.GONE);
                    LinearStarPowerAndGadget.setVisibility(View.VISIBLE);
                    StarAnimationGadgetOrStarPower();





                }else if (idReward.equalsIgnoreCase("starPower"))
                    {
                        ((MainActivity)getActivity()).starSoundStarPower();

                        backgroundRotationEffect.setVisibility(View.GONE);
                        String imageStarPower = itemsReward.get(rewardIndex).getNameBrawler();
                        txtGadgetOrStarPower.setText(getResources().getString(R.string.starPowerG));
                        String IDBrawlerStarPower = itemsReward.get(rewardIndex).getIdBrawler();
                        openBackground(7);
                        SendfindGadgetOrStarPower(IDBrawlerStarPower,imageStarPower,1);

                        LinearOpenBoxAllbtn.setEnabled(false);
                        LinearOpenBoxPoints.setVisibility(View.GONE);
                        LinearNewBrawler.setVisibility(View.GONE);
                        LinearStarPowerAndGadget.setVisibility(View.VISIBLE);
                        StarAnimationGadgetOrStarPower();

                    }








    }

    /**
     * Reveals a newly unlocked brawler: background and sound, then its details from the locked
     * list, then reports it to MainActivity through sentFristBrawler. A NullPointerException in
     * any of these steps goes to ErrorFindMAin.
     */
    public void starNewBrawler(String IDBrawler)
    {
        try {
            starAnimationNewBrawler();
            // Puts back the text panel and image offset left by the previous reveal.
            restarAnimationsNewBrawler();


            txtNewBrawlerTitleSh.setText(getResources().getString(R.string.openBoxNewBrawler));
            txtNewBrawlerTitle.setText(getResources().getString(R.string.openBoxNewBrawler));

            SendDatesFindIdNewBrawler(IDBrawler);
            ((MainActivity)getActivity()).sentFristBrawler(IDBrawler,0,1,1,0,0,0,0);
            LinearOpenBoxAllbtn.setEnabled(false);
            LinearStarPowerAndGadget.setVisibility(View.GONE);
            LinearOpenBoxPoints.setVisibility(View.GONE);
            LinearNewBrawler.setVisibility(View.VISIBLE);
            StarAnimationNewBrawler(newBrawlerGetImage);
        } catch (NullPointerException e)
        {
            ErrorFindMAin();
        }
    }

    public void starAnimationNewBrawler()
    {

        //Activate Background and Animation
        ((MainActivity)getActivity()).starSoundNewBrawler();
        openBackground(6);
    }

    /**
     * Reuses the new-brawler reveal for a skin. IDImage is a drawable resource ID used as it is,
     * and the name is looked up among unlocked brawlers first, then locked ones. Rarity is fixed
     * at 3, which sets the badge here and, through rarityBrawlerFind, the background after the
     * reveal.
     */
    public void starNewSkin(String IDBrawler, int IDImage)
    {
        starAnimationNewBrawler();

        restarAnimationsNewBrawler();

        newBrawlerGetImage.setImageResource(IDImage);
        String nameBrawler = findNameBrawlerUnlock(IDBrawler);

        // The string "null" is the not-found result of findNameBrawlerUnlock, so the locked list
        // is searched instead.
        if (nameBrawler.equalsIgnoreCase("null"))
        {
            NameNewBrawlerSh.setText(findNameBrawlerlock(IDBrawler));
            NameNewBrawler.setText(findNameBrawlerlock(IDBrawler));
        }else
        {
            NameNewBrawlerSh.setText(nameBrawler);
            NameNewBrawler.setText(nameBrawler);
        }

        txtNewBrawlerTitleSh.setText(getResources().getString(R.string.newAscpeCTdfs));
        txtNewBrawlerTitle.setText(getResources().getString(R.string.newAscpeCTdfs));

        rolNewBrawlerSh.setText("");
        rolNewBrawler.setText("");

        rarityNewBrawlerSh.setText("");
        rarityNewBrawler.setText("");
        descriptionNewBrawlerSh.setText(getString(R.string.shopNewBrawlerAspect));
        descriptionNewBrawler.setText(getString(R.string.shopNewBrawlerAspect));

        stateRarityNewBrawler.setBackgroundResource(ChangeBg("3"));
        rarityBrawlerFind = "3";

        LinearOpenBoxAllbtn.setEnabled(false);
        LinearStarPowerAndGadget.setVisibility(View.GONE);
        LinearOpenBoxPoints.setVisibility(View.GONE);
        LinearNewBrawler.setVisibility(View.VISIBLE);
        StarAnimationNewBrawler(newBrawlerGetImage);





        // The skin marked is the one MainActivity named in nameSkinImageGetSkins, not one chosen
        // from IDImage.
        setStatusUnlockSkinBrawler();


    }

    /**
     * Marks the first skin whose image name equals nameSkinImageGetSkins, ignoring case, as
     * unlocked and saves the skins; with no match nothing is saved.
     */
    public void setStatusUnlockSkinBrawler()
    {

        if (((MainActivity)getActivity()).itemsSkinsReal != null) {
            if (((MainActivity)getActivity()).itemsSkinsReal.size() != 0) {

                int size = ((MainActivity) getActivity()).itemsSkinsReal.size();
                String imageSkin;

                for (int i = 0 ; i < size ; i++)
                {
                    imageSkin = ((MainActivity)getActivity()).itemsSkinsReal.get(i).getImageBrawler();
                    if (imageSkin.equalsIgnoreCase(((MainActivity)getActivity()).nameSkinImageGetSkins))
                    {

                        ((MainActivity)getActivity()).itemsSkinsReal.get(i).setStatusUnlock(1);
                        ((MainActivity)getActivity()).SaveItemsSkinsRealNew();
                        return;
                    }

                }




            }
        }

    }

    /**
     * Returns the name of the first unlocked brawler whose ID matches, ignoring case, or the
     * string "null" when none does.
     */
    public String findNameBrawlerUnlock(String IDGetBrawler)
    {
        String NameGetBrawler = "null";
        int numbet = ((MainActivity)getActivity()).itemsBrawlerUnlock.size();

        for (int i = 0 ; i < numbet ; i++) {
            if (IDGetBrawler.equalsIgnoreCase(((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getIdBrawler()) )
            {

                NameGetBrawler = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getNameBrawler();

                break;
            }

        }

    return NameGetBrawler;
    }

    /**
     * Same search as findNameBrawlerUnlock, over the locked list.
     */
    public String findNameBrawlerlock(String IDGetBrawler)
    {
        String NameGetBrawler = "null";
        int numbet = ((MainActivity)getActivity()).itemsBrawlersLock.size();

        for (int i = 0 ; i < numbet ; i++) {
            if (IDGetBrawler.equalsIgnoreCase(((MainActivity)getActivity()).itemsBrawlersLock.get(i).getIdBrawler()) )
            {

                NameGetBrawler = ((MainActivity)getActivity()).itemsBrawlersLock.get(i).getNameBrawler();
                break;
            }

        }

        return NameGetBrawler;
    }



    /**
     * Fills the gadget or star power panel for the brawler with this ID, choosing slot 1 or 2 by
     * comparing the reward's image string with each slot's, and sets that slot's status to 2. A
     * star power also sets the brawler's strength to 10. The unlocked list is saved after the
     * search even when nothing matched.
     */
    public void SendfindGadgetOrStarPower(String IDBrawler,String NameGadgetOrStarPowerImage,int mode)
    {
        int size = ((MainActivity)getActivity()).itemsBrawlerUnlock.size();

        for (int i = 0; i < size ; i++)
        {
            if (IDBrawler.equalsIgnoreCase(((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getIdBrawler()))
            {


                if (mode == 0) {
                    //Gadget

                    String GadgetPower1 = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getImageUrlGadget1();
                    String GadgetPower2 = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getImageUrlGadget2();
                    String ImageBrawler = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getImageBrawlerItems();
                    String NameBrawler = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getNameBrawler();

                    if (GadgetPower1.equalsIgnoreCase(NameGadgetOrStarPowerImage))
                    {

                        // After the panel is filled the slot gets status 2;
                        // verificationExistGadget only offers slots at status 0, so this gadget is
                        // not offered again.
                        sendDataStarPower(R.drawable.icon_gadget,NameGadgetOrStarPowerImage,ImageBrawler,NameBrawler,((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getNameGadget1(),((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getGadgetDescription1(),IDBrawler);
                        ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).setStatusUnlockgadget1(2);


                    }else if (GadgetPower2.equalsIgnoreCase(NameGadgetOrStarPowerImage))
                        {
                            sendDataStarPower(R.drawable.icon_gadget,NameGadgetOrStarPowerImage,ImageBrawler,NameBrawler,((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getNameGadget2(),((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getGadgetDescription2(),IDBrawler);
                            ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).setStatusUnlockgadget2(2);

                        }

                }else
                {
                    //Star Power

                    String StarPower1 = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getImageUrlStarPower1();
                    String StarPower2 = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getImageUrlStarPower2();
                    String ImageBrawler = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getImageBrawlerItems();
                    String NameBrawler = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getNameBrawler();

                    if (StarPower1.equalsIgnoreCase(NameGadgetOrStarPowerImage))
                    {

                        // Strength 10 keeps the brawler in the star power search (9 and up) but
                        // drops it from findBrawlerPoints, which only rewards strength below 9.
                        sendDataStarPower(R.drawable.icon_star_power,NameGadgetOrStarPowerImage,ImageBrawler,NameBrawler,((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getNameStarPower1(),((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getStarPowerDescription1(),IDBrawler);

                        ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).setStatusUnlockStarPower1(2);
                        ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).setStreingBrawler(10);

                    }else if (StarPower2.equalsIgnoreCase(NameGadgetOrStarPowerImage))
                    {

                        sendDataStarPower(R.drawable.icon_star_power,NameGadgetOrStarPowerImage,ImageBrawler,NameBrawler,((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getNameStarPower2(),((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getStarPowerDescription2(),IDBrawler);
                        ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).setStatusUnlockStarPower2(2);
                        ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).setStreingBrawler(10);
                    }
                }

                // The search stops at the first brawler with this ID.
                break;
            }

        }

        ((MainActivity)getActivity()).SaveItemsBrawlersUnlock();
    }

    /**
     * The 10000 threshold on IDBrawler decides whether the image strings are URLs/drawable names
     * or Base64 data.
     */
    public void sendDataStarPower(int imageStarOrGadget,String imageGadgetOrStarPower, String ImageBrawler,String NameBrawler,String NameStarGadget,String StarGadgetDescription,String IDBrawler)
    {
        imageFullStarPowerOrGadget.setImageResource(imageStarOrGadget);
        if (Integer.parseInt(IDBrawler) >= 10000) {

            // Glide loads the image asynchronously into imageGlideChange.
            Glide.with(getContext()).load(imageGadgetOrStarPower).into(imageGlideChange);

            int imageID = 0;
            try {
                imageID = getResources().getIdentifier(ImageBrawler, "drawable", getContext().getPackageName());
            } catch (Resources.NotFoundException e) {

            }
            // imageID stays 0 if the lookup fails, and setBackgroundResource with 0 removes the
            // background.
            imageBrawlerStarPower.setBackgroundResource(imageID);


        } else {

            try {
                // Below 10000 both images are Base64; a null string ends its block without
                // touching the view.
                Bitmap imageBitmap = convertBase64ToBitmap(imageGadgetOrStarPower);
                imageGlideChange.setImageBitmap(imageBitmap);
            }catch (NullPointerException e)
            {

            }

            try {
                Bitmap imageBitmap = convertBase64ToBitmap(ImageBrawler);
                // Unlike the points panel, the brawler image is used at its decoded size here.
                BitmapDrawable backgroundImage = new BitmapDrawable(getContext().getResources(), imageBitmap);
                imageBrawlerStarPower.setBackground(backgroundImage);
            }catch (NullPointerException e)
            {

            }

        }

        //Insert Text / Name
        nameBrawlerStarPower.setText(NameBrawler);
        nameStarPowerOrGadget.setText(NameStarGadget);
        descriptionStarPower.setText(StarGadgetDescription);
    }

    /**
     * Decodes Base64 text into bytes, then into a bitmap; BitmapFactory returns null when the
     * bytes are not an image, and a null b64 throws a NullPointerException, which callers catch.
     */
    private Bitmap convertBase64ToBitmap(String b64) {
        byte[] imageAsBytes = Base64.decode(b64.getBytes(), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
    }

    /**
     * Fills the new-brawler panel from the first locked brawler whose ID matches: image, name,
     * role, description, rarity label and color, and rarity badge. rarityBrawlerFind is updated
     * for the background chosen after the reveal. With no match the panel keeps its previous
     * contents.
     */
    public void SendDatesFindIdNewBrawler(String IDBrawler)
    {



        int numbet = ((MainActivity)getActivity()).itemsBrawlersLock.size();

        String NameBrawler;
        String DescriptionBrawler;
        String RarityBrawler;
        String RolBrawler;
        String RarityName;



            for (int i = 0; i < numbet; i++) {
                if (IDBrawler.equalsIgnoreCase(((MainActivity)getActivity()).itemsBrawlersLock.get(i).getIdBrawler()))
                {

                    if (Integer.parseInt(IDBrawler) >= 10000)
                    {
                        try {

                            int imageID = getResources().getIdentifier(((MainActivity)getActivity()).itemsBrawlersLock.get(i).getImageBrawlerComplete(), "drawable", getContext().getPackageName());
                            newBrawlerGetImage.setImageResource(imageID);
                        }catch (Resources.NotFoundException e)
                        {

                        }
                    }else
                    {
                        try {
                            Bitmap imageBitmap = convertBase64ToBitmap(((MainActivity)getActivity()).itemsBrawlersLock.get(i).getImageBrawlerComplete());
                            newBrawlerGetImage.setImageBitmap(imageBitmap);
                        }catch (NullPointerException e)
                        {

                        }
                    }


                    NameBrawler = ((MainActivity)getActivity()).itemsBrawlersLock.get(i).getNameBrawler();
                    DescriptionBrawler = ((MainActivity)getActivity()).itemsBrawlersLock.get(i).getDescriptionBrawler();
                    RarityBrawler = ((MainActivity)getActivity()).itemsBrawlersLock.get(i).getRarityBrawler();
                    RolBrawler = ((MainActivity)getActivity()).itemsBrawlersLock.get(i).getRolBrawler();
                    RarityName = ((MainActivity)getActivity()).itemsBrawlersLock.get(i).getRarityName();

                    // Only the filled label gets the rarity color; the outline label keeps its
                    // own.
                    rarityNewBrawlerSh.setText("Brawler " + RarityName);
                    rarityNewBrawler.setText("Brawler " + RarityName);

                    rarityNewBrawler.setTextColor(ChangeTextColor(RarityBrawler));

                    NameNewBrawlerSh.setText(NameBrawler);
                    NameNewBrawler.setText(NameBrawler);

                    rolNewBrawlerSh.setText(RolBrawler);
                    rolNewBrawler.setText(RolBrawler);
                    descriptionNewBrawlerSh.setText(DescriptionBrawler);
                    descriptionNewBrawler.setText(DescriptionBrawler);
                    // If the badge cannot be loaded for lack of memory, the old badge stays.
                    try {
                        stateRarityNewBrawler.setBackgroundResource(ChangeBg(RarityBrawler));
                    }catch (OutOfMemoryError e)
                    {

                    }
                    rarityBrawlerFind = RarityBrawler;

                    break;
                }

            }


    }


    /**
     * Maps rarity codes 1 to 7 to badge drawables; any other number keeps the common badge, and a
     * non-numeric string makes parseInt throw NumberFormatException.
     */
    public int ChangeBg(String Rarity)
    {
        int changeColorBg = R.drawable.a_asset_rarity_commun;
        int position = Integer.parseInt(Rarity);

        switch (position) {
            case 1:
                changeColorBg = R.drawable.a_asset_rarity_commun;
                break;
            case 2:
                changeColorBg = R.drawable.a_asset_rarity_rare;
                break;
            case 3:
                changeColorBg = R.drawable.a_asset_rarity_super_rare;
                break;
            case 4:
                changeColorBg = R.drawable.a_asset_rarity_epic;
                break;
            case 5:
                changeColorBg = R.drawable.a_asset_rarity_mithyc;
                break;
            case 6:
                changeColorBg = R.drawable.a_asset_rarity_legendary;
                break;
            case 7:
                changeColorBg = R.drawable.a_asset_rarity_cromatic;
                break;

        }


        return changeColorBg;
    }

    /**
     * Full-screen background per rarity; code 1 and unknown codes both use the common background.
     */
    public int ChangeBackgroundAll(String Rarity)
    {
        int changeColorBg = R.drawable.ic_background_comun_brawler;
        int position = Integer.parseInt(Rarity);

        switch (position) {

            case 2:
                changeColorBg = R.drawable.ic_background_rare_brawler;
                break;
            case 3:
                changeColorBg = R.drawable.ic_background_super_rare_brawler;
                break;
            case 4:
                changeColorBg = R.drawable.ic_background_epic_brawler;
                break;
            case 5:
                changeColorBg = R.drawable.ic_background_mithyc_brawler;
                break;
            case 6:
                changeColorBg = R.drawable.ic_background_legendary_brawler;
                break;
            case 7:
                changeColorBg = R.drawable.background_cromatic_all;
                break;

        }


        return changeColorBg;
    }

    /**
     * Text color per rarity; unknown codes fall back to the rare color, and code 7 shares the
     * legendary color.
     */
    public int ChangeTextColor(String Rarity)
    {
        int changeColorText = getResources().getColor(R.color.RareColor);
        int position = Integer.parseInt(Rarity);

        switch (position) {
            case 1:
                changeColorText = getResources().getColor(R.color.CommunColor);
                break;
            case 2:
                changeColorText = getResources().getColor(R.color.RareColor);
                break;
            case 3:

                changeColorText = getResources().getColor(R.color.SuperRareColor);

                break;
            case 4:
                changeColorText = getResources().getColor(R.color.EpicColor);
                break;
            case 5:
                changeColorText = getResources().getColor(R.color.MythicColor);
                break;
            case 6:
                changeColorText = getResources().getColor(R.color.LegendaryColor);
                break;
            case 7:
                changeColorText = getResources().getColor(R.color.LegendaryColor);
                break;

        }

        return changeColorText;
    }

    /**
     * Adds ValuePointsGet to the matching unlocked brawler, saves the list at once and shows the
     * new total against the next-level target. With 40 now, 100 needed and 70 gained it shows
     * 110/100, hides the bar and shows the next-level icon; with 40 gained it shows 80/100 with
     * the bar visible. An unknown ID leaves the panel unchanged.
     */
    public void SendDatesFindId(String IDBrawler,int ValuePointsGet)
    {
        int numbet = ((MainActivity)getActivity()).itemsBrawlerUnlock.size();



        int VerificationProgress = 0;


        for (int i = 0 ; i < numbet ; i++) {
            if (IDBrawler.equalsIgnoreCase(((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getIdBrawler()) )
            {
                // PointsGet and PointsGetFuture keep the values read before this reward is added.
                PointsGet = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getPointsStelarNow();
                PointsGetFuture = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getPointsStelarFuture();
                int PointsGetNext = PointsGet + ValuePointsGet;

                progress_bar_open_box_points.setMax(PointsGetFuture);
                StelarPointsBrawlerOpenBoxSh.setText(PointsGetNext + "/" + PointsGetFuture);
                StelarPointsBrawlerOpenBox.setText(PointsGetNext + "/" + PointsGetFuture);

                ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).setPointsStelarNow(PointsGetNext);
                ((MainActivity)getActivity()).SaveItemsBrawlersUnlock();


                //Verification Next Level
                VerificationProgress = PointsGetNext;
                if (VerificationProgress >= PointsGetFuture)
                {
                    progress_bar_open_box_points.setVisibility(View.GONE);
                    ChangeBackgroundUpdateBrawler.setBackgroundResource(R.drawable.ic_icon_progress_points_next_level);
                }else {
                    progress_bar_open_box_points.setMax(PointsGetFuture);
                    ChangeBackgroundUpdateBrawler.setBackgroundResource(R.drawable.ic_icon_progress_points);
                    progress_bar_open_box_points.setVisibility(View.VISIBLE);
                }
                progress_bar_open_box_points.setProgress(PointsGetNext);


                break;
            }
        }


    }

    /**
     * Starts the panel tilted by -60 degrees and 500 pixels down, then animates both back to 0
     * together in 380 ms.
     */
    public void StarAnimationPointsReward(View view)
    {

        view.setRotation(-60);
        view.setTranslationY(500);


        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "rotation", 0);
        objectAnimator.setDuration(380);
        objectAnimator.setRepeatCount(0);
        objectAnimator.start();

        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(view, "translationY", 0);
        objectAnimatorY.setDuration(380);
        objectAnimatorY.start();
    }

    public void StarAnimationRotationPoints()
    {
        // -17*150 is -2550 degrees, just over seven turns, unwound to 0 in 500 ms.
        backgroundRotationEffect.setRotation(-17*150);

        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(backgroundRotationEffect, "rotation", 0);
        objectAnimator.setDuration(500);
        objectAnimator.setRepeatCount(0);
        objectAnimator.start();
    }


    /**
     * Plays the reveal: the image is tinted to a silhouette, spun to 2160 degrees around Y (six
     * turns) and scaled from 1 to 7 over 2500 ms. After that time the tint is removed, the text
     * slides in from 300 pixels right, the image slides to -400, the button is re-enabled and the
     * background switches to the rarity layer.
     */
    public void StarAnimationNewBrawler(View view)
    {


        newBrawlerGetImage.setColorFilter(getResources().getColor(R.color.colorNewBrawler));

        // Resetting rotationY to 0 first makes each reveal spin from the start again.
        view.setRotationY(0);


        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "rotationY",  8*270);
        objectAnimator.setDuration(2500);
        objectAnimator.setRepeatCount(0);
        objectAnimator.start();


        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(view, "scaleY", 1 ,7);
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(view, "scaleX", 1 ,7);

        animatorSet.setDuration(2500);
        animatorSet.playTogether(objectAnimatorX,objectAnimatorY);
        animatorSet.start();

        //Next State
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    //sound
                    ((MainActivity)getActivity()).starSoundReveAl();

                    LinearTxtNewBrawler.setVisibility(View.VISIBLE);
                    LinearTxtNewBrawler.setTranslationX(300);

                    newBrawlerGetImage.setColorFilter(null);

                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(LinearTxtNewBrawler, "translationX", 0);
                    objectAnimator.setDuration(500);
                    objectAnimator.start();

                    ObjectAnimator objectAnimatorDown = ObjectAnimator.ofFloat(newBrawlerGetImage, "translationX", -400);
                    objectAnimatorDown.setDuration(500);
                    objectAnimatorDown.start();

                    LinearOpenBoxAllbtn.setEnabled(true);



                    try {
                        // Below Android N newBrawlerAnimation may still be null here, and the
                        // catch absorbs that.
                        newBrawlerAnimation.stop();
                    } catch (NullPointerException e)
                    {

                    }

                    try {
                        // rarityBrawlerFind was set by SendDatesFindIdNewBrawler or starNewSkin
                        // before this delayed step runs.
                        backgroundBrawlerOldNew.setBackgroundResource(ChangeBackgroundAll(rarityBrawlerFind));
                        openBackground(8);
                    } catch (OutOfMemoryError e)
                    {

                        Toast.makeText(getContext(),"Find Error, Memory Low",Toast.LENGTH_SHORT).show();
                    }





                }
            }, 2500);
        }catch (NullPointerException e)
        {

        }
    }

    /**
     * Slides the panel in from 500 pixels right over 600 ms and re-enables the button once it has
     * arrived.
     */
    public void StarAnimationGadgetOrStarPower()
    {
        LinearStarPowerAndGadget.setTranslationX(500);

        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(LinearStarPowerAndGadget, "translationX", 0);
        objectAnimator.setDuration(600);
        objectAnimator.start();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LinearOpenBoxAllbtn.setEnabled(true);

            }
        }, 600);


    }


    /**
     * StarAnimationNewBrawler leaves the text visible and the image at -400; this puts both back
     * before the next reveal.
     */
    public void restarAnimationsNewBrawler() {

        LinearTxtNewBrawler.setVisibility(View.GONE);
        newBrawlerGetImage.setTranslationX(0);
    }



    /**
     * Rolls once per rarity from 2 to 7 against chances stored in the profile, and lets box types
     * 9 and 10 add extra new brawlers. A hit only counts if getIdBrawlerRandom finds a locked
     * brawler of that rarity, which it adds to itemsReward at the same time; that rarity's value
     * is then reset to a fixed number and some others are raised, lowering their odds. Every value
     * is then lowered by an amount per box type, floored at 1, and the profile is saved.
     */
    public void ProbabilitiesNewBrawler(int boxNumber)
    {
        //start posibilities Rarity
        // The locked list is shuffled in place first, so each getIdBrawlerRandom call picks a
        // random brawler of that rarity instead of always the first in the list.
        Collections.shuffle(((MainActivity)getActivity()).itemsBrawlersLock, new Random());

        // Gadget and star power rolls run first, so their entries come before new brawlers in
        // itemsReward.
        ProbabilitiesStarPowerOrGadget(boxNumber);

        int pRare = ((MainActivity)getActivity()).itemsProfile.get(0).getPbRare();
        int pSuperRare  = ((MainActivity)getActivity()).itemsProfile.get(0).getPbSuperRare();
        int pEpic  = ((MainActivity)getActivity()).itemsProfile.get(0).getPbEpic();
        int pMithyc   = ((MainActivity)getActivity()).itemsProfile.get(0).getPbMithyc();
        int pLegendary   = ((MainActivity)getActivity()).itemsProfile.get(0).getPbLegendary();
        int pCromatic    = ((MainActivity)getActivity()).itemsProfile.get(0).getPbCromatic();

        // hitRoll is 1, so each roll hits with chance 1 in the stored value; a stored value of
        // 50 means a 2% chance per box.
        if (hitRoll == getRandomNumber(1,pRare)) {
            //Rare
            if (!getIdBrawlerRandom("2").equalsIgnoreCase("null")) {
                // After a rare hit the next rare chance is 1 in 50, before the box decrement
                // below, and super rare becomes 15 less likely.
                pRare = 50;
                pSuperRare = pSuperRare + 15;

                ((MainActivity)getActivity()).itemsProfile.get(0).setPbRare(pRare);
                ((MainActivity)getActivity()).itemsProfile.get(0).setPbSuperRare(pSuperRare);

            }

        }

        if (hitRoll == getRandomNumber(1,pSuperRare)) {
            //SuperRare
            if (!getIdBrawlerRandom("3").equalsIgnoreCase("null")) {
                pSuperRare = 80;
                pRare = pRare + 10;

                pEpic = pEpic + 30;

                ((MainActivity)getActivity()).itemsProfile.get(0).setPbRare(pRare);
                ((MainActivity)getActivity()).itemsProfile.get(0).setPbEpic(pEpic);
                ((MainActivity)getActivity()).itemsProfile.get(0).setPbSuperRare(pSuperRare);
            }
        }

        if (hitRoll == getRandomNumber(1,pEpic)) {
            //Epic
            if (!getIdBrawlerRandom("4").equalsIgnoreCase("null")) {
                pEpic = 120;
                ((MainActivity)getActivity()).itemsProfile.get(0).setPbEpic(pEpic);

            }
        }

        if (hitRoll == getRandomNumber(1,pMithyc)) {
            //Mithyc
            if (!getIdBrawlerRandom("5").equalsIgnoreCase("null")) {
                pMithyc = 180;
                ((MainActivity)getActivity()).itemsProfile.get(0).setPbMithyc(pMithyc);

                pLegendary = pLegendary + 50;
                ((MainActivity)getActivity()).itemsProfile.get(0).setPbLegendary(pLegendary);

            }
        }

        if (hitRoll == getRandomNumber(1,pLegendary)) {
            //Legendary
            if (!getIdBrawlerRandom("6").equalsIgnoreCase("null")) {
                pLegendary = 250;
                pMithyc = pMithyc + 50;

                ((MainActivity)getActivity()).itemsProfile.get(0).setPbLegendary(pLegendary);

                ((MainActivity)getActivity()).itemsProfile.get(0).setPbMithyc(pMithyc);
            }

        }

        if (hitRoll == getRandomNumber(1,pCromatic)) {
            //Cromatic
            if (!getIdBrawlerRandom("7").equalsIgnoreCase("null")) {
                // A cromatic hit resets its own value to 280 and makes both mithyc and legendary
                // 50 less likely.
                pCromatic = 280;
                pMithyc = pMithyc + 50;
                pLegendary = pLegendary + 50;

                ((MainActivity)getActivity()).itemsProfile.get(0).setPbCromatic(pCromatic);
                ((MainActivity)getActivity()).itemsProfile.get(0).setPbLegendary(pLegendary);
                ((MainActivity)getActivity()).itemsProfile.get(0).setPbMithyc(pMithyc);

            }

        }

        // Box 9 also tries to add one locked brawler from each rarity 4 through 7, on top of any
        // random hits. Each call adds at most one reward, never one that the box already gives.
        if (boxNumber == 9)
        {
            getIdBrawlerRandom("4");
            getIdBrawlerRandom("5");
            getIdBrawlerRandom("6");
            getIdBrawlerRandom("7");

        }

        if (boxNumber == 10) {

            // One extra try at a random rarity code from 2 to 7, both included.
            getIdBrawlerRandom(String.valueOf(getRandomNumber(2,7)));

        }

        // The decrement makes every later roll more likely: a type 4 box lowers each value by 15,
        // so a stored 40 becomes 25, and an epic hit in a type 3 box saves 120 minus 10, that is
        // 110.
        int ValueDown = 0;


        if (boxNumber == 1)
        {
            ValueDown = 1;

        }else if (boxNumber == 2)
            {
                ValueDown = 5;
            }
        else if (boxNumber == 3)
        {
            ValueDown = 10;
        } else if (boxNumber == 4)
            {
                ValueDown = 15;
            }
        else if (boxNumber == 9)
        {
            ValueDown = 25;

        }
        else if (boxNumber == 10)
        {
            ValueDown = 35;

        }

            // The locals already hold any reset from a hit above, so the writes that follow
            // replace those earlier setter calls with the decremented values.
            pRare = SetLess(pRare,ValueDown);
            pSuperRare = SetLess(pSuperRare,ValueDown);
            pEpic = SetLess(pEpic,ValueDown);
            pMithyc = SetLess(pMithyc,ValueDown);
            pLegendary = SetLess(pLegendary,ValueDown);
            pCromatic = SetLess(pCromatic,ValueDown);





        //pRare
        ((MainActivity)getActivity()).itemsProfile.get(0).setPbRare(pRare);
        //pSuperRare
        ((MainActivity)getActivity()).itemsProfile.get(0).setPbSuperRare(pSuperRare);
        //pEpic
        ((MainActivity)getActivity()).itemsProfile.get(0).setPbEpic(pEpic);
        //pMithyc
        ((MainActivity)getActivity()).itemsProfile.get(0).setPbMithyc(pMithyc);
        //pLegendary
        ((MainActivity)getActivity()).itemsProfile.get(0).setPbLegendary(pLegendary);
        //pCromatic
        ((MainActivity)getActivity()).itemsProfile.get(0).setPbCromatic(pCromatic);

        ((MainActivity)getActivity()).SaveItemsProfile();



    }

    /**
     * This appends the first locked brawler of the given rarity that this box does not already
     * give to itemsReward as a "newBrawler" reward and returns its ID. It returns the string "null"
     * when the list is null, empty or has no such brawler.
     */
    public String getIdBrawlerRandom(String Rare)
    {
        String StateReturn = "null";
        String[] values = null;


        if (((MainActivity)getActivity()).itemsBrawlersLock != null) {
            if (((MainActivity)getActivity()).itemsBrawlersLock.size() != 0) {
                int size = ((MainActivity)getActivity()).itemsBrawlersLock.size();

                // The break stops the search after the first match, so each call adds at most one
                // brawler.
                    for (int i = 0; i < size; i++) {


                        String rarity = ((MainActivity)getActivity()).itemsBrawlersLock.get(i).getRarityBrawler();
                        // A brawler that an earlier roll of this box already gives is passed over.
                        boolean inBox = false;
                        for (Entidad_Reward_Box reward : itemsReward) {
                            inBox |= reward.getIdReward().equals("newBrawler") && reward.getIdBrawler().equals(((MainActivity)getActivity()).itemsBrawlersLock.get(i).getIdBrawler());
                        }

                        if (rarity.equalsIgnoreCase(Rare) && !inBox)
                        {
                            String IDBrawler = ((MainActivity)getActivity()).itemsBrawlersLock.get(i).getIdBrawler();


                            String NameBrawler = ((MainActivity)getActivity()).itemsBrawlersLock.get(i).getNameBrawler();
                            String ImageBrawler = ((MainActivity)getActivity()).itemsBrawlersLock.get(i).getImageBrawlerItems();



                                    if (values == null) {
                                        values = new String[2];
                                    }

                                    values[0] = "Add";
                                    values[1] = IDBrawler;


                                    // The reward value is 0; the entry's ID slot carries the
                                    // brawler ID that starNewBrawler later looks up.
                                    itemsReward.add(new Entidad_Reward_Box("newBrawler",0,ImageBrawler,NameBrawler,values[1]));


                                    StateReturn = IDBrawler;

                                    break;


                        }
                    }

            }
        }
        return StateReturn;
    }


    /**
     * Same scheme for gadgets and star powers: a hit adds a reward only if an unlocked brawler
     * with strength 7 and up for a gadget, or 9 and up for a star power, still has an unclaimed
     * slot. Box type 4 has no decrement case, so its ValueDown is 0 and the values only pass
     * through the floor of 1.
     */
    public void ProbabilitiesStarPowerOrGadget(int boxNumber)
    {

        int pGadget = ((MainActivity)getActivity()).itemsProfile.get(0).getPbGadget();
        int pStarPower = ((MainActivity)getActivity()).itemsProfile.get(0).getPbStarPower();



        if (hitRoll == getRandomNumber(1,pGadget))
        {


            if (!verificationExistGadget(7).equalsIgnoreCase("null")) {
                // A gadget resets its chance to 1 in 75 and makes a star power 30 less likely; a
                // star power resets to 120 and adds 40 to the gadget value.
                pGadget = 75;
                pStarPower = pStarPower + 30;

                ((MainActivity)getActivity()).itemsProfile.get(0).setPbGadget(pGadget);
                ((MainActivity)getActivity()).itemsProfile.get(0).setPbStarPower(pStarPower);
            }
        }

        if (hitRoll == getRandomNumber(1,pStarPower))
        {
            if (!verificationExistStarPower(9).equalsIgnoreCase("null")) {
                pStarPower = 120;
                pGadget = pGadget + 40;

                ((MainActivity)getActivity()).itemsProfile.get(0).setPbStarPower(pStarPower);
                ((MainActivity)getActivity()).itemsProfile.get(0).setPbGadget(pGadget);
            }

        }

        int ValueDown = 0;
        if (boxNumber == 1)
        {
            ValueDown = 1;

        }else if (boxNumber == 2)
        {
            ValueDown = 5;
        }else if (boxNumber == 3)
        {
            ValueDown = 10;

        }else if (boxNumber == 9)
        {
            ValueDown = 20;

        }else if (boxNumber== 10)
        {
            ValueDown = 30;

        }

        pGadget = SetLess(pGadget,ValueDown);
        pStarPower = SetLess(pStarPower,ValueDown);


        //pGadget
        ((MainActivity)getActivity()).itemsProfile.get(0).setPbGadget(pGadget);

        //pStarPower
        ((MainActivity)getActivity()).itemsProfile.get(0).setPbStarPower(pStarPower);

        ((MainActivity)getActivity()).SaveItemsProfile();

    }

    /**
     * Adds a "gadget" reward for the first unlocked brawler, in current list order, with strength
     * at least streingMin and a gadget slot whose name is not "null" and whose status is 0; slot 1
     * is tried before slot 2. Returns "Add" when a reward was added and "null" otherwise.
     */
    public String verificationExistGadget(int streingMin)
    {
        String stateReturn = "Add";




        if (((MainActivity)getActivity()).itemsBrawlerUnlock != null) {
            if (((MainActivity)getActivity()).itemsBrawlerUnlock.size() != 0) {
                int size = ((MainActivity)getActivity()).itemsBrawlerUnlock.size();

                for (int i = 0; i < size; i++)
                {

                    int streingBrawler = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getStreingBrawler();


                    if (streingBrawler >= streingMin)
                    {
                        String nameGadget1 = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getNameGadget1();
                        String nameGadget2 = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getNameGadget2();

                        int stateGadget1 = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getStatusUnlockgadget1();
                        int stateGadget2 = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getStatusUnlockgadget2();

                        if (!nameGadget1.equalsIgnoreCase("null") && stateGadget1 == 0)
                        {
                            String imageGet = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getImageUrlGadget1();
                            String idBrawler = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getIdBrawler();
                            String ImageBrawler = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getImageBrawlerItems();


                            // The image string goes into the name slot of the entry, where
                            // StateClicksListeners reads it back.
                            itemsReward.add(new Entidad_Reward_Box("gadget",1,ImageBrawler,imageGet,idBrawler));

                            return stateReturn;
                        }else if(!nameGadget2.equalsIgnoreCase("null") && stateGadget2 == 0)
                            {
                                String imageGet = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getImageUrlGadget2();
                                String idBrawler = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getIdBrawler();
                                String ImageBrawler = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getImageBrawlerItems();

                                itemsReward.add(new Entidad_Reward_Box("gadget",1,ImageBrawler,imageGet,idBrawler));

                                return stateReturn;
                            }


                    }


                }

            }
        }

      return "null";
    }

    /**
     * Same search as verificationExistGadget for star powers, adding a "starPower" reward with
     * value 2 instead of 1.
     */
    public String verificationExistStarPower(int streingMin)
    {

        if (((MainActivity)getActivity()).itemsBrawlerUnlock != null) {
            if (((MainActivity)getActivity()).itemsBrawlerUnlock.size() != 0) {
                int size = ((MainActivity)getActivity()).itemsBrawlerUnlock.size();

                for (int i = 0; i < size; i++)
                {

                    int streingBrawler = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getStreingBrawler();


                    if (streingBrawler >= streingMin)
                    {
                        String nameStarPower1 = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getNameStarPower1();
                        String nameStarPower2 = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getNameStarPower2();

                        int stateStarPower1 = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getStatusUnlockStarPower1();
                        int stateStarPower2 = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getStatusUnlockStarPower2();

                        if (!nameStarPower1.equalsIgnoreCase("null") && stateStarPower1 == 0)
                        {
                            String imageGet = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getImageUrlStarPower1();
                            String idBrawler = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getIdBrawler();

                            String ImageBrawler = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getImageBrawlerItems();


                            itemsReward.add(new Entidad_Reward_Box("starPower",2,ImageBrawler,imageGet,idBrawler));

                            return "Add";
                        }else if(!nameStarPower2.equalsIgnoreCase("null") && stateStarPower2 == 0)
                        {
                            String imageGet = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getImageUrlStarPower2();
                            String idBrawler = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getIdBrawler();
                            String ImageBrawler = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getImageBrawlerItems();


                            itemsReward.add(new Entidad_Reward_Box("starPower",2,ImageBrawler,imageGet,idBrawler));

                            return "Add";
                        }


                    }


                }

            }
        }

        return "null";
    }

    /**
     * Drops the box view in from 500 pixels above over 380 ms. Only value 1, the normal box, also
     * gets the idle frame animation on Android N and above, or a still image below.
     */
    public void AnimationEffectNormalBox(View viewBox,int value)
    {





        if (value == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
                imageBoxNormal.setBackgroundResource(R.drawable.animation_state_nomal_box);
                normalBoxStateAnimation = (AnimationDrawable) imageBoxNormal.getBackground();
                normalBoxStateAnimation.start();
            }else
            {
                imageBoxNormal.setBackgroundResource(R.drawable.ic_normalbox);
            }
        }



        viewBox.setVisibility(View.VISIBLE);
        viewBox.setTranslationY(-500);

        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(viewBox, "translationY", 0);
        objectAnimator.setDuration(380);
        objectAnimator.start();

    }

    /**
     * Entry point for MainActivity. Statuses 1 to 4, 9 and 10 build a box through enterBox and
     * drop in its view; 5 and 6 pay tryCathFoundValueReward as gold or gems; 7 reveals the brawler
     * tryCathFoundIdBrawler; 8 shows a skin whose drawable ID arrives in tryCathFoundValueReward.
     * statusBoxGet is set first because the tap listener and CloseOpenBoxFragment read it.
     */
    @Override
    public void UpdateData(int statusBox,int tryCathFoundValueReward,String tryCathFoundIdBrawler) {
        statusBoxGet = statusBox;

        if (statusBox == 1)
        {
            // Only a normal box clears the error count used by ErrorFindMAin.
            NumberErrorOcurret = 0;

        // Statuses 1 to 3 also count the opened box in the profile and save it before opening.
        int data = ((MainActivity)getActivity()).itemsProfile.get(0).getNormalBoxOpen();
        data++;

         ((MainActivity)getActivity()).itemsProfile.get(0).setNormalBoxOpen(data);
        ((MainActivity)getActivity()).SaveItemsProfile();

        enterBox(statusBox);
        AnimationEffectNormalBox(LinearOpenBoxNormal,statusBox);

        }else if (statusBox == 2)
            {
                int data = ((MainActivity)getActivity()).itemsProfile.get(0).getBiBoxOpen();
                data++;
                ((MainActivity)getActivity()).itemsProfile.get(0).setBiBoxOpen(data);
                ((MainActivity)getActivity()).SaveItemsProfile();

                enterBox(statusBox);
                AnimationEffectNormalBox(LinearOpenBoxBig,statusBox);

            }else if (statusBox == 3)
            {

                int data = ((MainActivity)getActivity()).itemsProfile.get(0).getMegaBoxOpen();
                data++;
                ((MainActivity)getActivity()).itemsProfile.get(0).setMegaBoxOpen(data);
                ((MainActivity)getActivity()).SaveItemsProfile();

                enterBox(statusBox);
                // Types 3 and 4 share LinearOpenMegaBox and differ only in the image set here.
                imageMegaBox.setImageResource(R.drawable.ic_megabox);
                AnimationEffectNormalBox(LinearOpenMegaBox,statusBox);

            }else if (statusBox == 4)
            {
                // If opening fails with a NullPointerException, the arguments are copied to
                // MainActivity's tryCathFound fields before ErrorFindMAin runs.
                try {
                    enterBox(statusBox);
                    imageMegaBox.setImageResource(R.drawable.ic_ultrabox);
                    AnimationEffectNormalBox(LinearOpenMegaBox, statusBox);
                }catch (NullPointerException e)
                {
                    ((MainActivity)getActivity()).tryCathFoundStatusBox = statusBox;
                    ((MainActivity)getActivity()).tryCathFoundValueReward = tryCathFoundValueReward;
                    ((MainActivity)getActivity()).tryCathFoundIdBrawler = tryCathFoundIdBrawler;

                    ErrorFindMAin();
                }

            }
            else if(statusBox == 5 || statusBox == 6) {


                try {
                AnimationStarGoldRewardWithout(tryCathFoundValueReward,statusBox);
                }catch (NullPointerException e)
                {
                    ((MainActivity)getActivity()).tryCathFoundStatusBox = statusBox;
                    ((MainActivity)getActivity()).tryCathFoundValueReward = tryCathFoundValueReward;
                    ((MainActivity)getActivity()).tryCathFoundIdBrawler = tryCathFoundIdBrawler;

                    ErrorFindMAin();
                }

            }else if (statusBox == 7)
        {
            ((MainActivity)getActivity()).tryCathFoundStatusBox = statusBox;
            ((MainActivity)getActivity()).tryCathFoundValueReward = tryCathFoundValueReward;
            ((MainActivity)getActivity()).tryCathFoundIdBrawler = tryCathFoundIdBrawler;
            // Status 7 stores its arguments on MainActivity before every reveal, not only on
            // failure.
            starNewBrawler(tryCathFoundIdBrawler);
        }else if (statusBox == 8)
        {
            ((MainActivity)getActivity()).LinearSkinsSelectedAdded.setVisibility(View.GONE);
            // MainActivity's selected-skins panel is hidden before the skin is revealed.
            starNewSkin(tryCathFoundIdBrawler,tryCathFoundValueReward);


        }else if (statusBox == 9)
        {
            enterBox(statusBox);
            AnimationEffectNormalBox(LinearOpenUltraMegaBox,statusBox);

        }else if (statusBox == 10)
            {
                enterBox(statusBox);
                AnimationEffectNormalBox(LinearOpenGoldBox,statusBox);

            }


    }

    /**
     * The first two errors since the last normal box send MainActivity to screen 0 and call
     * FindError 3000 ms later; from the third on only a short message is shown.
     */
    public void ErrorFindMAin()
    {
        NumberErrorOcurret = NumberErrorOcurret + 1;
        if (NumberErrorOcurret >= 3)
        {
            Toast.makeText(getContext(),"Find Error",Toast.LENGTH_SHORT).show();
        } else
            {
                ((MainActivity)getActivity()).openAndCloseFragments(0);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        ((MainActivity)getActivity()).FindError();
                    }
                }, 3000);

            }


    }

    /**
     * Subtracts with a floor of 1: (40, 10) gives 30 and (3, 5) gives 1, so stored chances stay
     * valid upper bounds for getRandomNumber(1, value).
     */
    public int SetLess(int valueNow,int valueRed)
    {
    int stateReturn = valueNow - valueRed;
        if (stateReturn <= 0)
        {
            stateReturn = 1;
        }

    return stateReturn;
    }

}
