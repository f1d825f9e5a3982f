// Stand-in for Minecraft's GuiGraphics: keeps the strings drawn, in order, instead of rendering them.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public final class GuiGraphics {
    private final List<String> strings = new ArrayList<>();

    public void drawCenteredString(Font font, Component text, int x, int y, int color) { strings.add(text.getString()); }

    public void drawString(Font font, Component text, int x, int y, int color, boolean shadow) { strings.add(text.getString()); }

    public void fill(int minX, int minY, int maxX, int maxY, int color) {}

    public List<String> strings() { return strings; }
}
