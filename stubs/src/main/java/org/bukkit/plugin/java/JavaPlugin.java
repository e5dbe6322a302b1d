/*
 * The plugin.yml URL reaches each new instance through the static loading field, which load sets
 * just before the constructor runs; reloadConfig here throws UncheckedIOException when the jar has
 * no config.yml, whereas Bukkit then loads the file without defaults.
 */
package org.bukkit.plugin.java;

import java.io.*;
import java.net.URL;
import java.nio.file.Files;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the server API: a plug-in, its plugin.yml, settings (plugins/NAME/config.yml) and commands. */
public abstract class JavaPlugin {
    private static URL loading;
    private final URL pluginYml = loading;
    private final Map<String, Object> description = read(pluginYml);
    private final File file = new File("plugins/" + getName() + "/config.yml");
    private final Map<String, Command> commands = new HashMap<>();
    private FileConfiguration config;

    public static JavaPlugin load(URL pluginYml, ClassLoader loader) throws ReflectiveOperationException {
        loading = pluginYml;
        return (JavaPlugin) loader.loadClass((String) read(pluginYml).get("main")).getConstructor().newInstance();
    }

    private static Map<String, Object> read(URL url) {
        try (InputStream in = url.openStream()) { return new Yaml().load(in); }
        catch (IOException e) { throw new UncheckedIOException(e); }
    }

    private InputStream defaults() throws IOException { return new URL(pluginYml, "config.yml").openStream(); }

    public void onEnable() {}

    public void onDisable() {}

    public String getName() { return (String) description.get("name"); }

    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    public void reloadConfig() {
        try (InputStream defaults = defaults(); InputStream in = file.exists() ? new FileInputStream(file) : null) {
            config = new FileConfiguration(in, new FileConfiguration(defaults, null));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveDefaultConfig() {
        if (!file.exists()) try (InputStream in = defaults()) {
            file.getParentFile().mkdirs();
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Command getCommand(String name) {
        Map<?, ?> declared = (Map<?, ?>) description.get("commands");
        return declared != null && declared.containsKey(name) ? commands.computeIfAbsent(name, Command::new) : null;
    }

    public Server getServer() { return Bukkit.getServer(); }

    public Logger getLogger() { return Logger.getLogger(getName()); }
}
