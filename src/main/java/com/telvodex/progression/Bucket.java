/*
 * A titled group of milestones, walked in list order.
 */
package com.telvodex.progression;

import java.util.List;

public record Bucket(String id, String title, String description, List<Milestone> milestones) {}
