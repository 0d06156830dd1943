// Bukkit API and server stand-in.
package org.bukkit;

import java.io.File;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final PluginManager pluginManager = new PluginManager();

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        JavaPlugin plugin = server.load(new File("plugins"));
        Scanner in = new Scanner(System.in);
        String line;
        while (in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop")) {
            server.handle(line);
        }
        plugin.setEnabled(false);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public JavaPlugin load(File plugins) throws ReflectiveOperationException {
        Map<String, String> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance();
        plugin.initialize(this, new File(plugins, description.get("name")));
        plugin.setEnabled(true);
        return plugin;
    }

    public World getWorld(String name) {
        // Any name yields a world here, whereas Bukkit returns null for a world that is not
        // loaded.
        return () -> name;
    }

    public Player getPlayer(String name) {
        // Always returns a fresh player at world 0, 64, 0, whereas Bukkit returns null for anyone
        // not online.
        return new Player(name, new Location(getWorld("world"), 0, 64, 0));
    }

    public void handle(String line) throws ReflectiveOperationException {
        String[] words = line.split(" +");
        boolean cancelled = line.endsWith(" cancelled");
        switch (words[0] + words.length) {
            case "death1":
                pluginManager.callEvent(new EntityDeathEvent());
                break;
            case "death5": case "death6":
                pluginManager.callEvent(new PlayerDeathEvent(new Player(words[1], new Location(
                        getWorld(words.length > 5 ? words[5] : "world"),
                        Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])))));
                break;
            case "click3": case "click4": case "click5":
                Action action = (line + " ").contains(" left ") ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK;
                pluginManager.callEvent(new PlayerInteractEvent(action, new Block(Integer.parseInt(words[2])))
                        .by(getPlayer(words[1]), cancelled));
                break;
            case "quit2":
                pluginManager.callEvent(new PlayerQuitEvent().by(getPlayer(words[1]), false));
                break;
            case "kick2": case "kick3":
                pluginManager.callEvent(new PlayerKickEvent().by(getPlayer(words[1]), cancelled));
                break;
        }
    }
}
