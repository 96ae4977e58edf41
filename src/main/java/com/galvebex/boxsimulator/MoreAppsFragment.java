/*
 * Shows a screen with two links to store listings and two buttons that go back to the main screen.
 * Each link first opens the listing through the market: scheme and, if no installed app handles
 * that intent, retries with the store's https web address. Every button plays the activity's click
 * sound before acting.
 */
package com.galvebex.boxsimulator;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class MoreAppsFragment extends Fragment {
    RelativeLayout btnCloseFragmenMoreApps;
    RelativeLayout btnHomeFragmentMoreApps;
    LinearLayout btnMMoreAppsBrawligy;
    LinearLayout btnMMoreAppsCreateBrawler;
    TextView txtCreateBrawlerSh;
    TextView txtBrawlifySh;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_more_apps, container, false);

        ((MainActivity) getActivity()).VactiveMoreAppsFragment = false;

        btnCloseFragmenMoreApps = root.findViewById(R.id.btnCloseFragmenMoreApps);
        btnHomeFragmentMoreApps = root.findViewById(R.id.btnHomeFragmentMoreApps);
        btnMMoreAppsBrawligy = root.findViewById(R.id.btnMMoreAppsBrawligy);
        btnMMoreAppsCreateBrawler = root.findViewById(R.id.btnMMoreAppsCreateBrawler);

        txtCreateBrawlerSh = root.findViewById(R.id.txtCreateBrawlerSh);
        txtBrawlifySh = root.findViewById(R.id.txtBrawlifySh);

        // FONTS
        txtCreateBrawlerSh.getPaint().setStyle(Paint.Style.STROKE);
        txtCreateBrawlerSh.getPaint().setStrokeWidth(5);
        txtBrawlifySh.getPaint().setStyle(Paint.Style.STROKE);
        txtBrawlifySh.getPaint().setStrokeWidth(5);

        // Close and home both switch the activity to fragment 0.
        btnCloseFragmenMoreApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).SoundEffects();
                ((MainActivity) getActivity()).openAndCloseFragments(0);
            }
        });

        btnHomeFragmentMoreApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).SoundEffects();
                ((MainActivity) getActivity()).openAndCloseFragments(0);
            }
        });

        btnMMoreAppsBrawligy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).SoundEffects();
                // ActivityNotFoundException means nothing handles market: links, so the same
                // package is opened as a web page; this fallback launch has no catch of its own.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=pro.starlist.app")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=pro.starlist.app")));
                }
            }
        });

        btnMMoreAppsCreateBrawler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).SoundEffects();
                // Same two-step launch as the first link, for the second listing.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.aidstudios.createbrawler")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.aidstudios.createbrawler")));
                }
            }
        });

        return root;
    }
}
