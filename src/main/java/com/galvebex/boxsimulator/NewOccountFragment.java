/*
 * Shows the first-run screen where a player either types a new name or enters a tag to recover an
 * earlier profile. The recovery panel starts out hidden. It appears after five taps on one view,
 * or at once through the continue button. On a valid name, the name goes into the first profile
 * item held by MainActivity. The activity then checks, refreshes, saves and records that this
 * screen is done, and closes it with openAndCloseFragments(0). About 1.5 seconds later it asks the
 * activity to generate tasks. On a valid tag, the recovery panel swaps for a loading panel and the
 * tag goes to MainActivity.findPlayerForId.
 */
package com.galvebex.boxsimulator;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.galvebex.boxsimulator.Interfaz.UpdateFragmentProfile;

public class NewOccountFragment extends Fragment implements UpdateFragmentProfile {

     /**
      * Tapping this view advances countShow. Enough taps reveal the hidden recovery panel.
      */
     RelativeLayout newClickEventShow;
     /**
      * Tap counter for newClickEventShow. It is never reset, so it only grows while this fragment
      * instance lives.
      */
     int countShow = 0;

     LinearLayout LinearLoadingPlayerRequest;
     TextView txtOptionBetaSh, txtLoadingPlayerProfileSh;
     //Opcion beta
    LinearLayout LinearOldPlayer;
    //Sin fans
    TextView fansContentASh, fansContentA;
    //Mi perfil
    TextView txtNewTitleSh, txtRequestNameSh;
    //Pongame su nombre
    EditText editTextNewOccount;

   /**
    * The "Okay" button that confirms the new name typed in editTextNewOccount.
    */
   RelativeLayout btnOkNewOccount;
   //Si se carga este componente el edit text "Okay" tiene su ejecucion
   TextView btnOkNewOccountSh;
   //En vio ok

   RelativeLayout btnContinueProgresss;
   //Si se carga este componente el edit text "Continue your progress" tiene su ejecucion
   TextView btnContinueProgresssSh;
   //En vio continue
   EditText EditTextContinueProgress;
   //ingresa su clave


