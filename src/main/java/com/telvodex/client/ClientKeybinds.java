/*
 * Declares one keyboard mapping, G by default and grouped under the mod's own category, and
 * registers it when the registration event fires; the tick handler polls the same static instance.
 */
package com.telvodex.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

import org.lwjgl.glfw.GLFW;

public final class ClientKeybinds {
    private ClientKeybinds() {}

    public static final KeyMapping OPEN_BOARD = new KeyMapping(
            "key.fools_errands.open",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_G,
            "key.categories.fools_errands"
    );

    public static void register(RegisterKeyMappingsEvent event) {
        event.register(OPEN_BOARD);
    }
}
