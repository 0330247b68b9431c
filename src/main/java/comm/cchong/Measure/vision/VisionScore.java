package comm.cchong.Measure.vision;

/** Score of the colour game: the tiles found in the current round. */
public final class VisionScore {
    public static int PASS = 0;
}
