package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in for the server API: a player goes offline. */
public class PlayerQuitEvent extends PlayerEvent {

    public PlayerQuitEvent(Player player) { super(player, player.getName() + " left the game"); }

    public String getQuitMessage() { return message; }

    public void setQuitMessage(String quitMessage) { message = quitMessage; }
}
