// Stands in for Minecraft's Entity.
package net.minecraft;

public class class_1297 {
    public double field_6017;
}
