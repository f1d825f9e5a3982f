/*
 * Decides which milestone a player should work on next and reports how far campaigns have
 * progressed. The progress queries build a fresh ProgressSnapshot on each call and walk a campaign
 * bucket by bucket, then milestone by milestone, in list order. A milestone counts as done when
 * its campaign-qualified key sits in the world state's completed or skipped set, or when its
 * completion predicate passes on the snapshot. Nothing is cached between calls.
 */
package com.telvodex.progression;

import com.telvodex.client.WorldState;
import com.telvodex.core.ErrandMode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.client.Minecraft;

public final class Director {
    /**
     * Returns null unless both locked ids are non-blank; otherwise find resolves them, which still
     * yields null if the milestone id is absent from that campaign.
     */
    public Assignment locked(WorldState state) { if (state.lockedCampaign == null || state.lockedCampaign.isBlank() || state.lockedMilestone == null || state.lockedMilestone.isBlank()) return null; return find(state.lockedCampaign, state.lockedMilestone); }
    /**
     * EVERYTHING returns early, so its switch arm never runs but keeps the switch exhaustive; MOD
     * uses the "vanilla" id when no campaign is selected. The result is null once every milestone
     * in the campaign is done.
     */
    public Assignment next(Minecraft client, WorldState state) { var s = new ProgressSnapshot(client, state); var mode = state.parsedMode(); if (mode == ErrandMode.EVERYTHING) return chooseAll(s, state); Campaign c = switch (mode) { case SPEEDRUN_VANILLA -> Campaigns.VANILLA; case MAWGUT -> Campaigns.MAWGUT; case ANTARCHY -> Campaigns.ANTARCHY; case MOD -> Campaigns.byId(state.selectedCampaign == null ? "vanilla" : state.selectedCampaign); case EVERYTHING -> throw new IllegalStateException(); }; return firstIncomplete(c, s, state); }
    /**
     * Linear search in bucket-then-milestone order; the first match wins, so a repeated id later
     * in the campaign is never returned. XP comes from the zero-based positions, and the result is
     * null when the id is absent.
     */
    public Assignment find(String campaignId, String milestoneId) { Campaign c = Campaigns.byId(campaignId); for (int bi=0; bi<c.buckets().size(); bi++) { Bucket b=c.buckets().get(bi); for (int mi=0; mi<b.milestones().size(); mi++) { Milestone m=b.milestones().get(mi); if (m.id().equals(milestoneId)) return new Assignment(c.id(), c.title(), b.id(), b.title(), bi, c.buckets().size(), mi, b.milestones().size(), m, m.xp(bi, mi)); } } return null; }
    /**
     * One entry per bucket, in order; skipped milestones count toward the complete total because
     * isComplete accepts them.
     */
    public List<BucketStatus> statuses(Minecraft client, WorldState state, Campaign campaign) { var s=new ProgressSnapshot(client,state); var out=new ArrayList<BucketStatus>(); for (var b: campaign.buckets()) { int done=0; for (var m: b.milestones()) if (isComplete(s,state,campaign.id(),m)) done++; out.add(new BucketStatus(b.title(), done, b.milestones().size())); } return out; }
    /**
     * An existing assignment decides the campaign; otherwise the mode does, with EVERYTHING shown
     * as the MAWGUT campaign and MOD passing the selected id through without the "vanilla" default
     * that next applies.
     */
    public Campaign campaignFor(WorldState state, Assignment assigned) { return assigned != null ? Campaigns.byId(assigned.campaignId()) : switch(state.parsedMode()) { case SPEEDRUN_VANILLA -> Campaigns.VANILLA; case MAWGUT -> Campaigns.MAWGUT; case ANTARCHY -> Campaigns.ANTARCHY; case EVERYTHING -> Campaigns.MAWGUT; case MOD -> Campaigns.byId(state.selectedCampaign); }; }
    /**
     * Tests only the completion predicate, not the completed or skipped sets, so a skipped
     * milestone reports false here unless its predicate also holds; a null assignment gives false.
     */
    public boolean assignedComplete(Minecraft client, WorldState state, Assignment a) { return a != null && a.milestone().completion().test(new ProgressSnapshot(client, state)); }
    // Picks the next milestone from the least-advanced campaign that still has work left.
    private Assignment chooseAll(ProgressSnapshot s, WorldState state) { return Campaigns.all().stream().map(c -> new CampaignFrontier(c, firstIncomplete(c,s,state), progress(c,s,state))).filter(x -> x.assignment != null).min(Comparator.comparingDouble((CampaignFrontier x) -> x.progress).thenComparing(x->x.campaign.id())).map(x -> x.assignment).orElse(null); }
    /**
     * Fraction of milestones accepted by isComplete; for example, 3 of 12 gives 0.25, and a
     * campaign with no milestones counts as 1.0. chooseAll breaks equal fractions by the smaller
     * campaign id.
     */
    private double progress(Campaign c, ProgressSnapshot s, WorldState state) { int done=0,total=0; for (var b:c.buckets()) for (var m:b.milestones()) { total++; if(isComplete(s,state,c.id(),m)) done++; } return total==0?1:(double)done/total; }
    /**
     * Returns the earliest milestone that isComplete rejects, or null when all pass or the
     * campaign is empty.
     */
    private Assignment firstIncomplete(Campaign campaign, ProgressSnapshot s, WorldState state) { for (int bi=0; bi<campaign.buckets().size(); bi++) { Bucket b=campaign.buckets().get(bi); for (int mi=0; mi<b.milestones().size(); mi++) { Milestone m=b.milestones().get(mi); if (!isComplete(s,state,campaign.id(),m)) return new Assignment(campaign.id(), campaign.title(), b.id(), b.title(), bi, campaign.buckets().size(), mi, b.milestones().size(), m, m.xp(bi,mi)); } } return null; }
    /**
     * Keys take the form "campaignId:milestoneId", so the same milestone id in two campaigns is
     * tracked separately; the set checks short-circuit the predicate.
     */
    private boolean isComplete(ProgressSnapshot s, WorldState state, String cid, Milestone m) { String key=cid+":"+m.id(); return state.completedMilestones.contains(key) || state.skippedMilestones.contains(key) || m.completion().test(s); }
    /**
     * Lets chooseAll drop finished campaigns, whose assignment is null, and rank the rest by
     * progress.
     */
    private record CampaignFrontier(Campaign campaign, Assignment assignment, double progress) {}
    public record BucketStatus(String title, int complete, int total) {}
}
