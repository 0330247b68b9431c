package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition;

// States of the competition screen
public final class CompetitionType {
    public static final int INACTIVE = 1; // not joined: the WeChat login card
    public static final int ACTIVE = 2;   // joined: loading the friends
    public static final int NORMAL = 3;   // the friends' cards
    public static final int EMPTY = 4;    // joined, no friends yet: the invite card

    private CompetitionType() {
    }
}
