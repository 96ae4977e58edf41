/*
 * Covers first start, restart and the home, profile and more-apps screens of MainActivity. start()
 * shows the new-account form until a name is accepted, and screens[0] stays null until then.
 * player() gives an activity already past it, named Ana with 1000 gold.
 */
package com.galvebex.boxsimulator;

import static com.galvebex.boxsimulator.App.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import static org.robolectric.Shadows.shadowOf;

/** The new-account, home, profile and more-apps screens, through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class HostTest {

    @Test
    public void firstStartTakesANameToHome() {
        MainActivity app = start();
        assertTrue(app.newOccountFragment.isVisible());
        ((EditText) app.findViewById(R.id.editTextNewOccount)).setText("Ana");
        // Accepting a name builds home and locks every roster brawler but one. The task list fills
        // only after 1.5 s of looper time.
        tap(app.findViewById(R.id.btnOkNewOccount));

        assertTrue(shown(app, 0));
        assertFalse(app.newOccountFragment.isVisible());
        assertEquals("Ana", text(app, 0, R.id.nameAccount));
        assertEquals(app.itemsRoster.size() - 1, app.itemsBrawlersLock.size());
        assertTrue(app.itemsTaks.isEmpty());
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(app.itemsTaks.isEmpty());
    }

    @Test
    public void aShortNameIsRefused() {
        MainActivity app = start();
        ((EditText) app.findViewById(R.id.editTextNewOccount)).setText("Al");
        tap(app.findViewById(R.id.btnOkNewOccount));

        assertEquals(app.getString(R.string.invalidName), ShadowToast.getTextOfLatestToast());
        assertTrue(app.newOccountFragment.isVisible());
        assertNull(app.screens[0]);
    }

    @Test
    public void aRestartKeepsTheProfile() {
        MainActivity first = player();
        first.itemsProfile.get(0).setGoldProfile(777);
        // Saved gold comes back. The second start() skips the form, whose field stays null, and
        // shows 777.
        first.SaveItemsProfile();

        MainActivity again = start();
        assertNull(again.newOccountFragment);
        assertTrue(shown(again, 0));
        assertEquals("Ana", text(again, 0, R.id.nameAccount));
        assertEquals("777", again.goldProfile.getText().toString());
        assertEquals(first.itemsBrawlersLock.size(), again.itemsBrawlersLock.size());
    }

    @Test
    public void homeShowsTheProfile() {
        MainActivity app = player();
        // A new player starts with 200 gems, 0 trophies, 0 of 10 toward the first road reward and
        // pass level 1.
        assertEquals("1000", app.goldProfile.getText().toString());
        assertEquals("200", app.gemsProfile.getText().toString());
        assertEquals("0", text(app, 0, R.id.TrophyNowHome));
        assertEquals("0/10", text(app, 0, R.id.nowTrophyBrawlersHome));
        assertEquals("1", text(app, 0, R.id.txtLevelBrawlPassHome));
        assertNotNull(((android.widget.ImageView) view(app, 0, R.id.BrawlerImageHome)).getDrawable());
    }

    @Test
    public void trophiesAreTheSumOfTheBrawlers() {
        MainActivity app = player();
        app.itemsBrawlerUnlock.get(0).setTrophyNow(25);
        // A second brawler holding 40 trophies plus Shelly's 25 gives 65 on the profile, on home
        // and on road row 7.
        app.itemsBrawlerUnlock.add(app.newUnlocked(app.findRoster("16000003"), 40, 5, 1, 0, 40, 0, 0));
        app.UpdateFragmentHomeTrophies();

        assertEquals(65, app.itemsProfile.get(0).getNowTrophies());
        assertEquals(65, app.itemsTrophyRoad.get(7).getTrophyNow());
        assertEquals("65", text(app, 0, R.id.TrophyNowHome));
    }

    @Test
    public void profileShowsTheSavedProfileAndReturnsHome() {
        MainActivity app = player();
        tap(app, 0, R.id.btnActiveFragmentProfile);
        assertTrue(shown(app, 4));
        assertEquals("Ana", text(app, 4, R.id.NameProfiel));

        tap(app, 4, R.id.btnCloseFragmentProfile);
        assertTrue(shown(app, 0));
        // Each opening reads the profile again, so a name changed in memory shows.
        app.itemsProfile.get(0).setNameReal("Bea");
        tap(app, 0, R.id.btnActiveFragmentProfile);
        assertEquals("Bea", text(app, 4, R.id.NameProfiel));
        tap(app, 4, R.id.btnHomeFramgneProfile);
        assertTrue(shown(app, 0));
    }

    @Test
    public void moreAppsOpensTheStoreLinks() {
        MainActivity app = player();
        tap(app, 0, R.id.btnFragmentMoreApps);
        assertTrue(shown(app, 11));

        tap(app, 11, R.id.btnMMoreAppsBrawligy);
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=pro.starlist.app", store.getDataString());
        tap(app, 11, R.id.btnMMoreAppsCreateBrawler);
        assertEquals("market://details?id=com.aidstudios.createbrawler", shadowOf(app).getNextStartedActivity().getDataString());

        tap(app, 11, R.id.btnCloseFragmenMoreApps);
        assertTrue(shown(app, 0));
        tap(app, 0, R.id.btnFragmentMoreApps);
        tap(app, 11, R.id.btnHomeFragmentMoreApps);
        assertTrue(shown(app, 0));
    }
}
