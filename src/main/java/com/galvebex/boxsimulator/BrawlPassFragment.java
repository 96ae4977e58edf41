/*
 * Runs the season pass screen: a horizontal list of reward tiers from MainActivity.itemsBrawlPass,
 * a task list from itemsTaks, and token and level progress from itemsProfile.get(0). All of this
 * state lives in MainActivity; the fragment reads and changes those lists directly, then calls the
 * activity's save and update methods. onCreateView registers the fragment as the activity's
 * UpdateFragmentBrawlPass receiver, binds views, builds both adapters and fills the text. The tier
 * adapter calls back through ItemsClickBrawlPass when a reward is tapped, and the premium dialog
 * takes gems and calls UnlockAllPremiun. The adapter fields are null until onCreateView has built
 * them, so the update callbacks depend on it having run first.
 */
package com.galvebex.boxsimulator;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvebex.boxsimulator.Adaptadores.AdaptadorBrawlPass;
import com.galvebex.boxsimulator.Adaptadores.AdaptadorTask;
import com.galvebex.boxsimulator.Interfaz.ItemsClickBrawlPass;
import com.galvebex.boxsimulator.Interfaz.UpdateFragmentBrawlPass;

import java.util.concurrent.TimeUnit;

/**
 * A simple {@link Fragment} subclass.
 */
public class BrawlPassFragment extends Fragment implements UpdateFragmentBrawlPass, ItemsClickBrawlPass {



    private RecyclerView recyclerView,recyclerViewTask;
    private AdaptadorBrawlPass adapter;
    private AdaptadorTask adapterTask;
    /**
     * Both recyclers get their own horizontal manager, because a layout manager can be attached to
     * only one RecyclerView.
     */
    RecyclerView.LayoutManager mLayoutManager,mLayoutManagerTask;
    /**
     * Plain RelativeLayouts used as clickable buttons; the two tab buttons also have their
     * backgrounds swapped to show which tab is active.
     */
    RelativeLayout btnClose,btnHome,btnGetNewMission,btnBrawlPassMision,btnBrawlPassFull,btnActivatePremiun;
    /**
     * Every view here whose name ends in Sh gets a 5-pixel stroke paint in onCreateView, so it
     * draws only the outline of its text.
     */
    TextView txtNameSeason,txtSeason,txtTimeNextReward,txtNowLeveBrawlPass,txtLevelBrawlPass
            ,txtNameSeasonSh,txtSeasonSh,btnGetNewMissionSh,btnBrawlPassMisionSh,btnBrawlPassFullSh
            ,btnActivatePremiunSh,txtFreeBrawlPassSh,txtPremiunBrawlPassSh,txtNowLeveBrawlPassSh;
    LinearLayout LinearBuyBrawlPass,LinearTaskNew;
    /**
     * One dialog per view creation; ShowDialogActivateBrawlPass sets its content again each time
     * it is opened.
     */
    Dialog myDialogBrawllPass;
    ProgressBar progress_brawl_pass1,progress_brawl_pass2;
    /**
     * Written by getTimeNextReward on every call and holds the last remaining time in
     * milliseconds, which is negative once the target time has passed.
     */
    long millisLeft = 0;



    public BrawlPassFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View ViewBrawlPass = inflater.inflate(R.layout.fragment_brawl_pass, container, false);

        //interface
        ((MainActivity)getActivity()).setSendUpdateFragmentBrawlPass(this);

