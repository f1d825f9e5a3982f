// Stand-in for Minecraft's Button: a labelled widget that runs its action when pressed.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/**
 * Unlike Minecraft's Button, has no active, visible or hover state and renders only its message,
 * centred, with no background.
 */
public final class Button {
    private final OnPress onPress;
    private final int x, y, width, height;
    private Component message;

    private Button(Builder builder) {
        this.message = builder.message;
        this.onPress = builder.onPress;
        this.x = builder.x;
        this.y = builder.y;
        this.width = builder.width;
        this.height = builder.height;
    }

    public static Builder builder(Component message, OnPress onPress) { return new Builder(message, onPress); }

    public Component getMessage() { return message; }

    public void setMessage(Component message) { this.message = message; }

    public void onPress() { onPress.onPress(this); }

    public void render(GuiGraphics graphics, Font font) { graphics.drawCenteredString(font, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFF); }

    @FunctionalInterface
    public interface OnPress { void onPress(Button button); }

    public static final class Builder {
        private final Component message;
        private final OnPress onPress;
        private int x, y, width = 150, height = 20;

        private Builder(Component message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder bounds(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public Button build() { return new Button(this); }
    }
}
