/*
 * Shows the trophy road as a horizontal RecyclerView over MainActivity.itemsTrophyRoad, scrolled
 * to a position the activity picks. It registers itself with the activity for updates and clears
 * the VactiveTrophyRoadFragment flag. A tap on a row claims its reward if the row is unclaimed and
 * its trophyNow has reached centerTrophy. A claim marks the row, redraws it, saves the list,
 * refreshes the home screen, opens fragment 5 and hands it the reward id, amount and brawler id.
 */
package com.galvebex.boxsimulator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvebex.boxsimulator.Adaptadores.AdaptadorTrophyRoad;
import com.galvebex.boxsimulator.Interfaz.ItemsClickTrophyRoad;
import com.galvebex.boxsimulator.Interfaz.UpdateFragmentTrophyRoad;

public class TrophyRoadFragment extends Fragment implements UpdateFragmentTrophyRoad, ItemsClickTrophyRoad {
    RelativeLayout btnClose, btnHome;
    /**
     * Built once in onCreateView. SendDataTrophyRoad gives it a new adapter each time it runs.
     */
    private RecyclerView recyclerView;
    RecyclerView.LayoutManager mLayoutManager;
    /**
     * Set only by SendDataTrophyRoad. It stays null if itemsTrophyRoad was null at that time.
     */
    private AdaptadorTrophyRoad adapter;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState

    ) {
        View view =inflater.inflate(R.layout.fragment_trophy_road, container, false);

        ((MainActivity) getActivity()).setSendUpdateFragmentTrophyRoad(TrophyRoadFragment.this);
        recyclerView = view.findViewById(R.id.recycler_view_trophy_road);
        // Tells RecyclerView that adapter changes don't alter its own size, so item updates skip a
        // full relayout of the list view.
        recyclerView.setHasFixedSize(true);
        // Horizontal and not reversed, so index 0 sits at the left.
        mLayoutManager = new WrapContentLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(mLayoutManager);

        btnClose= view.findViewById(R.id.btnCloseFragmentTrophyRoad);
        btnHome= view.findViewById(R.id.btnHomeFramentTrophyRoad);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).openAndCloseFragments(0);
                ((MainActivity) getActivity()).SoundEffects();
            }
        });

        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).openAndCloseFragments(0);
                ((MainActivity) getActivity()).SoundEffects();
            }
        });

        // StatusPositionTrophyRoad 0 selects PositionTrophyRoad; any other value selects
        // PositionTrohyRoadNotClaimed. UpdateData repeats the same choice.
        int position;
        if(((MainActivity) getActivity()).StatusPositionTrophyRoad == 0){
            position = ((MainActivity) getActivity()).PositionTrophyRoad;
        }else{
            position = ((MainActivity) getActivity()).PositionTrohyRoadNotClaimed;
        }
        // Attaches the adapter and scrolls to the chosen index before the view is returned.
        SendDataTrophyRoad(position);
        ((MainActivity) getActivity()).VactiveTrophyRoadFragment = false;


        return view;
    }

    /**
     * Builds a new adapter over the activity's list, passing this fragment as the click listener,
     * then jumps to position. A null list leaves the RecyclerView without an adapter.
     */
    public void  SendDataTrophyRoad(int position){
        if(((MainActivity) getActivity()).itemsTrophyRoad != null){
            adapter = new AdaptadorTrophyRoad(((MainActivity) getActivity()).itemsTrophyRoad, getContext(), this);
            recyclerView.setAdapter(adapter);

            // scrollToPosition jumps without animation.
            recyclerView.scrollToPosition(position);
        }
    }
    /**
     * Claim flow for a tapped row. The row is marked and saved before the reward screen opens, so
     * a second tap finds statusClaimed 1 and does nothing.
     */
    @Override
    public void onItemClickLock(int position) {
        // statusClaimed 0 means unclaimed; the claim below sets it to 1.
        if(((MainActivity) getActivity()).itemsTrophyRoad.get(position).getStatusClaimed() == 0){
            //Obtenemos Trofeos Center y Trofeos Now
            int center = ((MainActivity) getActivity()).itemsTrophyRoad.get(position).getCenterTrophy();
            int trophyNow = ((MainActivity) getActivity()).itemsTrophyRoad.get(position).getTrophyNow();

            // Example: center 300 with trophyNow 250 does nothing; trophyNow 300 or more claims
            // the reward.
            if(trophyNow >= center){
                //Tomamos el valor del elemento reward
                int idReward  =((MainActivity) getActivity()).itemsTrophyRoad.get(position).getIdReward();
                int valueItemReward = 0;
                // Only reward ids 5 and 6 parse getValueReward() as an int, and Integer.parseInt
                // throws NumberFormatException on non-numeric text. Every other id sends an amount
                // of 0.
                if(idReward ==5 || idReward ==6 ) {
                    valueItemReward =  Integer.parseInt(((MainActivity) getActivity()).itemsTrophyRoad.get(position).getValueReward());
                }
                String idBrawler = ((MainActivity) getActivity()).itemsTrophyRoad.get(position).getIdBrawler();
                ((MainActivity) getActivity()).itemsTrophyRoad.get(position).setStatusClaimed(1);
                // Rebinds only this row, so its claimed state shows without redrawing the whole
                // list.
                adapter.notifyItemChanged(position);
                // Hacemos save del status
                ((MainActivity) getActivity()).SaveItemsTrophyRoad();
                ((MainActivity) getActivity()).UpdateFragmentHomeStatusClaimet();
                //Abrimos la caja
                ((MainActivity) getActivity()).openAndCloseFragments(5);
                ((MainActivity) getActivity()).UpdateOpenBoxGetReward(idReward, valueItemReward, idBrawler);
            }
        }
    }

    /**
     * Long presses on rows do nothing.
     */
    @Override
    public void onLongItemClickLock(int position) {

    }



    /**
     * Needs the adapter built by SendDataTrophyRoad. It rebinds every row from the same list and
     * scrolls to a position chosen the same way as at creation.
     */
    @Override
    public void UpdateData() {
        int position;
        if(((MainActivity) getActivity()).StatusPositionTrophyRoad == 0){
            position = ((MainActivity) getActivity()).PositionTrophyRoad;
        }else{
            position = ((MainActivity) getActivity()).PositionTrohyRoadNotClaimed;
        }
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(position);

    }
}