        //txt and shadow
        btnGetNewMissionSh =        ViewBrawlPass.findViewById(R.id.btnGetNewMissionSh);
        btnGetNewMission =          ViewBrawlPass.findViewById(R.id.btnGetNewMission);
        txtNameSeason =             ViewBrawlPass.findViewById(R.id.txtNameSeason);
        txtSeason =                 ViewBrawlPass.findViewById(R.id.txtSeason);
        LinearBuyBrawlPass =        ViewBrawlPass.findViewById(R.id.LinearBuyBrawlPass);
        txtTimeNextReward =         ViewBrawlPass.findViewById(R.id.txtTimeNextReward);
        txtNowLeveBrawlPass =       ViewBrawlPass.findViewById(R.id.txtNowLeveBrawlPass);
        txtNowLeveBrawlPassSh =     ViewBrawlPass.findViewById(R.id.txtNowLeveBrawlPassSh);
        txtLevelBrawlPass =         ViewBrawlPass.findViewById(R.id.txtLevelBrawlPass);
        LinearTaskNew =             ViewBrawlPass.findViewById(R.id.LinearTaskNew);
        // Built from the fragment's context here, but it is only given content and shown when the
        // premium button is pressed.
        myDialogBrawllPass = new Dialog(getContext());
        txtNameSeasonSh =           ViewBrawlPass.findViewById(R.id.txtNameSeasonSh);
        txtSeasonSh =               ViewBrawlPass.findViewById(R.id.txtSeasonSh);
        btnBrawlPassMision =        ViewBrawlPass.findViewById(R.id.btnBrawlPassMision);
        btnBrawlPassFull =          ViewBrawlPass.findViewById(R.id.btnBrawlPassFull);
        btnBrawlPassMisionSh =      ViewBrawlPass.findViewById(R.id.btnBrawlPassMisionSh);
        btnBrawlPassFullSh =        ViewBrawlPass.findViewById(R.id.btnBrawlPassFullSh);
        progress_brawl_pass1 =      ViewBrawlPass.findViewById(R.id.progress_brawl_pass1);
        progress_brawl_pass2 =      ViewBrawlPass.findViewById(R.id.progress_brawl_pass2);
        btnActivatePremiunSh =      ViewBrawlPass.findViewById(R.id.btnActivatePremiunSh);
        txtFreeBrawlPassSh =        ViewBrawlPass.findViewById(R.id.txtFreeBrawlPassSh);
        txtPremiunBrawlPassSh =     ViewBrawlPass.findViewById(R.id.txtPremiunBrawlPassSh);
        btnActivatePremiun =        ViewBrawlPass.findViewById(R.id.btnActivatePremiun);


        //recycler
        recyclerView = (RecyclerView) ViewBrawlPass.findViewById(R.id.recycler_view_brawl_pass);
        // Tells the RecyclerView that changes to its items never change its own size, so it can
        // skip measuring itself again on each update.
        recyclerView.setHasFixedSize(true);

        //administrador del layout
        mLayoutManager =  new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(mLayoutManager);


        //recyclerTask
        recyclerViewTask = (RecyclerView) ViewBrawlPass.findViewById(R.id.recycler_view_task);
        recyclerViewTask.setHasFixedSize(true);

        //administrador del layout
        mLayoutManagerTask =  new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerViewTask.setLayoutManager(mLayoutManagerTask);


        //button
        btnClose =              ViewBrawlPass.findViewById(R.id.btnCloseBrawlPass);
        btnHome =               ViewBrawlPass.findViewById(R.id.btnHomeBrawlPass);

        // Drawing the text with a stroke instead of a fill gives the outline look; the same two
        // calls are repeated for each outlined label below.
        btnGetNewMissionSh.getPaint().setStyle(Paint.Style.STROKE);
        btnGetNewMissionSh.getPaint().setStrokeWidth(5f);

        btnBrawlPassMisionSh.getPaint().setStyle(Paint.Style.STROKE);
        btnBrawlPassMisionSh.getPaint().setStrokeWidth(5f);

        btnBrawlPassFullSh.getPaint().setStyle(Paint.Style.STROKE);
        btnBrawlPassFullSh.getPaint().setStrokeWidth(5f);

        txtNameSeasonSh.getPaint().setStyle(Paint.Style.STROKE);
        txtNameSeasonSh.getPaint().setStrokeWidth(5f);

        txtSeasonSh.getPaint().setStyle(Paint.Style.STROKE);
        txtSeasonSh.getPaint().setStrokeWidth(5f);

