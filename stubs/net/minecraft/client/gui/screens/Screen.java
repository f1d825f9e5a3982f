// Stand-in for Minecraft's Screen: a titled screen with buttons, sized and initialised when it opens.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

/**
 * Unlike Minecraft's Screen, holds only buttons, makes its own Font on each init and draws no
 * background.
 */
public abstract class Screen {
    protected final Component title;
    protected int width;
    protected int height;
    protected Font font;
    protected Minecraft minecraft;
    private final List<Button> widgets = new ArrayList<>();

    protected Screen(Component title) { this.title = title; }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = new Font();
        this.width = width;
        this.height = height;
        widgets.clear();
        init();
    }

    protected void init() {}

    protected <T extends Button> T addRenderableWidget(T widget) {
        widgets.add(widget);
        return widget;
    }

    public List<Button> widgets() { return widgets; }

    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (Button widget : widgets) widget.render(graphics, font);
    }

    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}

    public void onClose() { minecraft.setScreen(null); }

    public boolean isPauseScreen() { return true; }
}
