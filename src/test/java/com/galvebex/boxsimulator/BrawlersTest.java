/*
 * Drives the brawlers list, the detail screen, upgrade, select, skins and a whole battle through
 * MainActivity, checking both entity fields and what views show. screens[0] is home, 1 the list, 3
 * the detail and 7 the battle. Extra brawlers are unlocked with sentFristBrawler. Several tests
 * end with a fresh start() to show that a change was saved.
 */
package com.galvebex.boxsimulator;

import static com.galvebex.boxsimulator.App.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.galvebex.boxsimulator.Entidad.Entidad_Brawlers_Unlock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The brawlers list, the brawler detail screen, skins and battles, through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class BrawlersTest {

    /**
     * Reads, through Robolectric's shadow, the resource id the ImageView's drawable was created
     * from, so it can be compared with R.drawable values.
     */
    private static int picture(MainActivity app, int screen, int id) {
        return shadowOf(((ImageView) view(app, screen, id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listShowsTheBrawlersAndOpensTheirDetail() {
        MainActivity app = player();
        tap(app, 0, R.id.btnFragmentBrawlers);
        // A new player has one unlocked brawler, shown against 11.
        assertEquals("1/11", text(app, 1, R.id.txtNumberBrawlers));

        // A locked row opens the same detail screen. It is closed before the unlocked row is
        // tapped, so screen 3 then shows Shelly.
        tapRow(view(app, 1, R.id.recycler_view_brawlers_lock), 0);
        assertTrue(shown(app, 3));
        assertEquals(app.itemsBrawlersLock.get(0).getNameBrawler(), text(app, 3, R.id.stateNameBrawler));
        tap(app, 3, R.id.btnCloseFragmentState);
        tapRow(view(app, 1, R.id.recycler_view_brawlers), 0);
        assertEquals("Shelly", text(app, 3, R.id.stateNameBrawler));
    }

    @Test
    public void aRecycledRowShowsTheUnlockedGadgetAndStarPower() {
        MainActivity app = player();
        // Unlocks 16000003 as a second brawler. Both are raised to level 9, but only Brock gets
        // gadget 1 and star power 1.
        app.sentFristBrawler("16000003", 0, 1, 1, 0, 0, 0, 0);
        Entidad_Brawlers_Unlock shelly = app.findUnlocked("16000000"), brock = app.findUnlocked("16000003");
        shelly.setStreingBrawler(9);
        brock.setStreingBrawler(9);
        brock.setStatusUnlockgadget1(1);
        brock.setStatusUnlockStarPower1(1);
        tap(app, 0, R.id.btnFragmentBrawlers);
        // The row returned for Shelly's then Brock's position must show Brock's gadget and star
        // power icons as visible.
        View row = recycled(view(app, 1, R.id.recycler_view_brawlers),
                app.itemsBrawlerUnlock.indexOf(shelly), app.itemsBrawlerUnlock.indexOf(brock));
        assertEquals(View.VISIBLE, row.findViewById(R.id.imageGadgetStatusGet).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.imageStarPowerStatusGet).getVisibility());
    }

    @Test
    public void upgradeCostsTheTableAndCarriesThePointsOver() {
        MainActivity app = player();
        Entidad_Brawlers_Unlock shelly = app.itemsBrawlerUnlock.get(0);
        // 25 points against the 20 that level 1 needs: the upgrade takes 20, leaves 5, raises the
        // level to 2 and sets the next target to 30. Gold falls by the 20 coins from the coin
        // table, both in the profile and on screen.
        shelly.setPointsStelarNow(25);
        detail(app, "16000000", 1);
        tap(app, 3, R.id.btnUpgradeBrawler);

        assertEquals(2, shelly.getStreingBrawler());
        assertEquals(5, shelly.getPointsStelarNow());
        assertEquals(30, shelly.getPointsStelarFuture());
        assertEquals(1000 - 20, gold(app));
        assertEquals("980", app.goldProfile.getText().toString());
        // A fresh start() still reads level 2, so the upgrade was saved.
        assertEquals(2, start().itemsBrawlerUnlock.get(0).getStreingBrawler());
    }

    @Test
    public void selectMakesTheBrawlerTheProfilesOne() {
        MainActivity app = player();
        app.sentFristBrawler("16000003", 0, 1, 1, 0, 0, 0, 0);
        detail(app, "16000003", 1);
        // Selecting stores the id on the profile and returns to home, whose picture becomes
        // Brock's full image.
        tap(app, 3, R.id.btnSelectedBrawler);

        assertEquals("16000003", app.itemsProfile.get(0).getIdBrawler());
        assertTrue(shown(app, 0));
        assertEquals(R.drawable.brawler_brock_full, picture(app, 0, R.id.BrawlerImageHome));
    }

    @Test
    public void skinsAreBoughtAndWornFromHomeAndDetail() {
        MainActivity app = player();
        app.sentFristBrawler("16000003", 0, 1, 1, 0, 0, 0, 0);
        app.itemsProfile.get(0).setIdBrawler("16000003");
        // Home's skins button opens the panel for the profile's brawler, with 2 rows: the default
        // and one skin.
        tap(app, 0, R.id.btnActiveNewSkins);
        assertEquals(View.VISIBLE, app.LinearSkinsSelectedAdded.getVisibility());
        assertEquals(2, app.itemsSkinsPanel.size());

        // Row 1 is an unowned skin. Tapping it costs 99 gems (200 becomes 101), closes the panel
        // and wears the skin at once, on the entity and on home.
        tapRow(app.findViewById(R.id.recycler_view_skins_real), 1);
        assertEquals(200 - 99, gems(app));
        assertEquals(View.GONE, app.LinearSkinsSelectedAdded.getVisibility());
        assertEquals("skin_brock", app.findUnlocked("16000003").getImageBrawlerComplete());
        assertEquals(R.drawable.skin_brock, picture(app, 0, R.id.BrawlerImageHome));

        // The detail screen opens the same panel. Row 0 puts the default image back on the entity
        // and on the detail picture.
        detail(app, "16000003", 1);
        tap(app, 3, R.id.btnActiveNewSkinsState);
        tapRow(app.findViewById(R.id.recycler_view_skins_real), 0);
        assertEquals("brawler_brock_full", app.findUnlocked("16000003").getImageBrawlerComplete());
        assertEquals(R.drawable.brawler_brock_full, picture(app, 3, R.id.BrawlerStateImageFull));
    }

    @Test
    public void battleChangesTrophiesTokensAndTasks() {
        MainActivity app = player();
        // Start-up work runs first. After the tap the looper runs 2 s so the battle finishes
        // before its results are read.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        tap(app, 0, R.id.btnPlayBattle);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        Entidad_Brawlers_Unlock shelly = app.itemsBrawlerUnlock.get(0);
        // The reward shown is at least 15 tokens and matches the profile's pass tokens.
        int tokens = Integer.parseInt(text(app, 7, R.id.txtTokenReward));
        assertTrue(tokens >= 15);
        assertEquals(tokens, app.itemsProfile.get(0).getTokensBrawlPass());
        assertTrue(shelly.getTrophyNow() > 0);
        // The rank is recomputed from the new trophy count with the same table as CalculaterRank.
        assertEquals(app.CalculaterRank(shelly.getTrophyNow()), shelly.getRankBrawler());
        // The second-to-last task reads 1 after the first battle. The last one reads 1 only after
        // playing again.
        assertEquals(1, app.itemsTaks.get(app.itemsTaks.size() - 2).getTaskProgress());
        assertEquals(shelly.getTrophyNow(), start().itemsBrawlerUnlock.get(0).getTrophyNow());

        int trophies = shelly.getTrophyNow();
        tap(app, 7, R.id.btnPlayAgainBattle);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The second battle changes trophies again, and the exit shows home with the new total.
        assertNotEquals(trophies, shelly.getTrophyNow());
        assertEquals(1, app.itemsTaks.get(app.itemsTaks.size() - 1).getTaskProgress());

        tap(app, 7, R.id.btnExitBattle);
        assertTrue(shown(app, 0));
        assertEquals(String.valueOf(shelly.getTrophyNow()), text(app, 0, R.id.TrophyNowHome));
    }
}
