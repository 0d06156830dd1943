/*
 * Records where a player died so the player listener can later send them back. Each player death
 * overwrites that player's entry under Locations.<name> in the plugin's locations store. The file
 * is saved at once, so the record survives a restart.
 */
package me;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;

public class BackOnDeathEntityListener implements Listener {

    BackOnDeath plugin;

    public BackOnDeathEntityListener(BackOnDeath instance) {
        plugin = instance;
    }

    @EventHandler
    public void onEntityDeath(EntityDeathEvent event) {

        if (!plugin.isEnabled()) {
            return;
        }

        // EntityDeathEvent fires for every kind of entity, and only player deaths are recorded.
        if (!(event instanceof PlayerDeathEvent)) {
            return;
        }

        PlayerDeathEvent playerEvent = (PlayerDeathEvent) event;
        Player player = playerEvent.getEntity();
        String playerName = player.getName();
        Location playerLocation = player.getLocation();
        // Coordinates are floored to block positions: a death at X -3.7 is stored as -4, so the
        // return trip lands on that block's corner rather than the exact spot.
        int xLocation = playerLocation.getBlockX();
        int yLocation = playerLocation.getBlockY();
        int zLocation = playerLocation.getBlockZ();
        String ymlLocationX = "Locations." + playerName + ".X";
        String ymlLocationY = "Locations." + playerName + ".Y";
        String ymlLocationZ = "Locations." + playerName + ".Z";
        String ymlLocationAllow = "Locations." + playerName + ".Allow";
        String ymlLocationWorld = "Locations." + playerName + ".World";
        boolean allow = true;

        plugin.getCustomConfig().set(ymlLocationX, xLocation);
        plugin.getCustomConfig().set(ymlLocationY, yLocation);
        plugin.getCustomConfig().set(ymlLocationZ, zLocation);
        plugin.getCustomConfig().set(ymlLocationAllow, allow);
        plugin.getCustomConfig().set(ymlLocationWorld, playerLocation.getWorld().getName());
        plugin.saveCustomConfig();

    }

}
