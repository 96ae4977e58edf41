/*
 * Plays the shop and the brawl pass through MainActivity's own buttons and dialogs, with the
 * shared App helpers tapping views, running opened boxes and reading gems and gold. Tests start
 * from player(), which they take to hold 200 gems and 1000 gold, and open the shop or the pass
 * through shop() or pass(). They then check the balances, flags and view visibility that follow,
 * some of them again after start().
 */
package com.galvebex.boxsimulator;

import static com.galvebex.boxsimulator.App.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.view.View;

import com.galvebex.boxsimulator.Entidad.Entidad_Brawll_Pass;
import com.galvebex.boxsimulator.Entidad.Entidad_Items_Profile;
import com.galvebex.boxsimulator.Entidad.Entidad_Task;
import com.galvebex.boxsimulator.Entidad.Entidad_Task_Complete;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The shop and the brawl pass, through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class ShopPassTest {

    /**
     * Every shop test needs the shop opened before its lists can be found.
     */
    private static MainActivity shop() {
        MainActivity app = player();
        tap(app, 0, R.id.btnFramentShop);
        return app;
    }

    /**
     * Buys from a shop list: it taps the row's buy button, then confirms in the most recently
     * opened dialog, so no other dialog may open in between. Last it runs the reward box, so the
     * balances are final when read.
     */
    private static void confirm(MainActivity app, int list, int position, int button) {
        tap(row(view(app, 10, list), position).findViewById(button));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirmShop));
        throughBox(app);
    }

    @Test
    public void packsArePaidInTheOtherCurrencyThroughTheConfirmDialog() {
        MainActivity app = shop();
        // Gem pack: +710 gems for 3600 gold, leaving 200 + 710 = 910 gems and 1400 gold. The gold
        // pack then adds 1200 gold for 220 gems, leaving 690 gems and 2600 gold.
        app.itemsProfile.get(0).setGoldProfile(5000);
        confirm(app, R.id.recycler_view_gems, 0, R.id.btnItems2);
        assertEquals(200 + 710, gems(app));
        assertEquals(5000 - 3600, gold(app));
        assertTrue(shown(app, 10));

        confirm(app, R.id.recycler_view_gold, 0, R.id.btnItems2);
        assertEquals(200 + 710 - 220, gems(app));
        assertEquals(5000 - 3600 + 1200, gold(app));
    }

    @Test
    public void aShortBalanceChargesNothing() {
        MainActivity app = shop();
        // 1000 gold is short of the 3600-gold pack and 200 gems are short of the silver box. Each
        // attempt shows its own error toast and nothing is charged.
        tap(row(view(app, 10, R.id.recycler_view_gems), 0).findViewById(R.id.btnItems2));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirmShop));
        assertEquals(app.getString(R.string.shopErrorFatalGols), ShadowToast.getTextOfLatestToast());
        tap(app, 10, R.id.btnClickSilverBox);
        assertEquals(app.getString(R.string.shopErrorFatalGems), ShadowToast.getTextOfLatestToast());
        assertFalse(shown(app, 5));
        assertEquals(1000, gold(app));
        assertEquals(200, gems(app));
    }

    @Test
    public void aSkinBoughtShowsAsOwnedAfterARestart() {
        MainActivity app = shop();
        // A skin costs 99 gems, and buying it hides its row's buy button.
        tapRow(view(app, 10, R.id.recycler_view_skins), 0);
        throughBox(app);
        assertEquals(200 - 99, gems(app));
        assertEquals(View.GONE, row(view(app, 10, R.id.recycler_view_skins), 0).findViewById(R.id.btnClickSkins).getVisibility());

        MainActivity again = start();
        // Row 0 of the skins list is entry 2 of itemsSkinsReal. Its unlock must reach the activity
        // from start() and keep the button hidden there too.
        assertEquals(1, again.itemsSkinsReal.get(2).getStatusUnlock());
        tap(again, 0, R.id.btnFramentShop);
        assertEquals(View.GONE, row(view(again, 10, R.id.recycler_view_skins), 0).findViewById(R.id.btnClickSkins).getVisibility());
    }

    @Test
    public void freeGemsAndGoldByAd() {
        MainActivity app = shop();
        // The first button of each pack row pays by ad instead of currency: 99 gems and 700 gold.
        tap(row(view(app, 10, R.id.recycler_view_gems), 0).findViewById(R.id.btnItems1));
        throughBox(app);
        tap(row(view(app, 10, R.id.recycler_view_gold), 0).findViewById(R.id.btnItems1));
        throughBox(app);
        assertEquals(200 + 99, gems(app));
        assertEquals(1000 + 700, gold(app));
    }

    @Test
    public void theThreeSpecialsByAd() {
        MainActivity app = shop();
        // A claimed special leaves row 0, so three taps on row 0 give 3 mega boxes, then 199 gems,
        // then 1500 gold, after which the special section hides.
        tapRow(view(app, 10, R.id.recycler_view_shop_special), 0);
        throughBox(app);
        assertEquals(3, app.itemsProfile.get(0).getMegaBoxOpen());
        tapRow(view(app, 10, R.id.recycler_view_shop_special), 0);
        throughBox(app);
        assertEquals(200 + 199, gems(app));
        // Gold is read again here because the boxes opened before may have changed it.
        int gold = gold(app);
        tapRow(view(app, 10, R.id.recycler_view_shop_special), 0);
        throughBox(app);
        assertEquals(gold + 1500, gold(app));
        assertEquals(View.GONE, view(app, 10, R.id.LinearSpecialSkin).getVisibility());
    }

    @Test
    public void silverAndGoldBoxes() {
        MainActivity app = shop();
        // 999 gems is the silver box price. The gold box takes 9999 gold and returns between 1000
        // and 3000, so the balance must land in that window.
        app.itemsProfile.get(0).setGemsProfile(999);
        app.itemsProfile.get(0).setGoldProfile(9999);
        tap(app, 10, R.id.btnClickSilverBox);
        throughBox(app);
        assertEquals(0, gems(app));
        int gold = gold(app);
        tap(app, 10, R.id.btnClickGoldBox);
        throughBox(app);
        assertTrue(gold(app) >= gold - 9999 + 1000 && gold(app) <= gold - 9999 + 3000);
        assertTrue(shown(app, 10));
    }

    private static MainActivity pass() {
        MainActivity app = player();
        tap(app, 0, R.id.btnActiveBrawlPass);
        return app;
    }

    @Test
    public void passRewardsAreClaimedWhenReached() {
        MainActivity app = pass();
        View tiers = view(app, 8, R.id.recycler_view_brawl_pass);
        // Row 1 is not yet reached and no premium pass is active, so both taps only give their
        // toasts. Row 0's free reward then pays 100 gold and is marked claimed.
        tap(row(tiers, 1).findViewById(R.id.btnFreePass));
        assertEquals(app.getString(R.string.BrawllPassGet), ShadowToast.getTextOfLatestToast());
        tap(row(tiers, 0).findViewById(R.id.btnGemsBox));
        assertEquals(app.getString(R.string.BrawllPassGetAll), ShadowToast.getTextOfLatestToast());

        tap(row(tiers, 0).findViewById(R.id.btnFreePass));
        throughBox(app);
        assertEquals(1000 + 100, gold(app));
        assertEquals(1, app.itemsBrawlPass.get(0).getStatusUnlockOpenFree());
        assertTrue(shown(app, 8));
    }

    @Test
    public void aLevelCostsThirtyGems() {
        MainActivity app = pass();
        // A level costs 30 gems. The label shows the stored level plus one, so stored level 1
        // reads "2", and the new level is written into the pass rows, seen here on entry 29.
        tap(row(view(app, 8, R.id.recycler_view_brawl_pass), 0).findViewById(R.id.btnShopLevelBrawllPass));
        assertEquals(200 - 30, gems(app));
        assertEquals(1, app.itemsProfile.get(0).getLevelBrawlPass());
        assertEquals("2", text(app, 8, R.id.txtLevelBrawlPass));
        assertEquals(1, app.itemsBrawlPass.get(29).getStatusLevel());
    }

    @Test
    public void thePremiumPassIsBoughtAndKept() {
        MainActivity app = pass();
        // The plain premium pass costs 199 gems and must still be marked after a start(). Clearing
        // the marks lets a second purchase through: the full pass costs 299 more, leaving 500 −
        // 199 − 299 = 2 gems, and sets the level to 9.
        app.itemsProfile.get(0).setGemsProfile(500);
        tap(app, 8, R.id.btnActivatePremiun);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirmNotFullPremiunBrawlPass));
        assertEquals(500 - 199, gems(app));
        assertEquals(5, start().itemsBrawlPass.get(29).getStatusUnlockPremiun());

        assertEquals(View.GONE, view(app, 8, R.id.btnActivatePremiun).getVisibility());

        for (Entidad_Brawll_Pass row : app.itemsBrawlPass) {
            row.setStatusUnlockPremiun(0);
        }
        tap(app, 8, R.id.btnActivatePremiun);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirmFullPremiunBrawlPass));
        assertEquals(500 - 199 - 299, gems(app));
        assertEquals(9, app.itemsProfile.get(0).getLevelBrawlPass());
        assertEquals(5, app.itemsBrawlPass.get(0).getStatusUnlockPremiun());
    }

    @Test
    public void tasksTabAndNewMissionByAd() {
        MainActivity app = pass();
        // Main-looper work due within 1.5 s must run before the tasks tab or itemsTaks is used.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        tap(app, 8, R.id.btnBrawlPassMision);
        assertEquals(View.VISIBLE, view(app, 8, R.id.LinearTaskNew).getVisibility());
        assertTrue(text(app, 8, R.id.txtTimeNextReward).contains("Hrs"));
        ShadowLooper.idleMainLooper();
        assertEquals(app.itemsTaks.size(), ((androidx.recyclerview.widget.RecyclerView) view(app, 8, R.id.recycler_view_task)).getAdapter().getItemCount());

        // With progress 1 on task 0, confirming a new mission through the alert's positive button
        // must bring it back to 0.
        app.itemsTaks.get(0).setTaskProgress(1);
        tap(app, 8, R.id.btnGetNewMission);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, app.itemsTaks.get(0).getTaskProgress());
    }

    @Test
    public void aRecycledTaskRowShowsOnlyItsOwnPicture() throws Exception {
        MainActivity app = pass();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        tap(app, 8, R.id.btnBrawlPassMision);
        // Only position 0 gets a base64 picture, so a reused row view that still shows it at the
        // other position is caught.
        app.itemsTaks.set(0, new Entidad_Task(1, "101", base64Picture(), "Play 2 battles with Ember", 0, 2, 100));
        picturesDoNotStay(view(app, 8, R.id.recycler_view_task), R.id.imageBrawlerTask, 0, app.itemsTaks.size() - 1);

        // The completed list gets the same check, with one row using a base64 picture and one
        // using a drawable name.
        app.itemsTaskComplete.add(new Entidad_Task_Complete(1, "101", base64Picture(), "Play 2 battles with Ember", 1, 2, 100, 1));
        app.itemsTaskComplete.add(new Entidad_Task_Complete(3, "null", "ic_icon_progress_task", "Play again 3 times", 1, 3, 150, 1));
        picturesDoNotStay(app.findViewById(R.id.recycler_view_task_complete), R.id.imageBrawlerTaskC, 0, 1);
    }

    @Test
    public void aBattleAdvancesItsTasksAndPaysTheirTokens() {
        MainActivity app = player();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        // After one battle, this task must go from progress 4 to 5.
        Entidad_Task anyBattle = app.itemsTaks.get(app.itemsTaks.size() - 2);
        anyBattle.setTaskProgress(4);
        tap(app, 0, R.id.btnPlayBattle);
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);

        assertEquals(5, anyBattle.getTaskProgress());
        Entidad_Items_Profile profile = app.itemsProfile.get(0);
        // The profile's total tokens, at 300 a level, must equal the shown reward plus 200. For
        // example, a shown 150 needs level 1 with 50 tokens.
        int tokens = Integer.parseInt(text(app, 7, R.id.txtTokenReward));
        assertEquals(tokens + 200, profile.getLevelBrawlPass() * 300 + profile.getTokensBrawlPass());
        // LinearTaskComplete shows after the battle and is gone within 3 s.
        assertEquals(View.VISIBLE, app.LinearTaskComplete.getVisibility());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.GONE, app.LinearTaskComplete.getVisibility());
    }
}
