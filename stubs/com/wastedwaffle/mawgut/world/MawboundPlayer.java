// Stand-in for the MawGut mod's player record: the dragon body the player is bound to (0 when none).
package com.wastedwaffle.mawgut.world;

public final class MawboundPlayer {
    public long bodyId;
}
