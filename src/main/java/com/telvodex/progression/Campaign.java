/*
 * An ordered list of buckets; totalMilestones sums their milestone counts.
 */
package com.telvodex.progression;

import java.util.List;

public record Campaign(String id, String title, String subtitle, List<Bucket> buckets) { public int totalMilestones() { return buckets.stream().mapToInt(b -> b.milestones().size()).sum(); } }
