/*
 * Checks MainActivity's pure tables, the trophy ranges that BattleFragment.calculateTrophyNew
 * returns, a battle's tokens and trophy change by finishing position, the order of the upgrade's
 * checks and that a chosen skin lasts across restarts. Tables are checked by calling the
 * activity's methods directly. The other cases tap through screens and let Robolectric's main
 * looper run the delayed work before reading results.
 */
package com.galvebex.boxsimulator;

import static com.galvebex.boxsimulator.App.*;
import static org.junit.Assert.*;

import com.galvebex.boxsimulator.Entidad.Entidad_Brawlers_Unlock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The upgrade and rank tables, the battle's trophy table, the upgrade's checks and the saved skin. */
@RunWith(RobolectricTestRunner.class)
public class BrawlerRulesTest {

    @Test
    public void upgradeAndRankTables() {
        MainActivity app = start();
        // Level 1 costs 20 star points and level 8 costs 550. Past the last level, at 9, both this
        // table and the coin table return 0.
        assertEquals(20, app.CalculatePointsStelarFuture(1));
        assertEquals(550, app.CalculatePointsStelarFuture(8));
        assertEquals(0, app.CalculatePointsStelarFuture(9));
        assertEquals(20, app.CalculateCoinsRequestUpgradeBrawler(1));
        assertEquals(1250, app.CalculateCoinsRequestUpgradeBrawler(8));
        assertEquals(0, app.CalculateCoinsRequestUpgradeBrawler(9));

        // Each pair is {trophies, expected rank}, taken on both sides of a boundary. For example,
        // 219 still gives rank 12 and 220 gives 13. Ranks stop at 35 however many trophies are
        // held.
        int[][] ranks = {{0, 1}, {9, 1}, {10, 2}, {180, 12}, {219, 12}, {220, 13}, {499, 19}, {500, 20}, {549, 20},
                {550, 21}, {1249, 34}, {1250, 35}, {9000, 35}};
        for (int[] r : ranks) {
            assertEquals("trophies " + r[0], r[1], app.CalculaterRank(r[0]));
        }
        // This is the inverse edge of the rank table: a rank maps to the trophy count where it
        // ends. Rank 19 ends at 500, and 500 trophies already give rank 20.
        assertEquals(0, app.CalculateTrophyFutureBrawler(0));
        assertEquals(10, app.CalculateTrophyFutureBrawler(1));
        assertEquals(500, app.CalculateTrophyFutureBrawler(19));
        assertEquals(550, app.CalculateTrophyFutureBrawler(20));
        assertEquals(1250, app.CalculateTrophyFutureBrawler(34));

        // Icons go in bands. Rank 4 still shows the first icon and 5 shows the second, 34 shows
        // the seventh, and only 35 shows the eighth.
        assertEquals(R.drawable.icon_rank_brawler_1, app.rankImageFind(4));
        assertEquals(R.drawable.icon_rank_brawler_2, app.rankImageFind(5));
        assertEquals(R.drawable.icon_rank_brawler_7, app.rankImageFind(34));
        assertEquals(R.drawable.icon_rank_brawler_8, app.rankImageFind(35));
    }

