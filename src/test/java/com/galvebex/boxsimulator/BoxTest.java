/*
 * Opens each home box the way a player does. openBox taps the button and then taps the box screen
 * until it closes. The test then checks the profile against a new player's start of 1000 gold and
 * 200 gems. Each expected range is start, minus price, plus the box's gold range from
 * BoxRulesTest.
 */
package com.galvebex.boxsimulator;

import static com.galvebex.boxsimulator.App.*;
import static org.junit.Assert.*;

import com.galvebex.boxsimulator.Entidad.Entidad_Brawlers_Unlock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Every box on home opens, grants what it shows, and closes back to home. */
@RunWith(RobolectricTestRunner.class)
public class BoxTest {

    /**
     * Inclusive on both ends, with the value and the range in the failure message.
     */
    private static void assertBetween(int min, int max, int value) {
        assertTrue(value + " not in " + min + ".." + max, value >= min && value <= max);
    }

    /**
     * Sums the current star points of all unlocked brawlers.
     */
    private static int points(MainActivity app) {
        int points = 0;
        for (Entidad_Brawlers_Unlock brawler : app.itemsBrawlerUnlock) {
            points += brawler.getPointsStelarNow();
        }
        return points;
    }

    @Test
    public void normalBoxIsFreeAndGrantsGoldAndPoints() {
        MainActivity app = player();
        openBox(app, R.id.btnNormalBoxOpen);

        assertTrue(shown(app, 0));
        // Free box, so gold is 1000 plus 15..32, and the label on home shows the same number.
        assertBetween(1000 + 15, 1000 + 32, gold(app));
        assertEquals(String.valueOf(gold(app)), app.goldProfile.getText().toString());
        assertBetween(5, 10, points(app));
        assertEquals(1, app.itemsProfile.get(0).getNormalBoxOpen());
    }

    @Test
    public void bigBoxCostsGoldAndNeedsIt() {
        MainActivity app = player();
        openBox(app, R.id.btnBigBox);
        // 1000 less the 500 price, plus 50..70.
        assertBetween(500 + 50, 500 + 70, gold(app));
        assertEquals(1, app.itemsProfile.get(0).getBiBoxOpen());

        // One gold short of the price. The tap shows the error toast, the box screen stays closed,
        // and the 499 stays unchanged.
        app.itemsProfile.get(0).setGoldProfile(499);
        tap(app, 0, R.id.btnBigBox);
        assertEquals(app.getString(R.string.shopErrorFatalGols), ShadowToast.getTextOfLatestToast());
        assertFalse(shown(app, 5));
        assertEquals(499, gold(app));
    }

    @Test
    public void megaBoxCostsGems() {
        MainActivity app = player();
        openBox(app, R.id.btnMegaBox);
        // 200 gems less 80. The gems label matches.
        assertEquals(200 - 80, gems(app));
        assertBetween(1000 + 120, 1000 + 350, gold(app));
        assertEquals(String.valueOf(gems(app)), app.gemsProfile.getText().toString());
    }

    @Test
    public void ultraMegaBoxRevealsBrawlersThatStayUnlocked() {
        MainActivity app = player();
        app.itemsProfile.get(0).setGemsProfile(999);
        openBox(app, R.id.btnUltraMegaBox);

        // Gems go from 999 to 0.
        assertEquals(0, gems(app));
        assertBetween(1000 + 1500, 1000 + 4000, gold(app));
        // Every rarity from 4 to 7 must now have at least one unlocked brawler.
        for (String rarity : new String[]{"4", "5", "6", "7"}) {
            boolean unlocked = false;
            for (Entidad_Brawlers_Unlock brawler : app.itemsBrawlerUnlock) {
                unlocked |= brawler.getRarityBrawler().equals(rarity);
            }
            assertTrue("rarity " + rarity, unlocked);
        }
        int unlocked = app.itemsBrawlerUnlock.size();
        // A second start reloads the same unlocked count. The locked list is the roster less those
        // brawlers, so the unlocks outlive the activity.
        MainActivity again = start();
        assertEquals(unlocked, again.itemsBrawlerUnlock.size());
        assertEquals(app.itemsRoster.size() - unlocked, again.itemsBrawlersLock.size());
    }

    @Test
    public void goldBoxCostsGold() {
        MainActivity app = player();
        app.itemsProfile.get(0).setGoldProfile(9999);
        openBox(app, R.id.btnGoldBox);
        // Starting from 9999 gold, gold ends within 1000..3000.
        assertBetween(1000, 3000, gold(app));
        assertTrue(shown(app, 0));
    }

    @Test
    public void zombieBoxOpensAfterAnAd() {
        MainActivity app = player();
        openBox(app, R.id.btnZombiBox);
        assertBetween(1000 + 200, 1000 + 500, gold(app));
        // Gold rises by 200..500 and gems stay at 200, so this box takes no gems.
        assertEquals(200, gems(app));
        assertTrue(shown(app, 0));
    }
}
