/*
 * Reads YAML by dotted path and falls back to the defaults for missing values; unlike Bukkit,
 * getList throws ClassCastException on a non-list value instead of returning null.
 */
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the server API: YAML settings with dotted paths; a value missing here is taken from the defaults. */
public class FileConfiguration {
    private final Map<String, Object> root;
    private final FileConfiguration defaults;

    public FileConfiguration(InputStream in, FileConfiguration defaults) {
        Map<String, Object> loaded = in == null ? null : new Yaml().load(in);
        root = loaded == null ? new LinkedHashMap<>() : loaded;
        this.defaults = defaults;
    }

    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) value = value instanceof Map<?, ?> map ? map.get(key) : null;
        return value == null && defaults != null ? defaults.get(path) : value;
    }

    public String getString(String path) { return Objects.toString(get(path), null); }

    public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

    public int getInt(String path) { return get(path) instanceof Number number ? number.intValue() : 0; }

    public List<?> getList(String path) { return (List<?>) get(path); }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        Map<String, Object> map = root;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) map = (Map<String, Object>) map.computeIfAbsent(keys[i], k -> new LinkedHashMap<>());
        map.put(keys[keys.length - 1], value);
    }

    public void save(File file) throws IOException {
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), new Yaml().dump(root));
    }

    public FileConfiguration options() { return this; }

    public boolean copyDefaults() { return false; }
}
