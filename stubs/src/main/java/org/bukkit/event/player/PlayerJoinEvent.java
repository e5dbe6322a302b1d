package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in for the server API: a player comes online. */
public class PlayerJoinEvent extends PlayerEvent {

    public PlayerJoinEvent(Player player) { super(player, player.getName() + " joined the game"); }

    public String getJoinMessage() { return message; }

    public void setJoinMessage(String joinMessage) { message = joinMessage; }
}
