/*
 * Draws a small indicator at the screen centre on the HUD and lets the player pick its style from
 * a settings screen opened by a key binding. onInitializeClient registers the key, loads the saved
 * style, then hooks a HUD render callback and an end-of-tick check that opens the screen. The
 * chosen style lives in the public static fields lineMode and crosshairSubtype, which the
 * renderer, loadConfig and the screen's buttons all share. Each button writes those fields and
 * calls saveConfig, which serializes them through the private Config holder to a JSON file that
 * loadConfig reads at the next start.
 */
package org.norvirel.criticalhithelper1_21_5.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1297;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_9779;

public class CriticalHitHelper_1_21_5Client implements ClientModInitializer {
    // Key code 77 is the M key
    private static final class_304 MENU_KEY = new class_304(
            "Menu",
            77,
            "CriticalHitHelper"
    );

    public enum LineMode { HORIZONTAL, CROSSHAIR }
    public enum CrosshairSubtype { NORMAL, SQUARE }
    /**
     * Current display style, read on every HUD frame and overwritten by loadConfig and the
     * settings buttons; these defaults stay when no config file exists.
     */
    public static LineMode lineMode = LineMode.HORIZONTAL;
    public static CrosshairSubtype crosshairSubtype = CrosshairSubtype.NORMAL;

    /**
     * Relative path, so it resolves against the process working directory.
     */
    private static final File CONFIG_FILE = new File("config/criticalhithelper.json");

