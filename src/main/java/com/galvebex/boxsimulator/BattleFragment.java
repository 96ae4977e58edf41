/*
 * Runs one simulated battle for a chosen brawler and shows its result screen. onCreateView binds
 * and styles the views, registers the fragment with MainActivity and starts the first load.
 * LoadingBrawler shows a loading panel, and after a delay it reveals the result panels and calls
 * SendData. SendData finds the brawler in MainActivity's itemsBrawlerUnlock list, rolls a trophy
 * change with calculateTrophyNew, maps it to a position, token reward and bonus, and fills the
 * views. It then writes the new trophy and rank values back into that shared list and the profile
 * tokens, and asks MainActivity to save. The play-again button and UpdateData both rerun the same
 * load, and the exit button returns to fragment 0.
 */
package com.galvebex.boxsimulator;

import android.animation.ObjectAnimator;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galvebex.boxsimulator.Interfaz.UpdateFragmentBattle;

import java.util.Random;

/**
 * Implements UpdateFragmentBattle so MainActivity can ask this fragment to reload through
 * UpdateData once it has been registered in onCreateView.
 */
public class BattleFragment extends Fragment implements UpdateFragmentBattle {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.fragment_battle, container, false);
        ((MainActivity) this.getActivity()).setSendUpdateFragmentBattle(this);
        ((MainActivity) this.getActivity()).VactiveBattleFragment = false;


        // Every view lookup must finish before LoadingBrawler runs at the end of this method,
        // because that method and SendData use these fields directly.
        LinearBattleMain =  view.findViewById(R.id.LinearBattleMain);
        imageBattleLoadingRotation = view.findViewById(R.id.imageBattleLoadingRotation);
        txtFindBattleSh =  view.findViewById(R.id.txtFindBattleSh);
        LinearLoadingFind = view.findViewById(R.id.LinearLoadingFind);
        LinearBattleReward = view.findViewById(R.id.LinearBattleReward);
        LinearBattleNew = view.findViewById(R.id.LinearBattleNew);
        LinearBattleImageNew = view.findViewById(R.id.LinearBattleImageNew);
        LinearBattleBtns = view.findViewById(R.id.LinearBattleBtns);
        txtPassRwardSh = view.findViewById(R.id.txtPassRwardSh);
        txtRewardBattleSh = view.findViewById(R.id.txtRewardBattleSh);
        txtRewardFinishBattleSh = view.findViewById(R.id.txtRewardFinishBattleSh);
        txtRewardFinishBattle = view.findViewById(R.id.txtRewardFinishBattle);
        txtTokenRewardSh = view.findViewById(R.id.txtTokenRewardSh);
        txtTokenReward = view.findViewById(R.id.txtTokenReward);
        imageBrawlerBatle = view.findViewById(R.id.imageBrawlerBatle);
        txtPositionBattleSh = view.findViewById(R.id.txtPositionBattleSh);
        txtPositionBattle = view.findViewById(R.id.txtPositionBattle);
        txtRewardTrophySh = view.findViewById(R.id.txtRewardTrophySh);
        txtRewardTrophy = view.findViewById(R.id.txtRewardTrophy);
        txtTakeDownsSh = view.findViewById(R.id.txtTakeDownsSh);
        txtRewardTrophyNewSh = view.findViewById(R.id.txtRewardTrophyNewSh);
        txtRewardTrophyNew = view.findViewById(R.id.txtRewardTrophyNew);
        progressTrophyBrawlersBattle = view.findViewById(R.id.progressTrophyBrawlersBattle);
        progressTrophyBrawlersBattle2 = view.findViewById(R.id.progressTrophyBrawlersBattle2);
        nowTrophyBrawlersBattleSh = view.findViewById(R.id.nowTrophyBrawlersBattleSh);
        nowTrophyBrawlersBattle = view.findViewById(R.id.nowTrophyBrawlersBattle);
        nowRankBrawlerBattle = view.findViewById(R.id.nowRankBrawlerBattle);
        levelImageBrawlerBattle = view.findViewById(R.id.levelImageBrawlerBattle);
        btnPlayAgainBattle = view.findViewById(R.id.btnPlayAgainBattle);
        btnExitBattle = view.findViewById(R.id.btnExitBattle);
        btnPlayAgainBattleSh = view.findViewById(R.id.btnPlayAgainBattleSh);
        btnExitBattleSh = view.findViewById(R.id.btnExitBattleSh);


        // Each view ending in Sh gets stroke-only painting, so it draws the outline of its text;
        // SendData gives most of them the same text as their filled partners.
        txtPassRwardSh.getPaint().setStyle(Paint.Style.STROKE);
        txtPassRwardSh.getPaint().setStrokeWidth(5);

        txtRewardBattleSh.getPaint().setStyle(Paint.Style.STROKE);
        txtRewardBattleSh.getPaint().setStrokeWidth(5);

        txtRewardFinishBattleSh.getPaint().setStyle(Paint.Style.STROKE);
        txtRewardFinishBattleSh.getPaint().setStrokeWidth(5);

        txtTokenRewardSh.getPaint().setStyle(Paint.Style.STROKE);
        // The token and position outlines use widths 7 and 8 instead of 5, so they draw thicker
        // outlines than the others.
        txtTokenRewardSh.getPaint().setStrokeWidth(7);


        txtPositionBattleSh.getPaint().setStyle(Paint.Style.STROKE);
        txtPositionBattleSh.getPaint().setStrokeWidth(8);

        txtRewardTrophySh.getPaint().setStyle(Paint.Style.STROKE);
        txtRewardTrophySh.getPaint().setStrokeWidth(5);

        txtTakeDownsSh.getPaint().setStyle(Paint.Style.STROKE);
        txtTakeDownsSh.getPaint().setStrokeWidth(5);

        txtRewardTrophyNewSh.getPaint().setStyle(Paint.Style.STROKE);
        txtRewardTrophyNewSh.getPaint().setStrokeWidth(5);

        nowTrophyBrawlersBattleSh.getPaint().setStyle(Paint.Style.STROKE);
        nowTrophyBrawlersBattleSh.getPaint().setStrokeWidth(5);


        btnPlayAgainBattleSh.getPaint().setStyle(Paint.Style.STROKE);
        btnPlayAgainBattleSh.getPaint().setStrokeWidth(5);

        btnExitBattleSh.getPaint().setStyle(Paint.Style.STROKE);
        btnExitBattleSh.getPaint().setStrokeWidth(5);

        txtFindBattleSh.getPaint().setStyle(Paint.Style.STROKE);
        txtFindBattleSh.getPaint().setStrokeWidth(5);

        //Color Bar progress
        progressTrophyBrawlersBattle2.setProgressTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.ColorProgresTrophy2)));
        // The two trophy bars get separate tint colours, and SendData always gives both the same
        // max and progress.
        progressTrophyBrawlersBattle.setProgressTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.ColorProgresTrophy1)));

        btnPlayAgainBattle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).starSoundBattle();
                // Setting the flag before LoadingBrawler lets SendData, which runs a second later,
                // count this battle as a replay, and it clears the flag afterwards.
                VerificationPlayAgain = true;
                // Replays the brawler remembered in idBrawlerGet by the last LoadingBrawler call.
                LoadingBrawler(idBrawlerGet);
                ((MainActivity) getActivity()).SoundEffects();
            }
        });

        // Refreshes the home trophy and brawler views before switching to fragment 0, so the home
        // screen shows the values SendData just stored.
        btnExitBattle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).UpdateFragmentHomeTrophies();
                ((MainActivity) getActivity()).UpdateHomeBrawler();
                ((MainActivity) getActivity()).openAndCloseFragments(0);
                ((MainActivity) getActivity()).SoundEffects();
            }
        });

        // First battle uses the id MainActivity holds in idBrawlerBattleFragment when the view is
        // created.
        LoadingBrawler(((MainActivity) getActivity()).idBrawlerBattleFragment);

        return view;
    }



    public void LoadingBrawler(String idBrawler)
    {
        // Stores the id so the play-again button can repeat this brawler.
        idBrawlerGet = idBrawler;
        // Hides every result panel and shows only the loading panel until the delayed callback
        // runs.
        LinearBattleReward.setVisibility(View.GONE);
        LinearBattleNew.setVisibility(View.GONE);
        LinearBattleImageNew.setVisibility(View.GONE);
        LinearBattleBtns.setVisibility(View.GONE);
        LinearLoadingFind.setVisibility(View.VISIBLE);
        StarAnimationLoadingRotation(imageBattleLoadingRotation);

        // A Handler built with no arguments uses the current thread's looper; because this runs on
        // the UI thread, the callback can touch views.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {

                LinearBattleImageNew.setVisibility(View.VISIBLE);
                LinearBattleBtns.setVisibility(View.VISIBLE);
                LinearLoadingFind.setVisibility(View.GONE);

                LinearBattleNew.setVisibility(View.VISIBLE);
                // The new-trophy panel starts 500 px to the left and slides to 0 over 600 ms,
                // while the reward panel below starts 500 px to the right.
                LinearBattleNew.setTranslationX(-500);
                ObjectAnimator animationsNew = ObjectAnimator.ofFloat(LinearBattleNew, "translationX", 0);
                animationsNew.setDuration(600);
                animationsNew.start();

                LinearBattleReward.setVisibility(View.VISIBLE);
                LinearBattleReward.setTranslationX(500);
                ObjectAnimator animationsReward = ObjectAnimator.ofFloat(LinearBattleReward, "translationX", 0);
                animationsReward.setDuration(600);
                animationsReward.start();


                // Results are computed only after the panels are visible, so each call to
                // LoadingBrawler rolls exactly one battle, one second later.
                SendData(idBrawler);
            }
        }, 1000);
    }


    public void StarAnimationLoadingRotation(View viewAnim)
    {
        // Starts the view at -500 degrees and turns it back to 0 over 2200 ms, so it is still
        // spinning when the loading panel is hidden after 1000 ms.
        viewAnim.setRotation(-500);
        ObjectAnimator rotation = ObjectAnimator.ofFloat(viewAnim, "rotation", 0);
        rotation.setDuration(2200);
        // A repeat count of 0 plays the rotation once.
        rotation.setRepeatCount(0);
        rotation.start();
    }


    public void SendData(String idBrawler)
    {
        // Stays 0 when the list is null or the activity is gone, so the search loop below is
        // skipped.
        int TamanoDatos = 0;
        try {
            // With no unlocked-brawler list there is nothing to show, so the screen goes back to
            // fragment 0.
            if (((MainActivity) getActivity()).itemsBrawlerUnlock != null) {
                TamanoDatos = ((MainActivity) getActivity()).itemsBrawlerUnlock.size();
            }
            else {
                ((MainActivity) getActivity()).openAndCloseFragments(0);
            }
        }
        catch (NullPointerException e)
        {}

        // A linear search with no break, so each entry whose id matches is processed and gets its
        // own roll.
        for (int BuscarDatos = 0; BuscarDatos < TamanoDatos; BuscarDatos++)
        {
            // Ids are compared without regard to case.
            if (idBrawler.equalsIgnoreCase(((MainActivity) getActivity()).itemsBrawlerUnlock.get(BuscarDatos).getIdBrawler()))
            {
                int nowTrophies = ((MainActivity) getActivity()).itemsBrawlerUnlock.get(BuscarDatos).getTrophyNow();
                int streingBrawler = ((MainActivity) getActivity()).itemsBrawlerUnlock.get(BuscarDatos).getStreingBrawler();
                int trophyFutureBrawler = 0;
                int trophyAncientBrawler = 0;
                int rankBrawler = 0;
                int pointsReward = 0;
                int trophyChange = 0;
                int positionBattle = 0;
                int bonusTrophies = 0;

                // Integer.parseInt throws NumberFormatException for a non-numeric id. Ids of 10000
                // or more hold a drawable resource name in getImageBrawlerComplete; lower ids hold
                // Base64 image data.
                if (Integer.parseInt(idBrawler) >= 10000)
                {
                    try {
                        int imageResId = getResources().getIdentifier(((MainActivity) getActivity()).itemsBrawlerUnlock.get(BuscarDatos).getImageBrawlerComplete(), "drawable", getContext().getPackageName());

                        // On API 24 and up the resource is set directly; older versions decode it
                        // and scale it so its longer side is 400 px.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            imageBrawlerBatle.setImageResource(imageResId);
                        } else {
                            Bitmap imageBit = BitmapFactory.decodeResource(getContext().getResources(), imageResId);
                            imageBrawlerBatle.setImageBitmap(getResizedBitmap(imageBit, 400));
                        }
                    }
                    catch (Resources.NotFoundException e)
                    {}

                }
                else
                {
                    try {
                        // A null image string throws NullPointerException inside getBytes, which
                        // is caught so the image view stays as it was.
                        Bitmap brawlerImage = convertBase64ToBitmap(((MainActivity) getActivity()).itemsBrawlerUnlock.get(BuscarDatos).getImageBrawlerComplete());
                        imageBrawlerBatle.setImageBitmap(brawlerImage);
                    }
                    catch (NullPointerException e)
                    {}
                }

                // calculateTrophyNew returns a value from -9 to 10 that drives every reward below.
                trophyChange = calculateTrophyNew(streingBrawler, nowTrophies);

                // The trophy change decides the finishing position, the token reward and a bonus
                if (trophyChange == 10)
                {
                    pointsReward = 60;
                    positionBattle = 1;
                    // Example: a change of 10 gives position 1, 60 tokens and a bonus of 1 to 8,
                    // inclusive.
                    bonusTrophies = getRandomNumber(1, 8);
                }
                else if (trophyChange == 9)
                {
                    pointsReward = 50;
                    positionBattle = 2;
                    bonusTrophies = getRandomNumber(1, 7);
                }
                else if (trophyChange == 8)
                {
                    pointsReward = 40;
                    positionBattle = 3;
                    bonusTrophies = getRandomNumber(1, 6);
                }
                else if (trophyChange == 7 || trophyChange == 6 || trophyChange == 5)
                {
                    pointsReward = 30;
                    positionBattle = 4;
                    bonusTrophies = getRandomNumber(1, 5);
                }
                else if (trophyChange == 4 || trophyChange == 3 || trophyChange == 2 || trophyChange == 1)
                {
                    pointsReward = 20;
                    positionBattle = 5;
                    bonusTrophies = getRandomNumber(1, 3);
                }
                else if (trophyChange == 0)
                {
                    pointsReward = 15;
                    positionBattle = 6;
                    bonusTrophies = getRandomNumber(1, 2);
                }
                else if (trophyChange == -1)
                {
                    // Changes of -1 and -2 give the same result: position 7, 10 tokens and a bonus
                    // of exactly 1, since getRandomNumber(1, 1) can only return 1.
                    pointsReward = 10;
                    positionBattle = 7;
                    bonusTrophies = getRandomNumber(1, 1);
                }
                else if (trophyChange == -2)
                {
                    pointsReward = 10;
                    positionBattle = 7;
                    bonusTrophies = getRandomNumber(1, 1);
                }
                else if (trophyChange == -3 || trophyChange == -4)
                {
                    pointsReward = 5;
                    positionBattle = 8;
                    // From position 8 down the bonus no longer adds trophies; at positions 9 and
                    // 10 it takes one or two away.
                    bonusTrophies = 0;
                }
                else if (trophyChange == -5)
                {
                    pointsReward = 2;
                    positionBattle = 9;
                    bonusTrophies = -1;
                }
                else if (trophyChange < -5)
                {
                    pointsReward = 1;
                    positionBattle = 10;
                    bonusTrophies = -2;
                }
                else
                {
                    pointsReward = 0;
                    positionBattle = 0;
                    bonusTrophies = 0;
                }

                // Positions 6 to 10 get the loss background and colour; positions 1 to 5 get the
                // win style.
                if (positionBattle >= 6)
                {
                    LinearBattleNew.setBackgroundResource(R.drawable.ic_icon_battle_loss);
                    txtPositionBattle.setTextColor(getResources().getColor(R.color.colorLossBattle));
                }
                else //win color
                {
                    txtPositionBattle.setTextColor(getResources().getColor(R.color.colorWimBattle));
                    LinearBattleNew.setBackgroundResource(R.drawable.ic_icon_battle_wim);
                }

                // Example: 300 trophies, a change of 7 and a bonus of 3 give 310.
                int TpotalTrophy = nowTrophies + trophyChange + bonusTrophies;
                txtPositionBattleSh.setText(getContext().getString(R.string.battlePostion) + "#" + positionBattle);
                txtPositionBattle.setText(getContext().getString(R.string.battlePostion) + "#" + positionBattle);

                // Zero and negative numbers already print with their own sign, such as "-3", so
                // only positive values get a "+" in front.
                if (trophyChange <= 0) {
                    txtRewardTrophy.setText(String.valueOf(trophyChange));
                    txtRewardTrophySh.setText(String.valueOf(trophyChange));
                }
                else {
                    txtRewardTrophy.setText("+" + trophyChange);
                    txtRewardTrophySh.setText("+" + trophyChange);
                }
                if (bonusTrophies <= 0)
                {
                    txtRewardTrophyNewSh.setText(String.valueOf(bonusTrophies));
                    txtRewardTrophyNew.setText(String.valueOf(bonusTrophies));
                }
                else
                {
                    txtRewardTrophyNewSh.setText("+" + bonusTrophies);
                    txtRewardTrophyNew.setText("+" + bonusTrophies);
                }




                // The new rank comes from the new total. The bar's ends are what
                // CalculateTrophyFutureBrawler returns for this rank and for the one below it.
                rankBrawler = ((MainActivity) getActivity()).CalculaterRank(TpotalTrophy);
                trophyFutureBrawler = ((MainActivity) getActivity()).CalculateTrophyFutureBrawler(rankBrawler);
                trophyAncientBrawler = ((MainActivity) getActivity()).CalculateTrophyFutureBrawler((rankBrawler - 1));
                // At 1250 trophies or more only the count is shown; below that the text reads
                // total "/" the value for the current rank.
                if (TpotalTrophy >= 1250)
                {
                    nowTrophyBrawlersBattleSh.setText(String.valueOf(TpotalTrophy));
                    nowTrophyBrawlersBattle.setText(String.valueOf(TpotalTrophy));
                }
                else
                {
                    nowTrophyBrawlersBattleSh.setText(TpotalTrophy + "/" + trophyFutureBrawler);
                    nowTrophyBrawlersBattle.setText(TpotalTrophy + "/" + trophyFutureBrawler);
                }

                // Example: if the two calls return 500 and 400 and the total is 450, both bars get
                // max 100 and progress 50.
                int maxTrophi = (trophyFutureBrawler - trophyAncientBrawler);
                int nowTrophi = TpotalTrophy - trophyAncientBrawler;
                progressTrophyBrawlersBattle.setMax(maxTrophi);
                progressTrophyBrawlersBattle.setProgress(nowTrophi);
                progressTrophyBrawlersBattle2.setMax(maxTrophi);
                progressTrophyBrawlersBattle2.setProgress(nowTrophi);

                nowRankBrawlerBattle.setText(String.valueOf(rankBrawler));
                txtRewardFinishBattleSh.setText(String.valueOf(pointsReward));
                txtRewardFinishBattle.setText(String.valueOf(pointsReward));
                txtTokenReward.setText(String.valueOf(pointsReward));
                txtTokenRewardSh.setText(String.valueOf(pointsReward));

                // Adds this battle's tokens to the first profile entry, which is read here without
                // checking that itemsProfile has one.
                int point = ((MainActivity) getActivity()).itemsProfile.get(0).getTokensBrawlPass() + pointsReward;
                ((MainActivity) getActivity()).itemsProfile.get(0).setTokensBrawlPass(point);
                levelImageBrawlerBattle.setImageResource(((MainActivity) getActivity()).rankImageFind(rankBrawler));


                ((MainActivity) getActivity()).itemsBrawlerUnlock.get(BuscarDatos).setRankBrawler(rankBrawler);
                ((MainActivity) getActivity()).itemsBrawlerUnlock.get(BuscarDatos).setTrophyNow(TpotalTrophy);
                ((MainActivity) getActivity()).itemsBrawlerUnlock.get(BuscarDatos).setTrophyFuture(trophyFutureBrawler);
                ((MainActivity) getActivity()).itemsBrawlerUnlock.get(BuscarDatos).setTrophyAncient(trophyAncientBrawler);


                ((MainActivity) getActivity()).SentProgressLevelBrawlPass();
                ((MainActivity) getActivity()).SaveItemsBrawlersUnlock();
                // Only battles started from the play-again button log task type 3; the flag is
                // cleared afterwards so the first load and UpdateData never count.
                if (VerificationPlayAgain)
                {
                    ((MainActivity) getActivity()).AddItemsTask(3, 1, "null");
                }
                // Task type 1 is logged with the brawler id after every battle, before the
                // task-complete animation starts.
                VerificationPlayAgain = false;
                ((MainActivity) getActivity()).AddItemsTask(1, 1, idBrawler);
                ((MainActivity) getActivity()).StarAnimationTaskComplete();
            }
        }
    }



    /**
     * Scales the longer side to maxSize and keeps the aspect ratio. For example, 800x600 has ratio
     * 1.333 and becomes 400x300, while 600x800 has ratio 0.75 and becomes 300x400.
     */
    public static Bitmap getResizedBitmap(Bitmap image, int maxSize)
    {
        int width = 0;
        int height = 0;
        try {
            width = image.getWidth();
            height = image.getHeight();
            // A square image has ratio 1, takes the else branch and becomes maxSize by maxSize.
            float bitmapRatio = (float) width / (float) height;
            if (bitmapRatio > 1) {
                width = maxSize;
                height = (int) (width / bitmapRatio);
            } else {
                height = maxSize;
                width = (int) (height * bitmapRatio);
            }
        }
        catch (NullPointerException e)
        {
            // A null image has nothing to scale, so the view is left without an image.
            return image;
        }

        // Filtering is turned on because the bitmap is being rescaled.
        return Bitmap.createScaledBitmap(image, width, height, true);
    }


    private Bitmap convertBase64ToBitmap(String b64) {
        // Decodes the string with the default Base64 flags and then decodes the bytes as an image
        // file; BitmapFactory returns null when the bytes are not an image it can read.
        byte[] decodedByte = Base64.decode(b64.getBytes(), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
    }


    /**
     * Rolls the trophy change from the brawler's strength and current trophies. Weak brawlers
     * (strength 5 or less) always gain 3 to 10 up to 400 trophies. Above that their change is the
     * difference of two rolls from 1 to 10, so it runs from -9 to 9.
     */
    public int calculateTrophyNew(int streingBrawler, int nowTrophies)
    {
        int SumtotalTrophy = 0;
        if (streingBrawler <= 5) {
            if (nowTrophies <= 400) {
                SumtotalTrophy = getRandomNumber(3, 10);
            }
            else
            {
                SumtotalTrophy = getRandomNumber(1, 10) - getRandomNumber(1, 10);
            }
        }
        else
        {
            // Stronger brawlers gain 6 to 10 up to 250 trophies, 5 to 10 from 251 to 499, and 3 to
            // 10 from 500 to 849. From 850 the change is a 1-to-10 roll minus a 1-to-3 roll,
            // giving -2 to 9.
            if (nowTrophies <= 250) {
                SumtotalTrophy = getRandomNumber(6, 10);
            }
            else if (nowTrophies < 850){
                if (nowTrophies >= 500) {
                    SumtotalTrophy = getRandomNumber(3, 10);
                }
                else
                {
                    SumtotalTrophy = getRandomNumber(5, 10);
                }
            }
            else
            {
                SumtotalTrophy = getRandomNumber(1, 10) - getRandomNumber(1, 3);
            }
        }

        // Caps the returned change at 10, the highest value the reward table in SendData handles
        // on its own.
        if (SumtotalTrophy > 10)
        {
            return 10;
        }
        else
        {
            return SumtotalTrophy;
        }
    }



    /**
     * Both bounds are inclusive: for (3, 10), nextInt(8) gives 0 to 7, and adding 3 gives 3 to 10.
     * A new Random is created on each call.
     */
    private int getRandomNumber(int min, int max) {
        return ((new Random()).nextInt((max - min) + 1) + min);
    }




    /**
     * View fields are filled once in onCreateView and used by every later load, including delayed
     * callbacks.
     */
    ImageView imageBattleLoadingRotation;
    RelativeLayout btnPlayAgainBattle;
    RelativeLayout btnExitBattle;
    ImageView levelImageBrawlerBattle;
    ProgressBar progressTrophyBrawlersBattle;
    ProgressBar progressTrophyBrawlersBattle2;
    TextView nowTrophyBrawlersBattle;
    TextView nowRankBrawlerBattle;
    TextView nowTrophyBrawlersBattleSh;
    TextView txtRewardTrophyNew;
    TextView txtRewardTrophyNewSh;
    TextView txtTokenReward;
    TextView txtTokenRewardSh;
    TextView txtRewardFinishBattleSh;
    TextView txtRewardFinishBattle;
    TextView txtRewardBattleSh;
    TextView txtPassRwardSh;
    LinearLayout LinearBattleNew;
    LinearLayout LinearBattleImageNew;
    LinearLayout LinearBattleReward;
    LinearLayout LinearBattleBtns;
    TextView txtRewardTrophySh;
    TextView txtRewardTrophy;
    TextView txtTakeDownsSh;
    TextView txtPositionBattleSh;
    TextView txtPositionBattle;
    ImageView imageBrawlerBatle;
    LinearLayout LinearLoadingFind;
    TextView txtFindBattleSh;
    RelativeLayout LinearBattleMain;

    TextView btnPlayAgainBattleSh;
    TextView btnExitBattleSh;

    /**
     * Set only by the play-again button, read and cleared by SendData.
     */
    boolean VerificationPlayAgain = false;
    /**
     * Last brawler id passed to LoadingBrawler; it starts as "" until the first load.
     */
    String idBrawlerGet = "";

    /**
     * Called through the UpdateFragmentBattle interface; it reloads using whatever id MainActivity
     * holds at that moment, not idBrawlerGet.
     */
    @Override
    public void UpdateData() {
        LoadingBrawler(((MainActivity) getActivity()).idBrawlerBattleFragment);
    }
}
