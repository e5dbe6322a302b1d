/*
 * Sends a title and subtitle to each joining player when Title.Enabled reads "true". The three
 * timings and both texts come from the Title section of the main plugin's config. Both texts get &
 * turned into § and then the player's placeholders before the single sendTitle call.
 */
package eu.cyvalia.technology.mc.customjoinquitmessage.JoinTitle;

import eu.cyvalia.technology.mc.customjoinquitmessage.CustomJoinQuitMessage;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Title implements Listener {

        @EventHandler
        public void onJoinTitle(PlayerJoinEvent e) {
            Player p = e.getPlayer();
            if (CustomJoinQuitMessage.getInstance().getConfig().getString("Title.Enabled").equals("true")) {
                // The timings are in ticks. For example, FadeIn 10, Stay 70 and FadeOut 20 keep
                // the title on screen for 100 ticks, which is five seconds at 20 ticks a second.
                int fadeIn = CustomJoinQuitMessage.getInstance().getConfig().getInt("Title.FadeIn");
                int Stay = CustomJoinQuitMessage.getInstance().getConfig().getInt("Title.Stay");
                int fadeOut = CustomJoinQuitMessage.getInstance().getConfig().getInt("Title.FadeOut");
                String Title = CustomJoinQuitMessage.getInstance().getConfig().getString("Title.Title").replaceAll("&", "§");
                String SubTitle = CustomJoinQuitMessage.getInstance().getConfig().getString("Title.SubTitle").replaceAll("&", "§");
                String PlaceholderTitle = PlaceholderAPI.setPlaceholders(p, Title);
                String PlaceholderSubTitle = PlaceholderAPI.setPlaceholders(p, SubTitle);
                p.sendTitle(PlaceholderTitle, PlaceholderSubTitle, fadeIn, Stay, fadeOut);
            }

        }

}
