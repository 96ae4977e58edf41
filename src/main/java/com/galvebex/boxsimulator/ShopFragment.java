/*
 * Runs the shop screen inside MainActivity, with four horizontal lists (gem offers, gold offers,
 * skins and special offers) and two fixed box buttons. Paid clicks read the first entry of the
 * activity's itemsProfile and check the matching balance against the cost. When the balance covers
 * it, they call openAndCloseFragments(5) and UpdateOpenBoxGetReward, subtract the cost, refresh
 * the activity's counter view and call SaveItemsProfile. Zero-cost entries go to the activity's ad
 * methods instead. The skin list is kept as Gson JSON in SharedPreferences, loaded once and seeded
 * from a built-in catalog when nothing is stored. onCreateView must run before any other method,
 * because it creates the lists and adapters they all use.
 */
package com.galvebex.boxsimulator;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galvebex.boxsimulator.Adaptadores.Adaptador_Shop;
import com.galvebex.boxsimulator.Adaptadores.Adaptador_Shop_Gold;
import com.galvebex.boxsimulator.Adaptadores.Adaptador_Shop_Skins;
import com.galvebex.boxsimulator.Adaptadores.Adaptador_Shop_Skins_Special;
import com.galvebex.boxsimulator.Entidad.Entidad_Shop_Gems_And_Gold;
import com.galvebex.boxsimulator.Entidad.Entidad_Shop_Skins;
import com.galvebex.boxsimulator.Entidad.Entidad_Shop_Special;
import com.galvebex.boxsimulator.Interfaz.ItemsClickGems;
import com.galvebex.boxsimulator.Interfaz.ItemsClickGold;
import com.galvebex.boxsimulator.Interfaz.ItemsClickSkin;
import com.galvebex.boxsimulator.Interfaz.ItemsClickSpecial;
import com.galvebex.boxsimulator.Interfaz.UpdateFragmentShop;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Receives item clicks from the four adapters, each identified by a position in its backing list.
 * It also acts as the activity's UpdateFragmentShop callback, so the activity can change skin
 * status or rebuild the special offers.
 */
public class ShopFragment extends Fragment implements UpdateFragmentShop, ItemsClickGems, ItemsClickGold, ItemsClickSkin, ItemsClickSpecial {
    RelativeLayout btnClose, btnHome;
    RelativeLayout btnClickGoldBox, btnClickSilverBox;
    LinearLayout BoxesDeleted, LinearSpecialSkin;
    /**
     * Every view listed here has its text paint switched to stroke style in onCreateView, so it
     * draws outlined glyphs instead of filled ones.
     */
    TextView txtSkinsSh, txtShopGemsSh, txtShopGoldSh, txtCostGoldBoxSh1, txtCostGoldBoxSh2, txtCostSilverBoxSh1, txtCostSilverBoxSh2, txtBoxesNewSh;


    RecyclerView.LayoutManager mLayoutManagerGems, mLayoutManagerGold, mLayoutManagerSkins, mLayoutManagerSpecial;
    private RecyclerView recyclerViewGems, recyclerViewGold, recyclerViewSkins, recyclerViewSpecial;
    private Adaptador_Shop adapterGems;
    private Adaptador_Shop_Gold adapterGold;
    private Adaptador_Shop_Skins adapterSkins;
    private Adaptador_Shop_Skins_Special adapterSpecial;

    /**
     * Each entry in these lists holds two offers. The Top click handlers read them through the
     * plain getters, and the Bottom handlers read them through the getters ending in 2.
     */
    ArrayList<Entidad_Shop_Gems_And_Gold> itemsGems, itemsGold;
    /**
     * Loaded from SharedPreferences, or seeded by SendSkins. Purchases change an entry's status in
     * memory, and SaveItemsShopSkin writes the whole list back.
     */
    ArrayList<Entidad_Shop_Skins> itemsSkins;
    ArrayList<Entidad_Shop_Special> itemsSpecial;
    /**
     * One dialog reused for every confirmation; showDialogConfirm replaces its content view on
     * each call, so listeners always bind to fresh views.
     */
    Dialog myDialog;

