// Stand-in for the MawGut mod's dragon body: its raid and sky-siege state.
package com.wastedwaffle.mawgut.world;

public final class DragonBody {
    public int raidsLaunched;
    public boolean skySiegeActive;
    public boolean skySiegeVictory;
    public boolean skyLucineGone;
    public int skySiegeVersion;
}
