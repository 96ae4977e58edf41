/*
 * Shows the detail screen for one brawler taken from the lists that MainActivity holds.
 * MainActivity picks the brawler through idBrawlerState and statusUnlockState, and UpdateData
 * sends it down one of two paths. The locked path fills in the name, rarity, image and stat pips.
 * The unlocked path also fills the trophy bars, the gadget and star power slots and, through
 * SendDatesFindId, the points and the gold cost of the next upgrade. The upgrade button runs
 * UpgradeBrawler, which spends gold from the first profile entry, raises the brawler's strength,
 * redraws the panel and saves both lists. The field idBrawlerShown links the last refresh to the
 * button handlers, and every view field must be bound in onCreateView before any update method
 * runs.
 */
package com.galvebex.boxsimulator;

import android.animation.ObjectAnimator;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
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

import com.bumptech.glide.Glide;
import com.galvebex.boxsimulator.Entidad.Entidad_Skins_Real;
import com.galvebex.boxsimulator.Interfaz.UpdateFragmentStateFragment;

import java.util.ArrayList;

/**
 * Implements UpdateFragmentStateFragment so MainActivity can push a refresh (UpdateData) or a skin
 * image (UpdateImageBrawlerSkin) into this fragment after it registers itself in onCreateView.
 */
public class StateBrawlersFragment extends Fragment implements UpdateFragmentStateFragment{

    RelativeLayout btnActiveNewSkinsState;
    LinearLayout backgroundRotationEffectState;
    RelativeLayout backgrounStatusUnlockStarPower, backgrounStatusUnlockGadget;
    RelativeLayout LinearTrohypNew, LinearStatusLockState;
    /**
     * Both trophy bars always get the same max and progress and differ only by the tint set in
     * onCreateView, so they draw one bar in two colors.
     */
    ProgressBar progressTrophyBrawlersState, progressTrophyBrawlersState2;
    /**
     * Bar for star points toward the next strength level; it is shown only while the points are
     * short of the requirement.
     */
    ProgressBar progressStateForce;
    /**
     * Views ending in Sh are outline copies: onCreateView gives their paint a stroke style, and
     * the code that writes a plain view writes the same string to its Sh twin.
     */
    TextView nowTrophyBrawlersState, nowRankBrawlerState, nameSuperTxt;
    ImageView BrawlerStateImageFull, levelImageBrawlerState;
    TextView StarPowerNumber, GadgetNumber;
    RelativeLayout VerificationBackgrounUpdagrade;
    LinearLayout btnUpgradeBrawler, statusLockUpgrade;
    RelativeLayout btnSelectedBrawler, btnClose, btnHome;
    LinearLayout btnActiveStarPower, btnActiveGadget;
    TextView forceRequest, coinsRequestUpgrade, stateDescriptionBrawler;
    TextView stateStreingBrawler, stateNameBrawler, nowTrophyBrawlersStateSh;
    ImageView imageGadget, imageStarPower;
    TextView ProgressDefense, ProgressAttack, ProgressUtility, ProgressSuper;
    TextView GadgetNumberSh, StarPowerNumberSh, starPowerNumberTitleSh, gadgetNumberTitleSh;
    TextView forceRequestSh, coinsRequestUpgradeSh, txtUpgradeSh;
    TextView stateNameBrawlerSh, stateDescriptionBrawlerSh, btnSelectedSh;
    View stateViewBackgroundRarity;
    /**
     * Three rows of five pips, one row each for attack, defense and utility, driven by
     * ChangeBtnMore1, ChangeBtnMore2 and ChangeBtnMore3.
     */
    ImageView progressAId1, progressAId2, progressAId3, progressAId4, progressAId5;
    ImageView progressBId1, progressBId2, progressBId3, progressBId4, progressBId5;
    ImageView progressCId1, progressCId2, progressCId3, progressCId4, progressCId5;

    /**
     * Id the button handlers act on. UpdateData overwrites this default from MainActivity before
     * onCreateView returns, so no click can see the initial value.
     */
    String idBrawlerShown = "16000000";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching to the container, because the fragment manager
        // attaches the returned view. The fragment then registers itself with MainActivity so
        // later refreshes reach this instance.
        View v = inflater.inflate(R.layout.fragment_state_brawlers, container, false);

        ((MainActivity)getActivity()).setSendUpdateFragmentStateFragment(this);

        // Every field below is bound here, and UpdateData, sendData and the other update methods
        // dereference them, so those methods only work after this method has run.
        btnActiveNewSkinsState = v.findViewById(R.id.btnActiveNewSkinsState);
        backgroundRotationEffectState = v.findViewById(R.id.backgroundRotationEffectState);
        backgrounStatusUnlockStarPower = v.findViewById(R.id.backgrounStatusUnlockStarPower);
        backgrounStatusUnlockGadget = v.findViewById(R.id.backgrounStatusUnlockGadget);
        ((MainActivity)getActivity()).VactiveStateFragment= false;

        nowTrophyBrawlersStateSh = v.findViewById(R.id.nowTrophyBrawlersStateSh);
        nowTrophyBrawlersState = v.findViewById(R.id.nowTrophyBrawlersState);
        nowRankBrawlerState = v.findViewById(R.id.nowRankBrawlerState);
        levelImageBrawlerState = v.findViewById(R.id.levelImageBrawlerState);

        progressTrophyBrawlersState = v.findViewById(R.id.progressTrophyBrawlersState);
        progressTrophyBrawlersState2 = v.findViewById(R.id.progressTrophyBrawlersState2);
        LinearTrohypNew = v.findViewById(R.id.LinearTrohypNew);
        LinearStatusLockState = v.findViewById(R.id.LinearStatusLockState);

        nameSuperTxt = v.findViewById(R.id.SuperTitleProgress);
        stateViewBackgroundRarity = v.findViewById(R.id.stateViewBackgroundRarity);

        stateNameBrawlerSh = v.findViewById(R.id.stateNameBrawlerSh);
        stateNameBrawler = v.findViewById(R.id.stateNameBrawler);
        VerificationBackgrounUpdagrade = v.findViewById(R.id.VerificationBackgrounUpdagrade);
        stateDescriptionBrawlerSh = v.findViewById(R.id.stateDescriptionBrawlerSh);
        stateDescriptionBrawler = v.findViewById(R.id.stateDescriptionBrawler);

