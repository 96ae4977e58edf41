/*
 * Checks OpenBoxFragment's reward rules by calling its methods directly, without tapping through
 * the screen. Each test starts a new player, shows the box screen (screen 5), and then reads the
 * fragment's itemsReward list, the profile's odds counters, or the unlocked brawlers. noLuck sets
 * every counter to one million, which these tests treat as "no hit". A test then lowers one
 * counter to 1 to force that one hit.
 */
package com.galvebex.boxsimulator;

import static com.galvebex.boxsimulator.App.*;
import static org.junit.Assert.*;

import com.galvebex.boxsimulator.Entidad.Entidad_Brawlers_Unlock;
import com.galvebex.boxsimulator.Entidad.Entidad_Items_Profile;
import com.galvebex.boxsimulator.Entidad.Entidad_Reward_Box;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that the boxes rest on: contents, odds, gadget and star-power eligibility, and the unlock. */
@RunWith(RobolectricTestRunner.class)
public class BoxRulesTest {

    private MainActivity app;
    private OpenBoxFragment box;

    /**
     * player() ends on home. The cast works because openAndCloseFragments(5) puts the
     * OpenBoxFragment in screens[5].
     */
    @Before
    public void openBoxScreen() {
        app = player();
        app.openAndCloseFragments(5);
        box = (OpenBoxFragment) app.screens[5];
    }

    /**
     * Counts the rewards whose id equals kind. For example, a box holding three "starForce"
     * rewards gives 3.
     */
    private int count(String kind) {
        int n = 0;
        for (Entidad_Reward_Box reward : box.itemsReward) {
            n += reward.getIdReward().equals(kind) ? 1 : 0;
        }
        return n;
    }

    private void noLuck() {
        Entidad_Items_Profile p = app.itemsProfile.get(0);
        p.setPbRare(1000000); p.setPbSuperRare(1000000); p.setPbEpic(1000000); p.setPbMithyc(1000000);
        p.setPbLegendary(1000000); p.setPbCromatic(1000000); p.setPbGadget(1000000); p.setPbStarPower(1000000);
    }

    /**
     * Each row is {box type, least gold, most gold, star force rewards}. For example, {3, 120,
     * 350, 5} means box 3's first reward is gold between 120 and 350, and the box holds exactly
     * five starForce rewards.
     */
    @Test
    public void boxContentsByType() {
        for (String id : new String[]{"16000003", "16000013", "16000025", "16000026", "16000011", "16000005",
                "16000040", "16000039", "16000049", "16000051"}) {
            // Unlocks ten brawlers before any box opens, as
            // aRevealedBrawlerIsUnlockedFromTheRoster shows sentFristBrawler does.
            app.sentFristBrawler(id, 0, 1, 1, 0, 0, 0, 0);
        }
        int[][] boxes = {{1, 15, 32, 2}, {2, 50, 70, 3}, {3, 120, 350, 5}, {4, 200, 500, 7}, {9, 1500, 4000, 1}, {10, 1000, 3000, 11}};
        for (int[] b : boxes) {
            // Reset for every box, because a box changes the odds counters, as
            // aHitResetsItsOddsAndRaisesTheNext shows.
            noLuck();
            box.enterBox(b[0]);
            Entidad_Reward_Box gold = box.itemsReward.get(0);
            assertEquals("goldReward", gold.getIdReward());
            assertTrue(gold.getValueReward() >= b[1] && gold.getValueReward() <= b[2]);
            assertEquals("box " + b[0], b[3], count("starForce"));
        }
        // Box type 7 leaves the reward list empty.
        box.enterBox(7);
        assertTrue(box.itemsReward.isEmpty());
    }

    @Test
    public void setLessNeverGoesBelowOne() {
        // 8 less 10 would be -2, but SetLess returns 1. 30 less 5 gives 25 as plain subtraction.
        assertEquals(1, box.SetLess(8, 10));
        assertEquals(25, box.SetLess(30, 5));
    }

