// Stands in for Minecraft's DrawContext: prints each draw call as one line, colours as ARGB hex.
package net.minecraft;

public class class_332 {
    private final class_4587 matrices = new class_4587();

    public class_4587 method_51448() {
        return matrices;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        System.out.printf("fill %d %d %d %d %08X%n", x1, y1, x2, y2, color);
    }

    public void method_25296(int x1, int y1, int x2, int y2, int colorStart, int colorEnd) {
        System.out.printf("gradient %d %d %d %d %08X %08X%n", x1, y1, x2, y2, colorStart, colorEnd);
    }

    /**
     * Prints the given centre, where Minecraft shifts left by half the text width.
     */
    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        System.out.printf("text %d %d %08X %s%n", centerX, y, color, text.string());
    }
}