        btnSelectedSh = v.findViewById(R.id.btnSelectedSh);
        BrawlerStateImageFull = v.findViewById(R.id.BrawlerStateImageFull);
        btnUpgradeBrawler = v.findViewById(R.id.btnUpgradeBrawler);
        statusLockUpgrade = v.findViewById(R.id.statusLockUpgrade);

        btnSelectedBrawler = v.findViewById(R.id.btnSelectedBrawler);
        btnActiveGadget = v.findViewById(R.id.btnActiveGadget);
        btnActiveStarPower = v.findViewById(R.id.btnActiveStarPower);
        imageGadget = v.findViewById(R.id.imageGadget);
        imageStarPower = v.findViewById(R.id.imageStarPower);
        GadgetNumber = v.findViewById(R.id.GadgetNumber);
        GadgetNumberSh = v.findViewById(R.id.GadgetNumberSh);
        StarPowerNumber = v.findViewById(R.id.StarPowerNumber);
        StarPowerNumberSh = v.findViewById(R.id.StarPowerNumberSh);
        starPowerNumberTitleSh = v.findViewById(R.id.starPowerNumberTitleSh);
        gadgetNumberTitleSh = v.findViewById(R.id.gadgetNumberTitleSh);

        forceRequest = v.findViewById(R.id.forceRequest);
        forceRequestSh = v.findViewById(R.id.forceRequestSh);
        coinsRequestUpgrade = v.findViewById(R.id.coinsRequestUpgrade);
        coinsRequestUpgradeSh = v.findViewById(R.id.coinsRequestUpgradeSh);
        txtUpgradeSh = v.findViewById(R.id.txtUpgradeSh);
        stateStreingBrawler = v.findViewById(R.id.stateStreingBrawler);
        progressStateForce = v.findViewById(R.id.progressStelarPointsState);

        progressAId1 = v.findViewById(R.id.progressAId1);
        progressAId2 = v.findViewById(R.id.progressAId2);
        progressAId3 = v.findViewById(R.id.progressAId3);
        progressAId4 = v.findViewById(R.id.progressAId4);
        progressAId5 = v.findViewById(R.id.progressAId5);

        progressBId1 = v.findViewById(R.id.progressBId1);
        progressBId2 = v.findViewById(R.id.progressBId2);
        progressBId3 = v.findViewById(R.id.progressBId3);
        progressBId4 = v.findViewById(R.id.progressBId4);
        progressBId5 = v.findViewById(R.id.progressBId5);

        progressCId1 = v.findViewById(R.id.progressCId1);
        progressCId2 = v.findViewById(R.id.progressCId2);
        progressCId3 = v.findViewById(R.id.progressCId3);
        progressCId4 = v.findViewById(R.id.progressCId4);
        progressCId5 = v.findViewById(R.id.progressCId5);

        ProgressAttack = v.findViewById(R.id.ProgressAttack);
        ProgressDefense = v.findViewById(R.id.ProgressDefense);
        ProgressUtility = v.findViewById(R.id.ProgressUtility);
        ProgressSuper = v.findViewById(R.id.ProgressSuper);

        btnClose = v.findViewById(R.id.btnCloseFragmentState);
        btnHome = v.findViewById(R.id.btnHomeFragmentState);

        // With a stroke style each Sh view draws only the outline of its glyphs, 5 px wide here
        // and 6 px for the upgrade label and the name.
        nowTrophyBrawlersStateSh.getPaint().setStyle(Paint.Style.STROKE);
        nowTrophyBrawlersStateSh.getPaint().setStrokeWidth(5f);

        forceRequestSh.getPaint().setStyle(Paint.Style.STROKE);
        forceRequestSh.getPaint().setStrokeWidth(5f);
        coinsRequestUpgradeSh.getPaint().setStyle(Paint.Style.STROKE);
        coinsRequestUpgradeSh.getPaint().setStrokeWidth(5f);
        txtUpgradeSh.getPaint().setStyle(Paint.Style.STROKE);
        txtUpgradeSh.getPaint().setStrokeWidth(6f);
        stateNameBrawlerSh.getPaint().setStyle(Paint.Style.STROKE);
        stateNameBrawlerSh.getPaint().setStrokeWidth(6f);
        stateDescriptionBrawlerSh.getPaint().setStyle(Paint.Style.STROKE);
        stateDescriptionBrawlerSh.getPaint().setStrokeWidth(5f);
        btnSelectedSh.getPaint().setStyle(Paint.Style.STROKE);
        btnSelectedSh.getPaint().setStrokeWidth(5f);
        StarPowerNumberSh.getPaint().setStyle(Paint.Style.STROKE);
        StarPowerNumberSh.getPaint().setStrokeWidth(5f);
        GadgetNumberSh.getPaint().setStyle(Paint.Style.STROKE);
        GadgetNumberSh.getPaint().setStrokeWidth(5f);
        starPowerNumberTitleSh.getPaint().setStyle(Paint.Style.STROKE);
        starPowerNumberTitleSh.getPaint().setStrokeWidth(5f);
        gadgetNumberTitleSh.getPaint().setStyle(Paint.Style.STROKE);
        gadgetNumberTitleSh.getPaint().setStrokeWidth(5f);
        ProgressAttack.getPaint().setStyle(Paint.Style.STROKE);
        ProgressAttack.getPaint().setStrokeWidth(5f);
        ProgressDefense.getPaint().setStyle(Paint.Style.STROKE);
        ProgressDefense.getPaint().setStrokeWidth(5f);
        ProgressUtility.getPaint().setStyle(Paint.Style.STROKE);
        ProgressUtility.getPaint().setStrokeWidth(5f);
        ProgressSuper.getPaint().setStyle(Paint.Style.STROKE);
        ProgressSuper.getPaint().setStrokeWidth(5f);

