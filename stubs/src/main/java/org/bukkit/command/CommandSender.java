package org.bukkit.command;

import org.bukkit.Bukkit;
import org.bukkit.Server;

/** Stand-in for the server API: the console, which prints what it gets as it is and holds every permission. */
public class CommandSender {
    private final String name;

    public CommandSender(String name) { this.name = name; }

    public void sendMessage(String message) { System.out.println(message); }

    public boolean hasPermission(String permission) { return true; }

    public Server getServer() { return Bukkit.getServer(); }

    public String getName() { return name; }
}
