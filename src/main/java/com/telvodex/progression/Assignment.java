/*
 * One chosen milestone with its campaign, bucket, zero-based positions, counts and XP.
 */
package com.telvodex.progression;

public record Assignment(String campaignId, String campaignTitle, String bucketId, String bucketTitle, int bucketIndex, int bucketCount, int milestoneIndex, int milestoneCount, Milestone milestone, int xp) {}
