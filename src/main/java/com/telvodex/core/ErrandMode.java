/*
 * Progression modes, each with a display label; the three single-campaign modes also carry a
 * campaign id, while EVERYTHING and MOD carry none.
 */
package com.telvodex.core;

public enum ErrandMode {
    SPEEDRUN_VANILLA("Speedrun Vanilla", "vanilla"),
    MAWGUT("MawGut", "mawgut"),
    ANTARCHY("Antarchy", "antarchy"),
    EVERYTHING("All of the Above", null),
    MOD("Campaign", null);
    private final String label;
    private final String campaignId;
    ErrandMode(String label, String id) { this.label = label; this.campaignId = id; }
    public String label() { return label; }
    public String campaignId() { return campaignId; }
}
