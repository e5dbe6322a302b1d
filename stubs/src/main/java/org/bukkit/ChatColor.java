package org.bukkit;

/** Stand-in for the server API: colour codes. */
public final class ChatColor {
    public static final String GREEN = "\u00a7a";

    public static String translateAlternateColorCodes(char alt, String text) {
        return text.replaceAll("(?i)\\Q" + alt + "\\E([0-9a-fk-or])", "\u00a7$1");
    }
}
