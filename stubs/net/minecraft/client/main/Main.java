// Stands in for Minecraft with Fabric Loader: starts fabric.mod.json's entrypoints, then plays the player's input.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.*;

public class Main {
    public static void main(String[] args) throws Exception {
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json")))
                .getAsJsonObject().getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(name)).onInitialize();
        for (JsonElement name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(name)).onInitializeClient();

        class_310 client = class_310.method_1551();
        client.field_1724 = new class_1297();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split(" +");
            switch (words[0]) {
                case "key" -> class_304.method_1420(Integer.parseInt(words[1]));
                case "click" -> client.field_1755.method_25396().get(Integer.parseInt(words[1])).method_25306();
                case "fall" -> client.field_1724.field_6017 = Double.parseDouble(words[1]);
                case "target" -> client.field_1692 = words[1].equals("on") ? new class_1297() : null;
                case "view" -> client.field_1690.method_31043(words[1].equals("first") ? class_5498.field_26664 : class_5498.field_26665);
                case "frame" -> {
                    class_332 context = new class_332();
                    HudRenderCallback.EVENT.invoker().onHudRender(context, new class_9779());
                    if (client.field_1755 != null) client.field_1755.method_25394(context, 0, 0, 0.0F);
                }
                default -> System.out.println("unknown: " + line);
            }
            // Ticks once after each input line, not on Minecraft's fixed 20-per-second clock.
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
            System.out.println("screen: " + (client.field_1755 == null ? "none" : client.field_1755.method_25440().string()));
        }
    }

    /**
     * Takes each entrypoint as a plain class name, while Fabric Loader also accepts objects with
     * an adapter and a value.
     */
    private static Object create(JsonElement className) throws Exception {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }
}
