package comm.cchong.Measure.bloodpressure;

/**
 * Level codes are not in order: HIGH_LEVEL4 is 11, so code must not rank levels by their numbers.
 */
public final class BloodPressureEvaluator {
	public static final int BLOOD_PRESSURE_LOW = 1;
	public static final int BLOOD_PRESSURE_NORMAL = 2;
	public static final int BLOOD_PRESSURE_NORMAL_PLUS = 3;
	public static final int BLOOD_PRESSURE_HIGH_LEVEL1 = 4;
	public static final int BLOOD_PRESSURE_HIGH_LEVEL2 = 5;
	public static final int BLOOD_PRESSURE_HIGH_LEVEL3 = 6;
	public static final int BLOOD_PRESSURE_HIGH_LEVEL4 = 11;
	/**
	 * Systolic and diastolic thresholds are paired by index.
	 */
	public static final int[] mHighArray = { 90, 120, 140, 160, 180 };
	public static final int[] mLowArray = { 60, 80, 90, 100, 110 };

    /**
     * Classifies a systolic/diastolic pair into one of the BLOOD_PRESSURE_* levels.
     * A value below the lowest threshold of either array counts as low blood pressure.
     */
    public static int getBloodPressLevel(int high, int low) {
        if (high < mHighArray[0] || low < mLowArray[0]) {
            return BLOOD_PRESSURE_LOW; // low BP
        }

        // The bounds are exclusive, so a systolic of exactly 180 drops to the next branch. For
        // example, 150/95 is above 140 and 90, which gives HIGH_LEVEL1.
        if (high > mHighArray[4]) {
            return (low > mLowArray[4]) ? BLOOD_PRESSURE_HIGH_LEVEL3: BLOOD_PRESSURE_HIGH_LEVEL2; // high BP level 2 or 3
        } else if (high > mHighArray[3]) {
            return (low > mLowArray[3]) ? BLOOD_PRESSURE_HIGH_LEVEL2 : BLOOD_PRESSURE_HIGH_LEVEL1; // high BP level 1 or 2
        } else if (high > mHighArray[2]) {
            return (low > mLowArray[2]) ? BLOOD_PRESSURE_HIGH_LEVEL1 : BLOOD_PRESSURE_HIGH_LEVEL4; // high BP level 1 or 4
        }

        // This is reached only with a systolic of 90-140. For example, 115/75 gives NORMAL, and
        // 130/85 gives NORMAL_PLUS. A diastolic of 115 with 130 is still NORMAL_PLUS here.
        return (high >= mHighArray[0] && high <= mHighArray[1] &&
                low >= mLowArray[0] && low <= mLowArray[1]) ?
               BLOOD_PRESSURE_NORMAL : BLOOD_PRESSURE_NORMAL_PLUS; // normal or normal+
    }
    
    /**
     * Maps a pulse rate to a health score; rates outside 50-160 give 3.
     */
    public static int getHeartRateHealth(int pulse) {
    	// The score dips to 4 at 91-100 and rises on both sides. For example, 65 gives 7 and 115
    	// gives 6.
    	if (pulse >= 50) {
    		if (pulse <= 60)
    			return 8;
    		if (pulse <= 70)
    			return 7;
    		if (pulse <= 80)
    			return 6;
    		if (pulse <= 90)
    			return 5;
    		if (pulse <= 100)
    			return 4;
    		if (pulse <= 110)
    			return 5;
    		if (pulse <= 120)
    			return 6;
    		if (pulse <= 160)
    			return 8;
    	}
    	
    	return 3;
    }

    /**
     * Returns { health, systolic value, health point }.
     */
    public static int[] getBloodPressEvaluation22(int high, int low) {
    	// These defaults are returned unchanged when the systolic is below 120 and the combined
    	// level is 0.5 or more.
    	int[] ret = { 1, 120, 25 };

    	int v_high = 120;
    	int v_low = 80;

    	// This is the diastolic deviation from 80 in steps of 10. For example, a diastolic of 95
    	// gives 1.5.
    	double health_level = (low - v_low) * 1.0 / 10;
		
		if (high < v_high) {
			double health_level_high = (high - v_high) * 1.0 / 15;

	    	int v_diastolic_high;
	    	if (low >= v_low) {
	    		// For example, 110/70 gives a level of -1.0 and a threshold of 120 + 15 * -1 =
	    		// 105.
	    		v_diastolic_high = (int) (v_high + 20 * health_level);
	    	} else {
	    		v_diastolic_high = (int) (v_high + 15 * health_level);
	    	}

			// keep the larger of the two levels
			if (health_level_high >= health_level) {
				health_level = health_level_high;
			}

			int health_level_floor = (int) Math.floor(health_level);
			// This keeps the larger of the systolic and the threshold. For 110/70 that is 110.
			ret[1] = high < v_diastolic_high ? v_diastolic_high : high;

			if (health_level_floor >= 0) {
				if (health_level < 0.5) {
					ret[0] = 1;
					// Integer arithmetic: for 110 this gives 20 + 20 * 20 / 40 = 30, so 110/70
					// returns {1, 110, 30}.
					ret[2] = ret[0] * 20 + (ret[1] - 90) * 20 / 40;
					if (high < 90 || low < 60)
						ret[0] = 0;
				}
			} else {
				ret[0] = 1;
				ret[2] = ret[0] * 20 + (ret[1] - 90) * 20 / 40;
				if (high < 90 || low < 60)
					ret[0] = 0;
			}
		} else {
			ret[1] = high;
			// Integer division truncates. For example, 150 gives 3000 / 90 = 33, and ret[0] stays
			// 1.
			ret[2] = ret[1] * 20 / 90;
		}
    	return ret;
    }
}
