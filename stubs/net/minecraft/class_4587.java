// Stands in for Minecraft's MatrixStack; the stand-in renderer draws flat.
package net.minecraft;

public class class_4587 {
    public void method_22903() {
    }

    /**
     * Does nothing, unlike Minecraft's, which shifts later drawing.
     */
    public void method_46416(float x, float y, float z) {
    }

    public void method_22909() {
    }
}
