// Stand-in for NeoForge's Dist: the side a mod or subscriber is loaded on.
package net.neoforged.api.distmarker;

public enum Dist { CLIENT }
