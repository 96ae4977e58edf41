/*
 * Tests continuing an account by player tag and brawlers handed in by the companion app. created()
 * rewrites the example brawler JSON from the stubs folder, and start(json) hands it to a new
 * activity. findTag fills in and sends the continue-progress form. Later start() calls show what
 * was saved.
 */
package com.galvebex.boxsimulator;

import static com.galvebex.boxsimulator.App.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galvebex.boxsimulator.Entidad.Entidad_Brawlers_Unlock;
import com.galvebex.boxsimulator.Entidad.Entidad_Items_Profile;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

/** Continue by tag through the player-server stand-in, and brawlers handed in by the companion app. */
@RunWith(RobolectricTestRunner.class)
public class OutsideTest {

    /** The example brawler of the companion app, under another id, name and rarity. */
    private static String created(String id, String name, String rarity) throws Exception {
        // Parses the file and overwrites id, name and rarity before returning it as a string. A
        // missing file throws, which the tests declare.
        JsonObject brawler = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("stubs/createbrawler/created_brawler.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        brawler.addProperty("idBrawler", id);
        brawler.addProperty("nameBrawler", name);
        brawler.addProperty("rarity", rarity);
        return brawler.toString();
    }

    private static void findTag(MainActivity app, String tag) {
        tap(app.findViewById(R.id.btnContinueProgresss));
        ((EditText) app.findViewById(R.id.EditTextContinueProgress)).setText(tag);
        tap(app.findViewById(R.id.btnFindPlayer));
    }

    @Test
    public void continueByTag() {
        MainActivity app = start();
        // A too-short tag is refused. An unknown tag gives not-found, hides the loading panel and
        // shows the old-player form again.
        findTag(app, "ab");
        assertEquals(app.getString(R.string.invalidTag), ShadowToast.getTextOfLatestToast());

        findTag(app, "#NOBODY1");
        assertEquals(app.getString(R.string.playerNotFound), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, app.findViewById(R.id.LinearLoadingPlayerRequest).getVisibility());
        assertEquals(View.VISIBLE, app.findViewById(R.id.LinearOldPlayer).getVisibility());

        // A known tag loads the record: name, 1830 trophies and 412 wins, then opens home and
        // fills the tasks. A later start() no longer shows the new-account form.
        findTag(app, "#8qj2lc0");
        Entidad_Items_Profile profile = app.itemsProfile.get(0);
        assertEquals("Nova", profile.getNameReal());
        assertEquals(1830, profile.getNowTrophies());
        assertEquals(412, profile.getVsVictories());
        assertTrue(shown(app, 0));
        assertEquals("Nova", text(app, 0, R.id.nameAccount));
        assertFalse(app.itemsTaks.isEmpty());
        assertNull(start().newOccountFragment);

        // The record's trophies are its brawlers' ones: the road counts them and a battle adds only its change.
        assertEquals("1830", text(app, 0, R.id.TrophyNowHome));
        assertEquals(View.VISIBLE, view(app, 0, R.id.RelativeBackgroundNewReward).getVisibility());
        // Brock arrives with 520 trophies and the rank the table gives for them, and the record
        // unlocks 5 brawlers.
        Entidad_Brawlers_Unlock brock = app.findUnlocked("16000003");
        assertEquals(520, brock.getTrophyNow());
        assertEquals(app.CalculaterRank(520), brock.getRankBrawler());
        tap(app, 0, R.id.btnFragmentBrawlers);
        assertEquals(5, ((RecyclerView) view(app, 1, R.id.recycler_view_brawlers)).getAdapter().getItemCount());
        detail(app, "16000003", 1);
        tap(app, 3, R.id.btnSelectedBrawler);
        tap(app, 0, R.id.btnPlayBattle);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        tap(app, 7, R.id.btnExitBattle);
        // After one battle as Brock, home shows 1830 plus Brock's change alone. A gain of 8, for
        // example, gives 1838.
        int total = 1830 + brock.getTrophyNow() - 520;
        assertEquals(String.valueOf(total), text(app, 0, R.id.TrophyNowHome));

        // A new start keeps the total and the 5 brawlers, and the banner still opens the road,
        // whose row 0 can be claimed.
        MainActivity again = start();
        assertEquals(total, again.itemsProfile.get(0).getNowTrophies());
        assertEquals(5, again.itemsBrawlerUnlock.size());
        tap(again, 0, R.id.RelativeBackgroundNewReward);
        tapRow(view(again, 6, R.id.recycler_view_trophy_road), 0);
        assertTrue(shown(again, 5));
    }

    @Test
    public void createBrawlerScreenListsTheHandedInBrawlers() throws Exception {
        MainActivity app = player();
        tap(app, 0, R.id.btnFragmentCreateBrawler);
        assertEquals(View.VISIBLE, view(app, 12, R.id.LinearNewBrawlerCreate).getVisibility());
        tap(app, 12, R.id.btnCreateBrawlerNow);
        assertEquals("market://details?id=com.aidstudios.createbrawler", shadowOf(app).getNextStartedActivity().getDataString());

        // Each start with JSON hands in one brawler. After two, the screen counts 2, hides the
        // empty panel and lists both.
        start(created("101", "Ember", "4"));
        MainActivity again = start(created("102", "Frost", "2"));
        tap(again, 0, R.id.btnFragmentCreateBrawler);
        assertEquals("2", text(again, 12, R.id.txtNumberCreateBrawlers));
        assertEquals(View.GONE, view(again, 12, R.id.LinearNewBrawlerCreate).getVisibility());
        assertEquals(2, ((RecyclerView) view(again, 12, R.id.recycler_view_create_brawlers)).getAdapter().getItemCount());

        // A plain start() still holds both brawlers, and the roster finds 102.
        MainActivity later = start();
        assertEquals(2, later.itemsBrawlersCreated.size());
        assertNotNull(later.findRoster("102"));

        // Emptied and filled again, the screen shows the empty panel, then the list again
        again.itemsBrawlersCreated.clear();
        // openAndCloseFragments(12) redraws the screen from the list, so clearing and refilling
        // the list switches between the empty panel and the list.
        again.openAndCloseFragments(12);
        assertEquals(View.VISIBLE, view(again, 12, R.id.LinearNewBrawlerCreate).getVisibility());
        again.itemsBrawlersCreated.addAll(later.itemsBrawlersCreated);
        again.openAndCloseFragments(12);
        assertEquals(View.VISIBLE, view(again, 12, R.id.recycler_view_create_brawlers).getVisibility());
        assertEquals(View.GONE, view(again, 12, R.id.LinearNewBrawlerCreate).getVisibility());
    }

    @Test
    public void aBoxRevealsACreatedBrawler() throws Exception {
        player().sentFristBrawler("16000026", 0, 1, 1, 0, 0, 0, 0);
        MainActivity app = start(created("101", "Ember", "4"));
        // With 999 gems an ultra mega box is opened, and it must unlock the created brawler 101.
        app.itemsProfile.get(0).setGemsProfile(999);
        openBox(app, R.id.btnUltraMegaBox);
        assertNotNull(app.findUnlocked("101"));

        tap(app, 0, R.id.btnFragmentBrawlers);
        RecyclerView list = (RecyclerView) view(app, 1, R.id.recycler_view_brawlers);
        int ember = app.itemsBrawlerUnlock.indexOf(app.findUnlocked("101"));
        // The row shows the handed-in name and a bitmap background rather than a resource
        // drawable.
        View cell = row(list, ember);
        assertEquals("Ember", ((android.widget.TextView) cell.findViewById(R.id.nameBrawlerItems)).getText().toString());
        assertTrue(cell.findViewById(R.id.imageBrawlerItems).getBackground() instanceof BitmapDrawable);
    }
}
