/*
 * Drives the plug-in end to end on the stub server: each test starts a server, feeds it console
 * lines and compares the printed output. Standard output is redirected once into a shared buffer
 * that run empties before each batch, and the saved config is deleted before each test; tests that
 * write it start a second server to read it.
 */
package eu.cyvalia.technology.mc.customjoinquitmessage;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.bukkit.Server;
import org.junit.jupiter.api.*;

class CustomJoinQuitMessageTest {
    /**
     * Welcome lines as Alice receives them, with her name filled in.
     */
    static final String WELCOME = "[Alice] §6Welcome to the server, §fAlice§6!\n[Alice] §7Type §f/motd §7to see this again.\n";
    static final ByteArrayOutputStream out = new ByteArrayOutputStream();
    final File config = new File("plugins/CustomJoinQuitMessage/config.yml");

    @BeforeAll
    static void capture() {
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
    }

    @BeforeEach
    void clean() {
        config.delete();
        // The folder only deletes once it is empty, so it must follow the file; a failed delete
        // just returns false.
        config.getParentFile().delete();
    }

    Server start(boolean placeholderApi) throws Exception {
        return Server.start(getClass().getClassLoader(), placeholderApi);
    }

    String run(Server server, String... lines) throws Exception {
        out.reset();
        for (String line : lines) server.run(line);
        return out.toString(StandardCharsets.UTF_8);
    }

    @Test
    void enableSavesTheConfigAndRegistersTheCommands() throws Exception {
        Server server = start(true);
        assertTrue(config.exists());
        assertTrue(run(server, "cjm").startsWith("§6§lCustom Join Quit Message\n"));
        assertTrue(run(server, "motd").startsWith("§6Welcome to the server, §f%player_name%§6!\n"));
        run(server, "join Bob");
        // Bob is a stub Player whose hasPermission is always false, and the command must then
        // print nothing.
        assertEquals("", run(server, "Bob /cjm"));
    }

    @Test
    void withoutPlaceholderApiThePluginDisablesItself() throws Exception {
        Server server = start(false);
        assertFalse(server.getPluginManager().isPluginEnabled("CustomJoinQuitMessage"));
        assertEquals("[Alice] Alice joined the game\nAlice joined the game\n", run(server, "join Alice"));
    }

    @Test
    void joinAndQuitSendWhatIsEnabled() throws Exception {
        // Quit output still reaches Alice because the stub server removes her only after
        // broadcasting.
        assertEquals("""
                [Alice] title: §6Welcome / §fAlice (10, 70, 20)
                [Alice] actionbar: §aHave fun, Alice!
                """ + WELCOME + """
                [Alice] §eAlice §7joined the server
                §eAlice §7joined the server
                [Alice] §eAlice §7left the server
                §eAlice §7left the server
                """, run(start(true), "join Alice", "quit Alice"));
        Files.writeString(config.toPath(), "JoinMessage: {Enabled: false}\nQuitMessage: {Enabled: false}\n"
                + "Title: {Enabled: false}\nActionbar: {Enabled: false}\nWelcome: {Enabled: false}\n");
        // A second server reads the written file, so with every feature off only the stub's
        // default messages are left.
        assertEquals("[Alice] Alice joined the game\nAlice joined the game\n[Alice] Alice left the game\nAlice left the game\n",
                run(start(true), "join Alice", "quit Alice"));
    }

    @Test
    void reloadReadsTheEditedConfig() throws Exception {
        Server server = start(true);
        Files.writeString(config.toPath(), "JoinMessage:\n  Text: '&bHi %player_name%'\n");
        assertEquals("§f[§6§lCJQM§f] §aPlugin reloaded successfully!\n", run(server, "cjm reload"));
        // endsWith skips the title, action bar and welcome lines that come first, which still come
        // from the defaults.
        assertTrue(run(server, "join Alice").endsWith("[Alice] §bHi Alice\n§bHi Alice\n"));
    }

    @Test
    void joinAndLeaveMessagesAreSavedAndShown() throws Exception {
        Server server = start(true);
        String defaults = Files.readString(config.toPath());
        assertEquals("", run(server, "cjm join"));
        assertEquals(defaults, Files.readString(config.toPath()));
        run(server, "cjm join &bHello %player_name%", "cjm leave Bye");
        // A new server reads the saved file; the expected lines keep an extra space before each
        // saved message.
        String shown = run(start(true), "join Alice", "quit Alice");
        assertTrue(shown.contains("[Alice]  §bHello Alice\n") && shown.endsWith("[Alice]  Bye\n Bye\n"), shown);
    }

    @Test
    void motdFillsInThePlayersName() throws Exception {
        Server server = start(true);
        run(server, "join Alice");
        // Unlike the console in the first test, which sees %player_name% unchanged, Alice gets her
        // own name.
        assertEquals(WELCOME, run(server, "Alice /motd"));
    }
}
