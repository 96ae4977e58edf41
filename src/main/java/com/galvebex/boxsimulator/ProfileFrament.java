/*
 * Displays the player's profile from the first entry of MainActivity.itemsProfile: avatar, name
 * and the box, trophy and victory counts. On creation it registers itself with the activity as the
 * UpdateFragmentProfile receiver, clears the activity's VactiveProfileFragment flag and fills the
 * views. Each later UpdateData call from the activity re-reads the same entry and rewrites every
 * value. The close and home buttons both return through openAndCloseFragments(0) with a click
 * sound.
 */
package com.galvebex.boxsimulator;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.galvebex.boxsimulator.Interfaz.UpdateFragmentProfile;

public class ProfileFrament extends Fragment implements UpdateFragmentProfile {
    RelativeLayout btnClose, btnHome;
    TextView NameProfiel, NameProfileRepeat;
    ImageView imageProfile;
    /**
     * Label views drawn in outline style. The numbers themselves sit in the value views on the
     * next field line.
     */
    TextView numberLevelSh, normalBoxProfileSh, bigBoxProfileSh, megaBoxProfileSh,
    hightTrophiesProfileSh,  vsVictoriesProfileSh, soloVictoriesProfileSh, duoVictoriesProfileSh;

    /**
     * Value views that SentData fills with numbers turned into text.
     */
    TextView normalBoxValue, bigBoxValue, megaBoxValue, hightTrophiesValue,  vsVictoriesValue,
    soloVictoriesValue, duoVictoriesValue;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState

    ) {

        // Inflates without attaching; the fragment manager places the view in the container.
        View view =inflater.inflate(R.layout.fragment_profile, container, false);
        NameProfileRepeat= view.findViewById(R.id.NameProfileRepeat);
        NameProfiel= view.findViewById(R.id.NameProfiel);
        imageProfile= view.findViewById(R.id.imageProfile);
        numberLevelSh= view.findViewById(R.id.numberLevelSh);
        normalBoxProfileSh= view.findViewById(R.id.normalBoxProfileSh);
        bigBoxProfileSh= view.findViewById(R.id.bigBoxProfileSh);
        megaBoxProfileSh= view.findViewById(R.id.megaBoxProfileSh);
        hightTrophiesProfileSh= view.findViewById(R.id.hightTrophiesProfileSh);
        vsVictoriesProfileSh= view.findViewById(R.id.vsVictoriesProfileSh);
        soloVictoriesProfileSh= view.findViewById(R.id.soloVictoriesProfileSh);
        duoVictoriesProfileSh= view.findViewById(R.id.duoVictoriesProfileSh);

        normalBoxValue= view.findViewById(R.id.normalBoxValue);
        bigBoxValue= view.findViewById(R.id.bigBoxValue);
        megaBoxValue= view.findViewById(R.id.megaBoxValue);
        hightTrophiesValue= view.findViewById(R.id.hightTrophiesValue);
        vsVictoriesValue= view.findViewById(R.id.vsVictoriesValue);
        soloVictoriesValue= view.findViewById(R.id.soloVictoriesValue);
        duoVictoriesValue= view.findViewById(R.id.duoVictoriesValue);

        //Envio de fragment en mainActivity
        ((MainActivity) getActivity()).setSendUpdateFragmentProfile(ProfileFrament.this);
        ((MainActivity) getActivity()).VactiveProfileFragment = false;


        // Each "Sh" label gets a STROKE Paint with width 5, so it renders as an outline. Just
        // before this, the activity was given a reference to this fragment, so later profile
        // changes reach UpdateData.
        numberLevelSh.getPaint().setStyle(Paint.Style.STROKE);numberLevelSh.getPaint().setStrokeWidth(5);
        normalBoxProfileSh.getPaint().setStyle(Paint.Style.STROKE);normalBoxProfileSh.getPaint().setStrokeWidth(5);
        bigBoxProfileSh.getPaint().setStyle(Paint.Style.STROKE);bigBoxProfileSh.getPaint().setStrokeWidth(5);
        megaBoxProfileSh.getPaint().setStyle(Paint.Style.STROKE);megaBoxProfileSh.getPaint().setStrokeWidth(5);
        hightTrophiesProfileSh.getPaint().setStyle(Paint.Style.STROKE);hightTrophiesProfileSh.getPaint().setStrokeWidth(5);
        vsVictoriesProfileSh.getPaint().setStyle(Paint.Style.STROKE);vsVictoriesProfileSh.getPaint().setStrokeWidth(5);
        soloVictoriesProfileSh.getPaint().setStyle(Paint.Style.STROKE);soloVictoriesProfileSh.getPaint().setStrokeWidth(5);
        duoVictoriesProfileSh.getPaint().setStyle(Paint.Style.STROKE);duoVictoriesProfileSh.getPaint().setStrokeWidth(5);


        // Both buttons lead to the same place; each handler below is identical.
        btnClose= view.findViewById(R.id.btnCloseFragmentProfile);
        btnHome= view.findViewById(R.id.btnHomeFramgneProfile);


        // Asks the activity to switch to fragment 0 and plays the click sound.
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

        // Fills the views once at creation, so values show without waiting for an update from the
        // activity.
        SentData();


        return view;
    }


    @Override
    public void UpdateData() {
        // Delegates to SentData, so an external update and the initial fill produce the same
        // screen.
        SentData();

    }
    public void  SentData(){
        // A null or empty profile list skips all writes, and the views keep whatever the layout
        // declares.
        if(((MainActivity) getActivity()).itemsProfile != null ){
            if (((MainActivity) getActivity()).itemsProfile.size() !=0) {
                // Every value is read from index 0; only the first profile in the list is ever
                // shown.
                String imageUrl = ((MainActivity) getActivity()).itemsProfile.get(0).getImageUrl();
                String name = ((MainActivity) getActivity()).itemsProfile.get(0).getNameReal();

                int normalBoxes = ((MainActivity) getActivity()).itemsProfile.get(0).getNormalBoxOpen();
                int bigBoxes = ((MainActivity) getActivity()).itemsProfile.get(0).getBiBoxOpen();
                int megaBoxes = ((MainActivity) getActivity()).itemsProfile.get(0).getMegaBoxOpen();

                int trophies = ((MainActivity) getActivity()).itemsProfile.get(0).getNowTrophies();
                int vsVictories = ((MainActivity) getActivity()).itemsProfile.get(0).getVsVictories();
                int soloVictories = ((MainActivity) getActivity()).itemsProfile.get(0).getSoloVictories();

                int duoVictories = ((MainActivity) getActivity()).itemsProfile.get(0).getDuoVictories();

                // Glide loads the image from imageUrl into imageProfile in the background, bound
                // to this fragment's context.
                Glide.with(getContext()).load(imageUrl).into(imageProfile);
                NameProfiel.setText(name);
                // The same name goes into two separate text views.
                NameProfileRepeat.setText(name);

                // String.valueOf is needed because TextView.setText(int) treats an int as a string
                // resource id, not as text to print.
                normalBoxValue.setText(String.valueOf(normalBoxes));
                bigBoxValue.setText(String.valueOf(bigBoxes));
                megaBoxValue.setText(String.valueOf(megaBoxes));
                hightTrophiesValue.setText(String.valueOf(trophies));
                vsVictoriesValue.setText(String.valueOf(vsVictories));
                soloVictoriesValue.setText(String.valueOf(soloVictories));
                duoVictoriesValue.setText(String.valueOf(duoVictories));
            }
        }

    }

}
