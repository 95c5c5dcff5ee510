/*
 * Mod entry point whose initializer is empty and does nothing.
 */
package org.norvirel.criticalhithelper1_21_5;

import net.fabricmc.api.ModInitializer;

public class CriticalHitHelper_1_21_5 implements ModInitializer {
    @Override
    public void onInitialize() {
    }
}
