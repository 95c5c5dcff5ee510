/*
 * Tests the mod end to end by running net.minecraft.client.main.Main as a child Java process in a
 * fresh temporary folder. Each test feeds that process scripted input lines and compares
 * everything it prints. The stub DrawContext prints every draw call, so each expected string is a
 * list of fills, gradients and text. The saved config file is read back from the same folder.
 */
package org.norvirel.criticalhithelper1_21_5.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CriticalHitHelperTest {
    private static final String RED_LINE = "fill 209 114 216 115 FFFF0000\n";
    /**
     * A 10x10 outline at x 209–218 and y 116–125, drawn as top, bottom, left and right bars two
     * pixels thick.
     */
    private static final String WHITE_SQUARE = """
            fill 209 116 218 117 FFFFFFFF
            fill 209 124 218 125 FFFFFFFF
            fill 209 117 210 124 FFFFFFFF
            fill 217 117 218 124 FFFFFFFF
            """;
    private static final String RED_SQUARE = """
            fill 211 118 216 119 FFFF0000
            fill 211 122 216 123 FFFF0000
            fill 211 119 212 122 FFFF0000
            fill 215 119 216 122 FFFF0000
            """;

    @TempDir
    Path dir;

    // A run of the game stand-in in the scratch folder: what it printed, less "screen: none".
    private String play(String... lines) throws Exception {
        // Uses the test's own java binary and classpath so fabric.mod.json and Gson are found, and
        // runs in dir so the config file lands in the temporary folder; merged stderr puts any
        // crash into the compared text.
        Process game = new ProcessBuilder(ProcessHandle.current().info().command().get(),
                "-cp", System.getProperty("java.class.path"), "net.minecraft.client.main.Main")
                .directory(dir.toFile()).redirectErrorStream(true).start();
        game.getOutputStream().write(String.join("\n", lines).concat("\n").getBytes());
        game.getOutputStream().close();
        // Main prints a screen line after every input line, so only the lines naming an open
        // screen are kept.
        return new String(game.getInputStream().readAllBytes()).replace("screen: none\n", "");
    }

    private static String cross(String color) {
        return "fill 209 120 218 121 " + color + "\nfill 213 116 214 125 " + color + "\n";
    }

    @Test
    void mOpensTheSettingsScreenAndAButtonSavesTheStyle() throws Exception {
        // The key opens the menu; the frame draws no HUD mark with no fall and no target, then
        // draws the menu, with each label at y + (20 − 8) / 2; click 2 closes the menu, so its
        // line is dropped.
        assertEquals("""
                screen: Critical Hit Helper Settings
                gradient 0 0 427 240 C0101010 D0101010
                text 213 20 00FFFFFF Critical Hit Helper Settings
                fill 113 70 313 90 FF404040
                text 213 76 FFFFFFFF Horizontal Line (X)
                fill 113 100 313 120 FF404040
                text 213 106 FFFFFFFF Crosshair Mode (Normal)
                fill 113 120 313 140 FF404040
                text 213 126 FFFFFFFF Crosshair Mode (Square)
                screen: Critical Hit Helper Settings
                """, play("key 77", "frame", "click 2"));
        assertEquals("{\n  \"mode\": \"CROSSHAIR\",\n  \"subtype\": \"SQUARE\"\n}",
                Files.readString(dir.resolve("config/criticalhithelper.json")));
        assertEquals(WHITE_SQUARE, play("frame"));
    }

    @Test
    void anEmptyOrUnknownConfigLeavesTheDefaults() throws Exception {
        Path config = Files.createDirectories(dir.resolve("config")).resolve("criticalhithelper.json");
        // Neither an empty file nor an unknown mode may change the horizontal-line default, which
        // still shows red with fall 1 and a target.
        for (String saved : List.of("", "{\"mode\": \"DIAGONAL\"}")) {
            Files.writeString(config, saved);
            assertEquals(RED_LINE, play("fall 1", "target on", "frame"));
        }
    }

    // Frames: HORIZONTAL not met, met, third person; NORMAL met, not; SQUARE not met, met.
    @Test
    void hudMarksWhenACriticalHitCanLand() throws Exception {
        String menu = "screen: Critical Hit Helper Settings\n";
        // Each key 77 line prints one menu line and each click closes the menu; NORMAL's cross
        // turns white once the target goes, and SQUARE adds the red inner outline when met.
        assertEquals(RED_LINE + menu + cross("FFFF0000") + cross("FFFFFFFF") + menu + WHITE_SQUARE + WHITE_SQUARE + RED_SQUARE,
                play("frame", "fall 1", "target on", "frame", "view third", "frame", "view first",
                        "key 77", "click 1", "frame", "target off", "frame",
                        "key 77", "click 2", "frame", "target on", "frame"));
    }
}