    RelativeLayout btnFindPlayer;
    //Si se carga este componente el edit text "Continue your progress" tiene su ejecucion
    TextView btnFindPlayerSh;
    //En vio continue




    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState

    ) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view =inflater.inflate(R.layout.fragment_new_player, container, false);

        newClickEventShow= view.findViewById(R.id.newClickEventShow);
        LinearLoadingPlayerRequest= view.findViewById(R.id.LinearLoadingPlayerRequest);
        txtOptionBetaSh= view.findViewById(R.id.txtOptionBetaSh);
        txtLoadingPlayerProfileSh= view.findViewById(R.id.txtLoadingPlayerProfileSh);

        LinearOldPlayer= view.findViewById(R.id.LinearOldPlayer);
        fansContentASh= view.findViewById(R.id.fansContentASh);
        fansContentA= view.findViewById(R.id.fansContentA);

        txtNewTitleSh= view.findViewById(R.id.txtNewTitleSh);
        txtRequestNameSh= view.findViewById(R.id.txtRequestNameSh);
        editTextNewOccount= view.findViewById(R.id.editTextNewOccount);

        btnOkNewOccount= view.findViewById(R.id.btnOkNewOccount);
        btnOkNewOccountSh= view.findViewById(R.id.btnOkNewOccountSh);


        btnContinueProgresss= view.findViewById(R.id.btnContinueProgresss);
        btnContinueProgresssSh= view.findViewById(R.id.btnContinueProgresssSh);
        EditTextContinueProgress= view.findViewById(R.id.EditTextContinueProgress);

        btnFindPlayer= view.findViewById(R.id.btnFindPlayer);
        btnFindPlayerSh= view.findViewById(R.id.btnFindPlayerSh);
        //Letras

        txtLoadingPlayerProfileSh.getPaint().setStyle(Paint.Style.STROKE);
        // Each "Sh" text view gets its Paint switched to STROKE with width 5, so its glyphs draw
        // as 5-pixel outlines instead of filled shapes. The same two calls repeat for every such
        // view below.
        txtLoadingPlayerProfileSh.getPaint().setStrokeWidth(5);
        txtOptionBetaSh.getPaint().setStyle(Paint.Style.STROKE);
        txtOptionBetaSh.getPaint().setStrokeWidth(5);

        fansContentASh.getPaint().setStyle(Paint.Style.STROKE);
        fansContentASh.getPaint().setStrokeWidth(5);

        txtNewTitleSh.getPaint().setStyle(Paint.Style.STROKE);
        txtNewTitleSh.getPaint().setStrokeWidth(5);

        txtRequestNameSh.getPaint().setStyle(Paint.Style.STROKE);
        txtRequestNameSh.getPaint().setStrokeWidth(5);
        btnOkNewOccountSh.getPaint().setStyle(Paint.Style.STROKE);
        btnOkNewOccountSh.getPaint().setStrokeWidth(5);

        btnContinueProgresssSh.getPaint().setStyle(Paint.Style.STROKE);
        btnContinueProgresssSh.getPaint().setStrokeWidth(5);

        btnFindPlayerSh.getPaint().setStyle(Paint.Style.STROKE);
        btnFindPlayerSh.getPaint().setStrokeWidth(5);




        // Hidden gesture: the recovery panel appears on the fifth tap. Each later tap just keeps
        // it visible.
        newClickEventShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                countShow = countShow +1;
                // Uses >= rather than ==, so taps 6, 7 and so on still set VISIBLE. Example: the
                // fifth tap makes countShow 5, and 5 >= 5 shows LinearOldPlayer.
                if(countShow >= 5){
                   LinearOldPlayer.setVisibility(View.VISIBLE);
                }

            }
        });


        // Shortcut to the same recovery panel the five-tap gesture opens. It shows the panel in
        // one press and plays the click sound.
        btnContinueProgresss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinearOldPlayer.setVisibility(View.VISIBLE);
                ((MainActivity) getActivity()).SoundEffects();

            }
        });

        // Confirms the new account. Only a name longer than two characters passes. A passing name
        // is saved before the screen closes, and task generation runs afterwards on a timer.
        btnOkNewOccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

              String NamePlayer = String.valueOf(editTextNewOccount.getText());
              // Needs at least three characters: "Ann" passes, "Al" shows the invalidName toast.
              // Spaces count toward the length, and the text is not trimmed.
              if (NamePlayer.length()>2){
                  ((MainActivity) getActivity()).itemsProfile.get(0).setNameReal(NamePlayer);

                  // Verrificacion items completos
                  ((MainActivity) getActivity()).VerificationItemsComplete();
                  ((MainActivity) getActivity()).UpdateHome();
                  ((MainActivity) getActivity()).SaveItemsProfile();
                  /// Guardamos el loggin
                  ((MainActivity) getActivity()).VerificationShowNewOccount = false;
                  ((MainActivity) getActivity()).SaveShowNewAccount();

                  ((MainActivity) getActivity()).openAndCloseFragments(0);


                  // The no-argument Handler posts to the looper of the calling thread, here the UI
                  // thread of the click. GenerateNewTaks therefore runs 1500 ms after this
                  // fragment asked to be closed.
                  new Handler().postDelayed( new Runnable() {

                      @Override
                      public void run() {
                          ((MainActivity) getActivity()).GenerateNewTaks();
                      }

                  }, 1500);
              }else{
                  // The click sound plays after this toast too, because the SoundEffects call sits
                  // outside the if/else.
                  Toast.makeText(getContext() , getString( R.string.invalidName), Toast.LENGTH_SHORT).show();
              }
                ((MainActivity) getActivity()).SoundEffects();

            }
        });

        // Sends the typed tag to MainActivity to look up an existing player. The same
        // three-character minimum as the name applies.
        btnFindPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String TagPlayer = String.valueOf(EditTextContinueProgress.getText());
                // Example: tag "AB" fails and shows invalidTag; "ABC" passes and is passed on as
                // typed.
                if (TagPlayer.length()>2){
                    // The recovery panel is hidden and the loading panel shown before the lookup
                    // starts, so the user cannot press the button again from that panel.
                    LinearOldPlayer.setVisibility(View.GONE);
                    LinearLoadingPlayerRequest.setVisibility(View.VISIBLE);
                    ((MainActivity) getActivity()).findPlayerForId(TagPlayer);
                }else{
                    Toast.makeText(getContext() , getString( R.string.invalidTag), Toast.LENGTH_SHORT).show();
                }
                ((MainActivity) getActivity()).SoundEffects();
            }
        });





        // SentData has an empty body, so this call changes nothing.
        SentData();
        return view;
    }

    /**
     * Required by UpdateFragmentProfile. The body is empty, so an update request leaves this
     * screen as it is.
     */
    @Override
    public void UpdateData() {

    }

    public void SentData(){

    }


}
