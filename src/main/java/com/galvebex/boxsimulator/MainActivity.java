/*
 * Keeps a single player's whole game state in memory lists and swaps fragment screens inside one
 * container. onCreate loads the stock roster from a raw JSON resource first. It then either builds
 * a first-start player (when no profile is saved) or reloads every saved list, and finally appends
 * created brawlers to the roster. The one profile sits at index 0 of itemsProfile, and almost
 * every method reads it, so they all depend on onCreate having filled it. Screens register
 * callback interfaces through the setSend... methods. Rewards, purchases, ad callbacks and tasks
 * change the shared lists in place, save the touched list, and then call those callbacks so other
 * screens redraw.
 */
package com.galvebex.boxsimulator;

import android.app.AlertDialog;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvebex.boxsimulator.Adaptadores.AdaptadorTaskComplete;
import com.galvebex.boxsimulator.Adaptadores.Adaptador_Skins_Real;
import com.galvebex.boxsimulator.Entidad.Entidad_Brawll_Pass;
import com.galvebex.boxsimulator.Entidad.Entidad_Brawlers_Lock;
import com.galvebex.boxsimulator.Entidad.Entidad_Brawlers_Unlock;
import com.galvebex.boxsimulator.Entidad.Entidad_Create_Brawler;
import com.galvebex.boxsimulator.Entidad.Entidad_Games;
import com.galvebex.boxsimulator.Entidad.Entidad_Items_Profile;
import com.galvebex.boxsimulator.Entidad.Entidad_Skins_Real;
import com.galvebex.boxsimulator.Entidad.Entidad_Skins_Real_Adapter;
import com.galvebex.boxsimulator.Entidad.Entidad_Task;
import com.galvebex.boxsimulator.Entidad.Entidad_Task_Complete;
import com.galvebex.boxsimulator.Entidad.Entidad_Trophy_Road;
import com.galvebex.boxsimulator.Interfaz.ItemsClickSkinsNew;
import com.galvebex.boxsimulator.Interfaz.UpdateBoxFragment;
import com.galvebex.boxsimulator.Interfaz.UpdateCreateBrawlerFragment;
import com.galvebex.boxsimulator.Interfaz.UpdateFragmentBattle;
import com.galvebex.boxsimulator.Interfaz.UpdateFragmentBrawlPass;
import com.galvebex.boxsimulator.Interfaz.UpdateFragmentBrawlers;
import com.galvebex.boxsimulator.Interfaz.UpdateFragmentGames;
import com.galvebex.boxsimulator.Interfaz.UpdateFragmentHome;
import com.galvebex.boxsimulator.Interfaz.UpdateFragmentProfile;
import com.galvebex.boxsimulator.Interfaz.UpdateFragmentShop;
import com.galvebex.boxsimulator.Interfaz.UpdateFragmentStateFragment;
import com.galvebex.boxsimulator.Interfaz.UpdateFragmentTrophyRoad;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Supplier;

import ads.RewardedAd;
import playerserver.PlayerServer;

/**
 * Host of every screen. It holds the game's lists, saves each of them as Gson JSON in its own
 * SharedPreferences file, switches the screens (openAndCloseFragments) and relays the updates that
 * one screen makes to the others.
 */
public class MainActivity extends FragmentActivity implements ItemsClickSkinsNew {

    /**
     * One day in milliseconds (86,400,000), added to System.currentTimeMillis() to set the shop
     * and task deadlines; the L suffix keeps the product a long.
     */
    static final long DAY = 24L * 60 * 60 * 1000;
    /** Power points to go from level n to n+1, for n = 1..8. */
    static final int[] POINTS_UPGRADE = {20, 30, 50, 80, 130, 210, 340, 550};
    /** Coins to go from level n to n+1, for n = 1..8. */
    static final int[] COINS_UPGRADE = {20, 35, 75, 140, 290, 480, 800, 1250};
    /** Trophies at which ranks 1..20 start; from rank 20 on every rank is 50 more, up to 1250 at rank 35. */
    static final int[] RANK_START = {0, 10, 20, 30, 40, 60, 80, 100, 120, 140, 160, 180, 220, 260, 300, 340, 380, 420, 460, 500};
    /**
     * The cap for CalculaterRank and CalculateTrophyFutureBrawler; no brawler is ranked above
     * this.
     */
    static final int MAX_RANK = 35;
    /**
     * Tokens per brawl pass level; for example, 650 tokens give two levels and leave 50.
     */
    static final int TOKENS_LEVEL = 300;
    /**
     * Roulette attempts given at first start and restored by CheckTimes each time the task
     * deadline passes.
     */
    static final int GAMES_ATTEMPTS = 3;
    /**
     * Used as an icon name and also as the marker that a skin is priced in gold; onItemClickLock
     * charges any other priced skin in gems.
     */
    static final String GOLD_ICON = "icon_gold_finish";
    /** The Intent extra through which the companion Create Brawler app hands in a brawler: the Gson JSON of an Entidad_Create_Brawler. */
    public static final String EXTRA_CREATED_BRAWLER = "createdBrawler";
    /**
     * Indexed by a created brawler's rarity string minus one, so "1" gives "Common" and "7" gives
     * "Chromatic"; a non-numeric rarity throws NumberFormatException, and one outside 1..7 throws
     * ArrayIndexOutOfBoundsException.
     */
    static final String[] RARITY_NAMES = {"Common", "Rare", "Super Rare", "Epic", "Mythic", "Legendary", "Chromatic"};

    // The game's lists. The adapters keep these objects, so they are only changed in place.
    List<Entidad_Items_Profile> itemsProfile = new ArrayList<>();
    /**
     * Brawlers the player owns; sentFristBrawler moves an entry here from itemsBrawlersLock.
     */
    List<Entidad_Brawlers_Unlock> itemsBrawlerUnlock = new ArrayList<>();
    /**
     * Roster brawlers not yet owned; VerificationItemsComplete fills it and sentFristBrawler takes
     * entries out of it.
     */
    List<Entidad_Brawlers_Lock> itemsBrawlersLock = new ArrayList<>();
    /**
     * The buyable and claimable skins; statusUnlock becomes 1 when the player owns one.
     */
    ArrayList<Entidad_Skins_Real> itemsSkinsReal = new ArrayList<>();
    /**
     * Thirty pass tiers built once in CreateInitialData; every row carries the same current pass
     * level.
     */
    List<Entidad_Brawll_Pass> itemsBrawlPass = new ArrayList<>();
    /**
     * The current tasks, replaced wholesale by GenerateNewTaks.
     */
    List<Entidad_Task> itemsTaks = new ArrayList<>();
    /**
     * Eight roulette rewards, rebuilt and shuffled by SendNewRewarsGames.
     */
    List<Entidad_Games> itemsGames = new ArrayList<>();
    /**
     * Twenty trophy road rows built in CreateInitialData; each row also stores the player's total
     * trophies.
     */
    List<Entidad_Trophy_Road> itemsTrophyRoad = new ArrayList<>();
    /**
     * Saved under its own key, because the roster itself is never saved and is rebuilt from the
     * raw resource plus this list on each start.
     */
    List<Entidad_Create_Brawler> itemsBrawlersCreated = new ArrayList<>();
    /** Every brawler of the game: the stock ones from res/raw/roster.json, then the created ones. */
    final List<Entidad_Brawlers_Lock> itemsRoster = new ArrayList<>();

    // The top bar
    TextView gemsProfile, goldProfile;
    /**
     * LinearSkinsSelectedAdded is the skin panel and LinearTaskComplete the task popup; both are
     * shown and hidden here, not by the screens.
     */
    View GemsStatus, GoldStatus, btnConfig, LinearSkinsSelectedAdded, LinearTaskComplete;

    // Values that one screen hands to another
    String idBrawlerBattleFragment = "null";
    /**
     * The brawler that the detail screen shows; setLook compares it to decide whether that screen
     * needs the new skin.
     */
    String idBrawlerState = "null";
    int statusUnlockState;
    String nameSkinImageGetSkins = "null";
    int NumberRepeat;
    boolean VerificationNewReward;
    int positionFragmentState;
    /**
     * Positions on the trophy road that one screen leaves for another to read.
     */
    int StatusPositionTrophyRoad, PositionTrophyRoad, PositionTrohyRoadNotClaimed;
    /**
     * The reward that FindError replays on the box screen.
     */
    int tryCathFoundStatusBox, tryCathFoundValueReward;
    String tryCathFoundIdBrawler = "null";
    /**
     * Loaded in onCreate; while true, the new account screen is up and AddCreatedBrawler does not
     * rebuild the locked list.
     */
    boolean VerificationShowNewOccount = true;
    boolean VerificationActiveNowBrawlPassFragment, VerificationShowDialogError;

