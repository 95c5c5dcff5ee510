// Stands in for Minecraft's ButtonWidget and its Builder.
package net.minecraft;

public class class_4185 {
    private final class_7840 builder;

    private class_4185(class_7840 builder) {
        this.builder = builder;
    }

    public void method_25306() {
        builder.onPress.method_25345(this);
    }

    /**
     * Draws a flat grey fill and label, where Minecraft's button draws textures and a hover state.
     */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        class_7840 b = builder;
        context.method_25294(b.x, b.y, b.x + b.width, b.y + b.height, 0xFF404040);
        context.method_27534(new class_327(), b.message, b.x + b.width / 2, b.y + (b.height - 8) / 2, 0xFFFFFFFF);
    }

    public interface class_4241 {
        void method_25345(class_4185 button);
    }

    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x, y, width, height;

        public class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(this);
        }
    }
}