    @Test
    public void aHitResetsItsOddsAndRaisesTheNext() {
        noLuck();
        Entidad_Items_Profile p = app.itemsProfile.get(0);
        p.setPbRare(1);
        // Starts with an empty list, so count sees only the rewards from this one call.
        box.itemsReward = new java.util.ArrayList<>();
        box.ProbabilitiesNewBrawler(2);

        // Rare hit: its odds go back to 50 and super rare's rise by 15; then every odd drops by 5 for a big box
        assertEquals(1, count("newBrawler"));
        assertEquals(50 - 5, p.getPbRare());
        assertEquals(1000000 + 15 - 5, p.getPbSuperRare());
        assertEquals(1000000 - 5, p.getPbEpic());
        assertEquals(1000000 - 5, p.getPbGadget());
    }

    @Test
    public void anUltraMegaBoxGivesEachBrawlerOnce() {
        // Epic and chromatic counters at 1 force a sure hit of each. Type 9 is the box whose gold
        // range matches the ultra mega box in BoxTest.
        noLuck();
        app.itemsProfile.get(0).setPbEpic(1);
        app.itemsProfile.get(0).setPbCromatic(1);
        box.itemsReward = new java.util.ArrayList<>();
        box.ProbabilitiesNewBrawler(9);

        // The sure epic and chromatic hits are not given again by the box's own one of each rarity
        // 4..7: the only epic comes once, and a second chromatic is another one
        java.util.Set<String> ids = new java.util.HashSet<>();
        // Set.add returns false for an id already seen, so a brawler given twice fails with its id
        // as the message.
        for (Entidad_Reward_Box reward : box.itemsReward) {
            assertTrue(reward.getIdBrawler(), ids.add(reward.getIdBrawler()));
        }
        // Five newBrawler rewards, each a different brawler.
        assertEquals(5, count("newBrawler"));
    }

    @Test
    public void gadgetsFromLevelSevenAndStarPowersFromNine() {
        // The first unlocked brawler, whose strength and gadget status the test sets step by step.
        Entidad_Brawlers_Unlock shelly = app.itemsBrawlerUnlock.get(0);
        box.itemsReward = new java.util.ArrayList<>();
        // At strength 6 a level-7 gadget check returns "null". At 8 it returns "Add", while a
        // level-9 star power check still returns "null". Only the two "Add" answers put a reward
        // into the list, as the counts of one gadget and one star power at the end confirm.
        shelly.setStreingBrawler(6);
        assertEquals("null", box.verificationExistGadget(7));
        shelly.setStreingBrawler(8);
        assertEquals("Add", box.verificationExistGadget(7));
        assertEquals("null", box.verificationExistStarPower(9));
        // Gadget 1 status 2 turns the gadget answer back to "null", even though strength stays at
        // 8.
        shelly.setStatusUnlockgadget1(2);
        assertEquals("null", box.verificationExistGadget(7));
        shelly.setStreingBrawler(9);
        assertEquals("Add", box.verificationExistStarPower(9));
        assertEquals(1, count("gadget"));
        assertEquals(1, count("starPower"));
    }

    @Test
    public void aRevealedBrawlerIsUnlockedFromTheRoster() {
        // A new unlock starts at 0 trophies, with 10 trophies to the next step, strength 1, 20
        // star points to the next level, and only its first gadget named.
        app.sentFristBrawler("16000003", 0, 1, 1, 0, 0, 0, 0);
        Entidad_Brawlers_Unlock brock = app.findUnlocked("16000003");
        assertEquals(0, brock.getTrophyNow());
        assertEquals(0, brock.getTrophyAncient());
        assertEquals(10, brock.getTrophyFuture());
        assertEquals(1, brock.getStreingBrawler());
        assertEquals(20, brock.getPointsStelarFuture());
        assertEquals("Rocket Laces", brock.getNameGadget1());
        assertEquals("null", brock.getNameGadget2());
        for (int i = 0; i < app.itemsBrawlersLock.size(); i++) {
            assertNotEquals("16000003", app.itemsBrawlersLock.get(i).getIdBrawler());
        }
        // Sending the same id again must not add a second entry.
        int unlocked = app.itemsBrawlerUnlock.size();
        app.sentFristBrawler("16000003", 0, 1, 1, 0, 0, 0, 0);
        assertEquals(unlocked, app.itemsBrawlerUnlock.size());
    }
}