    @Override
    public void onInitializeClient() {
        KeyBindingHelper.registerKeyBinding(MENU_KEY);
        // Loaded before the HUD callback is registered, so the first rendered frame already uses
        // the saved style.
        loadConfig();
        HudRenderCallback.EVENT.register((drawContext, tickCounter) -> {
            renderIndicator(drawContext, tickCounter);
        });
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The body runs once per true result of method_1436, opening a fresh settings screen
            // each time.
            while (MENU_KEY.method_1436()) {
                client.method_1507(new CriticalHitConfigScreen());
            }
        });
    }

    private void renderIndicator(class_332 drawContext, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        // Nothing is drawn while client.field_1724 is null or the option check on field_1690 is
        // false; returning here, before the push below, keeps the push and the final method_22909
        // paired.
        if (client.field_1724 == null || !client.field_1690.method_31044().method_31034()) return;
        int screenWidth = client.method_22683().method_4486();
        int screenHeight = client.method_22683().method_4502();
        // Integer halving drops the remainder: a width of 427 gives centerX 213.
        int centerX = screenWidth / 2;
        int centerY = screenHeight / 2;

        drawContext.method_51448().method_22903();
        // Shifts everything drawn below by -200 on the depth axis until the matching method_22909
        // at the end restores the earlier state.
        drawContext.method_51448().method_46416(0.0F, 0.0F, -200.0F);
        class_1297 targetedEntity = client.field_1692;
        // The indicator counts as active only when field_6017 of field_1724 exceeds 0.02 and an
        // entity is targeted; HORIZONTAL mode draws nothing otherwise.
        boolean conditionsMet = client.field_1724.field_6017 > 0.02F && targetedEntity != null;
        if (lineMode == LineMode.HORIZONTAL) {
            if (conditionsMet) {
                // Taking the second corner as exclusive, as the 9x9 outline comment implies, this
                // bar covers 7 columns from centerX-4 to centerX+2 and one row, 6 pixels above the
                // centre row.
                drawContext.method_25294(centerX - 4, centerY - 6, centerX + 3, centerY - 5, 0xFFFF0000);
            }
        } else if (lineMode == LineMode.CROSSHAIR) {
            if (conditionsMet) {
                if (crosshairSubtype == CrosshairSubtype.NORMAL) {
                    // Two 9-pixel bars, horizontal then vertical, crossing at the centre pixel;
                    // the same cross is drawn white when the conditions fail.
                    drawContext.method_25294(centerX - 4, centerY, centerX + 5, centerY + 1, 0xFFFF0000);
                    drawContext.method_25294(centerX, centerY - 4, centerX + 1, centerY + 5, 0xFFFF0000);
                } else if (crosshairSubtype == CrosshairSubtype.SQUARE) {
                    // 9x9 white outline
                    drawContext.method_25294(centerX - 4, centerY - 4, centerX + 5, centerY - 3, 0xFFFFFFFF); // top
                    drawContext.method_25294(centerX - 4, centerY + 4, centerX + 5, centerY + 5, 0xFFFFFFFF); // bottom
                    drawContext.method_25294(centerX - 4, centerY - 3, centerX - 3, centerY + 4, 0xFFFFFFFF); // left
                    drawContext.method_25294(centerX + 4, centerY - 3, centerX + 5, centerY + 4, 0xFFFFFFFF); // right
                    // 5x5 red outline
                    drawContext.method_25294(centerX - 2, centerY - 2, centerX + 3, centerY - 1, 0xFFFF0000); // top
                    drawContext.method_25294(centerX - 2, centerY + 2, centerX + 3, centerY + 3, 0xFFFF0000); // bottom
                    drawContext.method_25294(centerX - 2, centerY - 1, centerX - 1, centerY + 2, 0xFFFF0000); // left
                    drawContext.method_25294(centerX + 2, centerY - 1, centerX + 3, centerY + 2, 0xFFFF0000); // right
                }
            } else {
                // Without the conditions, SQUARE keeps only the white frame, so the red inner
                // square alone marks the active state.
                if (crosshairSubtype == CrosshairSubtype.SQUARE) {
                    // 9x9 white outline
                    drawContext.method_25294(centerX - 4, centerY - 4, centerX + 5, centerY - 3, 0xFFFFFFFF); // top
                    drawContext.method_25294(centerX - 4, centerY + 4, centerX + 5, centerY + 5, 0xFFFFFFFF); // bottom
                    drawContext.method_25294(centerX - 4, centerY - 3, centerX - 3, centerY + 4, 0xFFFFFFFF); // left
                    drawContext.method_25294(centerX + 4, centerY - 3, centerX + 5, centerY + 4, 0xFFFFFFFF); // right
                } else {
                    // NORMAL lands here and gets a white copy of the cross.
                    drawContext.method_25294(centerX - 4, centerY, centerX + 5, centerY + 1, 0xFFFFFFFF);
                    drawContext.method_25294(centerX, centerY - 4, centerX + 1, centerY + 5, 0xFFFFFFFF);
                }
            }
        }
        drawContext.method_51448().method_22909();
    }

    /**
     * JSON shape of the config file; Gson maps the field names mode and subtype to keys, and these
     * initial values are what a key absent from the file yields.
     */
    private static class Config {
        LineMode mode = LineMode.HORIZONTAL;
        CrosshairSubtype subtype = CrosshairSubtype.NORMAL;
    }

    private static void loadConfig() {
        Gson gson = new Gson();
        if (CONFIG_FILE.exists()) {
            try (FileReader reader = new FileReader(CONFIG_FILE)) {
                Config config = gson.fromJson(reader, Config.class);
                // fromJson gives null for an empty file, and a key set to JSON null leaves its
                // field null; in both cases the current static values are kept.
                if (config != null) {
                    if (config.mode != null) lineMode = config.mode;
                    if (config.subtype != null) crosshairSubtype = config.subtype;
                }
            } catch (IOException e) {
                // Read failures are only printed, so the defaults remain in effect.
                e.printStackTrace();
            }
        }
    }

    private static void saveConfig() {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        Config config = new Config();
        config.mode = lineMode;
        config.subtype = crosshairSubtype;
        try {
            // Creates the config folder when needed; the result is ignored because the folder may
            // already exist.
            CONFIG_FILE.getParentFile().mkdirs();
            // FileWriter truncates, so each save replaces the whole file.
            try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
                gson.toJson(config, writer);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static class CriticalHitConfigScreen extends class_437 {
        protected CriticalHitConfigScreen() {
            super(class_2561.method_43470("Critical Hit Helper Settings"));
        }

        @Override
        protected void method_25426() {
            // With a height of 240, centerY is 120 and the buttons start at y 70, 100 and 120: a
            // 10-pixel gap follows the first, while the second and third touch.
            int buttonWidth = 200;
            int buttonHeight = 20;
            int centerX = this.field_22789 / 2;
            int centerY = this.field_22790 / 2;

            this.method_37063(new class_4185.class_7840(
                            class_2561.method_43470("Horizontal Line (X)"),
                            button -> {
                                // crosshairSubtype is left as it was and is saved unchanged along
                                // with the new mode.
                                lineMode = LineMode.HORIZONTAL;
                                // Saving inside each handler persists the choice before
                                // method_25419 runs.
                                saveConfig();
                                this.method_25419();
                            })
                    .method_46434(centerX - buttonWidth / 2, centerY - buttonHeight * 2 - 10, buttonWidth, buttonHeight)
                    .method_46431());

            this.method_37063(new class_4185.class_7840(
                            class_2561.method_43470("Crosshair Mode (Normal)"),
                            button -> {
                                lineMode = LineMode.CROSSHAIR;
                                crosshairSubtype = CrosshairSubtype.NORMAL;
                                saveConfig();
                                this.method_25419();
                            })
                    .method_46434(centerX - buttonWidth / 2, centerY - buttonHeight, buttonWidth, buttonHeight)
                    .method_46431());

            this.method_37063(new class_4185.class_7840(
                            class_2561.method_43470("Crosshair Mode (Square)"),
                            button -> {
                                lineMode = LineMode.CROSSHAIR;
                                crosshairSubtype = CrosshairSubtype.SQUARE;
                                saveConfig();
                                this.method_25419();
                            })
                    .method_46434(centerX - buttonWidth / 2, centerY, buttonWidth, buttonHeight)
                    .method_46431());
        }

        @Override
        public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
            // Drawn in order gradient background, title centred at y 20, then the buttons through
            // super, so each later layer sits on top of the earlier ones.
            context.method_25296(0, 0, this.field_22789, this.field_22790, 0xC0101010, 0xD0101010);
            context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 20, 0xFFFFFF);
            super.method_25394(context, mouseX, mouseY, delta);
        }
    }
}