    // true until the screen's onCreateView has run
    boolean VactiveProfileFragment = true, VactiveMoreAppsFragment = true, VactiveBrawlersFragment = true,
            VactiveStateFragment = true, VactiveBattleFragment = true, VactiveShopFragment = true, VactiveBrawlPassFragment = true,
            VactiveGamesFragment = true, VactiveTrophyRoadFragment = true, VactiveCreateBrawlerFragment = true;

    // The screens, by their number in openAndCloseFragments, and the ones that asked for updates
    final Fragment[] screens = new Fragment[13];
    /**
     * It stays -1 until the first screen opens; openAndCloseFragments(5) turns it into 0 so the
     * box screen returns home.
     */
    int screenNow = -1;
    /**
     * Set only when onCreate shows the new account screen; findPlayerForId reaches that screen's
     * views through it.
     */
    NewOccountFragment newOccountFragment;
    /**
     * Each callback stays null until its screen registers through its setter; most relays check
     * for null before calling.
     */
    UpdateFragmentHome updateFragmentHome;
    UpdateFragmentProfile updateFragmentProfile;
    UpdateFragmentBrawlers updateFragmentBrawlers;
    UpdateFragmentStateFragment updateFragmentStateFragment;
    UpdateFragmentBattle updateFragmentBattle;
    UpdateFragmentShop updateFragmentShop;
    UpdateFragmentBrawlPass updateFragmentBrawlPass;
    UpdateFragmentGames updateFragmentGames;
    UpdateFragmentTrophyRoad updateFragmentTrophyRoad;
    UpdateCreateBrawlerFragment updateCreateBrawlerFragment;
    UpdateBoxFragment updateBoxFragment;

    // The skin panel and the tasks that the last battle or box advanced
    final List<Entidad_Skins_Real_Adapter> itemsSkinsPanel = new ArrayList<>();
    final List<Entidad_Task_Complete> itemsTaskComplete = new ArrayList<>();
    /**
     * The brawler whose skins the panel lists; setLook applies the chosen look to it.
     */
    String idBrawlerSkins = "null";

    final Gson gson = new Gson();
    final Random random = new Random();
    /**
     * Bound to the main looper, so the delayed hiding of the task popup runs on the UI thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    SoundPool soundPool;
    /**
     * Maps a raw resource id to the sample id that SoundPool.load returned, which play needs.
     */
    final Map<Integer, Integer> sounds = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below can find the views.
        setContentView(R.layout.activity_main);

        gemsProfile = findViewById(R.id.gemsProfile);
        goldProfile = findViewById(R.id.goldProfile);
        GemsStatus = findViewById(R.id.GemsStatus);
        GoldStatus = findViewById(R.id.GoldStatus);
        btnConfig = findViewById(R.id.btnConfig);
        LinearSkinsSelectedAdded = findViewById(R.id.LinearSkinsSelectedAdded);
        LinearTaskComplete = findViewById(R.id.LinearTaskComplete);

        RecyclerView recyclerSkins = findViewById(R.id.recycler_view_skins_real);
        recyclerSkins.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter keeps itemsSkinsPanel itself, so SetDatesNewSkins refills that same list and
        // then notifies the adapter.
        recyclerSkins.setAdapter(new Adaptador_Skins_Real(itemsSkinsPanel, this, this));
        findViewById(R.id.btnCloseSkins).setOnClickListener(v -> {
            SoundEffects();
            LinearSkinsSelectedAdded.setVisibility(View.GONE);
        });
        RecyclerView recyclerTasks = findViewById(R.id.recycler_view_task_complete);
        recyclerTasks.setLayoutManager(new LinearLayoutManager(this));
        // Bound to itemsTaskComplete, which AddItemsTask fills and StarAnimationTaskComplete shows
        // and clears.
        recyclerTasks.setAdapter(new AdaptadorTaskComplete(itemsTaskComplete, this));

