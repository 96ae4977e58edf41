/*
 * Checks the pass and shop rules behind MainActivity's buttons. These are one-time premium claims,
 * tokens rolling into levels, the flag each special offer sets, and the daily expiry of the shop,
 * task and attempt counters. Each test edits the profile or the pass rows directly, calls the
 * activity, then reads the state back, often from a fresh start() as well.
 */
package com.galvebex.boxsimulator;

import static com.galvebex.boxsimulator.App.*;
import static org.junit.Assert.*;

import android.view.View;

import com.galvebex.boxsimulator.Entidad.Entidad_Brawll_Pass;
import com.galvebex.boxsimulator.Entidad.Entidad_Items_Profile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pass's claim and level rules, the special offers, and the daily resets. */
@RunWith(RobolectricTestRunner.class)
public class ShopPassRulesTest {

    @Test
    public void premiumRewardsNeedThePassAndAreClaimedOnce() {
        MainActivity app = player();
        // Premium status 5 on every row makes row 0's premium reward claimable, and 5 is also the
        // claimed value read back afterwards.
        tap(app, 0, R.id.btnActiveBrawlPass);
        for (Entidad_Brawll_Pass row : app.itemsBrawlPass) {
            row.setStatusUnlockPremiun(5);
        }
        View list = view(app, 8, R.id.recycler_view_brawl_pass);
        tap(row(list, 0).findViewById(R.id.btnGemsBox));
        throughBox(app);
        assertEquals(1, app.itemsProfile.get(0).getMegaBoxOpen());
        assertEquals(5, app.itemsBrawlPass.get(0).getStatusUnlockOpenPremiun());

        // A second tap on the claimed row must open nothing and leave the stored claim at 5, so a
        // premium reward pays out once.
        tap(row(list, 0).findViewById(R.id.btnGemsBox));
        assertFalse(shown(app, 5));
        assertEquals(5, start().itemsBrawlPass.get(0).getStatusUnlockOpenPremiun());
    }

    @Test
    public void tokensRollOverIntoLevels() {
        MainActivity app = player();
        Entidad_Items_Profile profile = app.itemsProfile.get(0);
        // At 300 tokens a level, 650 = 2 × 300 + 50, so level 1 becomes level 3 with 50 tokens
        // left, and the pass rows carry the new level.
        profile.setLevelBrawlPass(1);
        profile.setTokensBrawlPass(650);
        app.SentProgressLevelBrawlPass();
        assertEquals(3, profile.getLevelBrawlPass());
        assertEquals(50, profile.getTokensBrawlPass());
        assertEquals(3, app.itemsBrawlPass.get(17).getStatusLevel());
        assertEquals(3, start().itemsBrawlPass.get(0).getStatusLevel());

        // 299 is one token short of a level, so the level stays at 3.
        profile.setTokensBrawlPass(299);
        app.SentProgressLevelBrawlPass();
        assertEquals(3, profile.getLevelBrawlPass());
    }

    @Test
    public void eachSpecialOfferMarksItsOwnSlot() {
        MainActivity app = player();
        tap(app, 0, R.id.btnFramentShop);
        Entidad_Items_Profile profile = app.itemsProfile.get(0);
        // Each call must set only its own ShopFragment flag. VerificationNewReward turns true only
        // on the last call, which is made with NumberRepeat at 3.
        app.ShowRewardSpecialAd(6, 199, "null", 1);
        assertEquals(0, profile.getShopFragment1());
        assertEquals(1, profile.getShopFragment2());
        assertFalse(app.VerificationNewReward);
        throughBox(app);
        app.ShowRewardSpecialAd(5, 1500, "null", 1);
        assertEquals(1, profile.getShopFragment3());
        throughBox(app);
        app.NumberRepeat = 3;
        app.ShowRewardSpecialAd(3, 3, "null", 0);
        assertEquals(1, profile.getShopFragment1());
        assertTrue(app.VerificationNewReward);
    }

    @Test
    public void specialsTasksAndAttemptsComeBackWhenTheirTimeHasPassed() {
        MainActivity app = player();
        Entidad_Items_Profile profile = app.itemsProfile.get(0);
        profile.setShopFragment1(1);
        profile.setShopFragment2(1);
        profile.setShopFragment3(1);
        // The shop deadline is just past and the task deadline is half a day away. A restart must
        // clear all three special flags and renew the shop deadline, but must add no tasks.
        profile.setTimeNewShop(System.currentTimeMillis() - 1);
        profile.setTimeNewTask(System.currentTimeMillis() + MainActivity.DAY / 2);
        app.SaveItemsProfile();

        MainActivity again = start();
        Entidad_Items_Profile reset = again.itemsProfile.get(0);
        assertEquals(0, reset.getShopFragment1() + reset.getShopFragment2() + reset.getShopFragment3());
        // One minute of slack covers the time between the activity setting its new deadline and
        // this check.
        assertTrue(reset.getTimeNewShop() > System.currentTimeMillis() + MainActivity.DAY - 60000);
        assertTrue(again.itemsTaks.isEmpty());

        // Once the task deadline has passed, the next start must refill the task list and the game
        // attempts and set a task deadline in the future.
        reset.setTimeNewTask(System.currentTimeMillis() - 1);
        reset.setRewardGamesValue(0);
        again.SaveItemsProfile();
        MainActivity later = start();
        assertFalse(later.itemsTaks.isEmpty());
        assertEquals(MainActivity.GAMES_ATTEMPTS, later.itemsProfile.get(0).getRewardGamesValue());
        assertTrue(later.itemsProfile.get(0).getTimeNewTask() > System.currentTimeMillis());
    }
}
