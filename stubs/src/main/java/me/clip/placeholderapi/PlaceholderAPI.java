package me.clip.placeholderapi;

import org.bukkit.entity.Player;

/** Stand-in for PlaceholderAPI: fills in %player_name%. */
public class PlaceholderAPI {

    public static String setPlaceholders(Player player, String text) {
        return player == null ? text : text.replace("%player_name%", player.getName());
    }
}
