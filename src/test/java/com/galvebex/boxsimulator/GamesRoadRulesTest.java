/*
 * Calls GamesFragment and TrophyRoadFragment methods directly to pin down which roulette row is
 * won, when a road reward can be claimed and which row the road opens at. screens[2] is the games
 * fragment, 5 the box screen a reward opens, and 6 the road.
 */
package com.galvebex.boxsimulator;

import static com.galvebex.boxsimulator.App.*;
import static org.junit.Assert.*;

import androidx.recyclerview.widget.RecyclerView;

import com.galvebex.boxsimulator.Entidad.Entidad_Games;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The roulette's pick, the trophy road's claim guard and the place the road opens at. */
@RunWith(RobolectricTestRunner.class)
public class GamesRoadRulesTest {

    @Test
    public void theHighlightedRowIsWonAndRemoved() {
        MainActivity app = player();
        tap(app, 0, R.id.btnFragmentGames);
        GamesFragment games = (GamesFragment) app.screens[2];
        // NewSetStatus(3) highlights row 3 alone. findStatusSelected then wins that row, opens the
        // box screen and removes the row, leaving 7 of 8.
        games.NewSetStatus(3);
        Entidad_Games won = app.itemsGames.get(3);
        assertEquals(1, won.getStatusSelected());
        assertEquals(0, app.itemsGames.get(0).getStatusSelected());

        games.findStatusSelected();
        assertTrue(shown(app, 5));
        assertFalse(app.itemsGames.contains(won));
        assertEquals(7, app.itemsGames.size());

        throughBox(app);
        // Passing the box screen returns to games. An index of 8 lies past the 7 remaining rows,
        // so nothing is won and the list stays at 7.
        games.NewSetStatus(8);
        games.findStatusSelected();
        assertTrue(shown(app, 2));
        assertEquals(7, app.itemsGames.size());
    }

    @Test
    public void onlyAReachedUnclaimedRewardIsClaimed() {
        MainActivity app = player();
        tap(app, 0, R.id.btnActiveTrophyRoad);
        TrophyRoadFragment road = (TrophyRoadFragment) app.screens[6];
        // The first reward needs 10 trophies. 9 is refused, and 10 with the reward already claimed
        // is refused. Only 10 and unclaimed opens the box and marks the reward claimed.
        app.itemsTrophyRoad.get(0).setTrophyNow(9);
        road.onItemClickLock(0);
        assertFalse(shown(app, 5));
        app.itemsTrophyRoad.get(0).setTrophyNow(10);
        app.itemsTrophyRoad.get(0).setStatusClaimed(1);
        road.onItemClickLock(0);
        assertFalse(shown(app, 5));
        app.itemsTrophyRoad.get(0).setStatusClaimed(0);
        road.onItemClickLock(0);
        assertTrue(shown(app, 5));
        assertEquals(1, app.itemsTrophyRoad.get(0).getStatusClaimed());
    }

    @Test
    public void theRoadOpensAtTheNextRewardOrTheUnclaimedOne() {
        MainActivity app = player();
        // With 450 trophies the next reward is row 14, while row 0, reached but unclaimed, is the
        // waiting one.
        app.itemsBrawlerUnlock.get(0).setTrophyNow(450);
        app.UpdateFragmentHomeTrophies();
        assertEquals(14, app.PositionTrophyRoad);
        assertEquals(0, app.PositionTrohyRoadNotClaimed);

        // Opened from its button, the road shows row 14 and has no view holder for row 0. Opened
        // from home's new-reward banner, it shows row 0.
        tap(app, 0, R.id.btnActiveTrophyRoad);
        RecyclerView road = (RecyclerView) view(app, 6, R.id.recycler_view_trophy_road);
        ShadowLooper.idleMainLooper();
        assertNotNull(road.findViewHolderForAdapterPosition(14));
        assertNull(road.findViewHolderForAdapterPosition(0));

        tap(app, 6, R.id.btnCloseFragmentTrophyRoad);
        tap(app, 0, R.id.RelativeBackgroundNewReward);
        ShadowLooper.idleMainLooper();
        assertNotNull(road.findViewHolderForAdapterPosition(0));
    }
}
