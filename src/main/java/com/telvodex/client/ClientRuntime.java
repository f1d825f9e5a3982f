/*
 * Runs at the end of every client tick, first handling presses of the open key and then handing
 * the tick to the shared client instance.
 */
package com.telvodex.client;

import com.telvodex.TelvoDex;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

@EventBusSubscriber(modid = TelvoDex.MOD_ID, value = Dist.CLIENT)
public final class ClientRuntime {
    private ClientRuntime() {}

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft minecraft = Minecraft.getInstance();
        // Looping on consumeClick drains every press queued since the last tick; presses made with
        // no player or level are still consumed but ignored, and each press toggles the errand
        // screen open or closed.
        while (ClientKeybinds.OPEN_BOARD.consumeClick()) {
            if (minecraft.player == null || minecraft.level == null) continue;
            if (minecraft.screen instanceof ErrandScreen) minecraft.setScreen(null);
            else minecraft.setScreen(new ErrandScreen());
        }
        FoolsClient.INSTANCE.tick(minecraft);
    }
}
