/*
 * Shows the player's brawlers in two three-column grids, one for unlocked and one for locked, both
 * backed by lists owned by MainActivity and kept sorted by rarity. On view creation it registers
 * itself with the activity as the receiver of brawler updates, binds an adapter to each list and
 * shows a count of unlocked over total. The activity can later call UpdateBrawlersUnlock or
 * UpdateBrawlersLock, which re-sort the shared lists in place and notify the adapters; these rely
 * on onCreateView having run first, because the adapters are created there. Tapping an item stores
 * its id and locked or unlocked state on the activity and opens fragment 3.
 */
package com.galvebex.boxsimulator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.galvebex.boxsimulator.Adaptadores.AdaptadorBrawlers;
import com.galvebex.boxsimulator.Adaptadores.AdaptadorBrawlersLock;
import com.galvebex.boxsimulator.Entidad.Entidad_Brawlers_Lock;
import com.galvebex.boxsimulator.Entidad.Entidad_Brawlers_Unlock;
import com.galvebex.boxsimulator.Interfaz.ItemsClick;
import com.galvebex.boxsimulator.Interfaz.ItemsClickBrawlersLock;
import com.galvebex.boxsimulator.Interfaz.UpdateFragmentBrawlers;

import java.util.Collections;
import java.util.Comparator;

public class BrawlersFragment extends Fragment implements UpdateFragmentBrawlers, ItemsClickBrawlersLock, ItemsClick {

    private RecyclerView recyclerView;
    private AdaptadorBrawlers adapter;
    RecyclerView.LayoutManager mLayoutManager;

    private RecyclerView recyclerViewBrawlersLock;
    private AdaptadorBrawlersLock adapterBrawlersLock;
    RecyclerView.LayoutManager mLayoutManagerBrawlersLock;

