package playerserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the game's player server: it answers a lookup by player tag from players.json beside
 * this file. A tag is matched without its '#' and case; an unknown tag is not found.
 */
public final class PlayerServer {

    /**
     * A player record: name, the brawlers unlocked besides the starter (id to trophies, which sum to the player's
     * trophies), 3vs3, solo and duo victories, and the icon's address.
     */
    public static final class Player {
        public String name;
        public Map<String, Integer> brawlers;
        public int vsVictories;
        public int soloVictories;
        public int duoVictories;
        public String icon;
    }

    private PlayerServer() {
    }

    /** The player with this tag, or null when there is none. */
    public static Player findPlayer(String tag) {
        Map<String, Player> players = new Gson().fromJson(
                new InputStreamReader(PlayerServer.class.getResourceAsStream("players.json"), StandardCharsets.UTF_8),
                new TypeToken<Map<String, Player>>() {}.getType());
        return players.get(tag.trim().replace("#", "").toUpperCase(Locale.ROOT));
    }
}
