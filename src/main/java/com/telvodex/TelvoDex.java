/*
 * Client-only mod entry point; its constructor subscribes the key-mapping registration to the mod
 * event bus so the open key gets registered.
 */
package com.telvodex;

import com.telvodex.client.ClientKeybinds;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod(value = TelvoDex.MOD_ID, dist = Dist.CLIENT)
public final class TelvoDex {
    public static final String MOD_ID = "fools_errands";

    public TelvoDex(IEventBus modBus) {
        modBus.addListener(ClientKeybinds::register);
    }
}
