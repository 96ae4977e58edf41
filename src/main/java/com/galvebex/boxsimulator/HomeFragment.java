/*
 * Runs the home screen. It binds the views of the fragment_home layout, fills them from the
 * profile, brawler, trophy-road and brawl-pass lists that MainActivity holds, and turns taps into
 * calls back into that activity. This fragment keeps no game data of its own and reads the state
 * through getActivity() each time. It changes that state only in the box-purchase handlers and in
 * the id and position fields it sets on the activity. onCreateView registers the fragment as
 * MainActivity's UpdateFragmentHome, so later changes arrive through the interface methods, and
 * each of those reruns one or more refresh routines. Every refresh writes the same value to a
 * plain view and to its outlined Sh twin, and to both bars of each progress pair.
 */
package com.galvebex.boxsimulator;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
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

import com.bumptech.glide.Glide;
import com.galvebex.boxsimulator.Interfaz.UpdateFragmentHome;

/**
 * Every field below is a view from fragment_home, assigned once in onCreateView. The refresh
 * methods assume that method has already run; before it runs, every field is still null.
 */
public class HomeFragment extends Fragment implements UpdateFragmentHome {


    LinearLayout backgroundStatusNotClaimendBrawlPass;
    RelativeLayout imageNewShop;
    RelativeLayout changebackgrounBrawlPassHome;
    RelativeLayout RelativeBackgroundNewReward, LinearNextRewardBg, NowRewardNextV;
    TextView txtHomeBoxNormalSh, txtHomeBoxMegaSh, txtHomeBoxBigSh, txtHomeBoxZombiSh, txtFansContentSh;
    RelativeLayout btnMegaBox,btnBigBox,btnZombiBox,btnNormalBoxOpen;
    View newRewardShopV;
    ImageView imageNewReward;
    TextView txtShopHomeSh;
    RelativeLayout NowUpdateBrawlerF,btnActiveNewSkins;
    TextView txtNewRewardAddedSh, btnUltraMegaBoxSh, txtUpdateBrawlerAllSh, txtUpdateBrawlerAll;
    RelativeLayout FansContentView;
    LinearLayout btnFragmentCreateBrawler;
    RelativeLayout btnUltraMegaBox,btnGoldBox;
    TextView txtNotClaimentBrawllPassSh,nowTrophyBrawlersHomeSh,btnPlayBattleSh,txtPremiunBrawlPassHomeSh,btnGoldBoxSh;
    TextView txtNowLeveBrawlPassHomeSh,txtNotClaimentBrawllPass,txtLevelBrawlPassHome,txtNowLeveBrawlPassHome,nowTrophyBrawlersHome, nowRankBrawlerHome,nameAccount,TrophyNowHome;
    ImageView imageRanktrophiesHome, imageBrawlerProfileHome, BrawlerImageHome,levelImageBrawlerHome,NextRewardHome;
    RelativeLayout btnActiveTrophyRoad,btnPlayBattle, btnActiveBrawlPass, btnActiveFragmentProfile;
    LinearLayout  btnFragmentGames, btnFragmentBrawlers, btnFramentShop, btnFragmentMoreApps;
    /**
     * Each progress bar has a twin whose name ends in 2. Both bars of a pair always get the same
     * max and progress, and only their tints differ.
     */
    ProgressBar progressTrophyBrawlersHome,progressTrophyBrawlersHome2,progres_trophy_road_home,progres_trophy_road_home2,progress_brawl_pass_home,progress_brawl_pass_home2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the Fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        btnGoldBoxSh = view.findViewById(R.id.btnGoldBoxSh);
        btnGoldBox = view.findViewById(R.id.btnGoldBox);

        FansContentView = view.findViewById(R.id.FansContentView);
        btnUltraMegaBox = view.findViewById(R.id.btnUltraMegaBox);
        btnUltraMegaBoxSh = view.findViewById(R.id.btnUltraMegaBoxSh);

        txtNewRewardAddedSh = view.findViewById(R.id.txtNewRewardAddedSh);
        btnActiveNewSkins = view.findViewById(R.id.btnActiveNewSkins);
        NowUpdateBrawlerF = view.findViewById(R.id.NowUpdateBrawlerF);
        txtUpdateBrawlerAllSh = view.findViewById(R.id.txtUpdateBrawlerAllSh);
        txtUpdateBrawlerAll = view.findViewById(R.id.txtUpdateBrawlerAll);
        btnFragmentCreateBrawler = view.findViewById(R.id.btnFragmentCreateBrawler);
        txtShopHomeSh = view.findViewById(R.id.txtShopHomeSh);
        newRewardShopV = view.findViewById(R.id.newRewardShopV);
        imageNewShop = view.findViewById(R.id.imageNewShop);
        changebackgrounBrawlPassHome = view.findViewById(R.id.changebackgrounBrawlPassHome);
        NowRewardNextV = view.findViewById(R.id.NowRewardNextV);
        LinearNextRewardBg = view.findViewById(R.id.LinearNextRewardBg);
        btnMegaBox = view.findViewById(R.id.btnMegaBox);
        btnBigBox = view.findViewById(R.id.btnBigBox);
        btnZombiBox = view.findViewById(R.id.btnZombiBox);
        txtHomeBoxMegaSh = view.findViewById(R.id.txtHomeBoxMegaSh);
        txtHomeBoxNormalSh = view.findViewById(R.id.txtHomeBoxNormalSh);
        txtHomeBoxBigSh = view.findViewById(R.id.txtHomeBoxBigSh);
        txtHomeBoxZombiSh = view.findViewById(R.id.txtHomeBoxZombiSh);
        txtFansContentSh = view.findViewById(R.id.txtFansContentSh);
        txtNotClaimentBrawllPassSh = view.findViewById(R.id.txtNotClaimentBrawllPassSh);
        txtNotClaimentBrawllPass = view.findViewById(R.id.txtNotClaimentBrawllPass);
        backgroundStatusNotClaimendBrawlPass = view.findViewById(R.id.backgroundStatusNotClaimendBrawlPass);
        RelativeBackgroundNewReward = view.findViewById(R.id.RelativeBackgroundNewReward);
        imageNewReward = view.findViewById(R.id.imageNewReward);


