/*
 * Scores blood pressure and heart rate against fixed cut-offs. Every method is a stateless static
 * function of its int arguments and the two threshold arrays, so calls can come in any order.
 */
package com.fennonex.cardioface.camera.storage;

public final class BloodPressureEvaluator {
    /**
     * Systolic cut-offs read by index in getBloodPressLevel: a value below index 0 means low, and
     * values above indices 2, 3 and 4 pick the three high levels.
     */
    public final static int[] mHighArray = {90, 120, 140, 160, 180};
    /**
     * Diastolic cut-offs; only indices 0 and 1 are read.
     */
    public final static int[] mLowArray = {60, 80, 90, 100, 110};

    //	{1 LOW, 2 MIDLE, 3 MIDLE+ ,4 HIGHT-1, 5 HIGHT-2 ,6 HIGHT-3}
    public final static int BLOOD_PRESSURE_LOW = 1;
    public final static int BLOOD_PRESSURE_NORMAL = 2;
    public final static int BLOOD_PRESSURE_NORMAL_PLUS = 3;
    public final static int BLOOD_PRESSURE_HIGH_LEVEL1 = 4;
    public final static int BLOOD_PRESSURE_HIGH_LEVEL2 = 5;
    public final static int BLOOD_PRESSURE_HIGH_LEVEL3 = 6;
    public final static int BLOOD_PRESSURE_HIGH_LEVEL4 = 11;

    /**
     * Correspond according with the moderate blood pressure 
     */
    public static int getBloodPressLevel(int high, int low) {
        // A reading below 90 systolic or 60 diastolic returns LOW first. Otherwise systolic alone
        // picks the high levels, and the 120/80 bounds separate NORMAL from NORMAL_PLUS; e.g.
        // 130/85 gives 3, 120/80 gives 2 and 170/100 gives 5.
        int mBloodPressLevel = BLOOD_PRESSURE_HIGH_LEVEL1;
        if (!(high < mHighArray[0] || low < mLowArray[0])) {
            if (high > mHighArray[4]) {
                mBloodPressLevel = BLOOD_PRESSURE_HIGH_LEVEL3;
            } else if (high > mHighArray[3]) {
                mBloodPressLevel = BLOOD_PRESSURE_HIGH_LEVEL2;
            } else if (high > mHighArray[2]) {
                mBloodPressLevel = BLOOD_PRESSURE_HIGH_LEVEL1;
            } else if (high < mHighArray[0] || high > mHighArray[1] || low < mLowArray[0] || low > mLowArray[1]) {
                mBloodPressLevel = BLOOD_PRESSURE_NORMAL_PLUS;
            } else {
                mBloodPressLevel = BLOOD_PRESSURE_NORMAL;
            }
        } else {
            mBloodPressLevel = BLOOD_PRESSURE_LOW;
        }
        return mBloodPressLevel;
    }

	/**
	 * Returns {flag, adjusted systolic, score}. Systolic of 120 or more yields {1, pH, pH*20/90},
	 * e.g. 135 gives a score of 30. Below 120, factor is the larger of the diastolic and systolic
	 * offsets; e.g. 110/70 gives factor -0.67, limit 105 and result {1, 110, 30}. When factor is
	 * 0.5 or more, only the systolic slot changes and the score stays 25.
	 */
	public static int[] getBloodPressEvaluation22(int pH, int pL) {
		int[] bloodPress = {1, 120, 25};
		double factor = (pL - 80) * 1.0 / 10.0;
		if (pH < 120) {
			double highFactor = (pH - 120) * 1.0 / 15.0;
			int highLimit;
			if (pL >= 80) {
				// highLimit uses the diastolic-only factor, because factor is replaced only after
				// this.
				highLimit = (int) (120.0 + 20.0 * factor);
			} else {
				highLimit = (int) (120.0 + 15.0 * factor);
			}
			if (!(highFactor < factor)) {
				factor = highFactor;
			}
			int factorFloor = (int) Math.floor(factor);
			bloodPress[1] = pH < highLimit ? highLimit : pH;
			if (factorFloor < 0 || factor < 0.5) {
				bloodPress[0] = 1;
				bloodPress[2] = bloodPress[0] * 20 + (bloodPress[1] - 90) * 20 / 40;
				// Flag 0 marks a reading under 90/60.
				if (pH < 90 || pL < 60) {
					bloodPress[0] = 0;
				}
			}
		} else {
			bloodPress[1] = pH;
			bloodPress[2] = bloodPress[1] * 20 / 90;
		}
		return bloodPress;
	}

	/**
	 * Rates outside 50..160 score 3. Inside that range the score is lowest (4) at 91..100 and
	 * rises by 10 bpm bands on both sides up to 8; e.g. 75 scores 6.
	 */
	public static int getHeartRateHealth(int heartRate) {
		int analysisRate = 3;
		if (heartRate >= 50) {
			if (heartRate <= 160) {
				if (heartRate <= 60) {
					analysisRate = 8;
				} else if (heartRate <= 70) {
					analysisRate = 7;
				} else if (heartRate <= 80) {
					analysisRate = 6;
				} else if (heartRate <= 90) {
					analysisRate = 5;
				} else if (heartRate <= 100) {
					analysisRate = 4;
				} else if (heartRate <= 110) {
					analysisRate = 5;
				} else if (heartRate <= 120) {
					analysisRate = 6;
				} else {
					analysisRate = 8;
				}
			}
		}
		return analysisRate; 
	}
}
