/*
 * Runs a reward wheel: the activity's itemsGames list is shuffled into a horizontal RecyclerView,
 * and each tap on play spends one attempt from the first profile entry and starts a timed spin. A
 * Handler reposts spinStep every 200 ms to move a single selected status along the list. After a
 * pause, findStatusSelected hands the highlighted entry to setReward, which passes it to the
 * activity and removes it from the list. The attempt count and the list are held by MainActivity,
 * which calls back through UpdateData and UpdateDataReal to add attempts or reload the rewards.
 * The label under the wheel shows either the attempts left or a countdown to the next one.
 */
package com.galvebex.boxsimulator;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvebex.boxsimulator.Adaptadores.AdaptadorGames;
import com.galvebex.boxsimulator.Interfaz.UpdateFragmentGames;

import java.util.Collections;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class GamesFragment extends Fragment implements UpdateFragmentGames {
    RelativeLayout btnCloseFragmenGames;
    RelativeLayout btnGetMoreIntents;
    RelativeLayout btnHomeFragmentGames;
    RelativeLayout btnChangeReward;
    RelativeLayout btnPlayerGames;
    TextView btnChangeRewardSh;
    TextView btnPlayerGamesSh;
    TextView txtViewIntentosRest;
    TextView txtViewIntentosRestSh;
    TextView btnGetMoreIntentsSh;
    private RecyclerView recyclerView;
    RecyclerView.LayoutManager mLayoutManager;
    private AdaptadorGames adapter;
    /**
     * spinHandler and spinStep are created near the end of onCreateView; spinHandler posts to the
     * main thread's queue, so the ticks may touch views.
     */
    Handler spinHandler;
    Runnable spinStep;

    /**
     * Index of the entry currently marked selected; reset to 0 when a spin starts, so the first
     * tick marks index 1.
     */
    int highlightPosition = 0;
    /**
     * Ticks still to run in the current spin, counted down to 0 by spinStep.
     */
    int StepsLeft = 0;
    // True from a tap on play until the spin's reward is granted
    boolean spinning = false;
    int sizeAll = 0;
    /**
     * Overwritten by each getTimeNextReward call with the time left until the given deadline.
     */
    long millisLeft = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_games, container, false);

        ((MainActivity) getActivity()).setSendUpdateFragmentGames(GamesFragment.this);

        ((MainActivity) getActivity()).VactiveGamesFragment = false;

        btnGetMoreIntents = root.findViewById(R.id.btnGetMoreIntents);
        btnCloseFragmenGames = root.findViewById(R.id.btnCloseFragmenGames);
        btnHomeFragmentGames = root.findViewById(R.id.btnHomeFragmentGames);
        btnChangeReward = root.findViewById(R.id.btnChangeReward);
        btnPlayerGames = root.findViewById(R.id.btnPlayerGames);

        btnGetMoreIntentsSh = root.findViewById(R.id.btnGetMoreIntentsSh);
        btnChangeRewardSh = root.findViewById(R.id.btnChangeRewardSh);
        btnPlayerGamesSh = root.findViewById(R.id.btnPlayerGamesSh);
        txtViewIntentosRestSh = root.findViewById(R.id.txtViewIntentosRestSh);

        txtViewIntentosRest = root.findViewById(R.id.txtViewIntentosRest);

        recyclerView = root.findViewById(R.id.recycler_view_games);
        recyclerView.setHasFixedSize(true);
        // Lays the rewards out in one horizontal row.
        mLayoutManager = new WrapContentLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(mLayoutManager);

        // FONTS
        btnChangeRewardSh.getPaint().setStyle(Paint.Style.STROKE);
        btnChangeRewardSh.getPaint().setStrokeWidth(5);
        btnPlayerGamesSh.getPaint().setStyle(Paint.Style.STROKE);
        btnPlayerGamesSh.getPaint().setStrokeWidth(5);
        txtViewIntentosRestSh.getPaint().setStyle(Paint.Style.STROKE);
        txtViewIntentosRestSh.getPaint().setStrokeWidth(5);
        btnGetMoreIntentsSh.getPaint().setStyle(Paint.Style.STROKE);
        btnGetMoreIntentsSh.getPaint().setStrokeWidth(5);

        // Home and close behave the same: click sound, then the activity switches to fragment 0.
        btnHomeFragmentGames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).SoundEffects();
                ((MainActivity) getActivity()).openAndCloseFragments(0);
            }
        });

        btnCloseFragmenGames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).SoundEffects();
                ((MainActivity) getActivity()).openAndCloseFragments(0);
            }
        });

        // Shows the activity's games dialog in mode 2 with the getObtainReward2Games hint, then
        // plays the click sound.
        btnChangeReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String NewMessage = getResources().getString(R.string.getObtainNew);
                String MessageGetHint = getResources().getString(R.string.getObtainReward2Games);
                ((MainActivity) getActivity()).showDialogGames(NewMessage, MessageGetHint, 2, 0);
                ((MainActivity) getActivity()).SoundEffects();
            }
        });

        btnPlayerGames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).SoundEffects();
                // A spin that is running or waiting for its result takes no second tap.
                if (spinning) {
                    return;
                }
                // Attempts live in the first profile entry; the count is read, decremented,
                // written back and saved as the spin starts.
                int RewardGamesValue = ((MainActivity) getActivity()).itemsProfile.get(0).getRewardGamesValue();
                if (RewardGamesValue > 0) {
                    // Set before the first tick is posted, so the guard above rejects taps until
                    // the delayed reward step runs.
                    spinning = true;
                    RewardGamesValue -= 1;
                    highlightPosition = 0;
                    // A random 12 to 25 steps makes the final slot unpredictable: the highlight
                    // starts at 0 and stops at steps mod the number of rewards left. For example,
                    // 12 steps over 8 rewards end on slot 4.
                    StepsLeft = getRandomNumber(12, 25);
                    ((MainActivity) getActivity()).itemsProfile.get(0).setRewardGamesValue(RewardGamesValue);
                    // spinHandler and spinStep are assigned further down in onCreateView. This works
                    // because the click can only happen after they are set.
                    spinHandler.postDelayed(spinStep, 200);
                    ((MainActivity) getActivity()).SaveItemsProfile();
                    // With 1 attempt before the tap the count is now 0, so the label switches to
                    // the countdown and the get-more button appears.
                    SetStringItents();
                } else {
                    // With no attempts left the tap only opens the games dialog in mode 1 with the
                    // getObtainRewardGames hint.
                    String NewMessage = getResources().getString(R.string.getObtainNew);
                    String MessageGetHint = getResources().getString(R.string.getObtainRewardGames);

                    ((MainActivity) getActivity()).showDialogGames(NewMessage, MessageGetHint, 1, 0);
                }
            }
        });

        // Opens the same mode 1 dialog as a play tap with no attempts, but without the click
        // sound.
        btnGetMoreIntents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String NewMessage = getResources().getString(R.string.getObtainNew);
                String MessageGetHint2 = getResources().getString(R.string.getObtainRewardGames);

                ((MainActivity) getActivity()).showDialogGames(NewMessage, MessageGetHint2, 1, 0);
            }
        });


        spinHandler = new Handler();
        // Moves the highlight every 200 ms, then picks the selected reward after 1500 ms
        spinStep = new Runnable() {
            @Override
            public void run() {
                // Each tick advances the highlight by one slot and wraps after the last reward
                // left, so it always stops on a reward. With StepsLeft = 12 the highlight moves
                // 12 times, about 2.4 s in total.
                if (StepsLeft > 0) {
                    highlightPosition++;
                    // The size is reread on every tick because setReward shrinks the list after
                    // each win.
                    if (highlightPosition >= ((MainActivity) getActivity()).itemsGames.size()) {
                        highlightPosition = 0;
                    }
                    // NewSetStatus marks only this index and redraws the whole list.
                    NewSetStatus(highlightPosition);
                    StepsLeft = StepsLeft - 1;
                    spinHandler.postDelayed(spinStep, 200);
                } else {
                    // Clears anything still queued on spinHandler before the result is scheduled.
                    spinHandler.removeCallbacksAndMessages(null);
                    // The result pause uses a separate Handler, so the clear above does not cancel
                    // it.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            findStatusSelected();
                            // spinning drops only after the reward is handed over, keeping play
                            // taps blocked through the 1.5 s pause.
                            spinning = false;
                        }
                    }, 1500);
                }
            }
        };

        SendData();

        return root;
    }

    /**
     * Scans from the start for the first entry with a nonzero status, which after a spin is the
     * one NewSetStatus marked; if none is marked, setReward is not called.
     */
    public void findStatusSelected() {
        int val = 0;
        int sizeGame = ((MainActivity) getActivity()).itemsGames.size();
        for (int i = 0; i < sizeGame; i++) {
            val = ((MainActivity) getActivity()).itemsGames.get(i).getStatusSelected();
            if (val != 0) {
                // val is reused to carry the found entry's reward id.
                val = ((MainActivity) getActivity()).itemsGames.get(i).getIdReward();
                setReward(val, i);
                break;
            }
        }
    }

    /**
     * Routes the won entry by reward id: ids 1 to 3 and 5 to 6 pass its value, 7 adds the brawler
     * id, and 8 passes its full image and brawler id to UpdateOpenBoxGetReward after the switch to
     * fragment 5. Each handled id removes the entry at pos, so a prize can be won once per list;
     * any other id leaves the list unchanged and only redraws it.
     */
    public void setReward(int idReward, int pos) {
        int imageFull = 0;
        int valueReward = 0;
        String idBrawler = "";

        if (idReward == 1 || idReward == 2 || idReward == 3) {
            // Only this group also sets NumberRepeat and VerificationNewReward on the activity.
            valueReward = ((MainActivity) getActivity()).itemsGames.get(pos).getValueReward();
            ((MainActivity) getActivity()).NumberRepeat = valueReward;
            ((MainActivity) getActivity()).openAndCloseFragments(5);
            ((MainActivity) getActivity()).VerificationNewReward = true;
            ((MainActivity) getActivity()).UpdateOpenBoxGetReward(idReward, valueReward, "null");
            ((MainActivity) getActivity()).itemsGames.remove(pos);
        } else if (idReward == 5 || idReward == 6) {
            ((MainActivity) getActivity()).openAndCloseFragments(5);
            // In every branch the entry is read before removal, since afterwards pos would point
            // at the next item.
            valueReward = ((MainActivity) getActivity()).itemsGames.get(pos).getValueReward();
            ((MainActivity) getActivity()).UpdateOpenBoxGetReward(idReward, valueReward, "null");
            ((MainActivity) getActivity()).itemsGames.remove(pos);
        } else if (idReward == 7) {
            ((MainActivity) getActivity()).openAndCloseFragments(5);
            valueReward = ((MainActivity) getActivity()).itemsGames.get(pos).getValueReward();
            idBrawler = ((MainActivity) getActivity()).itemsGames.get(pos).getIdBrawler();
            ((MainActivity) getActivity()).UpdateOpenBoxGetReward(idReward, valueReward, idBrawler);
            ((MainActivity) getActivity()).itemsGames.remove(pos);
        } else if (idReward == 8) {
            ((MainActivity) getActivity()).openAndCloseFragments(5);
            imageFull = ((MainActivity) getActivity()).itemsGames.get(pos).getImageFull();
            idBrawler = ((MainActivity) getActivity()).itemsGames.get(pos).getIdBrawler();
            ((MainActivity) getActivity()).nameSkinImageGetSkins = getResources().getResourceEntryName(R.drawable.sking_poco);
            ((MainActivity) getActivity()).UpdateOpenBoxGetReward(idReward, imageFull, idBrawler);
            ((MainActivity) getActivity()).itemsGames.remove(pos);
        }

        // Redraws so the wheel no longer shows the removed entry.
        adapter.notifyDataSetChanged();
    }

    /**
     * nextInt(max - min + 1) yields 0 to 13 for min 12 and max 25, so the result runs from 12 to
     * 25 inclusive.
     */
    private int getRandomNumber(int min, int max) {
        return (new Random()).nextInt((max - min) + 1) + min;
    }

    /**
     * Marks exactly one entry as selected (status 1) and clears all others. The spin keeps pos
     * within the list size.
     */
    public void NewSetStatus(int pos) {
        int sizeGame = ((MainActivity) getActivity()).itemsGames.size();
        for (int i = 0; i < sizeGame; i++) {
            if (i == pos) {
                ((MainActivity) getActivity()).itemsGames.get(i).setStatusSelected(1);
            } else {
                ((MainActivity) getActivity()).itemsGames.get(i).setStatusSelected(0);
            }
        }
        // A full redraw on each tick, since both the old and the new highlighted slots change.
        adapter.notifyDataSetChanged();
    }

    /**
     * Reshuffles the activity's list in place on every call, then binds a new adapter to it, so
     * the wheel order changes on each open and reload.
     */
    public void SendData() {
        Random rand = new Random();
        Collections.shuffle(((MainActivity) getActivity()).itemsGames, rand);
        if (((MainActivity) getActivity()).itemsGames != null) {
            adapter = new AdaptadorGames(((MainActivity) getActivity()).itemsGames, getContext());
            recyclerView.setAdapter(adapter);
        }
        sizeAll = ((MainActivity) getActivity()).itemsGames.size();

        // Same label rule as SetStringItents: at 0 or fewer attempts it shows the countdown to
        // TimeNewTask and the get-more button, otherwise the count with the button hidden.
        if (((MainActivity) getActivity()).itemsProfile.get(0).getRewardGamesValue() <= 0) {
            long TimeNewTask = ((MainActivity) getActivity()).itemsProfile.get(0).getTimeNewTask();
            txtViewIntentosRestSh.setText(getResources().getString(R.string.newIntent) + "  " + getTimeNextReward(TimeNewTask));
            txtViewIntentosRest.setText(getResources().getString(R.string.newIntent) + "  " + getTimeNextReward(TimeNewTask));
            btnGetMoreIntents.setVisibility(View.VISIBLE);
        } else {
            txtViewIntentosRest.setText(getResources().getString(R.string.gamePlayItents) + ":  " + ((MainActivity) getActivity()).itemsProfile.get(0).getRewardGamesValue());
            txtViewIntentosRestSh.setText(getResources().getString(R.string.gamePlayItents) + ":  " + ((MainActivity) getActivity()).itemsProfile.get(0).getRewardGamesValue());
            btnGetMoreIntents.setVisibility(View.GONE);
        }
    }


    /**
     * Updates only the label and the get-more button, leaving the list and adapter untouched; used
     * after a play tap or an added attempt.
     */
    public void SetStringItents() {
        if (((MainActivity) getActivity()).itemsProfile.get(0).getRewardGamesValue() <= 0) {
            long TimeNewTask = ((MainActivity) getActivity()).itemsProfile.get(0).getTimeNewTask();
            txtViewIntentosRestSh.setText(getResources().getString(R.string.newIntent) + "  " + getTimeNextReward(TimeNewTask));
            txtViewIntentosRest.setText(getResources().getString(R.string.newIntent) + "  " + getTimeNextReward(TimeNewTask));
            btnGetMoreIntents.setVisibility(View.VISIBLE);
        } else {
            txtViewIntentosRest.setText(getResources().getString(R.string.gamePlayItents) + ":  " + ((MainActivity) getActivity()).itemsProfile.get(0).getRewardGamesValue());
            txtViewIntentosRestSh.setText(getResources().getString(R.string.gamePlayItents) + ":  " + ((MainActivity) getActivity()).itemsProfile.get(0).getRewardGamesValue());
            btnGetMoreIntents.setVisibility(View.GONE);
        }
    }

    /**
     * Formats the time from now until DateLong in at most two units. Whole days (by
     * MainActivity.DAY) are taken out first, then hours, minutes and seconds come from the
     * remainder via TimeUnit. For example, with no whole day, 150000 ms leaves 2 minutes and 30
     * seconds, and the minute branch prints "2 Min ".
     */
    public String getTimeNextReward(long DateLong) {
        millisLeft = DateLong - System.currentTimeMillis();

        long diffDays = millisLeft / MainActivity.DAY;

        long daysInMilli = TimeUnit.DAYS.toMillis(diffDays);
        long diff = millisLeft - daysInMilli;
        long hours = TimeUnit.MILLISECONDS.toHours(diff);

        diff = diff - TimeUnit.HOURS.toMillis(hours);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(diff);
        diff = diff - TimeUnit.MINUTES.toMillis(minutes);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(diff);

        StringBuilder sb = new StringBuilder();
        // Below one minute only seconds are shown; a deadline already past gives a negative
        // millisLeft and also lands here.
        if (millisLeft < 60000) {
            sb.append(seconds);
            sb.append(" ");  // Add space
            sb.append("seg");
        } else if (millisLeft < 3600000) {
            sb.append(minutes);
            sb.append(" ");  // Add space
            sb.append("Min");
            sb.append(" ");  // Add space
        } else if (millisLeft < MainActivity.DAY) {
            sb.append(hours);
            sb.append(" ");  // Add space
            sb.append("Hrs");
            sb.append(" ");  // Add space

            // Below 10 hours (36000000 ms) minutes follow the hours, so 3 h 20 min prints "3 Hrs
            // 20 min "; from 10 hours on only hours are shown.
            if (millisLeft < 36000000) {
                sb.append(minutes);
                sb.append(" ");  // Add space
                sb.append("min");
                sb.append(" ");  // Add space
            }

        } else {
            sb.append(diffDays);
            sb.append(" ");  // Add space
            sb.append("Days");
            sb.append(" ");  // Add space

            // Below 10 days (864000000 ms) hours follow the days; from 10 days on only days are
            // shown.
            if (millisLeft < 864000000) {
                sb.append(hours);
                sb.append(" ");  // Add space
                sb.append("Hrs");
                sb.append(" ");  // Add space
            }
        }

        return sb.toString();
    }

    @Override
    public void UpdateData(int typeVal) {
        // Type 1 grants one more attempt, saves the profile and refreshes the label.
        if (typeVal == 1) {
            int val = ((MainActivity) getActivity()).itemsProfile.get(0).getRewardGamesValue();
            val = val + 1;
            ((MainActivity) getActivity()).itemsProfile.get(0).setRewardGamesValue(val);
            ((MainActivity) getActivity()).SaveItemsProfile();
            SetStringItents();
        } else if (typeVal == 2) {
            ((MainActivity) getActivity()).SendNewRewarsGames();
            // Type 2 lets the activity rebuild the reward list, then SendData reshuffles and
            // rebinds it; any other type does nothing.
            SendData();
        }
    }

    @Override
    public void UpdateDataReal() {
        // Reloads the wheel and label from the activity's current data without changing the
        // attempts.
        SendData();
    }

}
