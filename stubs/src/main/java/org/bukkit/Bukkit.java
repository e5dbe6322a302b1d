package org.bukkit;

import org.bukkit.plugin.PluginManager;

/** Stand-in for the server API: the running server. */
public final class Bukkit {
    static Server server;

    public static Server getServer() { return server; }

    public static PluginManager getPluginManager() { return server.getPluginManager(); }
}