        ((MainActivity)getActivity()).setSendUpdateFragmentHome(this);

        // The fragment has just registered itself with MainActivity through
        // setSendUpdateFragmentHome. From then on the activity can push changes into the
        // UpdateData, UpdateTrophiesNow and other interface methods further down.
        progres_trophy_road_home = view.findViewById(R.id.progres_trophy_road_home);
        progres_trophy_road_home2 = view.findViewById(R.id.progres_trophy_road_home2);

        progressTrophyBrawlersHome = view.findViewById(R.id.progressTrophyBrawlersHome);
        progressTrophyBrawlersHome2 = view.findViewById(R.id.progressTrophyBrawlersHome2);

        nowTrophyBrawlersHomeSh = view.findViewById(R.id.nowTrophyBrawlersHomeSh);
        nowTrophyBrawlersHome = view.findViewById(R.id.nowTrophyBrawlersHome);
        nowRankBrawlerHome = view.findViewById(R.id.nowRankBrawlerHome);
        levelImageBrawlerHome = view.findViewById(R.id.levelImageBrawlerHome);

        txtNowLeveBrawlPassHomeSh = view.findViewById(R.id.txtNowLeveBrawlPassHomeSh);
        txtNowLeveBrawlPassHome = view.findViewById(R.id.txtNowLeveBrawlPassHome);
        progress_brawl_pass_home = view.findViewById(R.id.progress_brawl_pass_home);
        progress_brawl_pass_home2 = view.findViewById(R.id.progress_brawl_pass_home2);
        txtLevelBrawlPassHome = view.findViewById(R.id.txtLevelBrawlPassHome);
        txtPremiunBrawlPassHomeSh = view.findViewById(R.id.txtPremiunBrawlPassHomeSh);


        btnActiveBrawlPass = view.findViewById(R.id.btnActiveBrawlPass);

        btnPlayBattle = view.findViewById(R.id.btnPlayBattle);
        btnPlayBattleSh = view.findViewById(R.id.btnPlayBattleSh);

        btnFragmentMoreApps = view.findViewById(R.id.btnFragmentMoreApps);
        btnFramentShop = view.findViewById(R.id.btnFramentShop);
        btnFragmentBrawlers = view.findViewById(R.id.btnFragmentBrawlers);
        btnFragmentGames = view.findViewById(R.id.btnFragmentGames);

        BrawlerImageHome = view.findViewById(R.id.BrawlerImageHome);
        btnNormalBoxOpen = view.findViewById(R.id.btnNormalBoxOpen);
        btnActiveFragmentProfile = view.findViewById(R.id.btnActiveFragmentProfile);
        btnActiveTrophyRoad = view.findViewById(R.id.btnActiveTrophyRoad);

        imageBrawlerProfileHome = view.findViewById(R.id.imageBrawlerProfileHome);
        imageRanktrophiesHome = view.findViewById(R.id.imageRanktrophiesHome);
        NextRewardHome = view.findViewById(R.id.NextRewardHome);
        TrophyNowHome = view.findViewById(R.id.TrophyNowHome);
        nameAccount = view.findViewById(R.id.nameAccount);

        // Each Sh text view draws only the outline of its glyphs, with a stroke 5 pixels wide. The
        // refresh code writes the same string to the Sh view and to its plain partner, so the two
        // texts stay identical.
        txtFansContentSh.getPaint().setStyle(Paint.Style.STROKE);
        txtFansContentSh.getPaint().setStrokeWidth(5);

        txtShopHomeSh.getPaint().setStyle(Paint.Style.STROKE);
        txtShopHomeSh.getPaint().setStrokeWidth(5);

        txtHomeBoxZombiSh.getPaint().setStyle(Paint.Style.STROKE);
        txtHomeBoxZombiSh.getPaint().setStrokeWidth(5);

        txtHomeBoxBigSh.getPaint().setStyle(Paint.Style.STROKE);
        txtHomeBoxBigSh.getPaint().setStrokeWidth(5);

        btnGoldBoxSh.getPaint().setStyle(Paint.Style.STROKE);
        btnGoldBoxSh.getPaint().setStrokeWidth(5);

        txtHomeBoxNormalSh.getPaint().setStyle(Paint.Style.STROKE);
        txtHomeBoxNormalSh.getPaint().setStrokeWidth(5);

        btnUltraMegaBoxSh.getPaint().setStyle(Paint.Style.STROKE);
        btnUltraMegaBoxSh.getPaint().setStrokeWidth(5);

