/*
 * Sets the server's join and quit broadcast text from the main plugin's config. Each handler reads
 * its own Enabled flag and Text key, turns every & into §, then fills in that player's
 * placeholders. When the flag is not "true", the event's default message is left untouched.
 */
package eu.cyvalia.technology.mc.customjoinquitmessage.JoinMessages;

import eu.cyvalia.technology.mc.customjoinquitmessage.CustomJoinQuitMessage;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class messages implements Listener {

    /**
     * This eventHandler listens if the player joins the server.
     * @param e PlayerJoinEvent
     */
    @EventHandler
    public void onJoin(PlayerJoinEvent e) {

        Player p = e.getPlayer();

        // The flag is compared as a string, so only the exact lowercase text true turns this on.
        if (CustomJoinQuitMessage.getInstance().getConfig().getString("JoinMessage.Enabled").equals("true")) {

            // A text such as "&e%player_name% joined" first becomes "§e%player_name% joined", and
            // the placeholder is filled in on the next line.
            String JoinMessage = CustomJoinQuitMessage.getInstance().getConfig().getString("JoinMessage.Text").replaceAll("&", "§");
            String Placeholders = PlaceholderAPI.setPlaceholders(p, JoinMessage);
            e.setJoinMessage(Placeholders);

        }
    }

    /**
     * This eventHandler listens if the player quits the server.
     * @param e PlayerQuitEvent
     */
    @EventHandler
    public void onQuit(PlayerQuitEvent e) {

        Player p = e.getPlayer();

        // The quit text follows the same steps as the join text, but uses the QuitMessage keys.
        if (CustomJoinQuitMessage.getInstance().getConfig().getString("QuitMessage.Enabled").equals("true")) {

            String QuitMessage = CustomJoinQuitMessage.getInstance().getConfig().getString("QuitMessage.Text").replaceAll("&", "§");
            String Placeholders = PlaceholderAPI.setPlaceholders(p, QuitMessage);
            e.setQuitMessage(Placeholders);
        }
    }
}