        btnActivatePremiunSh.getPaint().setStyle(Paint.Style.STROKE);
        btnActivatePremiunSh.getPaint().setStrokeWidth(5f);

        txtFreeBrawlPassSh.getPaint().setStyle(Paint.Style.STROKE);
        txtFreeBrawlPassSh.getPaint().setStrokeWidth(5f);

        txtPremiunBrawlPassSh.getPaint().setStyle(Paint.Style.STROKE);
        txtPremiunBrawlPassSh.getPaint().setStrokeWidth(5f);

        txtNowLeveBrawlPassSh.getPaint().setStyle(Paint.Style.STROKE);
        txtNowLeveBrawlPassSh.getPaint().setStrokeWidth(5f);

        // Both progress bars show the same token count and differ only in these tint colours.
        progress_brawl_pass1.setProgressTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.colorProgressBrawlPass)));
        progress_brawl_pass2.setProgressTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.colorProgressBrawlPass2)));




        // Close clears the activity's VerificationActiveNowBrawlPassFragment flag before switching
        // to fragment 0; Home switches without touching that flag.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)getActivity()).VerificationActiveNowBrawlPassFragment = false;
                ((MainActivity)getActivity()).openAndCloseFragments(0);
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

        // Gets both message strings from resources and passes them to the activity's game dialog
        // with codes 2 and 1.
        btnGetNewMission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String firstMesage = getResources().getString(R.string.getObtainNew);
                String secondMesage = getResources().getString(R.string.newMissionOk);
                ((MainActivity)getActivity()).showDialogGames(firstMesage,secondMesage,2,1);
                ((MainActivity)getActivity()).SoundEffects();
            }
        });

        // Mission tab: greys the full-pass button, highlights this one, hides the buy strip and
        // the tier list, shows the task panel and refreshes the countdown text.
        btnBrawlPassMision.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)getActivity()).SoundEffects();
                btnBrawlPassFull.setBackgroundResource(R.drawable.ic_btn_min_super_grey);
                btnBrawlPassMision.setBackgroundResource(R.drawable.ic_btn_min_orange);
                LinearBuyBrawlPass.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                LinearTaskNew.setVisibility(View.VISIBLE);
                UpdateTime();

                // adapterTask is still null when itemsTaks was null in SendDataTask, and the catch
                // absorbs that case.
                try{adapterTask.notifyDataSetChanged();}catch (NullPointerException e){}

            }
        });

        // Full-pass tab: reverses the mission tab, showing the buy strip and the tier list again
        // and hiding the task panel.
        btnBrawlPassFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnBrawlPassMision.setBackgroundResource(R.drawable.ic_btn_min_super_grey);
                btnBrawlPassFull.setBackgroundResource(R.drawable.ic_btn_min_orange);
                LinearBuyBrawlPass.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                LinearTaskNew.setVisibility(View.GONE);
                ((MainActivity)getActivity()).SoundEffects();
            }
        });


        // Opens the premium purchase dialog; the purchase itself happens in that dialog's confirm
        // buttons.
        btnActivatePremiun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDialogActivateBrawlPass();
                ((MainActivity)getActivity()).SoundEffects();

            }
        });



       // Adapters are built before UpdateTxt and VerificationBtn, so the list, the progress text
       // and the premium button all come from the same state.
       SendDataBrawlPass();
       SendDataTask();
       UpdateTxt();
       VerificationBtn();
       //deactivate the brawl pass fragment flag
        ((MainActivity)getActivity()).VactiveBrawlPassFragment = false;

        return ViewBrawlPass;
    }

    /**
     * Uses tier 0 as the marker for the whole pass, which works because UnlockAllPremiun sets the
     * premium status on every tier at once. A non-zero value hides the buy button, and 0 shows it.
     * When the list is null or empty, the visibility is left unchanged; the else belongs to the
     * inner if.
     */
    public void VerificationBtn(){

        if(((MainActivity)getActivity()).itemsBrawlPass !=null && ((MainActivity)getActivity()).itemsBrawlPass.size() != 0 )
            if(((MainActivity)getActivity()).itemsBrawlPass.get(0).getStatusUnlockPremiun() !=0){//unlock
                btnActivatePremiun.setVisibility(View.GONE);

            }else{
                btnActivatePremiun.setVisibility(View.VISIBLE);
            }

    }


    public  void UpdateTime(){

        // timeNewTask is an epoch time in milliseconds, compared with System.currentTimeMillis in
        // getTimeNextReward.
        long timeNewTask = ((MainActivity)getActivity()).itemsProfile.get(0).getTimeNewTask();
        txtTimeNextReward.setText(getTimeNextReward(timeNewTask));
    }




    /**
     * Splits the time left into days, hours, minutes and seconds by subtracting each whole unit in
     * turn, then prints only the largest unit, plus the next one when it matters. For example,
     * 5,400,000 ms gives 1 hour and 30 minutes; it is under 36,000,000 (10 h), so the result is "1
     * Hrs 30 min ". A past target gives a negative value that falls into the seconds branch:
     * -5,000 ms gives "-5 seg".
     */
    public String getTimeNextReward(long targetTime) {

        long DateTimeNow = System.currentTimeMillis();
        millisLeft = targetTime - DateTimeNow;

        long daysNow = TimeUnit.MILLISECONDS.toDays(millisLeft) ;
        long msAfterDays = millisLeft -  TimeUnit.DAYS.toMillis(daysNow);
        long hours = TimeUnit.MILLISECONDS.toHours(msAfterDays);
        long msAfterHours = msAfterDays  - TimeUnit.HOURS.toMillis(hours);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(msAfterHours);
        long msAfterMinutes = msAfterHours - TimeUnit.MINUTES.toMillis(minutes);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(msAfterMinutes);



        StringBuilder sb = new StringBuilder();


        // Under one minute only seconds are shown; under one hour (3,600,000 ms) only minutes.
        if (millisLeft < 60000L){
            sb.append(seconds) ;
            sb.append(" seg") ;
        }else
            if(millisLeft < 3600000L){

                sb.append(minutes) ;
                sb.append(" Min ") ;

            }else
                if(millisLeft < MainActivity.DAY){
                    sb.append(hours) ;
                    sb.append(" Hrs ") ;
                    // Minutes are added only when under 10 hours, so "12 Hrs " is printed without
                    // its minutes.
                    if (millisLeft < 36000000L){
                        sb.append(minutes) ;
                        sb.append(" min ") ;
                    }
                }else{
                    sb.append(daysNow) ;
                    sb.append(" Days ") ;
                    // Hours are added only when under 10 days (864,000,000 ms); 273,600,000 ms
                    // prints "3 Days 4 Hrs ".
                    if (millisLeft < 864000000L){
                        sb.append(hours) ;
                        sb.append(" Hrs ") ;
                    }
                }

        return sb.toString();
    }

    /**
     * Builds the tier adapter over the activity's own list, with this fragment as its click
     * receiver, then scrolls so the tier at the current level index is in view. A level equal to
     * or above the list size does not scroll, so a finished pass stays at the start. A
     * NullPointerException along the way is swallowed and leaves the list without an adapter.
     */
    public void SendDataBrawlPass(){

        try {
            if(((MainActivity)getActivity()).itemsBrawlPass !=null ) {
                adapter = new AdaptadorBrawlPass(((MainActivity)getActivity()).itemsBrawlPass, getContext(), BrawlPassFragment.this);
                recyclerView.setAdapter(adapter);
                int size = ((MainActivity) getActivity()).itemsBrawlPass.size();
                int levelBrawlPass = ((MainActivity) getActivity()).itemsProfile.get(0).getLevelBrawlPass();
                if (levelBrawlPass < size) {
                    recyclerView.scrollToPosition(levelBrawlPass);
                }
            }
        }catch (NullPointerException e){}
    }

    /**
     * With a null itemsTaks, no adapter is set and adapterTask stays null, which the mission tab's
     * catch allows for.
     */
    public void SendDataTask(){

        if( ((MainActivity)getActivity()).itemsTaks !=null){
            adapterTask = new AdaptadorTask(((MainActivity)getActivity()).itemsTaks,getContext());
            recyclerViewTask.setAdapter(adapterTask);
        }
    }

    @Override
    public void onItemClickLock(int position) {

    }

    @Override
    public void onLongItemClickLock(int position) {

    }



    /**
     * Premium claim for a tier. When the pass is not bought (statusUnlockPremiun 0), it shows the
     * "get all" error. When the pass is bought, the tier's premium reward is not yet opened, and
     * its statusLevel is at least its position, it marks the reward opened with 5, refreshes that
     * row, saves, updates the activity and sends the reward. An already opened reward does
     * nothing.
     */
    @Override
    public void onPremiunClick(int position) {

        //get data
        try {
            int statusUnlockOpenPremiun = ((MainActivity) getActivity()).itemsBrawlPass.get(position).getStatusUnlockOpenPremiun();
            int statusUnlockPremiun = ((MainActivity) getActivity()).itemsBrawlPass.get(position).getStatusUnlockPremiun();
            int statusLevel = ((MainActivity) getActivity()).itemsBrawlPass.get(position).getStatusLevel();

            if (statusUnlockPremiun == 0) {//  all lock
                 ((MainActivity) getActivity()).ShowErrorCommun( getResources().getString(R.string.BrawllPassGetAll));
            }else{
                if (statusUnlockOpenPremiun == 0) {
                    if (statusLevel >= position) {
                        int idRewardPremiun = ((MainActivity) getActivity()).itemsBrawlPass.get(position).getIdRewardPremiun();
                        int valueRewardPremiun = ((MainActivity) getActivity()).itemsBrawlPass.get(position).getValueRewardPremiun();
                        String idBrawler = ((MainActivity) getActivity()).itemsBrawlPass.get(position).getIdBrawler();
                        String imageFullPremiun = ((MainActivity) getActivity()).itemsBrawlPass.get(position).getImageFullPremiun();
                        ((MainActivity) getActivity()).itemsBrawlPass.get(position).setStatusUnlockOpenPremiun(5);
                        adapter.notifyItemChanged(position);
                        ((MainActivity) getActivity()).SaveItemsBrawlPass();
                        ((MainActivity) getActivity()).UpdateAllBrawllPass();
                        //reward                                           ,value           ,BrawlerName   ,idSkin           ,
                        SendReward(idRewardPremiun, valueRewardPremiun, idBrawler, imageFullPremiun);
                    } else{
                        ((MainActivity) getActivity()).ShowErrorCommun( getResources().getString(R.string.BrawllPassGet));
                    }
                }
            }
        }catch (ArrayIndexOutOfBoundsException e){}

    }

    /**
     * Free claim for a tier. It needs no pass purchase; otherwise it follows the premium path but
     * marks the reward opened with 1 and sends "null" for both the brawler id and the skin name.
     */
    @Override
    public void onFreeClick(int position) {

        //get data

        try {
            int statusLevel = ((MainActivity) getActivity()).itemsBrawlPass.get(position).getStatusLevel();
            int statusUnlockOpenFree = ((MainActivity) getActivity()).itemsBrawlPass.get(position).getStatusUnlockOpenFree();

            if (statusUnlockOpenFree == 0) {
                if (statusLevel >= position) {
                    int idRewardFre = ((MainActivity) getActivity()).itemsBrawlPass.get(position).getIdRewardFre();
                    int valueRewardFree = ((MainActivity) getActivity()).itemsBrawlPass.get(position).getValueRewardFree();
                    ((MainActivity) getActivity()).itemsBrawlPass.get(position).setStatusUnlockOpenFree(1);
                    adapter.notifyItemChanged(position);
                    ((MainActivity) getActivity()).SaveItemsBrawlPass();
                    ((MainActivity) getActivity()).UpdateAllBrawllPass();
                    //reward
                    SendReward(idRewardFre, valueRewardFree, "null" , "null");
                } else {
                    ((MainActivity) getActivity()).ShowErrorCommun(getResources().getString(R.string.BrawllPassGet));
                }
            }
        }catch (ArrayIndexOutOfBoundsException e){}
    }

    /**
     * Buys extra tokens for 30 gems. For example, 45 gems become 15, and 300 tokens are added
     * through UnlockAllPremiun. With under 30 gems, only the error is shown. The click sound plays
     * in both cases.
     */
    @Override
    public void onMoreLevelClick(int position) {

        int gemsProfile = ((MainActivity)getActivity()).itemsProfile.get(0).getGemsProfile();
        if ( gemsProfile >= 30){
            // Status 2 adds 300 tokens. unlockMode 5 leaves the premium flags untouched.
            UnlockAllPremiun(2,300,5);//more level
            // The new total is written to the profile, shown on the activity's gem counter and
            // then saved, in that order, so the screen and the stored profile agree.
            gemsProfile -= 30;
            ((MainActivity)getActivity()).itemsProfile.get(0).setGemsProfile(gemsProfile);
            ((MainActivity)getActivity()).gemsProfile.setText( String.valueOf(gemsProfile));
            ((MainActivity)getActivity()).starSoundBrawlPassTier();
            ((MainActivity)getActivity()).SaveItemsProfile();
        }else {
            ((MainActivity)getActivity()).ShowErrorCommun(getContext().getString(R.string.shopErrorFatalGems));
        }
        ((MainActivity)getActivity()).SoundEffects();
    }

    /**
     * Routes a reward to the activity's reward screen (fragment 5) by id. Ids 1, 2 and 3 pass a
     * value of 0; 5 and 6 pass the tier's value; 7 also passes the brawler id; 8 passes a drawable
     * resource id in place of the value. Any other id, for example 4, opens nothing.
     */
    public void SendReward(int idReward,int valueReward,String idBrawler, String nameSkinImageGetSkins) {
        if (idReward != 1 && idReward != 2 && idReward != 3) {
            if (idReward != 5 && idReward != 6) {
                if (idReward == 7) {
                    ((MainActivity) getActivity()).openAndCloseFragments(5);
                    ((MainActivity) getActivity()).UpdateOpenBoxGetReward(7, valueReward, idBrawler);

                }else
                if (idReward == 8) {
                    try {
                        // getIdentifier looks the skin drawable up by its name and returns 0 when
                        // no such drawable exists, and that 0 is then passed on as the value. The
                        // name is also stored on the activity for the reward screen.
                        int imageGetSkins = getResources().getIdentifier(nameSkinImageGetSkins, "drawable", getContext().getPackageName());
                        ((MainActivity) getActivity()).nameSkinImageGetSkins = nameSkinImageGetSkins;
                        ((MainActivity) getActivity()).openAndCloseFragments(5);
                        ((MainActivity) getActivity()).UpdateOpenBoxGetReward(8, imageGetSkins, idBrawler);
                    }catch (Resources.NotFoundException e){
                    }
                }

            } else {
                ((MainActivity) getActivity()).openAndCloseFragments(5);
                ((MainActivity) getActivity()).UpdateOpenBoxGetReward(idReward, valueReward, "null");
            }
        } else {
            ((MainActivity) getActivity()).openAndCloseFragments(5);
            ((MainActivity) getActivity()).UpdateOpenBoxGetReward(idReward, 0, "null");
        }
    }

    /**
     * Called by the activity through UpdateFragmentBrawlPass; it needs the adapter built in
     * onCreateView.
     */
    @Override
    public void UpdateData() {
        adapter.notifyDataSetChanged();
        UpdateTxt();
    }

    @Override
    public void UpdateDataTask() {
        // Same as UpdateData but for the task list, and it needs adapterTask to be non-null.
        adapterTask.notifyDataSetChanged();
    }

    /**
     * Shows tokens as "tokens/TOKENS_LEVEL" on both the label and its outline copy, sets the same
     * maximum and progress on both bars, and shows the level one-based, so a stored level 0 reads
     * "1". A NullPointerException, such as one from views not yet bound, is swallowed.
     */
    @Override
    public void UpdateTxt() {
        //UPDATE TXT && progress
        try{
            int tokenBrawlPass = ((MainActivity) getActivity()).itemsProfile.get(0).getTokensBrawlPass();
            int LevelBrawlPass = ((MainActivity) getActivity()).itemsProfile.get(0).getLevelBrawlPass();
            txtNowLeveBrawlPass.setText(tokenBrawlPass +"/"+MainActivity.TOKENS_LEVEL);
            txtNowLeveBrawlPassSh.setText(tokenBrawlPass +"/"+MainActivity.TOKENS_LEVEL);
            txtLevelBrawlPass.setText(String.valueOf(LevelBrawlPass + 1));
            progress_brawl_pass1.setMax(MainActivity.TOKENS_LEVEL);
            progress_brawl_pass2.setMax(MainActivity.TOKENS_LEVEL);
            progress_brawl_pass1.setProgress(tokenBrawlPass);
            progress_brawl_pass2.setProgress(tokenBrawlPass);
        }catch (NullPointerException e){}
        }


    //logic brawlPass

    public void ShowDialogActivateBrawlPass(){

        ((MainActivity)getActivity()).VerificationShowDialogError = true;
        // Setting the content again creates new views on every open, so the lookups and listeners
        // below always attach to the current layout.
        myDialogBrawllPass.setContentView(R.layout.pop_menu_confirm_brawl_pass);

        TextView txtTitlePopMenuBrawlPassSh = (TextView) myDialogBrawllPass.findViewById(R.id.txtTitlePopMenuBrawlPassSh);
        TextView btnConfirmNotFullPremiunBrawlPassSh = (TextView) myDialogBrawllPass.findViewById(R.id.btnConfirmNotFullPremiunBrawlPassSh);
        TextView btnConfirmFullPremiunBrawlPassSh = (TextView) myDialogBrawllPass.findViewById(R.id.btnConfirmFullPremiunBrawlPassSh);


        ImageView btnClosePopMenuBrawlPass = (ImageView) myDialogBrawllPass.findViewById(R.id.btnClosePopMenuBrawlPass);
        RelativeLayout btnConfirmNotFullPremiunBrawlPass = (RelativeLayout) myDialogBrawllPass.findViewById(R.id.btnConfirmNotFullPremiunBrawlPass);
        RelativeLayout btnConfirmFullPremiunBrawlPass = (RelativeLayout) myDialogBrawllPass.findViewById(R.id.btnConfirmFullPremiunBrawlPass);


        txtTitlePopMenuBrawlPassSh.getPaint().setStyle(Paint.Style.STROKE);
        txtTitlePopMenuBrawlPassSh.getPaint().setStrokeWidth(5f);

        btnConfirmNotFullPremiunBrawlPassSh.getPaint().setStyle(Paint.Style.STROKE);
        btnConfirmNotFullPremiunBrawlPassSh.getPaint().setStrokeWidth(5f);

        btnConfirmFullPremiunBrawlPassSh.getPaint().setStyle(Paint.Style.STROKE);
        btnConfirmFullPremiunBrawlPassSh.getPaint().setStrokeWidth(5f);


        // Closing dismisses without a purchase; every button in this dialog calls FullScreenActive
        // before dismissing.
        btnClosePopMenuBrawlPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((MainActivity)getActivity()).SoundEffects();
                ((MainActivity)getActivity()).FullScreenActive();
                myDialogBrawllPass.dismiss();
            }
        });


        // Basic purchase for 199 gems: it marks every tier premium but adds no tokens. For
        // example, 250 gems become 51, and VerificationBtn then hides the buy button. With too few
        // gems, it shows the error, and the dialog closes either way.
        btnConfirmNotFullPremiunBrawlPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int gemsProfile = ((MainActivity)getActivity()).itemsProfile.get(0).getGemsProfile();
                if ( gemsProfile >= 199){
                    UnlockAllPremiun(0,0,10);//not full
                    gemsProfile -= 199;
                    ((MainActivity)getActivity()).itemsProfile.get(0).setGemsProfile(gemsProfile);
                    ((MainActivity)getActivity()).gemsProfile.setText( String.valueOf(gemsProfile));
                    ((MainActivity)getActivity()).starSoundBrawlPassBuy();
                    ((MainActivity)getActivity()).SaveItemsProfile();
                    VerificationBtn();
                }else {
                    ((MainActivity)getActivity()).ShowErrorCommun(getContext().getString(R.string.shopErrorFatalGems));
                }
                ((MainActivity)getActivity()).SoundEffects();
                ((MainActivity)getActivity()).FullScreenActive();
                myDialogBrawllPass.dismiss();

            }
        });

        // Full purchase for 299 gems: it marks every tier premium and also adds 2,700 tokens. For
        // example, 300 gems become 1. The outcome is the same as the basic button, only with the
        // larger cost and the tokens.
        btnConfirmFullPremiunBrawlPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int gemsProfile = ((MainActivity)getActivity()).itemsProfile.get(0).getGemsProfile();
                if ( gemsProfile >= 299){
                    UnlockAllPremiun(2,2700,10); //full
                    gemsProfile -= 299;
                    ((MainActivity)getActivity()).starSoundBrawlPassBuy();
                    ((MainActivity)getActivity()).itemsProfile.get(0).setGemsProfile(gemsProfile);
                    ((MainActivity)getActivity()).gemsProfile.setText( String.valueOf(gemsProfile));
                    VerificationBtn();
                    ((MainActivity)getActivity()).SaveItemsProfile();
                }else {
                    ((MainActivity)getActivity()).ShowErrorCommun(getContext().getString(R.string.shopErrorFatalGems));
                }
                ((MainActivity)getActivity()).SoundEffects();
                ((MainActivity)getActivity()).FullScreenActive();
                myDialogBrawllPass.dismiss();

            }
        });



        // A transparent window background replaces the dialog's default frame, so only the
        // layout's own drawing shows.
        myDialogBrawllPass.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialogBrawllPass.show();



    }

    /**
     * If unlockMode is 10, every tier is marked premium-bought (status 5). If Status is 2, Token is
     * added to the profile's token count and the level progress is recalculated. Both can apply in
     * one call.
     */
    public void UnlockAllPremiun(int Status,int Token,int unlockMode){


        // buy all
        if (unlockMode == 10) { //buy all brawllpass

            // Each tier is set to 5 and the list is saved once after the loop, not once per tier.
            int sizeAll = ((MainActivity) getActivity()).itemsBrawlPass.size();
            for (int i = 0; i < sizeAll; i++) {
                ((MainActivity) getActivity()).itemsBrawlPass.get(i).setStatusUnlockPremiun(5);
            }
            ((MainActivity) getActivity()).SaveItemsBrawlPass();
        }
        // more level
        if (Status== 2) { //add tokens
            // Tokens are added to the stored count before the activity's progress method runs, so
            // it works from the new total.
            int TokenNow = ((MainActivity)getActivity()).itemsProfile.get(0).getTokensBrawlPass() + Token;
            ((MainActivity)getActivity()).itemsProfile.get(0).setTokensBrawlPass(TokenNow);
            ((MainActivity)getActivity()).SentProgressLevelBrawlPass();

        }

        // Refreshes every row so the tiers show their new premium status; the adapter must already
        // exist from onCreateView.
        adapter.notifyDataSetChanged();

    }


}
