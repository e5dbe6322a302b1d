/*
 * Shows a configured line in the action bar of each player who joins, when Actionbar.Enabled reads
 * "true". The text comes from the main plugin's config through its static instance. Every & is
 * turned into §, and then the player's placeholders are filled in.
 */
package eu.cyvalia.technology.mc.customjoinquitmessage.JoinActionbar;

import eu.cyvalia.technology.mc.customjoinquitmessage.CustomJoinQuitMessage;

import me.clip.placeholderapi.PlaceholderAPI;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Actionbar implements Listener {

    @EventHandler
    public void onJoinActionbar(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        if (CustomJoinQuitMessage.getInstance().getConfig().getString("Actionbar.Enabled").equals("true")) {
            // Colour codes are converted before placeholders are set, so an & inside a
            // placeholder's result is left as it is.
            String actionbar = CustomJoinQuitMessage.getInstance().getConfig().getString("Actionbar.Text").replaceAll("&", "§");
            String Placeholder = PlaceholderAPI.setPlaceholders(p, actionbar);
            p.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(Placeholder));
        }
    }
}