        // The two trophy bars get different tints; search_namerBrawlerUnlock later gives them
        // equal values.
        progressTrophyBrawlersState2.setProgressTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.ColorProgresTrophy2)));
        progressTrophyBrawlersState.setProgressTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.ColorProgresTrophy1)));

        // Close passes 1 and home passes 0 to openAndCloseFragments, and MainActivity chooses the
        // destination. The click sound plays after the switch is requested.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)getActivity()).openAndCloseFragments(1);
                ((MainActivity)getActivity()).SoundEffects();
            }
        });

        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)getActivity()).openAndCloseFragments(0);
                ((MainActivity)getActivity()).SoundEffects();
            }
        });

        // Passes idBrawlerShown, so the upgrade always targets the brawler from the most recent
        // UpdateData.
        btnUpgradeBrawler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Upgrade only runs once a profile exists, because UpgradeBrawler reads its first
                // entry for the gold amount.
                if(((MainActivity)getActivity()).itemsProfile != null){
                    // Together with the null check above, this size check keeps
                    // itemsProfile.get(0) inside UpgradeBrawler from running on an empty list.
                    if(((MainActivity)getActivity()).itemsProfile.size() != 0){
                        UpgradeBrawler(idBrawlerShown);
                    }
                }
            }
        });

        // Makes the shown brawler the profile's active one. It writes the id into profile entry 0,
        // saves the profile, refreshes the home screen's brawler and then returns home, so the
        // home view already shows the new choice.
        btnSelectedBrawler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)getActivity()).starSoundSelectedBrawler();
                ((MainActivity)getActivity()).itemsProfile.get(0).setIdBrawler(idBrawlerShown);
                ((MainActivity)getActivity()).SaveItemsProfile();
                ((MainActivity)getActivity()).UpdateHomeBrawler();
                ((MainActivity)getActivity()).openAndCloseFragments(0);
            }
        });

        // This button is only visible when findSkinBrawler found a skin for the current id (see
        // UpdateData). MainActivity then receives the id to load that brawler's skins.
        btnActiveNewSkinsState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)getActivity()).SoundEffects();
                ((MainActivity)getActivity()).SetDatesNewSkins(idBrawlerShown);
            }
        });

        // Fills every view and sets idBrawlerShown before the view is returned, so the listeners
        // above never run against empty fields.
        UpdateData();

        return v;
    }

    /**
     * Entry point for a locked brawler: it hides the trophy row, shows the lock row, then fills
     * the shared views from itemsBrawlersLock.
     */
    public void sendData(String IdBrawler, int statusUnlock){
        LinearTrohypNew.setVisibility(View.GONE);
        LinearStatusLockState.setVisibility(View.VISIBLE);
        search_namerBrawlerLock(IdBrawler, statusUnlock);
    }

    /**
     * Entry point for an owned brawler: it shows the trophy row, hides the lock row, then fills
     * the views from itemsBrawlerUnlock.
     */
    public void sendDataUnlock(String IdBrawler, int statusUnlock){
        LinearTrohypNew.setVisibility(View.VISIBLE);
        LinearStatusLockState.setVisibility(View.GONE);
        search_namerBrawlerUnlock(IdBrawler, statusUnlock);
    }

    /**
     * Linear scan of MainActivity.itemsBrawlersLock for the first entry whose id matches, ignoring
     * case. If nothing matches, the loop ends without touching any view, so the screen keeps
     * whatever the previous brawler left there.
     */
    private void search_namerBrawlerLock(String idBrawler, int statusUnlock) {
        int items = ((MainActivity)getActivity()).itemsBrawlersLock.size();
        int i = 0;
        while (i < items){
            if(((MainActivity)getActivity()).itemsBrawlersLock.get(i).getIdBrawler().equalsIgnoreCase(idBrawler)){
                String nameB = ((MainActivity)getActivity()).itemsBrawlersLock.get(i).getNameBrawler();
                String rarityB = ((MainActivity)getActivity()).itemsBrawlersLock.get(i).getRarityBrawler();
                String descriptionB = ((MainActivity)getActivity()).itemsBrawlersLock.get(i).getDescriptionBrawler();
                String imageFull = ((MainActivity)getActivity()).itemsBrawlersLock.get(i).getImageBrawlerComplete();
                int powerAttack = ((MainActivity)getActivity()).itemsBrawlersLock.get(i).getAttackBrawler();
                int powerDefense = ((MainActivity)getActivity()).itemsBrawlersLock.get(i).getDefenseBrawler();
                int powerUtility = ((MainActivity)getActivity()).itemsBrawlersLock.get(i).getUtilityBrawler();
                String nameSuper = ((MainActivity)getActivity()).itemsBrawlersLock.get(i).getNameSuperBrawler();

                stateNameBrawler.setText(nameB);
                stateNameBrawlerSh.setText(nameB);
                // ChangeBg turns the rarity string into a background drawable and sends unknown
                // numbers to the common one.
                stateViewBackgroundRarity.setBackgroundResource(ChangeBg(rarityB));
                stateDescriptionBrawler.setText(descriptionB);
                stateDescriptionBrawlerSh.setText(descriptionB);
                // ids from 10000 use a bundled drawable, lower ids carry a Base64 image
                if(Integer.parseInt(idBrawler) >= 10000){
                    try{
                        // Here the stored image string is a drawable resource name that is
                        // resolved at runtime against this app's package.
                        int resId = getResources().getIdentifier(imageFull, "drawable", getContext().getPackageName());
                        BrawlerStateImageFull.setImageResource(resId);
                    } catch (Resources.NotFoundException e){
                    }
                }else{
                    try {
                        // Below 10000 the string is Base64 image data. A null string throws
                        // NullPointerException inside convertBase64ToBitmap; it is caught here and
                        // the previous image stays.
                        BrawlerStateImageFull.setImageBitmap(convertBase64ToBitmap(imageFull));
                    }catch (NullPointerException e){
                    }
                }

                // Each stat value picks how many of the five pips in its row are shown; values
                // outside 1 to 5 show none.
                ChangeBtnMore1(powerAttack);
                ChangeBtnMore2(powerDefense);
                ChangeBtnMore3(powerUtility);

                nameSuperTxt.setText(nameSuper);
                // A status of 0 hides the upgrade and select controls and shows strength 1.
                // UpdateData calls sendData only when the status is 0, so the else branch is
                // reached only from callers that pass another value.
                if(statusUnlock == 0){
                    btnUpgradeBrawler.setVisibility(View.INVISIBLE);
                    statusLockUpgrade.setVisibility(View.INVISIBLE);
                    btnSelectedBrawler.setVisibility(View.INVISIBLE);
                    stateStreingBrawler.setText("1");
                }else{
                    btnUpgradeBrawler.setVisibility(View.VISIBLE);
                    statusLockUpgrade.setVisibility(View.VISIBLE);
                    btnSelectedBrawler.setVisibility(View.VISIBLE);
                }
                // Stops at the first match, so a duplicate id later in the list is never shown.
                break;

            }else{
                i++;
            }
        }
    }

    /**
     * Same first-match scan as the locked version, but over itemsBrawlerUnlock and with trophies,
     * rank, strength and upgrade data added. With no match nothing is updated.
     */
    private void search_namerBrawlerUnlock(String idBrawler, int statusUnlock) {
        int items = ((MainActivity)getActivity()).itemsBrawlerUnlock.size();
        int i = 0;
        while (i < items){
            if(((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getIdBrawler().equalsIgnoreCase(idBrawler)){
                String nameB = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getNameBrawler();
                String rarityB = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getRarityBrawler();
                String descriptionB = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getDescriptionBrawler();
                String imageFull = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getImageBrawlerComplete();
                int powerAttack = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getAttackBrawler();
                int powerDefense = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getDefenseBrawler();
                int powerUtility = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getUtilityBrawler();
                int streing_brawler = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getStreingBrawler();
                String nameSuper = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getNameSuperBrawler();

                stateNameBrawler.setText(nameB);
                stateNameBrawlerSh.setText(nameB);
                stateViewBackgroundRarity.setBackgroundResource(ChangeBg(rarityB));
                stateDescriptionBrawler.setText(descriptionB);
                stateDescriptionBrawlerSh.setText(descriptionB);
                // Same rule as the locked path: ids of 10000 and above name a drawable, and lower
                // ids carry Base64 image data.
                if(Integer.parseInt(idBrawler) >= 10000){
                    try{
                        int resId = getResources().getIdentifier(imageFull, "drawable", getContext().getPackageName());
                        BrawlerStateImageFull.setImageResource(resId);
                    } catch (Resources.NotFoundException e){
                    }
                }else{
                    try {
                        BrawlerStateImageFull.setImageBitmap(convertBase64ToBitmap(imageFull));
                    }catch (NullPointerException e){
                    }
                }
                int trophyNow = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getTrophyNow();
                int trophyAncient = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getTrophyAncient();
                int trophyFuture = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getTrophyFuture();
                int numberRank = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getRankBrawler();

                // The bar covers only the current trophy band. For example, with ancient 100,
                // future 200 and now 150, both bars get max 100 and progress 50, which is half
                // full.
                int Progreso = trophyFuture - trophyAncient;
                int this_progreso = trophyNow - trophyAncient;
                progressTrophyBrawlersState.setMax(Progreso);
                progressTrophyBrawlersState.setProgress(this_progreso);
                progressTrophyBrawlersState2.setMax(Progreso);
                progressTrophyBrawlersState2.setProgress(this_progreso);
                nowRankBrawlerState.setText(String.valueOf(numberRank));

                // From 1250 trophies only the count is shown, for example "1300". Below that the
                // text reads now/future, for example "150/200".
                if(trophyNow >= 1250){
                    nowTrophyBrawlersStateSh.setText(String.valueOf(trophyNow));
                    nowTrophyBrawlersState.setText(String.valueOf(trophyNow));
                }else{
                    nowTrophyBrawlersStateSh.setText(trophyNow+"/"+trophyFuture);
                    nowTrophyBrawlersState.setText(trophyNow+"/"+trophyFuture);
                }

                // MainActivity maps the rank number to its badge drawable.
                levelImageBrawlerState.setImageResource(((MainActivity)getActivity()).rankImageFind(numberRank));

                ChangeBtnMore1(powerAttack);
                ChangeBtnMore2(powerDefense);
                ChangeBtnMore3(powerUtility);

                nameSuperTxt.setText(nameSuper);
                // The strength value decides the slots below: gadgets need 7 or more and star
                // powers need 9 or more.
                stateStreingBrawler.setText(String.valueOf(streing_brawler));
                // The gadget slot needs strength 7 or more. findStarPowerUnlock counts the nonzero
                // unlock statuses, so for example statuses 1 and 0 give 1. With names "X" and
                // "null" the label then reads "1/1".
                if(streing_brawler >= 7){
                    int numberGadget = findStarPowerUnlock(((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getStatusUnlockgadget1(), ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getStatusUnlockgadget2());
                    if(numberGadget != 0) {
                        backgrounStatusUnlockGadget.setBackgroundResource(R.drawable.icon_gadget);
                        imageGadget.setVisibility(View.VISIBLE);
                        GadgetNumberSh.setVisibility(View.VISIBLE);
                        GadgetNumber.setVisibility(View.VISIBLE);
                        String imageGadget1 = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getImageUrlGadget1();
                        String imageGadget2 = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getImageUrlGadget2();
                        // The first image URL is preferred unless it is the literal text "null",
                        // and then the second is used. If both are "null", imageGadget keeps
                        // whatever image it already had.
                        if(!imageGadget1.equalsIgnoreCase("null")){
                            Glide.with(getContext()).load(imageGadget1).into(imageGadget);
                        }else if(!imageGadget2.equalsIgnoreCase("null")){
                            Glide.with(getContext()).load(imageGadget2).into(imageGadget);
                        }
                        // The denominator counts the gadget names that are not the literal "null",
                        // so it gives how many gadgets this brawler has, from 0 to 2.
                        GadgetNumberSh.setText(numberGadget+ "/" +findGadgetNumber(((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getNameGadget1(), ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getNameGadget2()));
                        GadgetNumber.setText(numberGadget+ "/" +findGadgetNumber(((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getNameGadget1(), ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getNameGadget2()));
                    }else{
                        imageGadget.setVisibility(View.INVISIBLE);
                        GadgetNumberSh.setVisibility(View.INVISIBLE);
                        GadgetNumber.setVisibility(View.INVISIBLE);
                        backgrounStatusUnlockGadget.setBackgroundResource(R.drawable.icon_item_empty);
                    }
                }else{
                    // Below strength 7 the slot shows a lock icon over the empty background and
                    // hides the count.
                    GadgetNumberSh.setVisibility(View.INVISIBLE);
                    GadgetNumber.setVisibility(View.INVISIBLE);
                    imageGadget.setVisibility(View.VISIBLE);
                    imageGadget.setImageResource(R.drawable.icon_lock);
                    backgrounStatusUnlockGadget.setBackgroundResource(R.drawable.icon_item_empty);
                }

                // The star power slot follows the same scheme as the gadget slot but needs
                // strength 9. It reuses findStarPowerUnlock for the unlock count and
                // findGadgetNumber for the total.
                if(streing_brawler >= 9){
                    int numberStarPower = findStarPowerUnlock(((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getStatusUnlockStarPower1(), ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getStatusUnlockStarPower2());
                    if(numberStarPower != 0) {
                        backgrounStatusUnlockStarPower.setBackgroundResource(R.drawable.icon_star_power);
                        imageStarPower.setVisibility(View.VISIBLE);
                        StarPowerNumber.setVisibility(View.VISIBLE);
                        StarPowerNumberSh.setVisibility(View.VISIBLE);
                        String imageStarPower1 = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getImageUrlStarPower1();
                        String imageStarPower2 = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getImageUrlStarPower2();
                        if(!imageStarPower1.equalsIgnoreCase("null")){
                            Glide.with(getContext()).load(imageStarPower1).into(imageStarPower);
                        }else if(!imageStarPower2.equalsIgnoreCase("null")){
                            Glide.with(getContext()).load(imageStarPower2).into(imageStarPower);
                        }
                        StarPowerNumber.setText(numberStarPower+ "/" +findGadgetNumber(((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getNameStarPower1(), ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getNameStarPower2()));
                        StarPowerNumberSh.setText(numberStarPower+ "/" +findGadgetNumber(((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getNameStarPower1(), ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getNameStarPower2()));
                    }else{
                        imageStarPower.setVisibility(View.INVISIBLE);
                        StarPowerNumberSh.setVisibility(View.INVISIBLE);
                        StarPowerNumber.setVisibility(View.INVISIBLE);
                        backgrounStatusUnlockStarPower.setBackgroundResource(R.drawable.icon_item_empty);
                    }
                }else{
                    // The locked star power slot uses its own empty background,
                    // icon_star_power_empty, not the generic icon_item_empty used for gadgets.
                    StarPowerNumberSh.setVisibility(View.INVISIBLE);
                    StarPowerNumber.setVisibility(View.INVISIBLE);
                    imageStarPower.setVisibility(View.VISIBLE);
                    imageStarPower.setImageResource(R.drawable.icon_lock);
                    backgrounStatusUnlockStarPower.setBackgroundResource(R.drawable.icon_star_power_empty);
                }

                // Owned brawlers always start with upgrade and select visible. SendDatesFindId,
                // called next, hides the upgrade controls again when strength is 9 or more.
                btnUpgradeBrawler.setVisibility(View.VISIBLE);
                statusLockUpgrade.setVisibility(View.VISIBLE);
                btnSelectedBrawler.setVisibility(View.VISIBLE);

                // Looks the same id up again to fill the star point and cost fields and to settle
                // the upgrade bar's state.
                SendDatesFindId(idBrawler);
                break;

            }else{
                i++;
            }
        }
    }

    /**
     * Scales a bitmap so its longer side equals newHeight while keeping the aspect ratio. For
     * 200x100 with newHeight 50, the ratio is 2, which gives 50x25. For 100x200 the ratio is 0.5,
     * which gives 25x50.
     */
    public static Bitmap getResizedBitmap(Bitmap bm, int newHeight) {
        int width=0, height=0;
        try{
            width = bm.getWidth();
            height = bm.getHeight();
            float aspectRatio = (float) width / (float) height;
            if(aspectRatio > 1f){
                height = (int)(newHeight / aspectRatio);
                width = newHeight;
            }else{
                height = newHeight;
                width = (int)(newHeight * aspectRatio);
            }
        }catch (NullPointerException e){

        }
        return Bitmap.createScaledBitmap(bm, width, height, true);
    }



    /**
     * Decodes Base64 text with the DEFAULT flags, then decodes the bytes as an image.
     * BitmapFactory returns null when the bytes are not a decodable image.
     */
    private Bitmap convertBase64ToBitmap(String imagenBase64){
        byte[] imagenBytes = Base64.decode(imagenBase64.getBytes(), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(imagenBytes, 0, imagenBytes.length);
    }

    /**
     * Fills the strength number, the "now/needed" star point text and the gold cost for the
     * matching owned brawler. It then lets SentProgress choose between the progress bar and the
     * ready-to-upgrade look.
     */
    public void SendDatesFindId(String idBrawler){
        int items = ((MainActivity)getActivity()).itemsBrawlerUnlock.size();
        int i = 0;
        while (i < items){
            if(idBrawler.equalsIgnoreCase(((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getIdBrawler())){
                int pointsNow = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getPointsStelarNow();
                int pointsNeeded = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getPointsStelarFuture();
                int streing = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getStreingBrawler();
                stateStreingBrawler.setText(String.valueOf(streing));
                forceRequestSh.setText(pointsNow+"/"+pointsNeeded);
                forceRequest.setText(pointsNow+"/"+pointsNeeded);
                // The cost comes from MainActivity as a function of the current strength, and it
                // is the amount UpgradeBrawler later checks against the profile's gold.
                coinsRequestUpgrade.setText(String.valueOf(((MainActivity)getActivity()).CalculateCoinsRequestUpgradeBrawler(streing)));
                coinsRequestUpgradeSh.setText(String.valueOf(((MainActivity)getActivity()).CalculateCoinsRequestUpgradeBrawler(streing)));
                SentProgress(pointsNow, pointsNeeded);
                // At strength 9 or more the upgrade controls are hidden, which undoes the VISIBLE
                // set by search_namerBrawlerUnlock.
                if(streing >= 9){
                    btnUpgradeBrawler.setVisibility(View.INVISIBLE);
                    statusLockUpgrade.setVisibility(View.INVISIBLE);
                }
                break;
            }else{
                i++;
            }
        }
    }

    /**
     * Upgrades the first owned brawler whose id matches. It needs enough star points first and
     * enough gold second, and each failure shows its own error string from MainActivity.
     */
    public void UpgradeBrawler(String idBrawler){
        int items = ((MainActivity)getActivity()).itemsBrawlerUnlock.size();
        int i = 0;
        while (i < items){
            if(idBrawler.equalsIgnoreCase(((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getIdBrawler())){
                int pointsNow = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getPointsStelarNow();
                int pointsNeeded = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getPointsStelarFuture();
                int streing = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getStreingBrawler();
                int goldUser = ((MainActivity)getActivity()).itemsProfile.get(0).getGoldProfile();
                // Worked case: now 120, needed 100, strength 3. Gold must be at least
                // CalculateCoinsRequestUpgradeBrawler(3), and then 20 points carry over, strength
                // becomes 4, and the new requirement is CalculatePointsStelarFuture(4).
                if(pointsNow >= pointsNeeded) {
                    int requestCoins = ((MainActivity)getActivity()).CalculateCoinsRequestUpgradeBrawler(streing);
                    if(goldUser >= requestCoins){
                        // The gold is deducted and the profile saved right away. The brawler list
                        // is saved only at the end of this branch, after all the view updates.
                        int NewGoldProfile = goldUser - requestCoins;
                        ((MainActivity)getActivity()).itemsProfile.get(0).setGoldProfile(NewGoldProfile);
                        ((MainActivity)getActivity()).SaveItemsProfile();

                        ((MainActivity)getActivity()).starSoundUpLevel();
                        ((MainActivity)getActivity()).goldProfile.setText(String.valueOf(NewGoldProfile));

                        // Points above the requirement are kept as the start toward the next
                        // level, not discarded.
                        int pointsLeft = pointsNow - pointsNeeded;
                        streing = streing + 1;
                        ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).setPointsStelarNow(pointsLeft);
                        // The requirement is computed for the new strength, so the stored future
                        // value always matches the stored strength.
                        int pointsNeededNew = ((MainActivity)getActivity()).CalculatePointsStelarFuture(streing);
                        ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).setPointsStelarFuture(pointsNeededNew);
                        ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).setStreingBrawler(streing);
                        stateStreingBrawler.setText(String.valueOf(streing));
                        // The rotation layer is made visible before the animation starts, and
                        // StarAnimationRotationPoints hides it again after 800 ms.
                        backgroundRotationEffectState.setVisibility(View.VISIBLE);
                        StarAnimationRotationPoints();

                        // The slots are recomputed with the new strength, so reaching 7 or 9 with
                        // this upgrade reveals the gadget or star power slot at once, without
                        // waiting for a refresh.
                        if(streing >= 7){
                            int numberGadget = findStarPowerUnlock(((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getStatusUnlockgadget1(), ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getStatusUnlockgadget2());
                            if(numberGadget != 0) {
                                backgrounStatusUnlockGadget.setBackgroundResource(R.drawable.icon_gadget);
                                imageGadget.setVisibility(View.VISIBLE);
                                GadgetNumberSh.setVisibility(View.VISIBLE);
                                GadgetNumber.setVisibility(View.VISIBLE);
                                String imageGadget1 = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getImageUrlGadget1();
                                String imageGadget2 = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getImageUrlGadget2();
                                if(!imageGadget1.equalsIgnoreCase("null")){
                                    Glide.with(getContext()).load(imageGadget1).into(imageGadget);
                                }else if(!imageGadget2.equalsIgnoreCase("null")){
                                    Glide.with(getContext()).load(imageGadget2).into(imageGadget);
                                }
                                GadgetNumberSh.setText(numberGadget+ "/" +findGadgetNumber(((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getNameGadget1(), ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getNameGadget2()));
                                GadgetNumber.setText(numberGadget+ "/" +findGadgetNumber(((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getNameGadget1(), ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getNameGadget2()));
                            }else{
                                imageGadget.setVisibility(View.INVISIBLE);
                                GadgetNumberSh.setVisibility(View.INVISIBLE);
                                GadgetNumber.setVisibility(View.INVISIBLE);
                                backgrounStatusUnlockGadget.setBackgroundResource(R.drawable.icon_item_empty);
                            }
                        }else{
                            GadgetNumberSh.setVisibility(View.INVISIBLE);
                            GadgetNumber.setVisibility(View.INVISIBLE);
                            imageGadget.setImageResource(R.drawable.icon_lock);
                            backgrounStatusUnlockGadget.setBackgroundResource(R.drawable.icon_item_empty);
                        }

                        if(streing >= 9){
                            int numberStarPower = findStarPowerUnlock(((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getStatusUnlockStarPower1(), ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getStatusUnlockStarPower2());
                            if(numberStarPower != 0) {
                                backgrounStatusUnlockStarPower.setBackgroundResource(R.drawable.icon_star_power);
                                imageStarPower.setVisibility(View.VISIBLE);
                                StarPowerNumber.setVisibility(View.VISIBLE);
                                StarPowerNumberSh.setVisibility(View.VISIBLE);
                                String imageStarPower1 = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getImageUrlStarPower1();
                                String imageStarPower2 = ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getImageUrlStarPower2();
                                if(!imageStarPower1.equalsIgnoreCase("null")){
                                    Glide.with(getContext()).load(imageStarPower1).into(imageStarPower);
                                }else if(!imageStarPower2.equalsIgnoreCase("null")){
                                    Glide.with(getContext()).load(imageStarPower2).into(imageStarPower);
                                }
                                StarPowerNumber.setText(numberStarPower+ "/" +findGadgetNumber(((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getNameStarPower1(), ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getNameStarPower2()));
                                StarPowerNumberSh.setText(numberStarPower+ "/" +findGadgetNumber(((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getNameStarPower1(), ((MainActivity)getActivity()).itemsBrawlerUnlock.get(i).getNameStarPower2()));
                            }else{
                                imageStarPower.setVisibility(View.INVISIBLE);
                                StarPowerNumberSh.setVisibility(View.INVISIBLE);
                                StarPowerNumber.setVisibility(View.INVISIBLE);
                                backgrounStatusUnlockStarPower.setBackgroundResource(R.drawable.icon_item_empty);
                            }
                        }else{
                            StarPowerNumberSh.setVisibility(View.INVISIBLE);
                            StarPowerNumber.setVisibility(View.INVISIBLE);
                            imageStarPower.setImageResource(R.drawable.icon_lock);
                            backgrounStatusUnlockStarPower.setBackgroundResource(R.drawable.icon_star_power_empty);
                        }

                        // The max is raised before setProgress, so the leftover points are not
                        // clipped against the old max.
                        progressStateForce.setMax(pointsNeededNew);

                        forceRequestSh.setText(pointsLeft+"/"+pointsNeededNew);
                        forceRequest.setText(pointsLeft+"/"+pointsNeededNew);
                        progressStateForce.setProgress(pointsLeft);
                        // The cost shown is already for the next upgrade, because streing was
                        // incremented above.
                        coinsRequestUpgrade.setText(String.valueOf(((MainActivity)getActivity()).CalculateCoinsRequestUpgradeBrawler(streing)));
                        coinsRequestUpgradeSh.setText(String.valueOf(((MainActivity)getActivity()).CalculateCoinsRequestUpgradeBrawler(streing)));
                        SentProgress(pointsLeft, pointsNeededNew);
                        // Reaching strength 9 removes the upgrade controls, the same limit
                        // SendDatesFindId applies.
                        if(streing >= 9){
                            btnUpgradeBrawler.setVisibility(View.INVISIBLE);
                            statusLockUpgrade.setVisibility(View.INVISIBLE);
                        }

                        ((MainActivity)getActivity()).SaveItemsBrawlersUnlock();
                    }else{
                        ((MainActivity)getActivity()).ShowErrorCommun(getResources().getString(R.string.shopErrorFatalGols));
                    }
                }else{
                    ((MainActivity)getActivity()).ShowErrorCommun(getResources().getString(R.string.shopErrorFatalGolsD));
                    // In this branch the bar is shown with the current points so the player sees
                    // the shortfall. Max is set first, so the progress is not clipped to the old max.
                    progressStateForce.setMax(pointsNeeded);
                    progressStateForce.setProgress(pointsNow);
                    progressStateForce.setProgressTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.ColorProgressPoints)));
                    VerificationBackgrounUpdagrade.setBackgroundResource(R.drawable.ic_icon_progress_points);
                    progressStateForce.setVisibility(View.VISIBLE);
                }
                // The break ends the scan after the first match, so a duplicate id is never
                // upgraded twice in one click.
                break;
            }else{
                i++;
            }
        }
    }

    /**
     * Switches the upgrade area between two looks. Once points reach the requirement, it shows a
     * green button, hides the bar and shows the next-level background. Otherwise it shows a blue
     * button and fills the bar, setting max before progress; for 40 of 100 the bar is 40% full.
     */
    public void SentProgress(int numberpoints, int pointsNeeded){
        if(numberpoints >= pointsNeeded){
            btnUpgradeBrawler.setBackgroundResource(R.drawable.ic_icon_btn_play_green);
            progressStateForce.setVisibility(View.GONE);
            VerificationBackgrounUpdagrade.setBackgroundResource(R.drawable.ic_icon_progress_points_next_level);
        }else{
            btnUpgradeBrawler.setBackgroundResource(R.drawable.ic_icon_btn_play_blue);
            progressStateForce.setMax(pointsNeeded);
            progressStateForce.setProgress(numberpoints);
            progressStateForce.setProgressTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.ColorProgressPoints)));
            VerificationBackgrounUpdagrade.setBackgroundResource(R.drawable.ic_icon_progress_points);
            progressStateForce.setVisibility(View.VISIBLE);
        }
    }

    // counts the names that are not the literal "null"
    public int findGadgetNumber(String GadgetName1, String GadgetName2){
        // For example, ("Gear", "null") gives 1 and ("null", "NULL") gives 0, because the
        // comparison ignores case.
        int numberGadget = 0;
        if(!GadgetName1.equalsIgnoreCase("null")){
            numberGadget += 1;
        }
        if(!GadgetName2.equalsIgnoreCase("null")){
            numberGadget += 1;
        }
        return numberGadget;
    }

    /**
     * Turns a numeric rarity string from 1 to 7 into its background drawable, and any other number
     * falls back to the common one. Integer.parseInt throws NumberFormatException for text that is
     * not a number.
     */
    public int ChangeBg(String rarity){
        int rarityNumber = Integer.parseInt(rarity);
        int image_rarity;
        switch (rarityNumber){
            case 1:
                image_rarity = R.drawable.a_asset_rarity_commun;
                break;
            case 2:
                image_rarity = R.drawable.a_asset_rarity_rare;
                break;
            case 3:
                image_rarity = R.drawable.a_asset_rarity_super_rare;
                break;
            case 4:
                image_rarity = R.drawable.a_asset_rarity_epic;
                break;
            case 5:
                image_rarity = R.drawable.a_asset_rarity_mithyc;
                break;
            case 6:
                image_rarity = R.drawable.a_asset_rarity_legendary;
                break;
            case 7:
                image_rarity = R.drawable.a_asset_rarity_cromatic;
                break;
            default:
                image_rarity = R.drawable.a_asset_rarity_commun;
                break;
        }
        return image_rarity;
    }

    /**
     * Clears the attack row first so a smaller value never leaves pips from an earlier brawler
     * visible, then shows the first total pips. For example, 3 shows pips 1 to 3, while 0, 6 or a
     * negative value leaves all five hidden.
     */
    public void ChangeBtnMore1(int total){
        progressAId1.setVisibility(View.GONE);
        progressAId2.setVisibility(View.GONE);
        progressAId3.setVisibility(View.GONE);
        progressAId4.setVisibility(View.GONE);
        progressAId5.setVisibility(View.GONE);
        if(total != 0){
            if(total == 1){
                progressAId1.setVisibility(View.VISIBLE);
            }else if(total == 2){
                progressAId1.setVisibility(View.VISIBLE);
                progressAId2.setVisibility(View.VISIBLE);
            }else if(total == 3){
                progressAId1.setVisibility(View.VISIBLE);
                progressAId2.setVisibility(View.VISIBLE);
                progressAId3.setVisibility(View.VISIBLE);
            }else if(total == 4){
                progressAId1.setVisibility(View.VISIBLE);
                progressAId2.setVisibility(View.VISIBLE);
                progressAId3.setVisibility(View.VISIBLE);
                progressAId4.setVisibility(View.VISIBLE);
            }else if(total == 5){
                progressAId1.setVisibility(View.VISIBLE);
                progressAId2.setVisibility(View.VISIBLE);
                progressAId3.setVisibility(View.VISIBLE);
                progressAId4.setVisibility(View.VISIBLE);
                progressAId5.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The same clear-then-show logic for the defense row of pips.
     */
    public void ChangeBtnMore2(int total){
        progressBId1.setVisibility(View.GONE);
        progressBId2.setVisibility(View.GONE);
        progressBId3.setVisibility(View.GONE);
        progressBId4.setVisibility(View.GONE);
        progressBId5.setVisibility(View.GONE);
        if(total != 0){
            if(total == 1){
                progressBId1.setVisibility(View.VISIBLE);
            }else if(total == 2){
                progressBId1.setVisibility(View.VISIBLE);
                progressBId2.setVisibility(View.VISIBLE);
            }else if(total == 3){
                progressBId1.setVisibility(View.VISIBLE);
                progressBId2.setVisibility(View.VISIBLE);
                progressBId3.setVisibility(View.VISIBLE);
            }else if(total == 4){
                progressBId1.setVisibility(View.VISIBLE);
                progressBId2.setVisibility(View.VISIBLE);
                progressBId3.setVisibility(View.VISIBLE);
                progressBId4.setVisibility(View.VISIBLE);
            }else if(total == 5){
                progressBId1.setVisibility(View.VISIBLE);
                progressBId2.setVisibility(View.VISIBLE);
                progressBId3.setVisibility(View.VISIBLE);
                progressBId4.setVisibility(View.VISIBLE);
                progressBId5.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The same clear-then-show logic for the utility row of pips.
     */
    public void ChangeBtnMore3(int total){
        progressCId1.setVisibility(View.GONE);
        progressCId2.setVisibility(View.GONE);
        progressCId3.setVisibility(View.GONE);
        progressCId4.setVisibility(View.GONE);
        progressCId5.setVisibility(View.GONE);
        if(total != 0){
            if(total == 1){
                progressCId1.setVisibility(View.VISIBLE);
            }else if(total == 2){
                progressCId1.setVisibility(View.VISIBLE);
                progressCId2.setVisibility(View.VISIBLE);
            }else if(total == 3){
                progressCId1.setVisibility(View.VISIBLE);
                progressCId2.setVisibility(View.VISIBLE);
                progressCId3.setVisibility(View.VISIBLE);
            }else if(total == 4){
                progressCId1.setVisibility(View.VISIBLE);
                progressCId2.setVisibility(View.VISIBLE);
                progressCId3.setVisibility(View.VISIBLE);
                progressCId4.setVisibility(View.VISIBLE);
            }else if(total == 5){
                progressCId1.setVisibility(View.VISIBLE);
                progressCId2.setVisibility(View.VISIBLE);
                progressCId3.setVisibility(View.VISIBLE);
                progressCId4.setVisibility(View.VISIBLE);
                progressCId5.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Spins the effect layer back to 0 degrees from -2550 degrees, about seven turns, in 800 ms,
     * then hides it after the same 800 ms.
     */
    public  void StarAnimationRotationPoints(){
        backgroundRotationEffectState.setRotation(-2550f);
        // ObjectAnimator with a single value animates from the property's current value to that
        // value, so the setRotation call above sets the start angle and must come first.
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(backgroundRotationEffectState , "rotation", 0f);
        rotateAnimator.setDuration(800);
        rotateAnimator.setRepeatCount(0);
        rotateAnimator.start();
        // The delay matches the animation's duration, so the layer disappears when the spin ends.
        // new Handler() binds to the looper of the calling thread, which here is the UI thread
        // that handles clicks.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backgroundRotationEffectState.setVisibility(View.GONE);
            }
        }, 800);
    }

    /**
     * Returns true if any entry in MainActivity.itemsSkinsReal has a matching id, ignoring case. A
     * null list gives false, and the loop checks every entry without stopping at the first hit.
     */
    public boolean findSkinBrawler(String idBrawler) {
        boolean estado = false;
        ArrayList<Entidad_Skins_Real> itemsSkinsReal = ((MainActivity)getActivity()).itemsSkinsReal;
        if (itemsSkinsReal != null) {
            final int items = itemsSkinsReal.size();
            for (int i = 0; i < items; ++i) {
                if (itemsSkinsReal.get(i).getIdBrawler().equalsIgnoreCase(idBrawler)) {
                    estado = true;
                }
            }
        }
        return estado;
    }

    @Override
    public void UpdateData() {
        // The id is stored first so the button handlers act on the brawler being drawn.
        idBrawlerShown = ((MainActivity)getActivity()).idBrawlerState;
        // Status 0 takes the locked path, and any other value takes the owned path with trophies,
        // slots and upgrade data.
        if(((MainActivity)getActivity()).statusUnlockState == 0){
            sendData(((MainActivity)getActivity()).idBrawlerState, ((MainActivity)getActivity()).statusUnlockState);
        }else sendDataUnlock(((MainActivity)getActivity()).idBrawlerState, ((MainActivity)getActivity()).statusUnlockState);
        // The skin button is shown only when at least one skin exists for this brawler.
        if(findSkinBrawler(((MainActivity)getActivity()).idBrawlerState)){
            btnActiveNewSkinsState.setVisibility(View.VISIBLE);
        }else btnActiveNewSkinsState.setVisibility(View.GONE);
    }

    /**
     * Called by MainActivity through the interface to swap the full image for a skin, given as a
     * drawable resource name in this app's package.
     */
    @Override
    public void UpdateImageBrawlerSkin(String image) {
        try{
            int resId = getResources().getIdentifier(image, "drawable", getContext().getPackageName());
            BrawlerStateImageFull.setImageResource(resId);
        } catch (Resources.NotFoundException e){
        }
    }

    /**
     * Counts how many of the two status values are nonzero, giving 0, 1 or 2. It is used for both
     * gadget and star power unlocks.
     */
    public int findStarPowerUnlock(int StarOne, int StarTwo){
        int numberStarPower = 0;
        if(StarOne != 0){
            numberStarPower += 1;
        }
        if(StarTwo != 0){
            numberStarPower += 1;
        }
        return numberStarPower;
    }
}