        // At most four sounds play at once; USAGE_GAME routes them as game audio.
        soundPool = new SoundPool.Builder().setMaxStreams(4)
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build()).build();
        for (int sound : new int[]{R.raw.sound_click, R.raw.sound_click_box, R.raw.sound_battle, R.raw.sound_pass_buy,
                R.raw.sound_pass_tier, R.raw.sound_coins, R.raw.sound_enter_box, R.raw.sound_gems, R.raw.sound_new_brawler,
                R.raw.sound_power_points, R.raw.sound_reveal, R.raw.sound_selected, R.raw.sound_star_power, R.raw.sound_up_level}) {
            // Each resource is loaded once here; playSound later looks up its sample id by the
            // resource id.
            sounds.put(sound, soundPool.load(this, sound, 1));
        }

        // The roster fills from res/raw/roster.json before any saved list is read, so stock
        // brawlers always come first in it.
        itemsRoster.addAll(gson.fromJson(new InputStreamReader(getResources().openRawResource(R.raw.roster)),
                new TypeToken<List<Entidad_Brawlers_Lock>>() {}.getType()));
        // Defaults to true, so a fresh install opens the new account screen.
        VerificationShowNewOccount = getSharedPreferences("ShowNewAccount", MODE_PRIVATE).getBoolean("ShowNewAccount", true);
        load("itemsProfile", itemsProfile, new TypeToken<List<Entidad_Items_Profile>>() {}.getType());
        // An empty profile list means nothing was ever saved, so the first-start data is built and
        // saved instead of loaded.
        if (itemsProfile.isEmpty()) {
            CreateInitialData();
        } else {
            // A list whose key is absent stays empty; the locked list, tasks and games can each be
            // missing independently of the profile.
            load("itemsBrawlerUnlock", itemsBrawlerUnlock, new TypeToken<List<Entidad_Brawlers_Unlock>>() {}.getType());
            load("itemsBrawlersLock", itemsBrawlersLock, new TypeToken<List<Entidad_Brawlers_Lock>>() {}.getType());
            load("itemsSkinsReal", itemsSkinsReal, new TypeToken<List<Entidad_Skins_Real>>() {}.getType());
            load("itemsBrawlPass", itemsBrawlPass, new TypeToken<List<Entidad_Brawll_Pass>>() {}.getType());
            load("itemsTaks", itemsTaks, new TypeToken<List<Entidad_Task>>() {}.getType());
            load("itemsTrophyRoad", itemsTrophyRoad, new TypeToken<List<Entidad_Trophy_Road>>() {}.getType());
            load("itemsGames", itemsGames, new TypeToken<List<Entidad_Games>>() {}.getType());
            load("itemsBrawlersCreated", itemsBrawlersCreated, new TypeToken<List<Entidad_Create_Brawler>>() {}.getType());
            // Created brawlers go after the stock ones, so the roster ends in the order they were
            // added.
            for (Entidad_Create_Brawler created : itemsBrawlersCreated) {
                itemsRoster.add(lockedFromCreated(created));
            }
        }
        // A brawler handed in by the companion app; AddCreatedBrawler ignores an id already in the
        // roster, so receiving the same extra again adds nothing.
        String created = getIntent().getStringExtra(EXTRA_CREATED_BRAWLER);
        if (created != null) {
            AddCreatedBrawler(gson.fromJson(created, Entidad_Create_Brawler.class));
        }
        FullScreenActive();
        // The new account fragment is added outside the screens array; with -1, setTopBar hides
        // gold and gems and makes the settings button invisible.
        if (VerificationShowNewOccount) {
            setTopBar(-1);
            newOccountFragment = new NewOccountFragment();
            // commitNow adds the fragment before onCreate returns, so findPlayerForId can later
            // reach its views.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, newOccountFragment).commitNow();
        } else {
            openAndCloseFragments(0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        CheckTimes();
    }

    /** Once their time has passed, the shop's specials come back, and new tasks and the day's attempts come. */
    void CheckTimes() {
        // Throws when itemsProfile is empty; onCreate always fills it before the first onResume.
        Entidad_Items_Profile profile = itemsProfile.get(0);
        long now = System.currentTimeMillis();
        // The new deadline counts from now, not from the old deadline: after three days away there
        // is one reset, and the next one comes a day after the return.
        if (now >= profile.getTimeNewShop()) {
            // Setting the three flags to 0 makes the shop's special offers available again;
            // ShowRewardSpecialAd sets them to 1.
            profile.setShopFragment1(0);
            profile.setShopFragment2(0);
            profile.setShopFragment3(0);
            profile.setTimeNewShop(now + DAY);
            SaveItemsProfile();
        }
        if (now >= profile.getTimeNewTask()) {
            // The restored attempts are saved by GenerateNewTaks, which also saves the profile and
            // moves the task deadline a day ahead.
            profile.setRewardGamesValue(GAMES_ATTEMPTS);
            GenerateNewTaks();
        }
    }

    // ---------------------------------------------------------------- saving

    private void save(String name, Object list) {
        getSharedPreferences(name, MODE_PRIVATE).edit().putString(name, gson.toJson(list)).apply();
    }

    /**
     * The target list is replaced only when saved JSON exists; otherwise it keeps whatever it
     * held.
     */
    private <T> void load(String name, List<T> into, Type type) {
        String json = getSharedPreferences(name, MODE_PRIVATE).getString(name, null);
        if (json != null) {
            List<T> saved = gson.fromJson(json, type);
            // clear and addAll keep the same list object, which adapters and screens may already
            // hold.
            into.clear();
            into.addAll(saved);
        }
    }

    /**
     * Each Save method writes the whole list; a change made in place and not followed by its Save
     * is lost on restart.
     */
    public void SaveItemsProfile() {
        save("itemsProfile", itemsProfile);
    }

    public void SaveItemsBrawlersUnlock() {
        save("itemsBrawlerUnlock", itemsBrawlerUnlock);
    }

    void SaveItemsBrawlersLock() {
        save("itemsBrawlersLock", itemsBrawlersLock);
    }

    public void SaveItemsSkinsRealNew() {
        save("itemsSkinsReal", itemsSkinsReal);
    }

    public void SaveItemsBrawlPass() {
        save("itemsBrawlPass", itemsBrawlPass);
    }

    void SaveItemsTaks() {
        save("itemsTaks", itemsTaks);
    }

    void SaveItemsGames() {
        save("itemsGames", itemsGames);
    }

    public void SaveItemsTrophyRoad() {
        save("itemsTrophyRoad", itemsTrophyRoad);
    }

    void SaveItemsBrawlersCreated() {
        save("itemsBrawlersCreated", itemsBrawlersCreated);
    }

    /**
     * The flag lives in its own file, so onCreate can read it before it loads any list.
     */
    public void SaveShowNewAccount() {
        getSharedPreferences("ShowNewAccount", MODE_PRIVATE).edit().putBoolean("ShowNewAccount", VerificationShowNewOccount).apply();
    }

    // ---------------------------------------------------------------- first start

    /** The data of a new player: Shelly, the skins, the trophy road and the brawl pass. */
    void CreateInitialData() {
        // Both deadlines below count one day from this moment.
        long now = System.currentTimeMillis();
        // The profile icon is an android.resource URI that points at a drawable in this package.
        String icon = "android.resource://" + getPackageName() + "/drawable/brawler_shelly";
        // The profile gets two deadlines one day ahead and GAMES_ATTEMPTS attempts;
        // itemsRoster.size() is passed while the roster holds only stock brawlers, since nothing
        // has been created yet.
        itemsProfile.add(new Entidad_Items_Profile(icon, "Player", 0, 0, 0, 0, 0, 0, 0, 1000, 200,
                50, 80, 120, 180, 250, 280, "16000000", 75, 120, 0, 0, now + DAY, GAMES_ATTEMPTS, 0, 0, 0, itemsRoster.size(), now + DAY));
        // The first brawler starts with 0 trophies, rank 1 and level 1, so newUnlocked sets its
        // trophy target to 10 and its points target to 20; the id must be in the roster, or
        // findRoster returns null.
        itemsBrawlerUnlock.add(newUnlocked(findRoster("16000000"), 0, 1, 1, 0, 0, 0, 0));

        // Cost 0 with icon "null" makes a skin that onItemClickLock refuses with the pass message,
        // a gem price uses icon_resource_gem, a gold price uses GOLD_ICON, and icon_brawltv marks
        // a skin unlocked by an ad.
        itemsSkinsReal.add(new Entidad_Skins_Real("16000000", "skin_shelly_princess", "Shelly Princess", 0, 8, 0, "null"));
        itemsSkinsReal.add(new Entidad_Skins_Real("16000051", "skin_ash_ninja", "Ash Ninja", 0, 8, 0, "null"));
        itemsSkinsReal.add(new Entidad_Skins_Real("16000003", "skin_brock", "Rockstar Brock", 0, 8, 99, "icon_resource_gem"));
        itemsSkinsReal.add(new Entidad_Skins_Real("16000049", "skin_buzz", "Lifeguard Buzz", 0, 8, 199, "icon_resource_gem"));
        itemsSkinsReal.add(new Entidad_Skins_Real("16000025", "skin_carl", "Road Rage Carl", 0, 8, 250, "icon_resource_gem"));
        itemsSkinsReal.add(new Entidad_Skins_Real("16000039", "skin_collette", "Festive Colette", 0, 8, 199, "icon_resource_gem"));
        itemsSkinsReal.add(new Entidad_Skins_Real("16000026", "skin_bibi", "Zombibi", 0, 8, 199, "icon_resource_gem"));
        itemsSkinsReal.add(new Entidad_Skins_Real("16000005", "skin_spike", "Sakura Spike", 0, 8, 50000, GOLD_ICON));
        itemsSkinsReal.add(new Entidad_Skins_Real("16000040", "sking_amber", "Wild Amber", 0, 8, 12500, GOLD_ICON));
        itemsSkinsReal.add(new Entidad_Skins_Real("16000013", "sking_poco", "Mariachi Poco", 0, 8, 0, "icon_brawltv"));

        // centre:reward:value, where the value is gold or gems for 5 and 6 and the brawler for 7
        String[] road = {"10:5:100", "20:1:0", "30:6:10", "40:2:0", "60:7:16000003", "80:5:200", "100:3:0",
                "130:6:20", "160:1:0", "200:7:16000013", "250:5:300", "300:2:0", "350:6:30", "400:3:0",
                "500:7:16000025", "600:5:500", "700:6:50", "800:3:0", "900:7:16000026", "1000:6:100"};
        int previous = 0;
        // Each row stores the gap from the previous centre, the centre and the negated previous
        // centre; for example, "20:1:0" after "10:5:100" gives 10, 20 and -10, and the first row
        // gives 10, 10 and 0.
        for (int x = 0; x < road.length; x++) {
            String[] row = road[x].split(":");
            int center = Integer.parseInt(row[0]);
            int idReward = Integer.parseInt(row[1]);
            // Only gold and gem rows carry an amount string; every other row carries "null".
            boolean hasAmount = idReward == 5 || idReward == 6;
            String idBrawler = idReward == 7 ? row[2] : "null";
            // Brawler rows take their picture from the roster entry, and the others take the image
            // that rewardImage gives for their reward id.
            String image = idReward == 7 ? findRoster(row[2]).getImageBrawlerItems() : rewardImage(idReward);
            itemsTrophyRoad.add(new Entidad_Trophy_Road(idReward, image, 0, center - previous, center, -previous, idBrawler,
                    hasAmount ? row[2] : "null", rewardIcon(idReward), 0, x % 2 == 0 ? 2 : 1));
            previous = center;
        }

        // The free lane gives gold, gems and boxes; the premium lane boxes, gems, brawlers and two skins.
        int[][] free = {{5, 100}, {1, 0}, {6, 5}, {2, 0}, {5, 200}};
        int[][] premium = {{3, 0}, {6, 10}, {2, 0}, {5, 300}, {1, 0}};
        // Both lanes repeat every five tiers; for example, tier 8 (x = 7) gives free[2], 5 gems,
        // and premium[2], a big box.
        for (int x = 0; x < 30; x++) {
            int idFree = free[x % free.length][0], valueFree = free[x % free.length][1];
            int idPremium = premium[x % premium.length][0], valuePremium = premium[x % premium.length][1];
            String idBrawler = "null", imagePremium = rewardImage(idPremium);
            // Tiers 10 and 20 become brawler rewards (7) and tiers 15 and 30 skin rewards (8); all
            // four indexes are 4 modulo 5, so their valuePremium is the 0 from premium[4].
            if (x == 9 || x == 19) {
                Entidad_Brawlers_Lock brawler = findRoster(x == 9 ? "16000005" : "16000040");
                idPremium = 7;
                idBrawler = brawler.getIdBrawler();
                imagePremium = brawler.getImageBrawlerItems();
            } else if (x == 14 || x == 29) {
                idPremium = 8;
                // For a skin reward, idBrawler holds the id of the brawler that wears the skin,
                // and the image is the skin's drawable name.
                idBrawler = x == 14 ? "16000000" : "16000051";
                imagePremium = x == 14 ? "skin_shelly_princess" : "skin_ash_ninja";
            }
            // The tier number is x + 1, so tiers run from 1 to 30; labels come from rewardText,
            // for example "x100" for the first free gold and "MEGA BOX" for the first premium
            // reward.
            itemsBrawlPass.add(new Entidad_Brawll_Pass(x + 1, 0, idPremium, 0, 0, imagePremium, rewardIcon(idPremium),
                    rewardText(idPremium, valuePremium), valuePremium, idBrawler, idFree, 0, rewardImage(idFree),
                    rewardIcon(idFree), rewardText(idFree, valueFree), valueFree));
        }

        // The locked list and the tasks are not built here; they are filled later, by
        // VerificationItemsComplete and GenerateNewTaks.
        SaveItemsProfile();
        SaveItemsBrawlersUnlock();
        SaveItemsSkinsRealNew();
        SaveItemsTrophyRoad();
        SaveItemsBrawlPass();
        // This builds and saves the first roulette rewards.
        SendNewRewarsGames();
    }

    /**
     * A fresh set of roulette rewards, in place: boxes, gold, gems, a brawler that is not unlocked
     * yet, and Poco's skin.
     */
    public void SendNewRewarsGames() {
        // Cleared in place, because the games screen keeps this same list.
        itemsGames.clear();
        // Gold is 100 to 500 in steps of 100, and gems are 10, 20 or 30.
        int gold = 100 * (1 + random.nextInt(5)), gems = 10 * (1 + random.nextInt(3));
        // Seven rewards: a normal box with a count of 1 to 3, a big box, a mega box, gold, gems,
        // double gold, and a single box in slot 6 that a locked brawler replaces.
        int[][] rewards = {{1, 1 + random.nextInt(3)}, {2, 1}, {3, 1}, {5, gold}, {6, gems}, {5, 2 * gold}, {1, 1}};
        for (int[] reward : rewards) {
            int id = reward[0];
            // Boxes (ids 1 to 3) are labelled with an x and the count, such as "x2"; gold and gems
            // show the bare amount, such as "300".
            itemsGames.add(new Entidad_Games(0, drawable(rewardImage(id)), drawable(rewardIcon(id)),
                    id <= 3 ? "x" + reward[1] : String.valueOf(reward[1]), id, reward[1], "null", "null", "null"));
        }
        // Locked brawlers are worked out from the roster minus the unlocked list, so this works
        // even while itemsBrawlersLock has not been filled.
        List<Entidad_Brawlers_Lock> locked = new ArrayList<>();
        for (Entidad_Brawlers_Lock brawler : itemsRoster) {
            if (findUnlocked(brawler.getIdBrawler()) == null) {
                locked.add(brawler);
            }
        }
        // When every roster brawler is unlocked, slot 6 stays a normal box.
        if (!locked.isEmpty()) {
            Entidad_Brawlers_Lock brawler = locked.get(random.nextInt(locked.size()));
            itemsGames.set(6, new Entidad_Games(0, drawable(brawler.getImageBrawlerItems()), 0, brawler.getNameBrawler(), 7, 1,
                    brawler.getIdBrawler(), "null", brawler.getImageBrawlerItems()));
        }
        // The skin is added last, so the list always ends with eight entries before the shuffle.
        itemsGames.add(new Entidad_Games(0, R.drawable.sking_poco, 0, "Mariachi Poco", 8, 1, "16000013", "sking_poco", "null"));
        // Shuffling after all eight are added puts every reward, the brawler and the skin
        // included, at a random position.
        Collections.shuffle(itemsGames, random);
        SaveItemsGames();
    }

    /** The id of a drawable by its name; 0 for "null". */
    int drawable(String name) {
        // A lookup by name: an unknown name, "null" included, gives 0.
        return getResources().getIdentifier(name, "drawable", getPackageName());
    }

    /** The picture of a reward id: 1, 2, 3 boxes, 5 gold, 6 gems. */
    static String rewardImage(int idReward) {
        switch (idReward) {
            case 1: return "ic_normalbox";
            case 2: return "reward_smallbox_10";
            case 3: return "ic_megabox";
            case 5: return "image_gold_normal";
            case 6: return "gem_pack_0080";
            default: return "null";
        }
    }

    /**
     * Only gold and gems get a currency icon; every other id gets "null".
     */
    static String rewardIcon(int idReward) {
        return idReward == 5 ? GOLD_ICON : idReward == 6 ? "icon_resource_gem" : "null";
    }

    /**
     * Gold and gems fall through to the default; for example, reward 6 with value 10 gives "x10".
     */
    static String rewardText(int idReward, int value) {
        switch (idReward) {
            case 1: return "BOX";
            case 2: return "BIG BOX";
            case 3: return "MEGA BOX";
            case 7: return "BRAWLER";
            case 8: return "SKIN";
            default: return "x" + value;
        }
    }

    /**
     * A linear, case-insensitive scan; the first match wins, and an unknown id gives null.
     */
    Entidad_Brawlers_Lock findRoster(String idBrawler) {
        for (Entidad_Brawlers_Lock brawler : itemsRoster) {
            if (brawler.getIdBrawler().equalsIgnoreCase(idBrawler)) {
                return brawler;
            }
        }
        return null;
    }

    /**
     * The same scan over the unlocked list; null means the player does not own the brawler.
     */
    Entidad_Brawlers_Unlock findUnlocked(String idBrawler) {
        for (Entidad_Brawlers_Unlock brawler : itemsBrawlerUnlock) {
            if (brawler.getIdBrawler().equalsIgnoreCase(idBrawler)) {
                return brawler;
            }
        }
        return null;
    }

    /** An unlocked brawler made from its roster entry, in the band of its rank. */
    Entidad_Brawlers_Unlock newUnlocked(Entidad_Brawlers_Lock b, int trophyNow, int rankBrawler, int streingBrawler,
                                        int pointsStelarNow, int trophyAncient, int statusUnlockGadget, int statusUnlockStarPower) {
        return new Entidad_Brawlers_Unlock(b.getIdBrawler(), trophyNow, CalculateTrophyFutureBrawler(rankBrawler), trophyAncient,
                b.getImageBrawlerItems(), b.getImageBrawlerComplete(), b.getRarityBrawler(), b.getNameBrawler(), streingBrawler,
                pointsStelarNow, CalculatePointsStelarFuture(streingBrawler), rankBrawler, b.getDescriptionBrawler(),
                b.getAttackBrawler(), b.getDefenseBrawler(), b.getUtilityBrawler(), b.getNameSuperBrawler(),
                b.getImageUrlGadget1(), b.getImageUrlGadget2(), b.getImageUrlStarPower1(), b.getImageUrlStarPower2(),
                b.getGadgetDescription1(), b.getGadgetDescription2(), b.getStarPowerDescription1(), b.getStarPowerDescription2(),
                b.getGadgetName1(), b.getGadgetName2(), b.getStarPowerName1(), b.getStarPowerName2(),
                statusUnlockGadget, statusUnlockGadget, statusUnlockStarPower, statusUnlockStarPower);
    }

    /**
     * A brawler made in the companion app joins the created list and the roster, as a locked brawler
     * with its own id (below 10000) and Base64 images.
     */
    void AddCreatedBrawler(Entidad_Create_Brawler created) {
        // The check covers the whole roster, so a created brawler whose id matches a stock brawler
        // is dropped too.
        if (findRoster(created.getIdBrawler()) != null) {
            return;
        }
        // Saved before the roster entry is added, so the brawler survives a restart even if a
        // later step throws.
        itemsBrawlersCreated.add(created);
        SaveItemsBrawlersCreated();
        itemsRoster.add(lockedFromCreated(created));
        // While the new account screen is up, the locked list is left alone.
        if (!VerificationShowNewOccount) {
            VerificationItemsComplete();
        }
        if (updateCreateBrawlerFragment != null) {
            updateCreateBrawlerFragment.UpdateData();
        }
    }

    /** The roster entry of a created brawler; a slot with no name is the literal "null". */
    static Entidad_Brawlers_Lock lockedFromCreated(Entidad_Create_Brawler c) {
        // A blank name, spaces only included, becomes "null" so that screens treat the slot as
        // empty.
        String gadget = c.getNameGadget().trim().isEmpty() ? "null" : c.getNameGadget();
        String starPower = c.getNameStarPower().trim().isEmpty() ? "null" : c.getNameStarPower();
        // A created brawler fills only the first gadget and the first star power; the second of
        // each pair is "null". The rarity text comes from RARITY_NAMES, so rarity "4" reads
        // "Epic".
        return new Entidad_Brawlers_Lock(c.getIdBrawler(), c.getImagePortrait(), c.getImageBrawler(), "Created",
                c.getRarity(), RARITY_NAMES[Integer.parseInt(c.getRarity()) - 1], c.getNameBrawler(), c.getDescriptionBrawler(),
                c.getAttackValue(), c.getDefenseValue(), c.getUtilityValue(), c.getSuperValue(),
                c.getImageGadget(), "null", c.getDescriptionGadget(), "null", gadget, "null",
                c.getImageStarPower(), "null", c.getDescriptionStarPower(), "null", starPower, "null", 0, 0, 0, 0);
    }

    /** Fills itemsBrawlersLock with every roster brawler that is neither unlocked nor listed yet. */
    public void VerificationItemsComplete() {
        // For every roster brawler, the unlocked list and the whole locked list are searched, so
        // the call is safe to repeat: a brawler is never added twice.
        for (Entidad_Brawlers_Lock brawler : itemsRoster) {
            boolean listed = findUnlocked(brawler.getIdBrawler()) != null;
            for (Entidad_Brawlers_Lock lock : itemsBrawlersLock) {
                // The OR keeps the flag true once any entry matches.
                listed |= lock.getIdBrawler().equalsIgnoreCase(brawler.getIdBrawler());
            }
            if (!listed) {
                itemsBrawlersLock.add(brawler);
            }
        }
        // Saved on every call, even when nothing was added.
        SaveItemsBrawlersLock();
    }

    // ---------------------------------------------------------------- screens

    /**
     * Shows screen n: 0 home, 1 brawlers, 2 games, 3 brawler detail, 4 profile, 5 box, 6 trophy road,
     * 7 battle, 8 brawl pass, 10 shop, 11 more apps, 12 create brawler. A screen is made the first time it
     * opens; when it opens again, it is asked to update. The box screen remembers the screen that
     * opened it, to go back there.
     */
    public void openAndCloseFragments(int n) {
        // The origin is stored only on entry from another screen, so reopening the box screen from
        // itself keeps the first origin; -1 becomes home.
        if (n == 5 && screenNow != 5) {
            positionFragmentState = Math.max(screenNow, 0);
        }
        switch (n) {
            case 0:
                // Home uses screens[0] == null as its create flag, so once home exists, every
                // later opening updates it.
                if (showScreen(0, screens[0] == null, HomeFragment::new)) {
                    // This relies on home having registered its callback when it was made.
                    updateFragmentHome.UpdateData();
                    updateFragmentHome.UpdateTrophyBrawler();
                }
                break;
            case 1:
                // While a screen's V flag is still true, another request for it removes the old
                // instance and makes a new one.
                if (showScreen(1, VactiveBrawlersFragment, BrawlersFragment::new)) {
                    updateFragmentBrawlers.UpdateBrawlersUnlock();
                    updateFragmentBrawlers.UpdateBrawlersLock();
                }
                break;
            case 2:
                if (showScreen(2, VactiveGamesFragment, GamesFragment::new)) {
                    // The roulette list is saved before the screen reloads it.
                    SaveItemsGames();
                    updateFragmentGames.UpdateDataReal();
                }
                break;
            case 6:
                if (showScreen(6, VactiveTrophyRoadFragment, TrophyRoadFragment::new)) {
                    updateFragmentTrophyRoad.UpdateData();
                }
                break;
            case 3:
                if (showScreen(3, VactiveStateFragment, StateBrawlersFragment::new)) {
                    updateFragmentStateFragment.UpdateData();
                }
                break;
            case 7:
                // The battle screen starts a battle when it is made, and again on each later showing
                if (showScreen(7, VactiveBattleFragment, BattleFragment::new)) {
                    updateFragmentBattle.UpdateData();
                }
                break;
            case 4:
                if (showScreen(4, VactiveProfileFragment, ProfileFrament::new)) {
                    updateFragmentProfile.UpdateData();
                }
                break;
            case 5:
                // The box screen is made once and is never asked to update here;
                // UpdateOpenBoxGetReward hands it its content.
                showScreen(5, screens[5] == null, OpenBoxFragment::new);
                break;
            case 8:
                if (showScreen(8, VactiveBrawlPassFragment, BrawlPassFragment::new)) {
                    updateFragmentBrawlPass.UpdateData();
                    updateFragmentBrawlPass.UpdateDataTask();
                }
                break;
            case 10:
                if (showScreen(10, VactiveShopFragment, ShopFragment::new)) {
                    updateFragmentShop.UpdateData();
                }
                break;
            case 11:
                // The more apps screen has no update callback; it is only shown.
                showScreen(11, VactiveMoreAppsFragment, MoreAppsFragment::new);
                break;
            case 12:
                if (showScreen(12, VactiveCreateBrawlerFragment, CreateBrawlerFragment::new)) {
                    updateCreateBrawlerFragment.UpdateData();
                }
                break;
            default:
                // Unknown numbers, 9 included, return before screenNow and the top bar change.
                return;
        }
        screenNow = n;
        setTopBar(n);
    }

    /** Hides every screen and shows screen n, made now when create is true. Returns true when it was shown again. */
    private boolean showScreen(int n, boolean create, Supplier<Fragment> maker) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every fragment in the manager is hidden, the new account fragment included.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            transaction.hide(fragment);
        }
        // A missing instance is made even when create is false.
        if (create || screens[n] == null) {
            if (screens[n] != null) {
                // Removing the old instance keeps two copies of one screen out of the container.
                transaction.remove(screens[n]);
            }
            screens[n] = maker.get();
            transaction.add(R.id.fragment_container, screens[n]);
        } else {
            transaction.show(screens[n]);
        }
        // commitNow runs the transaction before returning, so the caller's update calls reach a
        // fragment that has already been added or shown.
        transaction.commitNow();
        // The result follows the caller's flag, not whether an instance was made here.
        return !create;
    }

    /** Home shows gold, gems and the settings button; the shop and the brawler screen gold and gems; the pass its gems. */
    void setTopBar(int n) {
        // For example, with n = 8 gold is GONE, gems are VISIBLE and the settings button is
        // INVISIBLE, which keeps its space in the layout.
        GoldStatus.setVisibility(n == 0 || n == 3 || n == 10 ? View.VISIBLE : View.GONE);
        GemsStatus.setVisibility(n == 0 || n == 3 || n == 8 || n == 10 ? View.VISIBLE : View.GONE);
        btnConfig.setVisibility(n == 0 ? View.VISIBLE : View.INVISIBLE);
        // The numbers are refreshed from the profile on every call, whatever the screen.
        goldProfile.setText(String.valueOf(itemsProfile.get(0).getGoldProfile()));
        gemsProfile.setText(String.valueOf(itemsProfile.get(0).getGemsProfile()));
    }

    /**
     * Each screen hands itself in; a later registration replaces the earlier one.
     */
    public void setSendUpdateFragmentHome(UpdateFragmentHome updateFragmentHome) {
        this.updateFragmentHome = updateFragmentHome;
    }

    public void setSendUpdateFragmentProfile(UpdateFragmentProfile updateFragmentProfile) {
        this.updateFragmentProfile = updateFragmentProfile;
    }

    public void setSendUpdateFragmentBrawlers(UpdateFragmentBrawlers updateFragmentBrawlers) {
        this.updateFragmentBrawlers = updateFragmentBrawlers;
    }

    public void setSendUpdateFragmentStateFragment(UpdateFragmentStateFragment updateFragmentStateFragment) {
        this.updateFragmentStateFragment = updateFragmentStateFragment;
    }

    public void setSendUpdateFragmentBattle(UpdateFragmentBattle updateFragmentBattle) {
        this.updateFragmentBattle = updateFragmentBattle;
    }

    public void setSendUpdateFragmentShop(UpdateFragmentShop updateFragmentShop) {
        this.updateFragmentShop = updateFragmentShop;
    }

    public void setSendUpdateFragmentBrawlPass(UpdateFragmentBrawlPass updateFragmentBrawlPass) {
        this.updateFragmentBrawlPass = updateFragmentBrawlPass;
    }

    public void setSendUpdateFragmentGames(UpdateFragmentGames updateFragmentGames) {
        this.updateFragmentGames = updateFragmentGames;
    }

    public void setSendUpdateFragmentTrophyRoad(UpdateFragmentTrophyRoad updateFragmentTrophyRoad) {
        this.updateFragmentTrophyRoad = updateFragmentTrophyRoad;
    }

    public void setSendUpdateFragmentCreateBrawler(UpdateCreateBrawlerFragment updateCreateBrawlerFragment) {
        this.updateCreateBrawlerFragment = updateCreateBrawlerFragment;
    }

    public void setSentUpdateFragmentOpenBox(UpdateBoxFragment updateBoxFragment) {
        this.updateBoxFragment = updateBoxFragment;
    }

    /** Hands a reward to the box screen: a box type, an amount or drawable, and a brawler id or "null". */
    public void UpdateOpenBoxGetReward(int idBox, int value, String idBrawler) {
        // When no box screen has registered, the reward is dropped.
        if (updateBoxFragment != null) {
            updateBoxFragment.UpdateData(idBox, value, idBrawler);
        }
    }

    /** Opens the box screen again with the reward that it could not show. */
    public void FindError() {
        // The box screen is opened first, so it exists before the stored reward reaches it; the
        // fields default to 0, 0 and "null".
        openAndCloseFragments(5);
        UpdateOpenBoxGetReward(tryCathFoundStatusBox, tryCathFoundValueReward, tryCathFoundIdBrawler);
    }

    public void sendRewardGold(int gold) {
        // The amount is added as given, and only the gold label is refreshed, so the visibility
        // set by setTopBar stays as it is.
        itemsProfile.get(0).setGoldProfile(itemsProfile.get(0).getGoldProfile() + gold);
        goldProfile.setText(String.valueOf(itemsProfile.get(0).getGoldProfile()));
        SaveItemsProfile();
    }

    public void sendRewardGems(int gems) {
        // The same steps as sendRewardGold, for gems.
        itemsProfile.get(0).setGemsProfile(itemsProfile.get(0).getGemsProfile() + gems);
        gemsProfile.setText(String.valueOf(itemsProfile.get(0).getGemsProfile()));
        SaveItemsProfile();
    }

    /**
     * Unlocks a brawler that a box revealed: it leaves itemsBrawlersLock and joins itemsBrawlerUnlock
     * with these trophies, rank, level, points and slot states, and its slots from the roster.
     */
    public void sentFristBrawler(String idBrawler, int trophyNow, int rankBrawler, int streingBrawler, int pointsStelarNow,
                                 int trophyAncient, int statusUnlockGadget, int statusUnlockStarPower) {
        // An index loop, because the matching entry is removed during the scan; the method returns
        // after the first match.
        for (int i = 0; i < itemsBrawlersLock.size(); i++) {
            if (itemsBrawlersLock.get(i).getIdBrawler().equalsIgnoreCase(idBrawler)) {
                // remove(i) returns the removed entry, which becomes the base of the unlocked
                // brawler.
                itemsBrawlerUnlock.add(newUnlocked(itemsBrawlersLock.remove(i), trophyNow, rankBrawler, streingBrawler,
                        pointsStelarNow, trophyAncient, statusUnlockGadget, statusUnlockStarPower));
                SaveItemsBrawlersUnlock();
                SaveItemsBrawlersLock();
                // An id that is not in the locked list changes nothing, even if it is in the
                // roster; findPlayerForId fills the locked list first for this reason.
                return;
            }
        }
    }

    // ---------------------------------------------------------------- home relays

    public void UpdateHome() {
        if (updateFragmentHome != null) {
            updateFragmentHome.UpdateData();
        }
    }

    public void UpdateHomeBrawler() {
        if (updateFragmentHome != null) {
            updateFragmentHome.UpdateTrophyBrawler();
        }
    }

    public void UpdateFragmentHomeBrawlerUpdate() {
        if (updateFragmentHome != null) {
            updateFragmentHome.UpdateBrawlerNewUpdate();
        }
    }

    public void UpdateFragmentHomeStatusClaimet() {
        if (updateFragmentHome != null) {
            updateFragmentHome.UpdateStatusClaimedReward();
        }
    }

    /** Home's pass widget and the pass screen show the pass again. */
    public void UpdateAllBrawllPass() {
        if (updateFragmentHome != null) {
            updateFragmentHome.UpdateBrawlPass();
        }
        if (updateFragmentBrawlPass != null) {
            updateFragmentBrawlPass.UpdateData();
        }
    }

    /** The profile's trophies become the sum of the brawlers' trophies, in every trophy-road row too. */
    public void UpdateFragmentHomeTrophies() {
        int total = 0;
        // For example, two brawlers with 120 and 35 trophies give 155.
        for (Entidad_Brawlers_Unlock brawler : itemsBrawlerUnlock) {
            total += brawler.getTrophyNow();
        }
        itemsProfile.get(0).setNowTrophies(total);
        // Every trophy road row gets the same total.
        for (Entidad_Trophy_Road row : itemsTrophyRoad) {
            row.setTrophyNow(total);
        }
        SaveItemsProfile();
        SaveItemsTrophyRoad();
        if (updateFragmentHome != null) {
            updateFragmentHome.UpdateTrophiesNow(total);
        }
    }

    // ---------------------------------------------------------------- rules

    /** Power points needed at this level to reach the next one; 0 from level 9 on. */
    public int CalculatePointsStelarFuture(int level) {
        // For example, level 3 reads POINTS_UPGRADE[2] = 50; level 0 and levels above 8 give 0.
        return level >= 1 && level <= POINTS_UPGRADE.length ? POINTS_UPGRADE[level - 1] : 0;
    }

    /** Coins to go from this level to the next one; 0 from level 9 on. */
    public int CalculateCoinsRequestUpgradeBrawler(int level) {
        // For example, level 8 gives 1250.
        return level >= 1 && level <= COINS_UPGRADE.length ? COINS_UPGRADE[level - 1] : 0;
    }

    /** Trophies at which rank r starts. */
    static int rankStart(int rank) {
        // Ranks up to 20 read the table, and rank 0 or below reads its first entry, 0; above 20,
        // rank 21 gives 550 and rank 35 gives 500 + 50 * 15 = 1250.
        return rank <= RANK_START.length ? RANK_START[Math.max(rank, 1) - 1] : 500 + 50 * (rank - RANK_START.length);
    }

    /** The rank whose band holds these trophies. */
    public int CalculaterRank(int trophies) {
        int rank = 1;
        // The rank rises while the next rank's start is within the trophies. With 130 trophies,
        // rankStart(9) = 120 passes and rankStart(10) = 140 stops it, giving rank 9; negative
        // trophies give rank 1.
        while (rank < MAX_RANK && rankStart(rank + 1) <= trophies) {
            rank++;
        }
        return rank;
    }

    /** The end of rank r's band, which is where rank r+1 starts; 0 for rank 0 and 1250 from rank 34 on. */
    public int CalculateTrophyFutureBrawler(int rank) {
        // For example, rank 1 gives rankStart(2) = 10, and ranks 34 and 35 both give rankStart(35)
        // = 1250.
        return rank <= 0 ? 0 : rankStart(Math.min(rank + 1, MAX_RANK));
    }

    /** The rank icon, in the bands of five ranks that the brawler list uses. */
    public int rankImageFind(int rank) {
        int[] icons = {R.drawable.icon_rank_brawler_1, R.drawable.icon_rank_brawler_2, R.drawable.icon_rank_brawler_3,
                R.drawable.icon_rank_brawler_4, R.drawable.icon_rank_brawler_5, R.drawable.icon_rank_brawler_6,
                R.drawable.icon_rank_brawler_7, R.drawable.icon_rank_brawler_8};
        // For example, ranks 0 to 4 get the first icon and 5 to 9 the second; rank 35 gives 35 / 5
        // = 7, the last icon, and larger ranks are clamped to it.
        return icons[Math.max(0, Math.min(rank / 5, icons.length - 1))];
    }

    // ---------------------------------------------------------------- skins

    /** Opens the skin panel with the default look and the skins of this brawler. */
    public void SetDatesNewSkins(String idBrawler) {
        idBrawlerSkins = idBrawler;
        Entidad_Brawlers_Unlock unlocked = findUnlocked(idBrawler);
        Entidad_Brawlers_Lock stock = findRoster(idBrawler);
        // When the brawler is not unlocked, the look is "null", so no row normally shows as
        // selected.
        String look = unlocked == null ? "null" : unlocked.getImageBrawlerComplete();
        itemsSkinsPanel.clear();
        if (stock != null) {
            // The stock look always comes first, as owned (status 1) and free, and is selected
            // when it is the brawler's current image.
            itemsSkinsPanel.add(new Entidad_Skins_Real_Adapter(idBrawler, stock.getImageBrawlerComplete(), stock.getNameBrawler(),
                    1, 0, 0, "null", look.equalsIgnoreCase(stock.getImageBrawlerComplete()) ? 1 : 0));
        }
        // The brawler's skins follow, in the order of itemsSkinsReal.
        for (Entidad_Skins_Real skin : itemsSkinsReal) {
            if (skin.getIdBrawler().equalsIgnoreCase(idBrawler)) {
                itemsSkinsPanel.add(new Entidad_Skins_Real_Adapter(skin.getIdBrawler(), skin.getImageBrawler(), skin.getNameSkin(),
                        skin.getStatusUnlock(), skin.getIdReward(), skin.getValueCost(), skin.getImageMini(),
                        look.equalsIgnoreCase(skin.getImageBrawler()) ? 1 : 0));
            }
        }
        ((RecyclerView) findViewById(R.id.recycler_view_skins_real)).getAdapter().notifyDataSetChanged();
        LinearSkinsSelectedAdded.setVisibility(View.VISIBLE);
    }

    /** A tap on the skin panel: an owned look is put on; a locked skin is had as its label says. */
    @Override
    public void onItemClickLock(int position) {
        Entidad_Skins_Real_Adapter row = itemsSkinsPanel.get(position);
        SoundEffects();
        // An owned row, the stock look included, is applied at once, without any charge.
        if (row.getStatusUnlock() != 0) {
            setLook(row.getImageBrawler());
        } else if (row.getValueCost() != 0) {
            Entidad_Items_Profile profile = itemsProfile.get(0);
            // The currency is chosen by the row's mini icon, so a row whose icon is not GOLD_ICON
            // is charged in gems.
            boolean gold = row.getImageMini().equalsIgnoreCase(GOLD_ICON);
            int balance = gold ? profile.getGoldProfile() : profile.getGemsProfile();
            // For example, a 199-gem skin with 150 gems shows the gem error, and the panel stays
            // open.
            if (balance < row.getValueCost()) {
                ShowErrorCommun(getString(gold ? R.string.shopErrorFatalGols : R.string.shopErrorFatalGems));
                return;
            }
            if (gold) {
                profile.setGoldProfile(balance - row.getValueCost());
            } else {
                profile.setGemsProfile(balance - row.getValueCost());
            }
            // The top bar is redrawn with the current screen's visibility rules.
            setTopBar(screenNow);
            SaveItemsProfile();
            unlockSkin(row.getImageBrawler());
        } else if (row.getImageMini().equalsIgnoreCase("icon_brawltv")) {
            // The skin is unlocked only inside the ad callback, while the panel closes right after
            // this call.
            RewardedAd.show(this, () -> unlockSkin(row.getImageBrawler()));
        } else {
            // A free skin without an ad mark is only obtainable another way, so this shows the
            // pass message and keeps the panel open.
            ShowErrorCommun(getString(R.string.BrawllPassGetAll));
            return;
        }
        LinearSkinsSelectedAdded.setVisibility(View.GONE);
    }

    @Override
    public void onLongItemClickLock(int position) {
    }

    private void unlockSkin(String image) {
        // Every skin with this image is marked, by a case-insensitive match; then the look is
        // applied.
        for (Entidad_Skins_Real skin : itemsSkinsReal) {
            if (skin.getImageBrawler().equalsIgnoreCase(image)) {
                skin.setStatusUnlock(1);
            }
        }
        SaveItemsSkinsRealNew();
        setLook(image);
    }

    /** Puts a look on the brawler of the skin panel, and saves it. */
    private void setLook(String image) {
        Entidad_Brawlers_Unlock brawler = findUnlocked(idBrawlerSkins);
        // Nothing is applied when the panel's brawler is not unlocked.
        if (brawler == null) {
            return;
        }
        brawler.setImageBrawlerComplete(image);
        SaveItemsBrawlersUnlock();
        // Home changes only when this brawler is the profile's brawler, and the detail screen only
        // when it shows this brawler.
        if (updateFragmentHome != null && idBrawlerSkins.equalsIgnoreCase(itemsProfile.get(0).getIdBrawler())) {
            updateFragmentHome.UpdateImageBrawlerSkin(image);
        }
        if (updateFragmentStateFragment != null && idBrawlerSkins.equalsIgnoreCase(idBrawlerState)) {
            updateFragmentStateFragment.UpdateImageBrawlerSkin(image);
        }
    }

    // ---------------------------------------------------------------- tasks and pass

    /** New tasks: battles with two of the player's brawlers, battles with any brawler, and playing again. */
    public void GenerateNewTaks() {
        itemsTaks.clear();
        // A copy is shuffled, so the unlocked list keeps its order for the screens that show it.
        List<Entidad_Brawlers_Unlock> brawlers = new ArrayList<>(itemsBrawlerUnlock);
        Collections.shuffle(brawlers, random);
        // Up to two brawler tasks; with a single unlocked brawler there is one, and with none
        // there is none.
        for (int x = 0; x < Math.min(2, brawlers.size()); x++) {
            Entidad_Brawlers_Unlock brawler = brawlers.get(x);
            // Two to four battles, paying 50 tokens each; for example, 3 battles pay 150.
            int battles = 2 + random.nextInt(3);
            itemsTaks.add(new Entidad_Task(1, brawler.getIdBrawler(), brawler.getImageBrawlerItems(),
                    "Play " + battles + " battles with " + brawler.getNameBrawler(), 0, battles, 50 * battles));
        }
        // A type 1 task with "null" as its brawler counts battles with any brawler in
        // AddItemsTask.
        itemsTaks.add(new Entidad_Task(1, "null", "ic_icon_progress_task", "Play 5 battles", 0, 5, 200));
        itemsTaks.add(new Entidad_Task(3, "null", "ic_icon_progress_task", "Play again 3 times", 0, 3, 150));
        // The next deadline counts a day from now.
        itemsProfile.get(0).setTimeNewTask(System.currentTimeMillis() + DAY);
        SaveItemsProfile();
        SaveItemsTaks();
        if (updateFragmentBrawlPass != null) {
            updateFragmentBrawlPass.UpdateDataTask();
        }
    }

    /** Turns every 300 tokens into a pass level, writes the level into every pass row, and saves. */
    public void SentProgressLevelBrawlPass() {
        Entidad_Items_Profile profile = itemsProfile.get(0);
        // Whole levels are taken from the tokens and the remainder is kept; for example, level 4
        // with 750 tokens becomes level 6 with 150 tokens.
        profile.setLevelBrawlPass(profile.getLevelBrawlPass() + profile.getTokensBrawlPass() / TOKENS_LEVEL);
        profile.setTokensBrawlPass(profile.getTokensBrawlPass() % TOKENS_LEVEL);
        for (Entidad_Brawll_Pass row : itemsBrawlPass) {
            row.setStatusLevel(profile.getLevelBrawlPass());
        }
        SaveItemsProfile();
        SaveItemsBrawlPass();
        UpdateAllBrawllPass();
    }

    /** Type 1 is a battle with idBrawler, type 3 playing again. A task that reaches its target pays its tokens. */
    public void AddItemsTask(int type, int amount, String idBrawler) {
        Entidad_Items_Profile profile = itemsProfile.get(0);
        for (Entidad_Task task : itemsTaks) {
            // A task with "null" as its brawler matches any brawler, including a call with
            // idBrawler "null".
            boolean brawlerMatches = task.getIdBrawler().equalsIgnoreCase("null") || task.getIdBrawler().equalsIgnoreCase(idBrawler);
            // Finished tasks are skipped, so a task never pays twice.
            if (task.getIdTaks() == type && brawlerMatches && task.getTaskProgress() < task.getTaskMax()) {
                // Progress is capped at the target; for example, 4 of 5 plus 3 becomes 5, and the
                // popup records a gain of 1.
                int progress = Math.min(task.getTaskMax(), task.getTaskProgress() + amount);
                itemsTaskComplete.add(new Entidad_Task_Complete(task.getIdTaks(), task.getIdBrawler(), task.getImageBrawler(),
                        task.getNameTaks(), progress, task.getTaskMax(), task.getTokenReward(), progress - task.getTaskProgress()));
                task.setTaskProgress(progress);
                // The tokens are paid once, when the target is reached; SentProgressLevelBrawlPass
                // then saves the profile and the pass.
                if (progress == task.getTaskMax()) {
                    profile.setTokensBrawlPass(profile.getTokensBrawlPass() + task.getTokenReward());
                    SentProgressLevelBrawlPass();
                }
            }
        }
        // Saved on every call, even when no task matched.
        SaveItemsTaks();
    }

    /** Shows the tasks that advanced since the last call, then hides them. */
    public void StarAnimationTaskComplete() {
        // With nothing recorded, nothing is shown.
        if (itemsTaskComplete.isEmpty()) {
            return;
        }
        ((RecyclerView) findViewById(R.id.recycler_view_task_complete)).getAdapter().notifyDataSetChanged();
        LinearTaskComplete.setVisibility(View.VISIBLE);
        // After 2.5 seconds the popup hides and the list clears; anything AddItemsTask records
        // before then is cleared with it.
        handler.postDelayed(() -> {
            LinearTaskComplete.setVisibility(View.GONE);
            itemsTaskComplete.clear();
        }, 2500);
    }

    // ---------------------------------------------------------------- outside services

    /** A rewarded ad, then the box screen with this reward. */
    public void ShowAdInterstitialReward(int idReward, int value, String idBrawler) {
        RewardedAd.show(this, () -> {
            // The box screen is opened before the reward is handed over, so it exists to receive
            // it.
            openAndCloseFragments(5);
            UpdateOpenBoxGetReward(idReward, value, idBrawler);
        });
    }

    /** A rewarded ad, then the skin (reward 8), which the shop then shows as owned. */
    public void ShowAdInterstitialRewardSkin(int idReward, int drawableId, String idBrawler, int position) {
        RewardedAd.show(this, () -> {
            // The box gets reward 8 with the drawable id; the shop then marks the offer at this
            // position as claimed.
            openAndCloseFragments(5);
            UpdateOpenBoxGetReward(8, drawableId, idBrawler);
            updateFragmentShop.UpdateFragmentShopSkinStatusClaimend(position);
            updateFragmentShop.UpdateData();
        });
    }

    /**
     * A rewarded ad, then the shop's special offer: the mega boxes (3), gems (6) or gold (5). The
     * offer is taken until the shop's next day; the boxes open NumberRepeat times.
     */
    public void ShowRewardSpecialAd(int idReward, int value, String idBrawler, int position) {
        RewardedAd.show(this, () -> {
            Entidad_Items_Profile profile = itemsProfile.get(0);
            // The reward id decides which offer flag is set: 3 sets the first and
            // VerificationNewReward, 6 the second, 5 the third. Other ids set no flag but still
            // open the box. CheckTimes sets the flags back to 0.
            if (idReward == 3) {
                profile.setShopFragment1(1);
                VerificationNewReward = true;
            } else if (idReward == 6) {
                profile.setShopFragment2(1);
            } else if (idReward == 5) {
                profile.setShopFragment3(1);
            }
            SaveItemsProfile();
            updateFragmentShop.UpdateFragmentShopSkinStatusClaimendEspecial();
            openAndCloseFragments(5);
            UpdateOpenBoxGetReward(idReward, value, idBrawler);
        });
    }

    /**
     * A dialog whose button plays a rewarded ad. From the pass (origin 1) the ad brings new tasks;
     * from the games (origin 0) one more attempt (type 1) or new rewards (type 2).
     */
    public void showDialogGames(String title, String message, int type, int origin) {
        // Cancel only restores full screen; for origin 1 the type is not used.
        new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> FullScreenActive())
                .setPositiveButton(R.string.watchVideo, (dialog, which) -> RewardedAd.show(this, () -> {
                    if (origin == 1) {
                        GenerateNewTaks();
                    } else {
                        updateFragmentGames.UpdateData(type);
                    }
                    FullScreenActive();
                }))
                .show();
    }

    /** Full screen again, as after a dialog. */
    public void FullScreenActive() {
        // IMMERSIVE_STICKY lets the system bars appear on a swipe and hide again; the flags are
        // reapplied after dialogs, which can bring the bars back.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** The zombie box: a rewarded ad, then box 4. */
    public void ShowAdInterstitialRewardZombiBox() {
        RewardedAd.show(this, () -> {
            // Box 4 carries no amount and no brawler.
            openAndCloseFragments(5);
            UpdateOpenBoxGetReward(4, 0, "null");
        });
    }

    /**
     * Continue by tag: the player server's record fills the profile, its brawlers are unlocked with their trophies and
     * ranks, the totals follow as after a battle, and the account finishes as a new name does.
     */
    public void findPlayerForId(String tag) {
        PlayerServer.Player player = PlayerServer.findPlayer(tag);
        // When no player comes back, the account panel returns from loading to the tag form; this
        // needs the new account fragment that onCreate showed.
        if (player == null) {
            View panel = newOccountFragment.getView();
            panel.findViewById(R.id.LinearLoadingPlayerRequest).setVisibility(View.GONE);
            panel.findViewById(R.id.LinearOldPlayer).setVisibility(View.VISIBLE);
            ShowErrorCommun(getString(R.string.playerNotFound));
            return;
        }
        Entidad_Items_Profile profile = itemsProfile.get(0);
        profile.setNameReal(player.name);
        profile.setVsVictories(player.vsVictories);
        profile.setSoloVictories(player.soloVictories);
        profile.setDuoVictories(player.duoVictories);
        profile.setImageUrl(player.icon);
        // The locked list is filled first, because sentFristBrawler only unlocks brawlers found in
        // it.
        VerificationItemsComplete();
        for (Map.Entry<String, Integer> brawler : player.brawlers.entrySet()) {
            // For example, 130 trophies give rank 9, a previous trophy value of
            // CalculateTrophyFutureBrawler(8) = 120 and a target of 140; a brawler that is already
            // unlocked or not in the roster is skipped.
            int rank = CalculaterRank(brawler.getValue());
            sentFristBrawler(brawler.getKey(), brawler.getValue(), rank, 1, 0, CalculateTrophyFutureBrawler(rank - 1), 0, 0);
        }
        // Total trophies are recomputed from the unlocked brawlers and saved with the trophy road.
        UpdateFragmentHomeTrophies();
        UpdateHome();
        SaveItemsProfile();
        VerificationShowNewOccount = false;
        // With the flag saved as false, the next start opens home instead of the account screen.
        SaveShowNewAccount();
        openAndCloseFragments(0);
        // Tasks are made after the brawlers are unlocked, so the brawler tasks can name them.
        GenerateNewTaks();
    }

    public void ShowErrorCommun(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    // ---------------------------------------------------------------- sounds

    private void playSound(int sound) {
        // Only resources loaded in onCreate have a sample id here; the call plays once, without
        // looping, at full volume and normal rate.
        soundPool.play(sounds.get(sound), 1f, 1f, 1, 0, 1f);
    }

    /**
     * Each sound method plays one preloaded sample through playSound.
     */
    public void SoundEffects() {
        playSound(R.raw.sound_click);
    }

    public void SoundEffectNotBox() {
        playSound(R.raw.sound_click_box);
    }

    public void starSoundBattle() {
        playSound(R.raw.sound_battle);
    }

    public void starSoundBrawlPassBuy() {
        playSound(R.raw.sound_pass_buy);
    }

    public void starSoundBrawlPassTier() {
        playSound(R.raw.sound_pass_tier);
    }

    public void starSoundCoins() {
        playSound(R.raw.sound_coins);
    }

    public void starSoundEnterBox() {
        playSound(R.raw.sound_enter_box);
    }

    public void starSoundGems() {
        playSound(R.raw.sound_gems);
    }

    public void starSoundNewBrawler() {
        playSound(R.raw.sound_new_brawler);
    }

    public void starSoundPowerPoints() {
        playSound(R.raw.sound_power_points);
    }

    public void starSoundReveAl() {
        playSound(R.raw.sound_reveal);
    }

    public void starSoundSelectedBrawler() {
        playSound(R.raw.sound_selected);
    }

    public void starSoundStarPower() {
        playSound(R.raw.sound_star_power);
    }

    public void starSoundUpLevel() {
        playSound(R.raw.sound_up_level);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing frees every loaded sample; no sound can play after this.
        soundPool.release();
    }
}
