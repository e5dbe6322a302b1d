package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in for the server API: an event of a player, with the message the server sends for it. */
public class PlayerEvent {
    private final Player player;
    String message;

    PlayerEvent(Player player, String message) {
        this.player = player;
        this.message = message;
    }

    public Player getPlayer() { return player; }
}
