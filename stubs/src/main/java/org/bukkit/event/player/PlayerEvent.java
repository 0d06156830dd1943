// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerEvent {

    private Player player;
    private boolean cancelled;

    public PlayerEvent by(Player player, boolean cancelled) {
        this.player = player;
        this.cancelled = cancelled;
        return this;
    }

    public Player getPlayer() {
        return player;
    }

    /**
     * Bukkit's PlayerQuitEvent has no isCancelled.
     */
    public boolean isCancelled() {
        return cancelled;
    }
}
