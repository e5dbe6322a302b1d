/*
 * Sends each entry of the Welcome.Text list as its own chat line, only to the joining player, when
 * Welcome.Enabled reads "true".
 */
package eu.cyvalia.technology.mc.customjoinquitmessage.Motd;

import eu.cyvalia.technology.mc.customjoinquitmessage.CustomJoinQuitMessage;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Motd implements Listener {

    /**
     * HIGHEST priority runs this handler after the join listeners of lower priority.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onJoinMOTD(PlayerJoinEvent e) {

        Player p = e.getPlayer();

        if (CustomJoinQuitMessage.getInstance().getConfig().getString("Welcome.Enabled").equals("true"))
            for (int i = 0; i < CustomJoinQuitMessage.getInstance().getConfig().getList("Welcome.Text").size(); i++) {
                // Each list element is turned into text with toString, so a number entry is sent
                // as its printed form. Every & becomes § before placeholders are set.
                String motd = CustomJoinQuitMessage.getInstance().getConfig().getList("Welcome.Text").get(i).toString().replaceAll("&", "§");
                String Placeholders = PlaceholderAPI.setPlaceholders(p, motd);
                p.sendMessage(Placeholders);
            }
    }

}
