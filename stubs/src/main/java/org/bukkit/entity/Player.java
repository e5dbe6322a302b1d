/*
 * Prints messages as "[NAME] text" and denies all permissions, where Bukkit checks the player's.
 */
package org.bukkit.entity;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.command.CommandSender;

/** Stand-in for the server API: an online player, with no permission; prints what it gets as "[NAME] text". */
public class Player extends CommandSender {

    public Player(String name) { super(name); }

    @Override
    public void sendMessage(String message) { System.out.println("[" + getName() + "] " + message); }

    @Override
    public boolean hasPermission(String permission) { return false; }

    public void sendTitle(String title, String subTitle, int fadeIn, int stay, int fadeOut) {
        sendMessage("title: " + title + " / " + subTitle + " (" + fadeIn + ", " + stay + ", " + fadeOut + ")");
    }

    public Player spigot() { return this; }

    public void sendMessage(ChatMessageType type, BaseComponent... components) {
        sendMessage((type == ChatMessageType.ACTION_BAR ? "actionbar: " : "") + BaseComponent.toPlainText(components));
    }
}
