// Stand-in for Minecraft's ServerLevel: a world on the server, which mods attach their saved data to.
package net.minecraft.server.level;

public final class ServerLevel {}