    /**
     * Views and layout managers are bound before the Send/Load methods run, because those methods
     * set adapters on the RecyclerViews. LoadItemsShopSkin must come before AdapterSkinsEspecial
     * so the adapter receives a non-null itemsSkins.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop, container,false);
        BoxesDeleted = view.findViewById(R.id.BoxesDeleted);
        txtCostGoldBoxSh1 = view.findViewById(R.id.txtCostGoldBoxSh1);
        txtCostGoldBoxSh2 = view.findViewById(R.id.txtCostGoldBoxSh2);
        txtCostSilverBoxSh1 = view.findViewById(R.id.txtCostSilverBoxSh1);
        txtCostSilverBoxSh2 = view.findViewById(R.id.txtCostSilverBoxSh2);
        txtBoxesNewSh = view.findViewById(R.id.txtBoxesNewSh);
        btnClickGoldBox = view.findViewById(R.id.btnClickGoldBox);
        btnClickSilverBox = view.findViewById(R.id.btnClickSilverBox);
        ((MainActivity)getActivity()).setSendUpdateFragmentShop(this);
        // Created with the fragment's context, which is valid here because the fragment is
        // attached while onCreateView runs.
        myDialog = new Dialog(getContext());




        recyclerViewGems = view.findViewById(R.id.recycler_view_gems);
        // Declares that the RecyclerView's own size does not depend on its adapter contents, so
        // RecyclerView can skip some layout passes when items change.
        recyclerViewGems.setHasFixedSize(true);
        // LinearLayout.HORIZONTAL has the same value as RecyclerView's horizontal orientation, so
        // items scroll sideways. The false argument keeps them in list order from the start.
        mLayoutManagerGems = new LinearLayoutManager(getContext(), LinearLayout.HORIZONTAL, false);
        recyclerViewGems.setLayoutManager(mLayoutManagerGems);

        recyclerViewGold = view.findViewById(R.id.recycler_view_gold);
        recyclerViewGold.setHasFixedSize(true);
        mLayoutManagerGold = new LinearLayoutManager(getContext(), LinearLayout.HORIZONTAL, false);
        recyclerViewGold.setLayoutManager(mLayoutManagerGold);

        recyclerViewSkins = view.findViewById(R.id.recycler_view_skins);
        recyclerViewSkins.setHasFixedSize(true);
        mLayoutManagerSkins = new LinearLayoutManager(getContext(), LinearLayout.HORIZONTAL, false);
        recyclerViewSkins.setLayoutManager(mLayoutManagerSkins);

        recyclerViewSpecial = view.findViewById(R.id.recycler_view_shop_special);
        recyclerViewSpecial.setHasFixedSize(true);
        mLayoutManagerSpecial = new LinearLayoutManager(getContext(), LinearLayout.HORIZONTAL, false);
        recyclerViewSpecial.setLayoutManager(mLayoutManagerSpecial);

        btnClose = view.findViewById(R.id.btnCloseShop);
        btnHome = view.findViewById(R.id.btnHomeShop);
        txtSkinsSh = view.findViewById(R.id.txtSkinsSh);
        txtShopGemsSh = view.findViewById(R.id.txtShopGemsSh);
        txtShopGoldSh = view.findViewById(R.id.txtShopGoldSh);
        LinearSpecialSkin = view.findViewById(R.id.LinearSpecialSkin);

        // A stroke width of 5 pixels on the paint gives the outline its thickness.
        txtSkinsSh.getPaint().setStyle(Paint.Style.STROKE);
        txtSkinsSh.getPaint().setStrokeWidth(5);
        txtShopGemsSh.getPaint().setStyle(Paint.Style.STROKE);
        txtShopGemsSh.getPaint().setStrokeWidth(5);
        txtShopGoldSh.getPaint().setStyle(Paint.Style.STROKE);
        txtShopGoldSh.getPaint().setStrokeWidth(5);



        // The gold box costs 9999 gold and uses reward id 10 with value 0. For example, a balance
        // of 12000 becomes 2001, and an exact 9999 is accepted and leaves 0.
        btnClickGoldBox.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                // Only index 0 of itemsProfile is used as the player profile, so that list must
                // not be empty.
                int GoldProfileBtnClickGoldBox = ((MainActivity)getActivity()).itemsProfile.get(0).getGoldProfile();
                if(GoldProfileBtnClickGoldBox >= 9999) {
                    // The new balance is computed first, so the model, the activity's label and
                    // the saved profile all get the same number.
                    GoldProfileBtnClickGoldBox = GoldProfileBtnClickGoldBox - 9999;
                    ((MainActivity) getActivity()).itemsProfile.get(0).setGoldProfile(GoldProfileBtnClickGoldBox);
                    ((MainActivity) getActivity()).goldProfile.setText(String.valueOf(GoldProfileBtnClickGoldBox));
                    ((MainActivity) getActivity()).openAndCloseFragments(5);
                    ((MainActivity) getActivity()).UpdateOpenBoxGetReward(10, 0, "null");
                    ((MainActivity) getActivity()).SaveItemsProfile();
                }else{
                    ((MainActivity) getActivity()).ShowErrorCommun(getContext().getString(R.string.shopErrorFatalGols));
                }
                ((MainActivity) getActivity()).SoundEffectNotBox();
            }
        });

        // The silver box costs 999 gems and uses reward id 9. For example, a balance of 1500 gems
        // leaves 501, and anything below 999 shows the gems error instead.
        btnClickSilverBox.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                int GemsProfileBtnClickSilverBox = ((MainActivity)getActivity()).itemsProfile.get(0).getGemsProfile();
                if(GemsProfileBtnClickSilverBox >= 999) {
                    GemsProfileBtnClickSilverBox = GemsProfileBtnClickSilverBox - 999;
                    ((MainActivity) getActivity()).itemsProfile.get(0).setGemsProfile(GemsProfileBtnClickSilverBox);
                    ((MainActivity) getActivity()).gemsProfile.setText(String.valueOf(GemsProfileBtnClickSilverBox));
                    ((MainActivity) getActivity()).openAndCloseFragments(5);
                    ((MainActivity) getActivity()).UpdateOpenBoxGetReward(9, 0, "null");
                    ((MainActivity) getActivity()).SaveItemsProfile();
                }else{
                    ((MainActivity) getActivity()).ShowErrorCommun(getContext().getString(R.string.shopErrorFatalGems));
                }
                ((MainActivity) getActivity()).SoundEffectNotBox();
            }
        });

        // Same outline styling as above, applied to the box cost and label views.
        txtCostGoldBoxSh1.getPaint().setStyle(Paint.Style.STROKE);
        txtCostGoldBoxSh1.getPaint().setStrokeWidth(5);
        txtCostGoldBoxSh2.getPaint().setStyle(Paint.Style.STROKE);
        txtCostGoldBoxSh2.getPaint().setStrokeWidth(5);
        txtCostSilverBoxSh1.getPaint().setStyle(Paint.Style.STROKE);
        txtCostSilverBoxSh1.getPaint().setStrokeWidth(5);
        txtCostSilverBoxSh2.getPaint().setStyle(Paint.Style.STROKE);
        txtCostSilverBoxSh2.getPaint().setStrokeWidth(5);
        txtBoxesNewSh.getPaint().setStyle(Paint.Style.STROKE);
        txtBoxesNewSh.getPaint().setStrokeWidth(5);

            // Close and home do the same thing here: both call openAndCloseFragments(0) and play
            // the regular sound effect.
            btnClose.setOnClickListener(new View.OnClickListener(){
                public void onClick(View v) {
                    ((MainActivity)getActivity()).openAndCloseFragments(0);
                    ((MainActivity)getActivity()).SoundEffects();
                }
            });

        btnHome.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                ((MainActivity)getActivity()).openAndCloseFragments(0);
                ((MainActivity)getActivity()).SoundEffects();
            }
        });
        // Order matters: SendGems and SendGold need their RecyclerViews configured, the skin list
        // must be loaded before its adapter is made, and SendSpecial needs LinearSpecialSkin
        // bound.
        SendGems();
        SendGold();
        LoadItemsShopSkin();
        AdapterSkinsEspecial();
        SendSpecial();
        ((MainActivity) getActivity()).VactiveShopFragment = false;
        return view;
    }






    /**
     * Rebuilds the gem list from scratch and gives it a new adapter, so calling it again replaces
     * whatever was shown before.
     */
    public void SendGems(){
        itemsGems = new ArrayList<>();
        itemsGems.add(new Entidad_Shop_Gems_And_Gold(6, R.drawable.gem_pack_0080, R.drawable.icon_brawltv, R.drawable.ic_shop_gems, 99, 0, 6, R.drawable.gem_pack_0360, R.drawable.icon_gold_finish, R.drawable.ic_shop_gems, 710, 3600));
        itemsGems.add(new Entidad_Shop_Gems_And_Gold(6, R.drawable.gem_pack_0080, R.drawable.icon_gold_finish, R.drawable.ic_shop_gems, 180, 1800, 6, R.drawable.gem_pack_0170, R.drawable.icon_gold_finish, R.drawable.ic_shop_gems, 1500, 7100));
        // N_MR1 is API level 25. Below it, only the first two entries are offered.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1){
            itemsGems.add(new Entidad_Shop_Gems_And_Gold(6, R.drawable.gem_pack_0950, R.drawable.icon_gold_finish, R.drawable.ic_shop_gems, 380, 2500, 6, R.drawable.gem_pack_2000, R.drawable.icon_gold_finish, R.drawable.ic_shop_gems, 3400, 12000));
        }
        // Passing this as the listener sends the adapter's top and bottom clicks to
        // onItemClickGemsTop and onItemClickGemsBottom.
        adapterGems = new Adaptador_Shop(itemsGems,getContext(), this);
        recyclerViewGems.setAdapter(adapterGems);
    }

    /**
     * Builds one entry below API 25 and two from API 25 up, each holding a top and a bottom gold
     * offer.
     */
    public void SendGold(){
        itemsGold = new ArrayList<>();
        itemsGold.add(new Entidad_Shop_Gems_And_Gold(5, R.drawable.image_gold_super_mini, R.drawable.icon_brawltv, R.drawable.ic_shop_gold, 700, 0, 5, R.drawable.image_gold_mini, R.drawable.icon_resource_gem, R.drawable.ic_shop_gold, 1200, 220));
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1){
            itemsGold.add(new Entidad_Shop_Gems_And_Gold(5, R.drawable.image_gold_normal, R.drawable.icon_resource_gem, R.drawable.ic_shop_gold, 4200, 1200, 5, R.drawable.image_gold_max, R.drawable.icon_resource_gem, R.drawable.ic_shop_gold, 10000, 3500));
        }
        adapterGold = new Adaptador_Shop_Gold(itemsGold, getContext(), this);
        recyclerViewGold.setAdapter(adapterGold);
    }

    /**
     * Saves right after binding, so a catalog just seeded by SendSkins is written to
     * SharedPreferences the first time the shop opens.
     */
    public void AdapterSkinsEspecial(){
        adapterSkins = new Adaptador_Shop_Skins(itemsSkins,this,getContext());
        recyclerViewSkins.setAdapter(adapterSkins);
        SaveItemsShopSkin();
    }


    /**
     * Appends to itemsSkins and does not create it, so LoadItemsShopSkin must have made an empty
     * list first. Drawables are stored as entry names rather than ids because the list is
     * serialized; onItemClickSkin turns a name back into an id with getIdentifier.
     */
    public void SendSkins(){
        String SkinIcon = getResources().getResourceEntryName(R.drawable.ic_shop_skin);
        String GemIcon = getResources().getResourceEntryName(R.drawable.icon_resource_gem);
        String GoldIcon = getResources().getResourceEntryName(R.drawable.icon_gold_finish);
        String SkinRandom = getString(R.string.shopSkinsR);
        // Six skins are offered on API 25 and above, and a single different skin below it.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1){
            itemsSkins.add(new Entidad_Shop_Skins(8, getResources().getResourceEntryName(R.drawable.skin_brock),GemIcon, SkinIcon, SkinRandom, 99, 0,"16000003"));
            itemsSkins.add(new Entidad_Shop_Skins(8, getResources().getResourceEntryName(R.drawable.skin_buzz),GemIcon, SkinIcon, SkinRandom, 199, 0,"16000049"));
            itemsSkins.add(new Entidad_Shop_Skins(8, getResources().getResourceEntryName(R.drawable.skin_carl),GemIcon, SkinIcon, SkinRandom, 250, 0,"16000025"));
            itemsSkins.add(new Entidad_Shop_Skins(8, getResources().getResourceEntryName(R.drawable.skin_collette),GemIcon, SkinIcon, SkinRandom, 199, 0,"16000039"));
            // The mini-icon name here is the gold icon, which makes onItemClickSkin charge gold
            // instead of gems for this entry.
            itemsSkins.add(new Entidad_Shop_Skins(8, getResources().getResourceEntryName(R.drawable.skin_spike),GoldIcon, SkinIcon, SkinRandom, 50000, 0,"16000005"));
            itemsSkins.add(new Entidad_Shop_Skins(8, getResources().getResourceEntryName(R.drawable.sking_amber),GoldIcon, SkinIcon, SkinRandom, 12500, 0,"16000040"));
        }else{
            itemsSkins.add(new Entidad_Shop_Skins(8, getResources().getResourceEntryName(R.drawable.skin_bibi),GemIcon, SkinIcon, SkinRandom, 199, 0,"16000026"));
        }
    }

    /**
     * Rebuilds the special offers from three profile counters; each counter that is still 0 adds
     * its offer. For example, counters 1, 0, 1 give a single gems offer and keep the section
     * visible, while all three non-zero give an empty list and hide the section.
     */
    public void SendSpecial(){
        itemsSpecial = new ArrayList<>();
        String brawlTvIcon = getContext().getResources().getResourceEntryName(R.drawable.icon_brawltv);
        String MiniIcon = getContext().getResources().getResourceEntryName(R.drawable.ic_shop_special);
        String megabox = getContext().getResources().getResourceEntryName(R.drawable.ic_megabox);
        String PromoGems = getContext().getResources().getResourceEntryName(R.drawable.gem_pack_2000);
        String PromoGold = getContext().getResources().getResourceEntryName(R.drawable.image_gold_max);
        String Promo1String = getString(R.string.Profile5);
        String Promo2String = getString(R.string.shopSkinsRGbSpecial2);
        String Promo3String = getString(R.string.grfsdfd);
        // These counters are read on every call, so after the activity updates them, calling
        // SendSpecial again drops the matching offers.
        int NumberReward1 = ((MainActivity)getActivity()).itemsProfile.get(0).getShopFragment1();
        int NumberReward2 = ((MainActivity)getActivity()).itemsProfile.get(0).getShopFragment2();
        int NumberReward3 = ((MainActivity)getActivity()).itemsProfile.get(0).getShopFragment3();

        if(NumberReward1 == 0){
            itemsSpecial.add(new Entidad_Shop_Special(3, megabox, brawlTvIcon, MiniIcon, Promo1String, 0, 0, 3));
        }
        if(NumberReward2 == 0){
            itemsSpecial.add(new Entidad_Shop_Special(6, PromoGems, brawlTvIcon, MiniIcon, Promo2String, 0, 0, 199));
        }
        if(NumberReward3 == 0){
            itemsSpecial.add(new Entidad_Shop_Special(5, PromoGold, brawlTvIcon, MiniIcon, Promo3String, 0, 0, 1500));
        }
        // The section stays visible exactly when at least one offer was added above.
        if(NumberReward1 == 0 || NumberReward2 == 0 || NumberReward3 == 0){
            LinearSpecialSkin.setVisibility(View.VISIBLE);
        }else{
            LinearSpecialSkin.setVisibility(View.GONE);
        }

        // A new adapter is created on each call instead of notifying the old one, which is how the
        // rebuilt list gets onto the screen.
        adapterSpecial = new Adaptador_Shop_Skins_Special(itemsSpecial,this,getContext());
        recyclerViewSpecial.setAdapter(adapterSpecial);
    }



    /**
     * A non-zero cost opens the confirmation dialog. A cost of 0 skips the dialog and hands the
     * reward id and value to the activity's interstitial reward path.
     */
    public void onItemClickGemsTop(int position) {
        ((MainActivity) getActivity()).SoundEffectNotBox();
        int CostRewardClickTop = itemsGems.get(position).getCostReward();
        int ValueRewardClickTop = itemsGems.get(position).getValueReward();
        int ImageFullGetRewardTop = itemsGems.get(position).getImageFull();
        int ImageMiniGetRewardTop = itemsGems.get(position).getImageMini();
        int IdRewardClickTop = itemsGems.get(position).getIdReward();
        if (CostRewardClickTop != 0) {
            showDialogConfirm(CostRewardClickTop, ValueRewardClickTop, ImageFullGetRewardTop, ImageMiniGetRewardTop, IdRewardClickTop);
        } else {
            ((MainActivity) getActivity()).ShowAdInterstitialReward(IdRewardClickTop, ValueRewardClickTop,"null");
        }
    }

    /**
     * Charges gold when idReward is 6 and gems for any other id. For example, a cost of 710
     * against 1000 gold leaves 290. The Cost, Value and idReward passed in are captured by the
     * confirm listener, so the charge uses the values of this call.
     */
    public void showDialogConfirm(final int Cost, final int Value, int ImageFull, int ImageMini, final int idReward) {
        myDialog.setContentView(R.layout.pop_menu_confirm_shop);
        RelativeLayout btnConfirm = (RelativeLayout) myDialog.findViewById(R.id.btnConfirmShop);
        TextView txtCostShadown = (TextView) myDialog.findViewById(R.id.txtCostConfirmShopSh);
        TextView txtCost = (TextView) myDialog.findViewById(R.id.txtCostConfirmShop);
        TextView txtValueShadow = (TextView) myDialog.findViewById(R.id.txtValueConfirmShopSh);
        TextView txtValue = (TextView) myDialog.findViewById(R.id.txtValueConfirmShop);
        ImageView btnClose = (ImageView) myDialog.findViewById(R.id.btnCloseConfirmShop);
        ImageView imageFull = (ImageView) myDialog.findViewById(R.id.imageFullConfirmShop);
        ImageView imageMini = (ImageView) myDialog.findViewById(R.id.imageMiniConfirm);

        // Each number is written to both views of its pair, and one view of each pair gets the
        // stroke paint below.
        txtCostShadown.setText(String.valueOf(Cost));
        txtCost.setText(String.valueOf(Cost));
        txtValueShadow.setText(String.valueOf(Value));
        txtValue.setText(String.valueOf(Value));
        imageFull.setImageResource(ImageFull);
        imageMini.setImageResource(ImageMini);

        txtCostShadown.getPaint().setStyle(Paint.Style.STROKE);
        txtCostShadown.getPaint().setStrokeWidth(5);
        txtValueShadow.getPaint().setStyle(Paint.Style.STROKE);
        txtValueShadow.getPaint().setStrokeWidth(5);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Reward id 6 is paid with gold, any other with gems
                if (idReward == 6) {
                    int GoldProfileConfirmClickTop = ((MainActivity) getActivity()).itemsProfile.get(0).getGoldProfile();
                    // Using >= lets a balance equal to the cost pay for the purchase and reach
                    // exactly 0.
                    if (GoldProfileConfirmClickTop >= Cost) {
                        ((MainActivity) getActivity()).openAndCloseFragments(5);
                        ((MainActivity) getActivity()).UpdateOpenBoxGetReward(idReward, Value,"null");
                        // The reward calls run before the balance is lowered; SaveItemsProfile
                        // comes last, so the stored profile includes the deduction.
                        int GoldPrifleEnd = GoldProfileConfirmClickTop - Cost;
                        ((MainActivity) getActivity()).itemsProfile.get(0).setGoldProfile(GoldPrifleEnd);
                        ((MainActivity) getActivity()).goldProfile.setText(String.valueOf(GoldPrifleEnd));
                        ((MainActivity) getActivity()).SaveItemsProfile();
                    } else {
                        ((MainActivity) getActivity()).ShowErrorCommun(getContext().getString(R.string.shopErrorFatalGols));
                    }
                } else {
                    int GemsProfileconfirmClickTop = ((MainActivity) getActivity()).itemsProfile.get(0).getGemsProfile();
                    if (GemsProfileconfirmClickTop >= Cost) {
                        ((MainActivity) getActivity()).openAndCloseFragments(5);
                        ((MainActivity) getActivity()).UpdateOpenBoxGetReward(idReward, Value,"null");
                        int GemsPrifleEnd = GemsProfileconfirmClickTop - Cost;
                        ((MainActivity) getActivity()).itemsProfile.get(0).setGemsProfile(GemsPrifleEnd);
                        ((MainActivity) getActivity()).gemsProfile.setText(String.valueOf(GemsPrifleEnd));
                        ((MainActivity) getActivity()).SaveItemsProfile();
                    } else {
                        ((MainActivity) getActivity()).ShowErrorCommun(getContext().getString(R.string.shopErrorFatalGems));
                    }
                }
                ((MainActivity) getActivity()).FullScreenActive();
                ((MainActivity) getActivity()).SoundEffects();
                // The dialog closes whether the purchase went through or the error was shown.
                myDialog.dismiss();
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ((MainActivity) getActivity()).FullScreenActive();
                ((MainActivity) getActivity()).SoundEffects();
                myDialog.dismiss();
            }
        });

        // A transparent window background lets only the layout's own drawing show around its
        // content.
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
    }

    /**
     * Works like onItemClickGemsTop but reads the bottom offer through the getters ending in 2,
     * and plays the click sound after branching rather than before.
     */
    public void onItemClickGemsBottom(int position) {
        int CostRewardClickBottom = itemsGems.get(position).getCostReward2();
        int ValueRewardClickBottom = itemsGems.get(position).getValueReward2();
        int ImageFullGetRewardBottom = itemsGems.get(position).getImageFull2();
        int ImageMiniGetRewardBottom = itemsGems.get(position).getImageMini2();
        int IdRewardclickBottom = itemsGems.get(position).getIdReward2();
        if (CostRewardClickBottom != 0) {
            showDialogConfirm(CostRewardClickBottom, ValueRewardClickBottom,ImageFullGetRewardBottom, ImageMiniGetRewardBottom, IdRewardclickBottom);
        } else {
            ((MainActivity) getActivity()).ShowAdInterstitialReward(IdRewardclickBottom, ValueRewardClickBottom,"null");
        }
        ((MainActivity) getActivity()).SoundEffectNotBox();
    }

    /**
     * Top gold offer: reads the plain getters, then either confirms through showDialogConfirm or,
     * when the cost is 0, goes to the ad reward path.
     */
    public void onItemClickGoldTop(int position) {
        ((MainActivity) getActivity()).SoundEffectNotBox();
        int CostRewardClickTop = itemsGold.get(position).getCostReward();
        int ValueRewardClickTop = itemsGold.get(position).getValueReward();
        int ImageFullGetRewardTop = itemsGold.get(position).getImageFull();
        int ImageMiniGetRewardTop = itemsGold.get(position).getImageMini();
        int IdRewardClickTop = itemsGold.get(position).getIdReward();

        Toast.makeText(getContext(), "D: " + CostRewardClickTop, Toast.LENGTH_SHORT).show();


        if (CostRewardClickTop != 0) {
            showDialogConfirm(CostRewardClickTop, ValueRewardClickTop, ImageFullGetRewardTop,ImageMiniGetRewardTop, IdRewardClickTop);
        } else {
            ((MainActivity) getActivity()).ShowAdInterstitialReward(IdRewardClickTop, ValueRewardClickTop,"null");
        }
    }

    /**
     * Bottom gold offer: same flow as the top one, using the getters ending in 2.
     */
    public void onItemClickGoldBottom(int position) {
        ((MainActivity) getActivity()).SoundEffectNotBox();
        int CostRewardClickBottom = itemsGold.get(position).getCostReward2();
        int ValueRewardClickBottom = itemsGold.get(position).getValueReward2();
        int ImageFullGetRewardBottom = itemsGold.get(position).getImageFull2();
        int ImageMiniGetRewardBottom = itemsGold.get(position).getImageMini2();
        int IdRewardClickBottom = itemsGold.get(position).getIdReward2();

        if (CostRewardClickBottom != 0) {
            showDialogConfirm(CostRewardClickBottom, ValueRewardClickBottom,ImageFullGetRewardBottom, ImageMiniGetRewardBottom, IdRewardClickBottom);
        } else {
            ((MainActivity) getActivity()).ShowAdInterstitialReward(IdRewardClickBottom, ValueRewardClickBottom,"null");
        }
    }

    /**
     * Only redraws the skins adapter, so it needs onCreateView to have run and works on the list
     * as it is now in memory.
     */
    public void UpdateData() {
        adapterSkins.notifyDataSetChanged();
    }


    @Override
    public void UpdateFragmentShopSkinStatusClaimend(final int position) {
        // Sets the same status value, 5, that onItemClickSkin writes after a purchase. Nothing is
        // saved here; the change reaches SharedPreferences only on a later SaveItemsShopSkin.
        itemsSkins.get(position).setStatusClaimend(5);
    }

    @Override
    public void UpdateFragmentShopSkinStatusClaimendEspecial() {
        // When the fragment is detached, SendSpecial's getContext() is null and getString throws
        // IllegalStateException. In that case the callback is dropped and the list stays as it was.
        try {
            SendSpecial();
        }catch (IllegalStateException | NullPointerException e){

        }
    }

    /**
     * Resolves the stored image name to a drawable id, which is 0 when the name does not match.
     * The currency is gold when the entry's mini icon equals the gold icon's name and gems
     * otherwise. For example, a 50000-gold skin with 60000 gold leaves 10000, sets status 5 and
     * saves both the skins and the profile.
     */
    public void onItemClickSkin(final int position) {
        ((MainActivity) getActivity()).SoundEffectNotBox();
        int CostskinClick = itemsSkins.get(position).getValueSking();
       final String NameskinClick = itemsSkins.get(position).getImageFull();
        int LoadImagenReward = 0;
        // getIdentifier returns 0 for an unknown name, and the catch also leaves LoadImagenReward
        // at 0, so the reward call receives 0 in either case.
        try{
            LoadImagenReward = getResources().getIdentifier(NameskinClick, "drawable", getContext().getPackageName());
        }catch (Resources.NotFoundException ex){

        }

        // The comparison ignores case and is done on entry names, because itemsSkins stores names
        // rather than resource ids.
        String verificar = getResources().getResourceEntryName(R.drawable.icon_gold_finish);
        int idReward = itemsSkins.get(position).getIdReward();
        String idBrawlerSkin = itemsSkins.get(position).getIdBrawler();
        String VerificarIcon = itemsSkins.get(position).getImageMini();
        if (CostskinClick != 0) {
            if (VerificarIcon.equalsIgnoreCase(verificar)) {
                int GoldProfile = ((MainActivity) getActivity()).itemsProfile.get(0).getGoldProfile();
                if (GoldProfile >= CostskinClick) {
                    ((MainActivity) getActivity()).nameSkinImageGetSkins = NameskinClick;
                    ((MainActivity) getActivity()).openAndCloseFragments(5);
                    ((MainActivity) getActivity()).UpdateOpenBoxGetReward(idReward, LoadImagenReward, idBrawlerSkin);
                    // In this gold branch, the skin list is saved after the profile fields are
                    // updated; the gems branch saves it before them. Both paths end with
                    // SaveItemsProfile and SaveItemsShopSkin.
                    int GoldPrifleEnd = GoldProfile - CostskinClick;
                    itemsSkins.get(position).setStatusClaimend(5);
                    ((MainActivity) getActivity()).itemsProfile.get(0).setGoldProfile(GoldPrifleEnd);
                    ((MainActivity) getActivity()).goldProfile.setText(String.valueOf(GoldPrifleEnd));
                    ((MainActivity) getActivity()).SaveItemsProfile();
                    SaveItemsShopSkin();
                } else {
                    ((MainActivity) getActivity()).ShowErrorCommun(getContext().getString(R.string.shopErrorFatalGols));
                }
            } else {
                int GemsProfile = ((MainActivity) getActivity()).itemsProfile.get(0).getGemsProfile();
                if (GemsProfile >= CostskinClick) {
                    ((MainActivity) getActivity()).nameSkinImageGetSkins = NameskinClick;
                    ((MainActivity) getActivity()).openAndCloseFragments(5);
                    ((MainActivity) getActivity()).UpdateOpenBoxGetReward(idReward, LoadImagenReward, idBrawlerSkin);
                    // Same steps as the gold branch, but charged to gems. For example, 300 gems
                    // buying a 199 skin leaves 101.
                    int GemsPrifleEnd = GemsProfile - CostskinClick;
                    itemsSkins.get(position).setStatusClaimend(5);
                    SaveItemsShopSkin();
                    ((MainActivity) getActivity()).itemsProfile.get(0).setGemsProfile(GemsPrifleEnd);
                    ((MainActivity) getActivity()).gemsProfile.setText(String.valueOf(GemsPrifleEnd));
                    ((MainActivity) getActivity()).SaveItemsProfile();
                } else {
                    ((MainActivity) getActivity()).ShowErrorCommun(getContext().getString(R.string.shopErrorFatalGems));
                }
            }
        } else {
            ((MainActivity) getActivity()).nameSkinImageGetSkins = NameskinClick;
            ((MainActivity) getActivity()).ShowAdInterstitialRewardSkin(idReward, LoadImagenReward, idBrawlerSkin, position);
        }
    }

    /**
     * Long presses on skins do nothing.
     */
    @Override
    public void onItemLongClickSkin(int position) {

    }




    /**
     * Special offers have no cost check here; every click goes to ShowRewardSpecialAd with the
     * position. NumberRepeat takes the offer's value only below 6. For example, a value of 3 sets
     * it to 3, while 199 or 1500 set it to 0.
     */
    public void onItemClickSpecial(final int position) {

        ((MainActivity) getActivity()).SoundEffectNotBox();
        int idReward = itemsSpecial.get(position).getIdReward();
        int NumberReward = itemsSpecial.get(position).getValueNewReward();

        if(NumberReward >= 6){
            ((MainActivity) getActivity()).NumberRepeat = 0;
        }else{
            ((MainActivity) getActivity()).NumberRepeat = NumberReward;
        }
        ((MainActivity) getActivity()).ShowRewardSpecialAd(idReward, NumberReward, "null", position);



    }

    /**
     * Long presses on special offers do nothing.
     */
    public void onItemLongClickSpecial(int position) {

    }

    /**
     * Serializes the whole itemsSkins list, statuses included, as one JSON string in a private
     * preferences file. apply() writes in the background. getContext() is used here, so the
     * fragment must still be attached.
     */
    public void SaveItemsShopSkin(){
        SharedPreferences SaveItemsSkinsInFragmentAll = this.getContext().getSharedPreferences("itemsSkinSaveAllShopFragment", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = SaveItemsSkinsInFragmentAll.edit();
        Gson gson = new Gson();
        String json = gson.toJson(itemsSkins);
        editor.putString("SaveItemsSkinsInFragmentAllF", json);
        editor.apply();
    }

    /**
     * When the key is missing, getString returns null and Gson's fromJson on null returns null,
     * which triggers seeding from SendSkins. Once a list is stored, SendSkins does not run again,
     * and the stored list is what the shop shows.
     */
    public void LoadItemsShopSkin(){
        SharedPreferences itemsSkinsf = this.getContext().getSharedPreferences("itemsSkinSaveAllShopFragment", Context.MODE_PRIVATE);
        Gson gsonf = new Gson();
        String jsonf = itemsSkinsf.getString("SaveItemsSkinsInFragmentAllF", null);
        // The anonymous TypeToken subclass keeps the generic element type, which Gson needs to
        // rebuild Entidad_Shop_Skins objects rather than generic maps.
        Type typef = new TypeToken<ArrayList<Entidad_Shop_Skins>>() {}.getType();
        itemsSkins = gsonf.fromJson(jsonf, typef);
        if(itemsSkins == null){
            itemsSkins = new ArrayList<>();
            SendSkins();
        }
    }



}
