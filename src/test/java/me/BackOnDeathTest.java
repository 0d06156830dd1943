/*
 * Drives the plugin through the Server class's text commands and checks what it prints and what it
 * writes to its data folder. Each run starts a new Server on the same temporary folder, so a later
 * run in one test acts as a server restart. Each run also sets the plugin field that file and read
 * depend on.
 */
package me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BackOnDeathTest {

    /**
     * Expected locations.yml after Steve dies at 10.7, 64, -3.2, which are stored as the floored
     * values 10 and -4.
     */
    private static final String STEVE = "Locations:\n  Steve:\n    X: 10\n    Y: 64\n    Z: -4\n    Allow: true\n    World: world\n";
    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();
    private JavaPlugin plugin;

    private String run(String... lines) throws Exception {
        Server server = new Server();
        plugin = server.load(plugins.getRoot());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each run gets a new buffer, so its result holds only that run's output.
        System.setOut(new PrintStream(out));
        for (String line : lines) {
            server.handle(line);
        }
        return out.toString();
    }

    private File file(String name) {
        return new File(plugin.getDataFolder(), name);
    }

    private String read(String name) throws Exception {
        return new String(Files.readAllBytes(file(name).toPath()));
    }

    @Test
    public void configKeepsAnAdminsId() throws Exception {
        run();
        // Turns each 19 in the written config into 7. The expected output shows that a click on
        // block 19 then draws no reply, while a click on 7 teleports.
        Files.write(file("config.yml").toPath(), read("config.yml").replace("19", "7").getBytes());
        assertEquals("Steve teleported to world 1.0, 2.0, 3.0\n", run("click Steve 19", "death Steve 1 2 3", "click Steve 7"));
    }

    @Test
    public void deathIsSavedAndOutlastsARestart() throws Exception {
        run("death");
        plugin.setEnabled(false);
        assertFalse(file("locations.yml").exists());
        run("death Steve 10.7 64 -3.2");
        assertEquals(STEVE, read("locations.yml"));
        plugin.setEnabled(false);
        assertEquals("Steve teleported to world 10.0, 64.0, -4.0\n", run("click Steve 19"));
    }

    @Test
    public void rightClickSendsBackOnce() throws Exception {
        // The left click and the cancelled click are ignored, and the first plain click teleports
        // to nether. The second plain click finds the entry used up.
        assertEquals("Steve teleported to nether 10.0, 64.0, -4.0\n[to Steve] \u00a71[BoD]\u00a7f No death location found.\n",
                run("death Steve 10.7 64 -3.2 nether", "click Steve 19 left", "click Steve 19 cancelled",
                        "click Steve 19", "click Steve 19"));
    }

    @Test
    public void leavingClearsTheEntry() throws Exception {
        // The file is read without disabling the plugin, so it must already be written. Only
        // Steve's entry remains, kept by the cancelled kick.
        run("death Steve 10.7 64 -3.2", "death Bob 1 2 3", "death Al 1 2 3", "kick Steve cancelled", "kick Al", "quit Bob");
        assertEquals(STEVE, read("locations.yml"));
    }
}
