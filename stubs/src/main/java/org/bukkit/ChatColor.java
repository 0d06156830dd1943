// Bukkit API stand-in.
package org.bukkit;

/**
 * These are plain strings rather than Bukkit's enum, but concatenation gives the same codes.
 */
public class ChatColor {

    public static final String DARK_BLUE = "\u00a71";
    public static final String WHITE = "\u00a7f";
}
