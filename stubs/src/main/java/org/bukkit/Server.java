/*
 * Unlike Bukkit, where Server is an interface, this class runs a whole fake server: start enables
 * the optional PlaceholderAPI stub and each plug-in whose plugin.yml the loader finds, and run
 * turns lines such as "join NAME", "quit NAME", "cjm reload" or "NAME /motd" into events and
 * commands.
 */
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;
import me.clip.placeholderapi.PlaceholderAPI;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the server: loads plugins/*.jar, then runs the console lines of standard input (see README). */
public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final CommandSender console = new CommandSender("CONSOLE");

    public static void main(String[] args) throws Exception {
        List<URL> jars = new ArrayList<>();
        for (File jar : new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"))) jars.add(jar.toURI().toURL());
        Server server = start(new URLClassLoader(jars.toArray(new URL[0]), Server.class.getClassLoader()),
                !List.of(args).contains("--without-placeholderapi"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try { server.run(line); } catch (Exception e) { e.printStackTrace(); }
        }
    }

    public static Server start(ClassLoader loader, boolean placeholderApi) throws Exception {
        Server server = Bukkit.server = new Server();
        if (placeholderApi) server.pluginManager.enablePlugin("PlaceholderAPI", new PlaceholderAPI());
        for (URL pluginYml : Collections.list(loader.getResources("plugin.yml"))) {
            JavaPlugin plugin = JavaPlugin.load(pluginYml, loader);
            server.pluginManager.enablePlugin(plugin.getName(), plugin);
        }
        return server;
    }

    public void run(String line) throws ReflectiveOperationException {
        String[] words = line.trim().split("\\s+");
        if (words[0].equals("join")) {
            Player player = new Player(words[1]);
            players.put(words[1].toLowerCase(), player);
            PlayerJoinEvent event = new PlayerJoinEvent(player);
            pluginManager.callEvent(event);
            broadcast(event.getJoinMessage());
        } else if (words[0].equals("quit")) {
            PlayerQuitEvent event = new PlayerQuitEvent(getPlayer(words[1]));
            pluginManager.callEvent(event);
            broadcast(event.getQuitMessage());
            players.remove(words[1].toLowerCase());
        } else {
            boolean byPlayer = words.length > 1 && words[1].startsWith("/");
            CommandSender sender = byPlayer ? getPlayer(words[0]) : console;
            String label = byPlayer ? words[1].substring(1) : words[0];
            if (!pluginManager.dispatch(sender, label, Arrays.copyOfRange(words, byPlayer ? 2 : 1, words.length)))
                sender.sendMessage("Unknown command");
        }
    }

    private void broadcast(String message) {
        if (message == null) return;
        for (Player player : players.values()) player.sendMessage(message);
        console.sendMessage(message);
    }

    public PluginManager getPluginManager() { return pluginManager; }

    public Player getPlayer(String name) { return players.get(name.toLowerCase()); }
}