        txtHomeBoxMegaSh.getPaint().setStyle(Paint.Style.STROKE);
        txtHomeBoxMegaSh.getPaint().setStrokeWidth(5);

        txtNotClaimentBrawllPassSh.getPaint().setStyle(Paint.Style.STROKE);
        txtNotClaimentBrawllPassSh.getPaint().setStrokeWidth(5);

        nowTrophyBrawlersHomeSh.getPaint().setStyle(Paint.Style.STROKE);
        nowTrophyBrawlersHomeSh.getPaint().setStrokeWidth(5);

        btnPlayBattleSh.getPaint().setStyle(Paint.Style.STROKE);
        btnPlayBattleSh.getPaint().setStrokeWidth(5);

        txtPremiunBrawlPassHomeSh.getPaint().setStyle(Paint.Style.STROKE);
        txtPremiunBrawlPassHomeSh.getPaint().setStrokeWidth(5);

        txtNewRewardAddedSh.getPaint().setStyle(Paint.Style.STROKE);
        txtNewRewardAddedSh.getPaint().setStrokeWidth(5);

        txtUpdateBrawlerAllSh.getPaint().setStyle(Paint.Style.STROKE);
        txtUpdateBrawlerAllSh.getPaint().setStrokeWidth(5);

        txtNowLeveBrawlPassHomeSh.getPaint().setStyle(Paint.Style.STROKE);
        txtNowLeveBrawlPassHomeSh.getPaint().setStrokeWidth(5);



