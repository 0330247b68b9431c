/*
 * Integer constants for the walking and non-walking states; the constructor is private, and
 * values() returns a copy.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.detector;

public final class WalkingMode {
   public static final int WALKING = 1;
   public static final int NON_WALKING = 2;
   private static final int[] VALUES = new int[]{WALKING, NON_WALKING};
   
   private WalkingMode(String str, int ordinal) { }

   public static int[] values() {
      return VALUES.clone();
   }
}
