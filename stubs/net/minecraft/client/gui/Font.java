// Stand-in for Minecraft's Font: nothing is rasterised here.
package net.minecraft.client.gui;

/**
 * No members; Minecraft's Font measures and draws text.
 */
public final class Font {}