    RelativeLayout btnClose,btnHome;
    TextView txtNumberBrawlers;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_brawlers, container, false);

        ((MainActivity) getActivity()).setSendUpdateFragmentBrawlers(this);
        ((MainActivity) getActivity()).VactiveBrawlersFragment = false;

        recyclerView = v.findViewById(R.id.recycler_view_brawlers);
        recyclerView.setHasFixedSize(true);
        // This linear layout manager is replaced by a three-column staggered grid once
        // SendDataBrawlersUnLock binds the adapter.
        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);

        recyclerViewBrawlersLock = v.findViewById(R.id.recycler_view_brawlers_lock);
        recyclerViewBrawlersLock.setHasFixedSize(true);
        mLayoutManagerBrawlersLock = new LinearLayoutManager(getContext());
        recyclerViewBrawlersLock.setLayoutManager(mLayoutManagerBrawlersLock);


        btnClose = (RelativeLayout) v.findViewById(R.id.btnCloseFragmentBrawlers);
        btnHome = (RelativeLayout) v.findViewById(R.id.btnHomeFramentBrawlers);
        txtNumberBrawlers = (TextView) v.findViewById(R.id.txtNumberBrawlers);

        // Closing first asks the activity to refresh the home screen's brawler data, then switches
        // to fragment 0; the home button below switches without that refresh.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).UpdateFragmentHomeBrawlerUpdate();
                ((MainActivity) getActivity()).openAndCloseFragments(0);
                ((MainActivity)getActivity()).SoundEffects();
            }
        });

        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).openAndCloseFragments(0);
                ((MainActivity)getActivity()).SoundEffects();
            }
        });

        // Binding has to come after the RecyclerViews are looked up, since both methods set a
        // layout manager and an adapter on them.
        SendDataBrawlersUnLock();
        SendDataBrawlersLock();

        int unlock = ((MainActivity) getActivity()).itemsBrawlerUnlock.size();
        int lock = ((MainActivity) getActivity()).itemsBrawlersLock.size();
        int All = unlock + lock;

        // The total is the sum of both lists, so 12 unlocked and 30 locked shows "12/42".
        txtNumberBrawlers.setText(unlock+"/"+All);

        return v;
    }

    public void SendDataBrawlersLock(){

        // Sorts the activity's list in place by the natural order of getRarityBrawler's values;
        // Collections.sort is stable, so brawlers of equal rarity keep their relative order. Click
        // positions index into this sorted order.
        Collections.sort(((MainActivity) getActivity()).itemsBrawlersLock, new Comparator<Entidad_Brawlers_Lock>(){
            @Override
            public int compare(Entidad_Brawlers_Lock o1, Entidad_Brawlers_Lock o2){
                return o1.getRarityBrawler().compareTo(o2.getRarityBrawler());
            }
        });

        if(((MainActivity) getActivity()).itemsBrawlersLock != null){
            // The adapter holds the activity's list itself and uses this fragment as its click
            // listener, so in-place changes to the list appear after notifyDataSetChanged.
            adapterBrawlersLock = new AdaptadorBrawlersLock(((MainActivity) getActivity()).itemsBrawlersLock, this, getContext());
            // Three columns, scrolling vertically.
            recyclerViewBrawlersLock.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
            recyclerViewBrawlersLock.setAdapter(adapterBrawlersLock);
        }
    }

    public void SendDataBrawlersUnLock(){

        Collections.sort(((MainActivity) getActivity()).itemsBrawlerUnlock, new Comparator<Entidad_Brawlers_Unlock>(){
            @Override
            public int compare(Entidad_Brawlers_Unlock o1, Entidad_Brawlers_Unlock o2){
                return o1.getRarityBrawler().compareTo(o2.getRarityBrawler());
            }
        });

        if(((MainActivity) getActivity()).itemsBrawlerUnlock != null){
            adapter = new AdaptadorBrawlers(((MainActivity) getActivity()).itemsBrawlerUnlock, this, getContext());
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void UpdateRecyclerViewItemsLock() {
    }

    @Override
    public void UpdateBrawlersUnlock() {

        // Re-sorting is needed because newly unlocked brawlers may have been appended out of
        // rarity order.
        Collections.sort(((MainActivity) getActivity()).itemsBrawlerUnlock, new Comparator<Entidad_Brawlers_Unlock>(){
            @Override
            public int compare(Entidad_Brawlers_Unlock o1, Entidad_Brawlers_Unlock o2){
                return o1.getRarityBrawler().compareTo(o2.getRarityBrawler());
            }
        });

        // A full refresh is used because the sort can move any item to a new position.
        adapter.notifyDataSetChanged();


        // The counter is recalculated because brawlers move between the two lists, which changes
        // both figures.
        int unlock = ((MainActivity) getActivity()).itemsBrawlerUnlock.size();
        int lock = ((MainActivity) getActivity()).itemsBrawlersLock.size();
        int All = lock + unlock;

        txtNumberBrawlers.setText(unlock+"/"+All);


    }

    @Override
    public void UpdateBrawlersLock() {

        Collections.sort(((MainActivity) getActivity()).itemsBrawlersLock, new Comparator<Entidad_Brawlers_Lock>(){
            @Override
            public int compare(Entidad_Brawlers_Lock o1, Entidad_Brawlers_Lock o2){
                return o1.getRarityBrawler().compareTo(o2.getRarityBrawler());
            }
        });

        // Redraws every cell of the locked grid after the re-sort.
        adapterBrawlersLock.notifyDataSetChanged();

    }

    @Override
    public void onItemClickLock(int position) {

        // Clicks are ignored when the locked list is empty, and an out-of-range position is
        // swallowed by the catch, so the state change and fragment switch happen only for an
        // existing item.
        if(((MainActivity) getActivity()).itemsBrawlersLock != null && ((MainActivity) getActivity()).itemsBrawlersLock.size() != 0){
            try {
                ((MainActivity) getActivity()).idBrawlerState = ((MainActivity) getActivity()).itemsBrawlersLock.get(position).getIdBrawler();
                ((MainActivity) getActivity()).statusUnlockState = 0;

                ((MainActivity)getActivity()).SoundEffects();

                ((MainActivity) getActivity()).openAndCloseFragments(3);
            } catch (IndexOutOfBoundsException e){}

        }

    }

    @Override
    public void onLongItemClickLock(int position) {

    }

    /**
     * Unlike the locked handler, this one has no empty-list or range guard, so the position must
     * refer to an existing item in the sorted unlocked list; statusUnlockState 1 marks the
     * selection as unlocked before fragment 3 opens.
     */
    @Override
    public void onItemClickUnlock(int position) {

            ((MainActivity) getActivity()).idBrawlerState = ((MainActivity) getActivity()).itemsBrawlerUnlock.get(position).getIdBrawler();
            ((MainActivity) getActivity()).statusUnlockState = 1;

        ((MainActivity)getActivity()).SoundEffects();

            ((MainActivity) getActivity()).openAndCloseFragments(3);

    }

    @Override
    public void onLongItemClickUnlock(int position) {
        ((MainActivity) getActivity()).itemsBrawlerUnlock.get(position).getIdBrawler();
        ((MainActivity) getActivity()).itemsBrawlerUnlock.get(position).getNameGadget1();
        ((MainActivity) getActivity()).itemsBrawlerUnlock.get(position).getNameGadget2();
        ((MainActivity) getActivity()).itemsBrawlerUnlock.get(position).getStatusUnlockgadget1();
        ((MainActivity) getActivity()).itemsBrawlerUnlock.get(position).getStatusUnlockgadget2();


    }


}
