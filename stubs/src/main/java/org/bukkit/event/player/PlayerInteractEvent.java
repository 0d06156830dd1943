// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.event.block.Action;

public class PlayerInteractEvent extends PlayerEvent {

    private final Action action;
    private final Block block;

    public PlayerInteractEvent(Action action, Block block) {
        this.action = action;
        this.block = block;
    }

    public Action getAction() {
        return action;
    }

    public Block getClickedBlock() {
        return block;
    }
}
