/*
 * Lets a player return once to their last recorded death spot by right-clicking a block of a
 * configured type. That record is discarded when the player uses it, quits or is kicked. Reading
 * the entry and clearing it both go through the plugin's locations store, and each change is saved
 * straight away.
 */
package me;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class BackOnDeathPlayerListener implements Listener {

    BackOnDeath plugin;

    public BackOnDeathPlayerListener(BackOnDeath instance) {
        plugin = instance;
    }

    @EventHandler

    public void onPlayerInteract(PlayerInteractEvent event) {

        if (!plugin.isEnabled()) {
            return;
        }

        if (event.isCancelled()) {
            return;
        }

        if (!event.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
            return;
        }

        // The block ID comes from the main config, and getInt yields 0 if the key is absent.
        int blockId = plugin.getConfig().getInt("BackOnDeath config.general.Block ID for going back");
        Block block = event.getClickedBlock();

        if (block.getTypeId() == blockId) {

            Player player = event.getPlayer();
            String playerName = player.getName();
            String ymlLocation = "Locations." + playerName;
            String ymlLocationX = "Locations." + playerName + ".X";
            String ymlLocationY = "Locations." + playerName + ".Y";
            String ymlLocationZ = "Locations." + playerName + ".Z";
            String ymlLocationAllow = "Locations." + playerName + ".Allow";
            String ymlLocationWorld = "Locations." + playerName + ".World";
            // Missing entries read as 0 for coordinates and false for Allow, so a player with no
            // recorded death gets the message instead of a teleport.
            int xLocation = plugin.getCustomConfig().getInt(ymlLocationX);
            int yLocation = plugin.getCustomConfig().getInt(ymlLocationY);
            int zLocation = plugin.getCustomConfig().getInt(ymlLocationZ);
            boolean allow = plugin.getCustomConfig().getBoolean(ymlLocationAllow);
            // Starts from the player's current location so yaw and pitch are kept; X, Y, Z and the
            // world, if one was saved, are replaced.
            Location deathLocation = player.getLocation();
            deathLocation.setWorld(plugin.getServer().getWorld(
                    plugin.getCustomConfig().getString(ymlLocationWorld, deathLocation.getWorld().getName())));
            deathLocation.setX(xLocation);
            deathLocation.setY(yLocation);
            deathLocation.setZ(zLocation);

            if (allow == true) {
                player.teleport(deathLocation);
            } else {
                player.sendMessage(ChatColor.DARK_BLUE + "[BoD]" + ChatColor.WHITE + " No death location found.");
            }

            // The entry is removed whether or not the teleport happened, so each recorded death
            // allows a single return; setting the section path to null deletes all its keys.
            plugin.getCustomConfig().set(ymlLocation, null);
            plugin.saveCustomConfig();
        }
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {

        if (!plugin.isEnabled()) {
            return;

        }
        Player player = event.getPlayer();
        String playerName = player.getName();
        String ymlLocation = "Locations." + playerName;

        // A player who leaves loses their death record, so after rejoining they cannot return to a
        // death from an earlier session.
        plugin.getCustomConfig().set(ymlLocation, null);
        plugin.saveCustomConfig();

    }

    @EventHandler
    public void onPlayerKick(PlayerKickEvent event) {

        if (!plugin.isEnabled()) {
            return;

        }
        // A cancelled kick keeps the player online, so their record is kept.
        if (event.isCancelled()) {
            return;
        }

        Player player = event.getPlayer();
        String playerName = player.getName();
        String ymlLocation = "Locations." + playerName;

        plugin.getCustomConfig().set(ymlLocation, null);
        plugin.saveCustomConfig();

    }
}
