// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;

public class Player {

    private final String name;
    private Location location;

    public Player(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    // A copy: changing it does not move the player.
    public Location getLocation() {
        return location.clone();
    }

    public void teleport(Location to) {
        location = to.clone();
        System.out.println(name + " teleported to " + to);
    }

    public void sendMessage(String message) {
        System.out.println("[to " + name + "] " + message);
    }
}
