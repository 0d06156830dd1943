/*
 * Serves as the plugin's entry point and owner of the death-location store that both listeners
 * read and write. Enabling registers the entity and player listeners, then writes the main config
 * with its defaults filled in. The store is a separate YAML file, locations.yml in the data
 * folder. It is loaded lazily through getCustomConfig and written back by saveCustomConfig, which
 * the listeners call after every change and which runs once more on disable.
 */
package me;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class BackOnDeath extends JavaPlugin implements Listener {

    private final BackOnDeathEntityListener entityListener = new BackOnDeathEntityListener(this);
    private final BackOnDeathPlayerListener playerListener = new BackOnDeathPlayerListener(this);
    Logger log = Logger.getLogger("Minecraft");
    /**
     * Stays null until getCustomConfig or reloadCustomConfig first runs; saveCustomConfig checks
     * this before writing.
     */
    private FileConfiguration locations = null;
    private File locFile = null;

    @Override
    public void onEnable() {
        getServer().getPluginManager().registerEvents(entityListener, this);
        getServer().getPluginManager().registerEvents(playerListener, this);
        loadConfiguration();
        log.info("[BackOnDeath] Plugin Enabled");
    }

    @Override
    public void onDisable() {
        saveCustomConfig();
        log.info("[BackOnDeath] Plugin Disabled");
    }

    public void loadConfiguration() {
        // copyDefaults(true) makes the bundled default values appear in the in-memory config, so
        // saveConfig writes them out and the block-ID setting exists on first run.
        getConfig().options().copyDefaults(true);
        saveConfig();
    }

    public void reloadCustomConfig() {
        if (locFile == null) {
            locFile = new File(getDataFolder(), "locations.yml");
        }
        locations = YamlConfiguration.loadConfiguration(locFile);

        // Look for defaults in the jar
        InputStream defConfigStream = this.getResource("customConfig.yml");
        if (defConfigStream != null) {
            YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
            locations.setDefaults(defConfig);
        }
    }

    public FileConfiguration getCustomConfig() {
        if (locations == null) {
            this.reloadCustomConfig();
        }
        return locations;
    }

    public void saveCustomConfig() {
        // If the store was never loaded, nothing is written and any existing locations.yml is left
        // as it was.
        if (locations == null || locFile == null) {
            return;
        }
        try {
            locations.save(locFile);
        } catch (IOException ex) {
            Logger.getLogger(JavaPlugin.class.getName()).log(Level.SEVERE, "[BackOnDeath] Could not save config to " + locFile, ex);
        }
    }
}
