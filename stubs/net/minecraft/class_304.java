// Stands in for Minecraft's KeyBinding: once registered, counts the presses of its key.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_304 {
    private static final Map<Integer, class_304> KEY_TO_BINDINGS = new HashMap<>();
    private final int code;
    private int timesPressed;

    /**
     * Ignores translationKey and category, which Minecraft's KeyBinding keeps.
     */
    public class_304(String translationKey, int code, String category) {
        this.code = code;
    }

    public static void register(class_304 keyBinding) {
        KEY_TO_BINDINGS.put(keyBinding.code, keyBinding);
    }

    public static void method_1420(int code) {
        class_304 keyBinding = KEY_TO_BINDINGS.get(code);
        if (keyBinding != null) keyBinding.timesPressed++;
    }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }
}
