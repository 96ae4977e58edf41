package com.galvebex.boxsimulator;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

/** Test helper: starts MainActivity as Robolectric's launcher does, and taps and reads its screens. */
final class App {

    private App() {
    }

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** A start through the Intent with which the companion Create Brawler app hands in a brawler. */
    static MainActivity start(String createdBrawler) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.EXTRA_CREATED_BRAWLER, createdBrawler);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** A first start through the new-account screen with the name "Ana", ending on home. */
    static MainActivity player() {
        MainActivity app = start();
        ((EditText) app.findViewById(R.id.editTextNewOccount)).setText("Ana");
        tap(app.findViewById(R.id.btnOkNewOccount));
        return app;
    }

    /** The view of that id on screen n (see openAndCloseFragments). */
    static View view(MainActivity app, int screen, int id) {
        return app.screens[screen].requireView().findViewById(id);
    }

    static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static void tap(MainActivity app, int screen, int id) {
        tap(view(app, screen, id));
    }

    static String text(MainActivity app, int screen, int id) {
        return ((TextView) view(app, screen, id)).getText().toString();
    }

    /** Taps a box button on home, then taps the box screen through to its end. */
    static void openBox(MainActivity app, int button) {
        tap(app, 0, button);
        throughBox(app);
    }

    /** Taps the box screen through to its end. */
    static void throughBox(MainActivity app) {
        // The cap of 60 taps makes a box screen that never closes fail the test instead of looping
        // forever; the loop stops once screen 5 is gone.
        for (int i = 0; i < 60 && shown(app, 5); i++) {
            view(app, 5, R.id.LinearOpenBoxAllbtn).performClick();
            // Idling three seconds lets the main looper's delayed posts run between taps.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        }
    }

    /** The row at this position of a list. */
    static View row(View list, int position) {
        ShadowLooper.idleMainLooper();
        // findViewHolderForAdapterPosition gives null for a row not laid out, so the looper is
        // idled first and the position must be on screen.
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** A new row of the list's adapter, bound to each position in turn, as a recycled row is. */
    @SuppressWarnings("unchecked")
    static View recycled(View list, int... positions) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = ((RecyclerView) list).getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder((RecyclerView) list, 0);
        for (int position : positions) {
            // One holder bound again and again keeps whatever an earlier bind left on its views,
            // as a recycled row does.
            adapter.bindViewHolder(holder, position);
        }
        return holder.itemView;
    }

    /** Whichever row a recycled row showed before, the Base64 row shows only its picture, and the drawable row only its drawable. */
    static void picturesDoNotStay(View list, int pictureId, int base64Row, int drawableRow) {
        // Bound to the drawable row first, so the Base64 bind must clear the drawable that row
        // set.
        ImageView picture = recycled(list, drawableRow, base64Row).findViewById(pictureId);
        assertNull(picture.getDrawable());
        assertTrue(picture.getBackground() instanceof BitmapDrawable);
        picture = recycled(list, base64Row, drawableRow).findViewById(pictureId);
        assertNull(picture.getBackground());
        assertNotNull(picture.getDrawable());
    }

    /** A Base64 picture, as the companion app hands in: the example created brawler's gadget. */
    static String base64Picture() throws Exception {
        // The path is relative to the directory the tests run from.
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/createbrawler/created_brawler.json")),
                StandardCharsets.UTF_8)).getAsJsonObject().get("imageGadget").getAsString();
    }

    static void tapRow(View list, int position) {
        tap(row(list, position));
    }

    /** Opens the detail screen of a brawler, as a tap on the brawlers list does. */
    static void detail(MainActivity app, String idBrawler, int statusUnlock) {
        // Both fields must be set before screen 3 opens, since it reads them.
        app.idBrawlerState = idBrawler;
        app.statusUnlockState = statusUnlock;
        app.openAndCloseFragments(3);
    }

    static int gold(MainActivity app) {
        return app.itemsProfile.get(0).getGoldProfile();
    }

    static int gems(MainActivity app) {
        return app.itemsProfile.get(0).getGemsProfile();
    }

    static boolean shown(MainActivity app, int screen) {
        // A screen not yet made counts as not shown.
        return app.screens[screen] != null && app.screens[screen].isVisible();
    }
}
