package com.galvebex.boxsimulator;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start (see README): launches MainActivity as the launcher would, prints the texts that the
 * screen shows and writes a picture of it to target/screen.png. With -DcreatedBrawler=FILE it hands
 * in the created brawler of that JSON file, as the companion Create Brawler app does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        // The intent carries MAIN and LAUNCHER, so the activity sees the same intent a launcher
        // start gives it.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        String created = System.getProperty("createdBrawler");
        if (created != null) {
            // The whole file is read as UTF-8 and handed in as one string extra. A missing file
            // throws before launch.
            launch.putExtra(MainActivity.EXTRA_CREATED_BRAWLER, new String(Files.readAllBytes(Paths.get(created)), StandardCharsets.UTF_8));
            System.out.println("== handed in: " + created);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Runs the work posted during setup, so the printed texts and the picture show the settled
        // screen.
        ShadowLooper.idleMainLooper();

        View screen = activity.getWindow().getDecorView();
        System.out.println("== MainActivity shows:");
        print(screen, new StringBuilder());
        // The bitmap takes the decor view's laid out size, and a size of 0 would throw. Real
        // drawing needs the NATIVE graphics mode.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The target folder must already exist, or opening the file throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture of the screen: target/screen.png");
    }

    /** Prints each shown text once: an outlined "Sh" copy comes just before the text that it outlines. */
    private static void print(View view, StringBuilder last) {
        // A hidden view is skipped together with its children.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped and leave the last printed text as it was.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String text = ((TextView) view).getText().toString();
            // The last text is shared across the whole walk, so only back-to-back repeats in tree
            // order are dropped.
            if (!text.contentEquals(last)) {
                System.out.println("  " + text);
            }
            last.setLength(0);
            last.append(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), last);
            }
        }
    }
}
