// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;

public class Player {

    private final String name;
    private final Location location;

    public Player(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public Location getLocation() {
        return location;
    }

    public void teleport(Location to) {
        // Only prints, and the player's location stays unchanged, unlike Bukkit.
        System.out.println(name + " teleported to " + to);
    }

    public void sendMessage(String message) {
        System.out.println("[to " + name + "] " + message);
    }
}
