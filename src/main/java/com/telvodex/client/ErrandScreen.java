/*
 * Shows the errand board: a row of four mode buttons, a status column listing the visible
 * campaign's bucket progress, and a card for the current locked errand, with help, impossible and
 * close buttons at the bottom. All data is read from the shared client instance, and render
 * re-reads it every frame. Actions that change state (picking a mode, marking impossible) replace
 * the screen with a new instance so init rebuilds the buttons from fresh state. The game is not
 * paused while it is open.
 */
package com.telvodex.client;

import com.telvodex.core.ErrandMode;
import com.telvodex.progression.Assignment;
import com.telvodex.progression.Campaign;
import com.telvodex.progression.Director;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class ErrandScreen extends Screen {
    /**
     * Cycles 0, 1, 2: at 0 only the objective shows, 1 adds the hint, and 2 also adds the detail
     * section; a new screen instance starts again at 0.
     */
    private int helpLevel = 0;

    public ErrandScreen() { super(Component.literal("Fool's Errands")); }

    @Override
    protected void init() {
        Minecraft mc = Minecraft.getInstance();
        WorldState state = FoolsClient.INSTANCE.state(mc);
        int center = width / 2;
        int w = 112;
        int gap = 5;
        int y = 34;
        // Centers the row of four buttons: the row is 4*112 + 3*5 = 463 wide, so start = center -
        // 231; with a 480-wide screen, center is 240 and start is 9.
        int start = center - (w * 4 + gap * 3) / 2;
        addModeButton(start, y, w, state, ErrandMode.SPEEDRUN_VANILLA);
        addModeButton(start + w + gap, y, w, state, ErrandMode.MAWGUT);
        addModeButton(start + (w + gap) * 2, y, w, state, ErrandMode.ANTARCHY);
        addModeButton(start + (w + gap) * 3, y, w, state, ErrandMode.EVERYTHING);

        int bottom = height - 30;
        // Only the label needs updating here, since render reads helpLevel each frame; the
        // sequence is Hint, More Help, Hide Help, then back to Hint.
        addRenderableWidget(Button.builder(Component.literal(helpLabel()), b -> {
            helpLevel = (helpLevel + 1) % 3;
            b.setMessage(Component.literal(helpLabel()));
        }).bounds(center - 153, bottom, 98, 20).build());
        addRenderableWidget(Button.builder(Component.literal("Impossible"), b -> {
            FoolsClient.INSTANCE.impossible(mc);
            // Reopening a new screen rebuilds the widgets from updated state, which also resets
            // the help level.
            mc.setScreen(new ErrandScreen());
        }).bounds(center - 49, bottom, 98, 20).build());
        addRenderableWidget(Button.builder(Component.literal("Close"), b -> onClose())
                .bounds(center + 55, bottom, 98, 20).build());
    }

    private String helpLabel() { return switch (helpLevel) { case 0 -> "Hint"; case 1 -> "More Help"; default -> "Hide Help"; }; }

    private void addModeButton(int x, int y, int w, WorldState state, ErrandMode mode) {
        // The active mode's label is wrapped in brackets, which is the only visual marker of the
        // current mode.
        boolean active = state.parsedMode() == mode;
        String label = active ? "[" + mode.label() + "]" : mode.label();
        addRenderableWidget(Button.builder(Component.literal(label), b -> {
            FoolsClient.INSTANCE.setMode(Minecraft.getInstance(), mode);
            Minecraft.getInstance().setScreen(new ErrandScreen());
        }).bounds(x, y, w, 20).build());
    }

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        // Background is drawn before super.render so the buttons appear over it, and the text
        // below is drawn last, over both.
        renderBackground(g, mouseX, mouseY, partialTick);
        super.render(g, mouseX, mouseY, partialTick);
        Minecraft mc = Minecraft.getInstance();
        WorldState state = FoolsClient.INSTANCE.state(mc);
        Assignment a = FoolsClient.INSTANCE.assignment(mc);
        Campaign c = FoolsClient.INSTANCE.visibleCampaign(mc);
        int center = width / 2;

        g.drawCenteredString(font, title, center, 10, 0xFFFFFF);
        g.drawCenteredString(font, Component.literal("Tell me what I'm supposed to be doing."), center, 21, 0xA0A0A0);

        // The panel is at most 584 wide around the center and keeps at least a 12-pixel margin
        // from each screen edge.
        int left = Math.max(12, center - 292);
        int right = Math.min(width - 12, center + 292);
        int top = 64;
        int bottom = height - 42;
        // Status column takes a third of the panel clamped to 132..176; a full 584-wide panel
        // gives 194, clamped to 176.
        int statusW = Math.min(176, Math.max(132, (right - left) / 3));
        int divider = left + statusW;

        g.fill(left, top, right, bottom, 0xB0101010);
        g.fill(divider, top, divider + 1, bottom, 0xFF3A3A3A);

        g.drawString(font, Component.literal(c.title()), left + 9, top + 9, 0xFFE6C96E, false);
        List<Director.BucketStatus> statuses = FoolsClient.INSTANCE.statuses(mc, c);
        int sy = top + 27;
        for (Director.BucketStatus bs : statuses) {
            // Stops before a line would cross the panel bottom, so later buckets are silently not
            // shown on short screens.
            if (sy > bottom - 13) break;
            // A bucket with total 0 counts as done, since 0 >= 0.
            boolean done = bs.complete() >= bs.total();
            String prefix = done ? "✓ " : "• ";
            String text = prefix + bs.title() + "  " + bs.complete() + "/" + bs.total();
            g.drawString(font, Component.literal(text), left + 9, sy, done ? 0xFF78D88B : 0xFFC8C8C8, false);
            sy += 12;
        }

        int cardLeft = divider + 14;
        int cardRight = right - 14;
        // No assignment means the campaign has nothing left; returning here also skips the
        // completed/XP footer.
        if (a == null) {
            g.drawCenteredString(font, Component.literal("CAMPAIGN COMPLETE"), (cardLeft + cardRight) / 2, top + 45, 0xFF78D88B);
            g.drawCenteredString(font, Component.literal("There is no remaining authored errand in this campaign."), (cardLeft + cardRight) / 2, top + 66, 0xFFD0D0D0);
            return;
        }

        g.drawString(font, Component.literal(a.campaignTitle().toUpperCase()), cardLeft, top + 10, 0xFFA0A0A0, false);
        // bucketIndex is zero-based, so one is added for display.
        g.drawString(font, Component.literal(a.bucketTitle() + "  •  " + (a.bucketIndex() + 1) + "/" + a.bucketCount()), cardLeft, top + 24, 0xFFB7E3FF, false);
        g.drawString(font, Component.literal("LOCKED ERRAND"), cardLeft, top + 44, 0xFFFFD86B, false);
        g.drawString(font, Component.literal(a.milestone().title()), cardLeft, top + 59, 0xFFFFFFFF, false);

        int y = top + 78;
        // drawWrapped returns the y just below its last line, which chains the sections
        // vertically.
        y = drawWrapped(g, a.milestone().objective(), cardLeft, cardRight, y, 0xFFE8E8E8);
        y += 8;
        g.drawString(font, Component.literal("Reward: " + a.xp() + " XP"), cardLeft, y, 0xFF78D88B, false);
        y += 18;
        if (helpLevel >= 1) {
            g.drawString(font, Component.literal("HINT"), cardLeft, y, 0xFFB7E3FF, false);
            y += 13;
            y = drawWrapped(g, a.milestone().hint(), cardLeft, cardRight, y, 0xFFD5E8F4);
        }
        if (helpLevel >= 2) {
            y += 8;
            g.drawString(font, Component.literal("WHY / HOW"), cardLeft, y, 0xFFE6C96E, false);
            y += 13;
            drawWrapped(g, a.milestone().detail(), cardLeft, cardRight, y, 0xFFD6D0BE);
        }
        // Footer is anchored to the panel bottom rather than to y, so long help text can overlap
        // it.
        g.drawString(font, Component.literal("Completed: " + state.completed + "   XP awarded: " + state.xpAwarded), cardLeft, bottom - 15, 0xFF8C8C8C, false);
    }

    private int drawWrapped(GuiGraphics g, String text, int left, int right, int y, int color) {
        // Line width in characters is estimated at about 6 pixels per character, never below 26; a
        // 300-pixel card gives 50.
        int maxChars = Math.max(26, (right - left) / 6);
        for (String line : wrap(text, maxChars)) {
            g.drawString(font, Component.literal(line), left, y, color, false);
            y += 11;
        }
        return y;
    }

    /**
     * Greedy word wrap on single spaces: words are never split, so a word longer than maxChars
     * sits alone on an over-long line; empty text yields no lines.
     */
    private static List<String> wrap(String text, int maxChars) {
        List<String> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        for (String word : text.split(" ")) {
            // The extra 1 counts the joining space; the isEmpty check keeps the first word of
            // every line from forcing a break.
            if (!line.isEmpty() && line.length() + word.length() + 1 > maxChars) {
                lines.add(line.toString());
                line.setLength(0);
            }
            if (!line.isEmpty()) line.append(' ');
            line.append(word);
        }
        if (!line.isEmpty()) lines.add(line.toString());
        return lines;
    }

    @Override
    public boolean isPauseScreen() { return false; }
}
