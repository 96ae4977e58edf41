/*
 * Plays the games roulette end to end and claims a trophy road reward from home. The won row is
 * found by comparing the reward list before and after a spin. granted() checks that row's reward
 * against a Gson copy of the profile taken before the spin. Extra attempts and a new reward set
 * come from accepting an ad dialog in watchAd().
 */
package com.galvebex.boxsimulator;

import static com.galvebex.boxsimulator.App.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvebex.boxsimulator.Entidad.Entidad_Games;
import com.galvebex.boxsimulator.Entidad.Entidad_Items_Profile;
import com.galvebex.boxsimulator.Entidad.Entidad_Trophy_Road;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The games roulette and the trophy road, through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class GamesRoadTest {

    private static MainActivity games() {
        MainActivity app = player();
        tap(app, 0, R.id.btnFragmentGames);
        return app;
    }

    private static void watchAd() {
        // Accepts the latest AlertDialog and runs the main looper so the work posted after the ad
        // is applied.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** True when the reward of this row has reached the profile. */
    private static boolean granted(MainActivity app, Entidad_Games won, Entidad_Items_Profile before) {
        // Box rewards (ids 1 to 3) must equal the value outright. Gold must rise by at least the
        // value and gems by exactly it. Id 7 must leave the brawler unlocked, and any other id is
        // checked against skin 9.
        Entidad_Items_Profile p = app.itemsProfile.get(0);
        switch (won.getIdReward()) {
            case 1: return p.getNormalBoxOpen() == won.getValueReward();
            case 2: return p.getBiBoxOpen() == won.getValueReward();
            case 3: return p.getMegaBoxOpen() == won.getValueReward();
            case 5: return p.getGoldProfile() >= before.getGoldProfile() + won.getValueReward();
            case 6: return p.getGemsProfile() == before.getGemsProfile() + won.getValueReward();
            case 7: return app.findUnlocked(won.getIdBrawler()) != null;
            default: return app.itemsSkinsReal.get(9).getStatusUnlock() == 1;
        }
    }

    @Test
    public void playSpendsAnAttemptAndGrantsTheWonReward() {
        MainActivity app = games();
        List<Entidad_Games> before = new ArrayList<>(app.itemsGames);
        Entidad_Items_Profile profile = app.itemsProfile.get(0);
        // A Gson round trip builds a separate object, so these values do not follow later changes
        // to the live profile.
        Entidad_Items_Profile was = new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(profile), Entidad_Items_Profile.class);
        tap(app, 2, R.id.btnPlayerGames);
        // A second tap while the wheel turns spends nothing and starts no second spin
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // After both taps the count reads 2, and after the next spin it reads 1, so only the first
        // tap spent an attempt.
        tap(app, 2, R.id.btnPlayerGames);
        assertEquals(2, profile.getRewardGamesValue());
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(shown(app, 5));
        throughBox(app);

        assertTrue(shown(app, 2));
        // removeAll leaves exactly the one row that was won and taken out.
        before.removeAll(app.itemsGames);
        assertEquals(1, before.size());
        assertTrue("reward " + before.get(0).getIdReward() + " x" + before.get(0).getValueReward(), granted(app, before.get(0), was));
        assertEquals(7, start().itemsGames.size());

        // With seven rewards left, 15 steps pass the last one: the highlight wraps and still wins.
        before = new ArrayList<>(app.itemsGames);
        was = new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(profile), Entidad_Items_Profile.class);
        tap(app, 2, R.id.btnPlayerGames);
        ((GamesFragment) app.screens[2]).StepsLeft = 15;
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(shown(app, 5));
        throughBox(app);
        before.removeAll(app.itemsGames);
        assertEquals(1, before.size());
        assertTrue(granted(app, before.get(0), was));
        assertEquals(1, profile.getRewardGamesValue());
    }

    @Test
    public void aRecycledRowShowsOnlyItsOwnPicture() throws Exception {
        MainActivity app = games();
        // Row 0 becomes a game row with a Base64 picture, and picturesDoNotStay checks the image
        // view of rows 0 and 1 as they are recycled.
        app.itemsGames.set(0, new Entidad_Games(0, 0, 0, "Ember", 7, 1, "101", "null", base64Picture()));
        picturesDoNotStay(view(app, 2, R.id.recycler_view_games), R.id.imageItemsFullGames, 0, 1);
    }

    @Test
    public void withNoAttemptsAnAdGivesOneMore() {
        MainActivity app = games();
        // With 0 attempts the play button asks for an ad. Accepting it gives 1 attempt and hides
        // the more-attempts button, and no spin starts.
        app.itemsProfile.get(0).setRewardGamesValue(0);
        tap(app, 2, R.id.btnPlayerGames);
        watchAd();
        assertEquals(1, app.itemsProfile.get(0).getRewardGamesValue());
        assertEquals(View.GONE, view(app, 2, R.id.btnGetMoreIntents).getVisibility());
        assertFalse(shown(app, 5));
    }

    @Test
    public void changeRewardGivesANewSetByAd() {
        MainActivity app = games();
        List<Entidad_Games> before = new ArrayList<>(app.itemsGames);
        // The change button also goes through an ad. No object from the old list remains among the
        // 8 new rows, and the adapter reports all 8.
        tap(app, 2, R.id.btnChangeReward);
        watchAd();
        assertEquals(8, app.itemsGames.size());
        before.retainAll(app.itemsGames);
        assertTrue(before.isEmpty());
        assertEquals(8, ((RecyclerView) view(app, 2, R.id.recycler_view_games)).getAdapter().getItemCount());
    }

    @Test
    public void aReachedTrophyRoadRewardIsClaimedOnce() {
        MainActivity app = player();
        // 10 trophies reach the first reward, so home shows the new-reward banner, and the banner
        // opens the road.
        app.itemsBrawlerUnlock.get(0).setTrophyNow(10);
        app.UpdateFragmentHomeTrophies();
        assertEquals(View.VISIBLE, view(app, 0, R.id.RelativeBackgroundNewReward).getVisibility());
        tap(app, 0, R.id.RelativeBackgroundNewReward);
        assertTrue(shown(app, 6));

        View road = view(app, 6, R.id.recycler_view_trophy_road);
        // Row 1 is out of reach and opens nothing. Row 0 pays 100 gold through the box screen and
        // returns to the road. A second tap opens nothing, and a fresh start() reads it as
        // claimed.
        tapRow(road, 1);
        assertFalse(shown(app, 5));
        tapRow(road, 0);
        throughBox(app);
        assertEquals(1000 + 100, gold(app));
        assertTrue(shown(app, 6));
        tapRow(road, 0);
        assertFalse(shown(app, 5));
        assertEquals(1, start().itemsTrophyRoad.get(0).getStatusClaimed());

        // Back home, the banner is no longer visible once the only reached reward is claimed.
        tap(app, 6, R.id.btnHomeFramentTrophyRoad);
        assertNotEquals(View.VISIBLE, view(app, 0, R.id.RelativeBackgroundNewReward).getVisibility());
    }
}
