/*
 * Shows the brawlers the player has created, held in the activity's itemsBrawlersCreated list, in
 * a three-column grid with a count, or a placeholder panel when the list is empty. onCreateView
 * registers the fragment with the activity as the target of UpdateData calls and binds the list
 * through SendDataNew. VerificationSendDataNew records whether an adapter is bound: UpdateData
 * only notifies the adapter while it is set, otherwise it calls SendDataNew to build one, and an
 * empty list clears it. A button opens a store listing for another app, falling back from the
 * store app to its web page.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.galvebex.boxsimulator.Adaptadores.Adaptador_Create_Brawler;
import com.galvebex.boxsimulator.Interfaz.UpdateCreateBrawlerFragment;

public class CreateBrawlerFragment extends Fragment implements UpdateCreateBrawlerFragment {

    LinearLayout LinearNewBrawlerCreate;
    TextView txtNewBrawlerGet1Sh,txtNewBrawlerGet2Sh,btnCreateBrawlerNowSh;
    RelativeLayout btnClose;
    RelativeLayout btnCreateBrawlerNow;

    TextView txtNumberBrawlers;

    private RecyclerView recyclerView;
    private Adaptador_Create_Brawler adapter;
    RecyclerView.LayoutManager mLayoutManager;

    /**
     * True only after SendDataNew has bound an adapter to a non-empty list; false while the
     * placeholder is shown.
     */
    boolean VerificationSendDataNew = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.create_brawler_fragment,container,false);

        ((MainActivity) getActivity()).setSendUpdateFragmentCreateBrawler(this);
        ((MainActivity) getActivity()).VactiveCreateBrawlerFragment = false;

        LinearNewBrawlerCreate = (LinearLayout) view.findViewById(R.id.LinearNewBrawlerCreate);
        txtNewBrawlerGet1Sh = (TextView) view.findViewById(R.id.txtNewBrawlerGet1Sh);
        txtNewBrawlerGet2Sh = (TextView) view.findViewById(R.id.txtNewBrawlerGet2Sh);
        btnCreateBrawlerNowSh = (TextView) view.findViewById(R.id.btnCreateBrawlerNowSh);
        btnCreateBrawlerNow = (RelativeLayout) view.findViewById(R.id.btnCreateBrawlerNow);


        recyclerView = view.findViewById(R.id.recycler_view_create_brawlers);
        recyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);


        // Switching these TextViews' paints to stroke style with width 5 draws their text as
        // outlines 5 pixels wide instead of filled glyphs.
        txtNewBrawlerGet1Sh.getPaint().setStyle(Paint.Style.STROKE);
        txtNewBrawlerGet1Sh.getPaint().setStrokeWidth(5.0f);

        txtNewBrawlerGet2Sh.getPaint().setStyle(Paint.Style.STROKE);
        txtNewBrawlerGet2Sh.getPaint().setStrokeWidth(5.0f);

        btnCreateBrawlerNowSh.getPaint().setStyle(Paint.Style.STROKE);
        btnCreateBrawlerNowSh.getPaint().setStrokeWidth(5.0f);

        btnClose = (RelativeLayout) view.findViewById(R.id.btnCloseNewBrawlers);
        txtNumberBrawlers = (TextView) view.findViewById(R.id.txtNumberCreateBrawlers);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).UpdateFragmentHomeBrawlerUpdate();
                ((MainActivity) getActivity()).openAndCloseFragments(0);
                ((MainActivity)getActivity()).SoundEffects();
            }
        });

        btnCreateBrawlerNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)getActivity()).SoundEffects();
                // The market scheme is opened by an installed store app; when no activity handles
                // it, ActivityNotFoundException triggers the https fallback, which opens the same
                // listing in a browser.
                final String packageName = "com.aidstudios.createbrawler";
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
            }
        });



        SendDataNew();

        return view;
    }

    public void SendDataNew(){

        // With at least one created brawler the placeholder is hidden and the grid shown; with
        // none the else branch does the reverse.
        if(((MainActivity) getActivity()).itemsBrawlersCreated.size() != 0){

            LinearNewBrawlerCreate.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            if(((MainActivity) getActivity()).itemsBrawlersCreated != null){

                // The adapter refers to the activity's list, so later additions only need
                // notifyDataSetChanged, which UpdateData relies on.
                adapter = new Adaptador_Create_Brawler(((MainActivity) getActivity()).itemsBrawlersCreated, getContext());
                recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                VerificationSendDataNew = true;
                recyclerView.setAdapter(adapter);

                // Shows a plain count, so 4 created brawlers show "4".
                txtNumberBrawlers.setText(String.valueOf(((MainActivity) getActivity()).itemsBrawlersCreated.size()));

            }


        } else {

            // The counter is not touched here, so on first display with no brawlers it keeps its
            // layout text.
            VerificationSendDataNew = false;
            LinearNewBrawlerCreate.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

        }
    }



    @Override
    public void UpdateData() {

        if(((MainActivity) getActivity()).itemsBrawlersCreated.size() != 0){

            // When an adapter is already bound, a redraw is enough because it reads the same list
            // the activity changed.
            if(VerificationSendDataNew){
                try {
                    adapter.notifyDataSetChanged();
                } catch (NullPointerException e) {

                }


            } else {
                // No adapter yet, because the list was empty on creation or became empty since;
                // SendDataNew builds one, shows the grid and sets the flag.
                SendDataNew();
            }

            // Refreshed after either branch so the count matches the list size.
            txtNumberBrawlers.setText(String.valueOf(((MainActivity) getActivity()).itemsBrawlersCreated.size()));

        } else {
            // On an empty list the flag is cleared, so a later non-empty update binds and shows
            // the list again, and the counter shows 0.
            VerificationSendDataNew = false;
            txtNumberBrawlers.setText(String.valueOf(((MainActivity) getActivity()).itemsBrawlersCreated.size()));
            LinearNewBrawlerCreate.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

    }
}
