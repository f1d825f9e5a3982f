package com.telvodex.progression;

public record Milestone(String id, String title, String objective, String hint, String detail, int difficulty, Completion completion) {
    @FunctionalInterface public interface Completion { boolean test(ProgressSnapshot s); }
    // XP grows with difficulty and position, rounded to a multiple of 5 with a floor of 25.
    public int xp(int bucket, int index) { int base=30+difficulty*22; double mult=1+bucket*.24+index*.07; return (int)Math.max(25,Math.round(base*mult/5)*5); }
}
