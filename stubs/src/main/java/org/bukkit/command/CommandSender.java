package org.bukkit.command;

import org.bukkit.Bukkit;
import org.bukkit.Server;

/** Stand-in for the server API: the console, with every permission; prints what it gets. */
public class CommandSender {
    private final String name;

    public CommandSender(String name) { this.name = name; }

    public void sendMessage(String message) { System.out.println(message); }

    public boolean hasPermission(String permission) { return true; }

    public Server getServer() { return Bukkit.getServer(); }

    public String getName() { return name; }
}
