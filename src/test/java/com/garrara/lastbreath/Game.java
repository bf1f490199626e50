/*
 * Boots the game in this JVM and runs typed action lines, returning what each call prints to
 * standard output. Tests call boot once in a @BeforeAll, then call play, and check the text with
 * expect.
 */
package com.garrara.lastbreath;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;

// Boots the stand-in game once in this JVM (a fork per test class) and plays typed actions, returning what they print
final class Game {
    interface Step {
        void run() throws Exception;
    }

    static String boot(String username, String config) throws Exception {
        // Each boot gets a fresh temporary directory. The config folder sits inside it, and its
        // parent is passed as the game directory.
        Path dir = Files.createDirectories(Files.createTempDirectory("game").resolve("config"));
        // With a null config, no file is written.
        if (config != null) Files.writeString(dir.resolve("last_breath-common.toml"), config);
        return capture(() -> Main.boot("--username", username, "--gameDir", dir.getParent().toString()));
    }

    static String play(String actions) throws Exception {
        // Each line is one action, handed to Main.act in order.
        return capture(() -> actions.lines().forEach(Main::act));
    }

    static void expect(String output, String... parts) {
        for (String part : parts) assertTrue(output.contains(part), "no \"" + part + "\" in:\n" + output);
    }

    private static String capture(Step step) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Auto-flush keeps printed text from staying in the stream's buffer.
        System.setOut(new PrintStream(out, true));
        try {
            step.run();
        } finally {
            // Restored in finally, so a failing step still puts standard output back on the
            // console.
            System.setOut(console);
        }
        return out.toString();
    }
}