        // Each bar of a pair gets its own colour resource. This is the only place where the two
        // bars of a pair are treated differently.
        progressTrophyBrawlersHome2.setProgressTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.ColorProgresTrophy2)));
        progressTrophyBrawlersHome.setProgressTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.ColorProgresTrophy1)));

        progress_brawl_pass_home.setProgressTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.colorProgressBrawlPass)));
        progress_brawl_pass_home2.setProgressTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.colorProgressBrawlPass2)));

        progres_trophy_road_home2.setProgressTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.colorProgressTrophyRoas)));
        progres_trophy_road_home.setProgressTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.colorProgressTrophyRoas2)));

        // Each navigation handler passes a numeric screen code to
        // MainActivity.openAndCloseFragments, then plays the click sound. MainActivity decides
        // what each code does.
        btnFragmentMoreApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity)getActivity()).openAndCloseFragments(11);
                ((MainActivity)getActivity()).SoundEffects();
            }
        });

        btnPlayBattle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current brawler id from profile entry 0 is stored in idBrawlerBattleFragment
                // before the screen switch. That way the id is already on the activity when
                // openAndCloseFragments(7) runs.
                String idBrawler = ((MainActivity)getActivity()).itemsProfile.get(0).getIdBrawler();
                ((MainActivity)getActivity()).idBrawlerBattleFragment = idBrawler;
                ((MainActivity)getActivity()).starSoundBattle();
                ((MainActivity)getActivity()).openAndCloseFragments(7);
                ((MainActivity)getActivity()).SoundEffects();
            }
        });

        btnFragmentCreateBrawler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity)getActivity()).openAndCloseFragments(12);
                ((MainActivity)getActivity()).SoundEffects();
            }
        });


        btnActiveFragmentProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity)getActivity()).openAndCloseFragments(4);
                ((MainActivity)getActivity()).SoundEffects();
            }
        });

        // StatusPositionTrophyRoad is set to 0 here. The new-reward badge handler further down
        // opens the same code 6 but sets the field to 1, so the activity can tell the two entry
        // points apart.
        btnActiveTrophyRoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity)getActivity()).StatusPositionTrophyRoad = 0;
                ((MainActivity)getActivity()).openAndCloseFragments(6);
                ((MainActivity)getActivity()).SoundEffects();
            }
        });

        btnFramentShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new-shop marker is hidden as soon as the shop is opened. It is only
                // recomputed from the three shop slots when onCreateView runs again.
                imageNewShop.setVisibility(View.INVISIBLE);
                ((MainActivity)getActivity()).openAndCloseFragments(10);
                ((MainActivity)getActivity()).SoundEffects();
            }
        });

        btnFragmentBrawlers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // VerificationItemsComplete is called only when itemsBrawlersLock is empty. Once
                // that list has entries, opening the brawler list skips the call.
                if (((MainActivity)getActivity()).itemsBrawlersLock.size() == 0) {
                    ((MainActivity)getActivity()).VerificationItemsComplete();
                }
                ((MainActivity)getActivity()).openAndCloseFragments(1);
                ((MainActivity)getActivity()).SoundEffects();
            }
        });

        btnFragmentGames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity)getActivity()).openAndCloseFragments(2);
                ((MainActivity)getActivity()).SoundEffects();
            }
        });

        // The normal box has no cost check and no SaveItemsProfile call here. It goes straight to
        // screen 5 and asks for reward code 1.
        btnNormalBoxOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Apertura Nueva Box
                ((MainActivity)getActivity()).openAndCloseFragments(5);
                ((MainActivity)getActivity()).UpdateOpenBoxGetReward(1,0,"null");
                ((MainActivity)getActivity()).SoundEffectNotBox();
            }
        });

        btnMegaBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Mega box costs 80 gems. For example, 100 gems passes the check and leaves 20; 79
                // gems shows the gems error and changes nothing. The sound plays in both cases.
                int gems = ((MainActivity)getActivity()).itemsProfile.get(0).getGemsProfile();

                int cost = 80;

                if (gems >= cost) {


                    // Order of steps: lower the count in the profile model, mirror it in the
                    // activity's gem header, open the box screen, request reward code 3, then
                    // persist the profile with SaveItemsProfile.
                    gems -= cost;

                    ((MainActivity)getActivity()).itemsProfile.get(0).setGemsProfile(gems);
                    ((MainActivity)getActivity()).gemsProfile.setText(String.valueOf(gems));

                    ((MainActivity)getActivity()).openAndCloseFragments(5);
                    ((MainActivity)getActivity()).UpdateOpenBoxGetReward(3,0,"null");
                    ((MainActivity)getActivity()).SaveItemsProfile();

                } else {
                    ((MainActivity)getActivity()).ShowErrorCommun(getContext().getString(R.string.shopErrorFatalGems));
                }
                ((MainActivity)getActivity()).SoundEffectNotBox();
            }
        });

        btnBigBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Big box costs 500 gold and follows the same steps as the mega box, using the
                // gold field, the gold header, reward code 2 and the gold error string.
                int gold = ((MainActivity)getActivity()).itemsProfile.get(0).getGoldProfile();

                int cost = 500;

                if (gold >= cost) {


                    gold -= cost;

                    ((MainActivity)getActivity()).itemsProfile.get(0).setGoldProfile(gold);
                    ((MainActivity)getActivity()).goldProfile.setText(String.valueOf(gold));

                    ((MainActivity)getActivity()).openAndCloseFragments(5);
                    ((MainActivity)getActivity()).UpdateOpenBoxGetReward(2,0,"null");
                    ((MainActivity)getActivity()).SaveItemsProfile();

                } else {
                    ((MainActivity)getActivity()).ShowErrorCommun(getContext().getString(R.string.shopErrorFatalGols));
                }
                ((MainActivity)getActivity()).SoundEffectNotBox();

            }
        });

        // No currency is checked or spent here. The whole zombie box flow is handed to
        // MainActivity.ShowAdInterstitialRewardZombiBox.
        btnZombiBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((MainActivity)getActivity()).ShowAdInterstitialRewardZombiBox();
                ((MainActivity)getActivity()).SoundEffectNotBox();
            }
        });

        btnActiveBrawlPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity)getActivity()).openAndCloseFragments(8);
                ((MainActivity)getActivity()).SoundEffects();
            }
        });

        // SendData fills the profile, brawl pass, trophy road and upgrade badges.
        // UpdateTrophyNowHome then fills the selected brawler's image and trophy bar.
        SendData();

        // This reads itemsProfile entry 0 without the null and size check that SendData performs,
        // so it needs at least one profile entry.
        UpdateTrophyNowHome(((MainActivity)getActivity()).itemsProfile.get(0).getIdBrawler());

        // Tapping the unclaimed trophy-road reward badge opens the same screen as
        // btnActiveTrophyRoad, but with StatusPositionTrophyRoad set to 1.
        RelativeBackgroundNewReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity)getActivity()).StatusPositionTrophyRoad = 1;
                ((MainActivity)getActivity()).openAndCloseFragments(6);
                ((MainActivity)getActivity()).SoundEffects();
            }
        });

        BrawlerImageHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity)getActivity()).openAndCloseFragments(1);
                ((MainActivity)getActivity()).SoundEffects();
            }
        });

        btnActiveNewSkins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The id of the brawler currently shown is passed to SetDatesNewSkins, so the skin
                // action always refers to profile entry 0's brawler.
                String idBrawler = ((MainActivity)getActivity()).itemsProfile.get(0).getIdBrawler();
                ((MainActivity)getActivity()).SetDatesNewSkins(idBrawler);
                ((MainActivity)getActivity()).SoundEffects();
            }
        });

        btnUltraMegaBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ultra mega box costs 999 gems. For example, 1000 gems leaves 1, and the screen
                // then requests reward code 9. Otherwise the steps match the mega box handler.
                int gems = ((MainActivity)getActivity()).itemsProfile.get(0).getGemsProfile();

                int cost = 999;

                if (gems >= cost) {


                    gems -= cost;

                    ((MainActivity)getActivity()).itemsProfile.get(0).setGemsProfile(gems);
                    ((MainActivity)getActivity()).gemsProfile.setText(String.valueOf(gems));

                    ((MainActivity)getActivity()).openAndCloseFragments(5);
                    ((MainActivity)getActivity()).UpdateOpenBoxGetReward(9,0,"null");
                    ((MainActivity)getActivity()).SaveItemsProfile();

                } else {
                    ((MainActivity)getActivity()).ShowErrorCommun(getContext().getString(R.string.shopErrorFatalGems));
                }

                ((MainActivity)getActivity()).SoundEffectNotBox();
            }
        });

        btnGoldBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Gold box costs 9999 gold and requests reward code 10. For example, 10000 gold
                // leaves 1; 9998 shows the gold error.
                int gold = ((MainActivity)getActivity()).itemsProfile.get(0).getGoldProfile();

                int cost = 9999;

                if (gold >= cost) {


                    gold -= cost;

                    ((MainActivity)getActivity()).itemsProfile.get(0).setGoldProfile(gold);
                    ((MainActivity)getActivity()).goldProfile.setText(String.valueOf(gold));

                    ((MainActivity)getActivity()).openAndCloseFragments(5);
                    ((MainActivity)getActivity()).UpdateOpenBoxGetReward(10,0,"null");
                    ((MainActivity)getActivity()).SaveItemsProfile();

                } else {
                    ((MainActivity)getActivity()).ShowErrorCommun(getContext().getString(R.string.shopErrorFatalGols));
                }
                ((MainActivity)getActivity()).SoundEffectNotBox();

            }
        });

        // The three shop slot values decide the new-shop marker. It is hidden only when all three
        // are non-zero. For example, slots 4, 7, 0 leave it visible, and 4, 7, 2 hide it.
        int slot1 = ((MainActivity)getActivity()).itemsProfile.get(0).getShopFragment1();
        int slot2 = ((MainActivity)getActivity()).itemsProfile.get(0).getShopFragment2();
        int slot3 = ((MainActivity)getActivity()).itemsProfile.get(0).getShopFragment3();

        if (slot1 != 0 && slot2 != 0 && slot3 != 0) {
            imageNewShop.setVisibility(View.INVISIBLE);
        }else {
            imageNewShop.setVisibility(View.VISIBLE);
        }

        return view;
    }

    /**
     * Full refresh of the home screen from profile entry 0. It does nothing when itemsProfile is
     * null or empty. UpdateData calls it again after the view exists.
     */
    public void SendData(){

        if (((MainActivity)getActivity()).itemsProfile != null && ((MainActivity)getActivity()).itemsProfile.size() != 0) {

            String imageUrl = ((MainActivity)getActivity()).itemsProfile.get(0).getImageUrl();
            String nameProfile = ((MainActivity)getActivity()).itemsProfile.get(0).getNameReal();

            int trophyProfile = ((MainActivity)getActivity()).itemsProfile.get(0).getNowTrophies();
            int goldProfile = ((MainActivity)getActivity()).itemsProfile.get(0).getGoldProfile();
            int gemsProfile = ((MainActivity)getActivity()).itemsProfile.get(0).getGemsProfile();

            // Glide loads the profile image asynchronously, so the image can appear after the
            // texts set below.
            Glide.with(getContext()).load(imageUrl).into(imageBrawlerProfileHome);
            // Gems and gold are written to header views owned by MainActivity, not to views of
            // this fragment. The purchase handlers update the same headers.
            nameAccount.setText(nameProfile);
            TrophyNowHome.setText(String.valueOf(trophyProfile));

            ((MainActivity)getActivity()).gemsProfile.setText(String.valueOf(gemsProfile));
            ((MainActivity)getActivity()).goldProfile.setText(String.valueOf(goldProfile));


            // Each call below reads its own list from MainActivity. Their order does not matter,
            // because they touch disjoint views.
            UpdateBrawlPassAll();
            UpdateBrawlerLevelUp();

            setRankImage(trophyProfile);
            UpdateTrophyNew();
            findRewardNotClaimed();

        }
    }

    /**
     * Finds the unlocked brawler whose id matches idBrawler, ignoring case, and shows its image,
     * rank, trophy count and trophy-band progress. If no entry matches, every view keeps its old
     * content.
     */
    public void UpdateTrophyNowHome(String idBrawler){

        String id = "";
        int count = ((MainActivity)getActivity()).itemsBrawlerUnlock.size();

        for (int i = 0; i < count; i++) {

            id = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getIdBrawler();

            // The loop stops at the first match, so with duplicate ids only the earliest entry is
            // shown.
            if (id.equalsIgnoreCase(idBrawler)) {

                int trophy = ((MainActivity) getActivity()).itemsBrawlerUnlock.get(i).getTrophyNow();
                int trophyAncient = ((MainActivity) getActivity()).itemsBrawlerUnlock.get(i).getTrophyAncient();
                int trophyFuture = ((MainActivity) getActivity()).itemsBrawlerUnlock.get(i).getTrophyFuture();
                int rank = ((MainActivity) getActivity()).itemsBrawlerUnlock.get(i).getRankBrawler();

                // Ids from 10000 use a drawable name, lower ids hold a Base64 image
                if (Integer.parseInt(idBrawler) >= 10000){
                    try {

                        String imageBrawler = ((MainActivity) getActivity()).itemsBrawlerUnlock.get(i).getImageBrawlerComplete();
                        // getIdentifier returns 0 when no drawable has that name.
                        // NotFoundException is caught and ignored, and in that case the previous
                        // image stays.
                        int drawableResource = getResources().getIdentifier(imageBrawler, "drawable", getContext().getPackageName());
                        BrawlerImageHome.setImageResource(drawableResource);
                    } catch (Resources.NotFoundException e) {

                    }
                } else {

                    try {
                        String bitmapBrawler = ((MainActivity) getActivity()).itemsBrawlerUnlock.get(i).getImageBrawlerComplete();
                        // Only NullPointerException is caught here. A null image string fails in
                        // getBytes, and the old image is left in place.
                        Bitmap bitmap = convertBase64ToBitmap(bitmapBrawler);

                        BrawlerImageHome.setImageBitmap(bitmap);

                    }catch (NullPointerException e){


                    }
                }


                // The bar covers only the current band. For example, with trophyAncient=500,
                // now=620 and trophyFuture=700, max is 200 and progress is 120.
                int bandWidth = trophyFuture - trophyAncient;
                int bandProgress = trophy - trophyAncient;

                progressTrophyBrawlersHome.setMax(bandWidth);
                progressTrophyBrawlersHome.setProgress(bandProgress);

                progressTrophyBrawlersHome2.setMax(bandWidth);
                progressTrophyBrawlersHome2.setProgress(bandProgress);


                nowRankBrawlerHome.setText(String.valueOf(rank));

                // From 1250 trophies up, the label shows the plain count, for example 1300. Below
                // that it shows count/next, for example 620/700.
                if (trophy >= 1250){
                    nowTrophyBrawlersHome.setText(String.valueOf(trophy));
                    nowTrophyBrawlersHomeSh.setText(String.valueOf(trophy));
                } else {
                    nowTrophyBrawlersHome.setText(trophy + "/" + trophyFuture);
                    nowTrophyBrawlersHomeSh.setText(trophy + "/" + trophyFuture);
                }


                // MainActivity.rankImageFind maps the rank number to the drawable used for the
                // level badge.
                levelImageBrawlerHome.setImageResource(((MainActivity)getActivity()).rankImageFind(rank));




                break;
            }

        }

    }

    /**
     * Decodes the Base64 text with the DEFAULT flags and turns the bytes into a Bitmap.
     * BitmapFactory.decodeByteArray returns null when the bytes are not a decodable image.
     */
    private Bitmap convertBase64ToBitmap(String stringImage) {
        byte[] bytes= Base64.decode(stringImage.getBytes(),Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes,0,bytes.length);
    }

    /**
     * Picks one of eleven rank icons from the profile trophy total, with each upper bound
     * exclusive. For example, 2500 falls under 3000 and gets icon 3, 10000 gets icon 8, and 50000
     * or more gets icon 11.
     */
    public void setRankImage(int trophy){

        if (trophy < 1000){

            imageRanktrophiesHome.setBackgroundResource(R.drawable.icon_rank_trophy_1);

        }else if (trophy < 2000){

            imageRanktrophiesHome.setBackgroundResource(R.drawable.icon_rank_trophy_2);

        }else if (trophy < 3000){

            imageRanktrophiesHome.setBackgroundResource(R.drawable.icon_rank_trophy_3);

        }else if (trophy < 4000){

            imageRanktrophiesHome.setBackgroundResource(R.drawable.icon_rank_trophy_4);

        }else if (trophy < 6000){

            imageRanktrophiesHome.setBackgroundResource(R.drawable.icon_rank_trophy_5);

        }else if (trophy < 8000){

            imageRanktrophiesHome.setBackgroundResource(R.drawable.icon_rank_trophy_6);

        }else if (trophy < 10000){

            imageRanktrophiesHome.setBackgroundResource(R.drawable.icon_rank_trophy_7);

        }else if (trophy < 16000){

            imageRanktrophiesHome.setBackgroundResource(R.drawable.icon_rank_trophy_8);

        }else if (trophy < 30000){

            imageRanktrophiesHome.setBackgroundResource(R.drawable.icon_rank_trophy_9);

        }else if (trophy < 50000){

            imageRanktrophiesHome.setBackgroundResource(R.drawable.icon_rank_trophy_10);

        } else {

            imageRanktrophiesHome.setBackgroundResource(R.drawable.icon_rank_trophy_11);

        }
    }

    /**
     * Called by MainActivity for a full redraw; it simply reruns SendData with its empty-profile
     * guard.
     */
    @Override
    public void UpdateData(){

        SendData();

    }

    /**
     * Partial refresh when only the profile trophy total changes. It updates the label, the rank
     * icon, the trophy-road bar and the unclaimed-reward badge, but not the brawl pass or the
     * brawler views.
     */
    @Override
    public void UpdateTrophiesNow(int nowTrophy){

        TrophyNowHome.setText(String.valueOf(nowTrophy));

        setRankImage(nowTrophy);

        UpdateTrophyNew();
        findRewardNotClaimed();

    }

    /**
     * Finds the first trophy-road row whose centerTrophy is not below that row's own trophyNow,
     * and shows progress from the previous row's centre to this one. For example, with centres 100
     * and 300 and now at 150, row 0 is skipped, and row 1 gives a max of 200 and a progress of 50.
     */
    public void UpdateTrophyNew(){

        // bandStart stays 0 when the matching row is the first one, so row 0's band runs from 0 to
        // its centre.
        int bandWidth = 0;
        int bandStart = 0;

        int idReward = 0;

        int dataLengthTrophyRoad = ((MainActivity)getActivity()).itemsTrophyRoad.size();

        // PositionTrophyRoad on the activity is overwritten on every pass. It ends at the chosen
        // row, or at the last index when no row qualifies. When no row qualifies, the bars and the
        // reward image are left unchanged.
        for (int x = 0; x < dataLengthTrophyRoad; x++){

            ((MainActivity)getActivity()).PositionTrophyRoad = x;

            int NowTrophy = ((MainActivity)getActivity()).itemsTrophyRoad.get(x).getTrophyNow();
            int centerTrophy = ((MainActivity)getActivity()).itemsTrophyRoad.get(x).getCenterTrophy();


            // Rows already passed, where the centre is below the current trophies, are skipped. A
            // row whose centre equals the trophies is chosen and shows a full bar.
            if (centerTrophy < NowTrophy){

                continue;

            } else {

                idReward = ((MainActivity)getActivity()).itemsTrophyRoad.get(x).getIdReward();

                if (x-1 >= 0){

                    bandStart = ((MainActivity)getActivity()).itemsTrophyRoad.get(x-1).getCenterTrophy();

                }

                bandWidth = centerTrophy - bandStart;

                int progress = NowTrophy - bandStart;


                progres_trophy_road_home2.setMax(bandWidth);
                progres_trophy_road_home2.setProgress(progress);

                progres_trophy_road_home.setMax(bandWidth);
                progres_trophy_road_home.setProgress(progress);

                // Only reward ids 1, 2 and 3 map to an image; nextRewardImage returns 0 for any
                // other id.
                NextRewardHome.setImageResource(nextRewardImage(idReward));

                break;
            }


        }


    }

    /**
     * Shows the badge for the first trophy-road row that is reached and still unclaimed. A row
     * counts as reached when trophyNow is at least centerTrophy. If no row qualifies, the badge
     * ends up GONE. If the list is empty, the badge keeps its old visibility.
     */
    public void findRewardNotClaimed(){

        int dataLengthTrophyRoad = ((MainActivity)getActivity()).itemsTrophyRoad.size();

            for (int x = 0; x < dataLengthTrophyRoad; x++){

                int claimed = ((MainActivity)getActivity()).itemsTrophyRoad.get(x).getStatusClaimed();
                int nowTrophy = ((MainActivity)getActivity()).itemsTrophyRoad.get(x).getTrophyNow();
                int centerTrophy = ((MainActivity)getActivity()).itemsTrophyRoad.get(x).getCenterTrophy();

                // Claimed means any non-zero status. Each claimed or unreached row hides the badge
                // again, so only a later qualifying row can make it visible before the loop
                // breaks.
                if (claimed != 0 || nowTrophy < centerTrophy) {

                    RelativeBackgroundNewReward.setVisibility(View.GONE);

                } else {

                    // The index of the qualifying row is stored in PositionTrohyRoadNotClaimed, so
                    // the activity knows which row the badge refers to.
                    int idReward = ((MainActivity)getActivity()).itemsTrophyRoad.get(x).getIdReward();

                    ((MainActivity)getActivity()).PositionTrohyRoadNotClaimed = x;

                    String imageReward = ((MainActivity)getActivity()).itemsTrophyRoad.get(x).getImageReward();

                    try {
                        // The reward image is looked up by drawable name. NotFoundException is
                        // caught, and the badge is still shown with the yellow background even if
                        // the image is missing.
                        int drawableResource = getContext().getResources().getIdentifier(imageReward, "drawable", getContext().getPackageName());
                        imageNewReward.setImageResource(drawableResource);
                    } catch (Resources.NotFoundException e) {

                    }

                    RelativeBackgroundNewReward.setBackgroundResource(R.drawable.ic_btn_min_yellow);

                    RelativeBackgroundNewReward.setVisibility(View.VISIBLE);

                    break;

                }



            }
    }

    /**
     * Brawl pass change from MainActivity: redraws the token bar, the level and the unclaimed
     * counter.
     */
    @Override
    public void UpdateBrawlPass(){

        UpdateBrawlPassAll();
    }

    /**
     * Redraws the selected brawler for profile entry 0. Like onCreateView, it needs itemsProfile
     * to be non-empty.
     */
    @Override
    public void UpdateTrophyBrawler(){

        UpdateTrophyNowHome(((MainActivity)getActivity()).itemsProfile.get(0).getIdBrawler());

    }

    /**
     * Called after a trophy-road reward is claimed, so the badge moves to the next unclaimed row
     * or disappears.
     */
    @Override
    public void UpdateStatusClaimedReward(){

        findRewardNotClaimed();

    }

    /**
     * Each brawl pass level takes MainActivity.TOKENS_LEVEL tokens. The displayed level is the
     * stored level + 1, so a stored level of 0 shows as 1.
     */
    public void UpdateBrawlPassAll()
    {

        int tokens = ((MainActivity)getActivity()).itemsProfile.get(0).getTokensBrawlPass();
        int level = ((MainActivity)getActivity()).itemsProfile.get(0).getLevelBrawlPass();

        txtNowLeveBrawlPassHome.setText(tokens + "/" + MainActivity.TOKENS_LEVEL);
        txtNowLeveBrawlPassHomeSh.setText(tokens + "/" + MainActivity.TOKENS_LEVEL);

        txtLevelBrawlPassHome.setText(String.valueOf(level+1));

        progress_brawl_pass_home.setMax(MainActivity.TOKENS_LEVEL);
        progress_brawl_pass_home2.setMax(MainActivity.TOKENS_LEVEL);

        progress_brawl_pass_home.setProgress(tokens);
        progress_brawl_pass_home2.setProgress(tokens);

        // The unclaimed count switches all badge views and backgrounds together. Any non-zero
        // count shows the number and the reward backgrounds; zero hides the counters and restores
        // the task backgrounds.
        int notClaimed = calculateItemsNotClaimed();

        if (notClaimed != 0){

            txtNotClaimentBrawllPass.setVisibility(View.VISIBLE);
            txtNotClaimentBrawllPassSh.setVisibility(View.VISIBLE);
            NowRewardNextV.setVisibility(View.VISIBLE);
            txtNotClaimentBrawllPass.setText(String.valueOf(notClaimed));
            txtNotClaimentBrawllPassSh.setText(String.valueOf(notClaimed));


            backgroundStatusNotClaimendBrawlPass.setBackgroundResource(R.drawable.ic_btn_max);
            LinearNextRewardBg.setBackgroundResource(R.drawable.ic_icon_progress_number_reward);

            changebackgrounBrawlPassHome.setBackgroundResource(R.drawable.ic_icon_progress_reward);


        } else {

            txtNotClaimentBrawllPass.setVisibility(View.GONE);
            txtNotClaimentBrawllPassSh.setVisibility(View.GONE);
            NowRewardNextV.setVisibility(View.GONE);

            backgroundStatusNotClaimendBrawlPass.setBackgroundResource(R.drawable.ic_asset_btn_bg_home);
            LinearNextRewardBg.setBackgroundResource(R.drawable.ic_icon_progress_now_number);

            changebackgrounBrawlPassHome.setBackgroundResource(R.drawable.ic_icon_progress_task);


        }

    }

    /**
     * Counts the brawl-pass rewards not yet opened. Row x counts only when that row's statusLevel
     * is at least x.
     */
    public int calculateItemsNotClaimed(){

        int dataLength = ((MainActivity)getActivity()).itemsBrawlPass.size();

        int statusNotClaimedReward = 0;


        for (int x = 0; x < dataLength; x++) {

            int premiumUnlocked = ((MainActivity)getActivity()).itemsBrawlPass.get(x).getStatusUnlockPremiun();
            int openPremiun = ((MainActivity)getActivity()).itemsBrawlPass.get(x).getStatusUnlockOpenPremiun();
            int openFree = ((MainActivity)getActivity()).itemsBrawlPass.get(x).getStatusUnlockOpenFree();

            int NowLevel = ((MainActivity)getActivity()).itemsBrawlPass.get(x).getStatusLevel();

            // Within a counting row, an unopened free reward adds 1, and an unopened premium
            // reward adds another 1 only when premium is unlocked. For example, with premium
            // unlocked and both rewards unopened, the row adds 2.
            if (NowLevel >= x) {

                if (openFree == 0) {

                    statusNotClaimedReward +=1;

                }


                if (premiumUnlocked != 0) {

                    if (openPremiun == 0) {

                        statusNotClaimedReward +=1;

                    }

                }

            }

        }

        return statusNotClaimedReward;

    }

    /**
     * Upgrade state change from MainActivity: recounts the upgradable brawlers and updates their
     * badge.
     */
    @Override
    public void UpdateBrawlerNewUpdate(){

        UpdateBrawlerLevelUp();
    }

    /**
     * Shows a skin image chosen by drawable name. A name that is not found leaves the current
     * brawler image in place.
     */
    @Override
    public void UpdateImageBrawlerSkin(String imageUnlock) {

        try {
            int drawableResource = getResources().getIdentifier(imageUnlock, "drawable", getContext().getPackageName());
            BrawlerImageHome.setImageResource(drawableResource);
        } catch (Resources.NotFoundException e) {

        }

    }

    /**
     * Shows the upgrade badge with the number of upgradable brawlers, or hides all three badge
     * views when the count is 0.
     */
    public void UpdateBrawlerLevelUp(){

        int numAll = calculateBrawlerUpgrade();

        if (numAll != 0){

            txtUpdateBrawlerAllSh.setVisibility(View.VISIBLE);
            txtUpdateBrawlerAll.setVisibility(View.VISIBLE);
            NowUpdateBrawlerF.setVisibility(View.VISIBLE);

            txtUpdateBrawlerAllSh.setText(String.valueOf(numAll));
            txtUpdateBrawlerAll.setText(String.valueOf(numAll));

        } else {

            txtUpdateBrawlerAllSh.setVisibility(View.GONE);
            txtUpdateBrawlerAll.setVisibility(View.GONE);
            NowUpdateBrawlerF.setVisibility(View.GONE);

        }

    }

    /**
     * Counts unlocked brawlers whose current points reach the points needed and whose strength
     * level is 8 or lower.
     */
    public int calculateBrawlerUpgrade(){

        int count = 0;

        int brawlerCount = ((MainActivity)getActivity()).itemsBrawlerUnlock.size();

        for (int x = 0; x < brawlerCount; x++) {

            int points = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(x).getPointsStelarNow();
            int pointsNeeded = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(x).getPointsStelarFuture();
            int level = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(x).getStreingBrawler();

            // For example, 120 points with 100 needed at level 8 counts, and the same points at
            // level 9 does not. Equal points and needed also count.
            if (points >= pointsNeeded && level <= 8){

                count++;

            }

        }

        return count;
    }

    /**
     * Required by UpdateFragmentHome; the home screen has nothing to redraw for settings.
     */
    @Override
    public void UpdateSettings() {

    }

    /**
     * Maps a trophy-road reward id to its image: 1, 2 and 3 each have a drawable, and every other
     * id returns 0.
     */
    public int nextRewardImage(int idReward){

        int image = 0;

        if (idReward == 1) {

            image = R.drawable.reward_box_6;

        } else if(idReward == 2) {

            image = R.drawable.reward_smallbox_10;

        } else if(idReward == 3) {

            image = R.drawable.reward_megabox_14;

        }

        return image;
    }

}
