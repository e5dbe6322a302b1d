/*
 * Keeps enabled plug-ins by name and annotated handlers sorted by priority, calling only those of
 * still-enabled plug-ins; a handler's exception propagates as InvocationTargetException and stops
 * the event, whereas Bukkit logs it and goes on.
 */
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.CommandSender;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the server API: the enabled plug-ins by name, and their listeners in priority order. */
public class PluginManager {
    private final Map<String, Object> plugins = new LinkedHashMap<>();
    private final List<Handler> handlers = new ArrayList<>();

    private record Handler(Object plugin, Listener listener, Method method) {}

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods())
            if (method.isAnnotationPresent(EventHandler.class)) handlers.add(new Handler(plugin, listener, method));
        handlers.sort(Comparator.comparing(h -> h.method.getAnnotation(EventHandler.class).priority()));
    }

    public void callEvent(Object event) throws ReflectiveOperationException {
        for (Handler h : handlers)
            if (plugins.containsValue(h.plugin) && h.method.getParameterTypes()[0].isInstance(event)) h.method.invoke(h.listener, event);
    }

    public boolean dispatch(CommandSender sender, String label, String[] args) {
        for (Object plugin : plugins.values())
            if (plugin instanceof JavaPlugin javaPlugin && javaPlugin.getCommand(label) != null) {
                javaPlugin.getCommand(label).execute(sender, args);
                return true;
            }
        return false;
    }

    public Object getPlugin(String name) { return plugins.get(name); }

    public boolean isPluginEnabled(String name) { return plugins.containsKey(name); }

    public void enablePlugin(String name, Object plugin) {
        plugins.put(name, plugin);
        if (plugin instanceof JavaPlugin javaPlugin) {
            javaPlugin.getLogger().info("Enabling " + name);
            javaPlugin.onEnable();
        }
    }

    public void disablePlugin(JavaPlugin plugin) {
        if (plugins.values().remove(plugin)) plugin.onDisable();
    }
}