    @Test
    public void battleTrophyTable() {
        MainActivity app = player();
        // Lets the work queued at start run. The task list is then emptied, so the battle below
        // runs with no tasks.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        app.itemsTaks.clear();
        tap(app, 0, R.id.btnPlayBattle);
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        // screens[7] holds the battle fragment only after btnPlayBattle is tapped and the looper
        // has run.
        BattleFragment battle = (BattleFragment) app.screens[7];
        // The result has a random part, so it is sampled 200 times and only its bounds are
        // checked. With a first argument of 5, 400 trophies keep the result within 3..10, while
        // 401 widens it to -9..9, so 400 is a band edge.
        for (int i = 0; i < 200; i++) {
            int weak = battle.calculateTrophyNew(5, 400), weakHigh = battle.calculateTrophyNew(5, 401);
            int strong = battle.calculateTrophyNew(6, 250), top = battle.calculateTrophyNew(9, 850);
            assertTrue(weak >= 3 && weak <= 10);
            assertTrue(weakHigh >= -9 && weakHigh <= 9);
            assertTrue(strong >= 6 && strong <= 10);
            assertTrue(top >= -2 && top <= 9);
        }

        // position -> tokens, and the lowest and highest trophy change (the table's change plus its bonus)
        int[] tokens = {0, 60, 50, 40, 30, 20, 15, 10, 5, 2, 1};
        // Row 0 is empty because positions start at 1. Position 10 always loses, between 8 and 11
        // trophies.
        int[][] change = {{}, {11, 18}, {10, 16}, {9, 14}, {6, 12}, {2, 7}, {1, 2}, {-1, 0}, {-4, -3}, {-6, -6}, {-11, -8}};
        Entidad_Brawlers_Unlock shelly = app.itemsBrawlerUnlock.get(0);
        for (int i = 0; i < 40; i++) {
            // Each round resets trophies to 450 and pass tokens and level to 0. The tokens read
            // afterwards are then this battle's alone, and the net change is measured from a fixed
            // start.
            shelly.setTrophyNow(450);
            app.itemsProfile.get(0).setTokensBrawlPass(0);
            app.itemsProfile.get(0).setLevelBrawlPass(0);
            // The looper is advanced 1.1 s after UpdateData so the battle's delayed result is
            // applied before the screen is read.
            battle.UpdateData();
            ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
            // Every non-digit is stripped, so only the number inside the position text is parsed.
            int position = Integer.parseInt(text(app, 7, R.id.txtPositionBattle).replaceAll("\\D", ""));
            assertEquals(tokens[position], app.itemsProfile.get(0).getTokensBrawlPass());
            int net = shelly.getTrophyNow() - 450;
            assertTrue("position " + position + " change " + net, net >= change[position][0] && net <= change[position][1]);
        }
    }

    @Test
    public void upgradeChecksPointsBeforeGold() {
        MainActivity app = player();
        Entidad_Brawlers_Unlock shelly = app.itemsBrawlerUnlock.get(0);
        // 10 gold is under the 20 coins level 1 costs, and 10 points are under the 20 it needs.
        // Both checks fail, and the toast shown is the points one, so points are checked before
        // gold.
        app.itemsProfile.get(0).setGoldProfile(10);
        shelly.setPointsStelarNow(10);
        detail(app, "16000000", 1);
        tap(app, 3, R.id.btnUpgradeBrawler);
        assertEquals(app.getString(R.string.shopErrorFatalGolsD), ShadowToast.getTextOfLatestToast());

        // With enough points, only gold fails. Level, gold and points all stay as they were, so a
        // failed upgrade spends nothing.
        shelly.setPointsStelarNow(20);
        tap(app, 3, R.id.btnUpgradeBrawler);
        assertEquals(app.getString(R.string.shopErrorFatalGols), ShadowToast.getTextOfLatestToast());
        assertEquals(1, shelly.getStreingBrawler());
        assertEquals(10, gold(app));
        assertEquals(20, shelly.getPointsStelarNow());
    }

    @Test
    public void aChosenSkinLastsAndTheDefaultComesBack() {
        MainActivity app = player();
        // Row 1 is not yet unlocked, so tapping it only shows a toast and keeps the default full
        // image.
        app.SetDatesNewSkins("16000000");
        tapRow(app.findViewById(R.id.recycler_view_skins_real), 1);
        assertEquals(app.getString(R.string.BrawllPassGetAll), ShadowToast.getTextOfLatestToast());
        assertEquals("brawler_shelly_full", app.itemsBrawlerUnlock.get(0).getImageBrawlerComplete());

        // Unlocking the first real skin makes row 1 wearable. The list is rebuilt before the tap
        // so the row carries the new status.
        app.itemsSkinsReal.get(0).setStatusUnlock(1);
        app.SetDatesNewSkins("16000000");
        tapRow(app.findViewById(R.id.recycler_view_skins_real), 1);
        // A new activity reads the princess image, so the choice was saved and not only held in
        // memory.
        MainActivity again = start();
        assertEquals("skin_shelly_princess", again.itemsBrawlerUnlock.get(0).getImageBrawlerComplete());

        again.SetDatesNewSkins("16000000");
        // On the new activity the panel marks row 1 as selected. Tapping row 0 brings the default
        // image back, and another start() reads it too.
        assertEquals(1, again.itemsSkinsPanel.get(1).getStatusSelected());
        tapRow(again.findViewById(R.id.recycler_view_skins_real), 0);
        assertEquals("brawler_shelly_full", start().itemsBrawlerUnlock.get(0).getImageBrawlerComplete());
    }
}
