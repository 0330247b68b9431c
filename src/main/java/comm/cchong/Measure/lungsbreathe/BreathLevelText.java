/*
 * Maps a capacity in ml to one of five string arrays and returns a random entry from it.
 */
package comm.cchong.Measure.lungsbreathe;

import android.content.Context;

import comm.cchong.BreathRatePro.R;

import java.util.Random;

/** A comment on a lung capacity (ml), picked at random from the texts of its band. */
final class BreathLevelText {
    private static final int[] LEVEL_TEXTS = {R.array.cc_measure_lungsbreath_level_1, R.array.cc_measure_lungsbreath_level_2,
            R.array.cc_measure_lungsbreath_level_3, R.array.cc_measure_lungsbreath_level_4, R.array.cc_measure_lungsbreath_level_5};

    static String getRandomStringByLevel(Context context, int value) {
        int band;
        // Band edges are inclusive upper limits: 1500 is band 0, 3000 falls in band 2
        // (2501..4000), and anything over 5500 is band 4.
        if (value <= 1500) {
            band = 0;
        } else if (value <= 2500) {
            band = 1;
        } else if (value <= 4000) {
            band = 2;
        } else if (value <= 5500) {
            band = 3;
        } else {
            band = 4;
        }
        String[] texts = context.getResources().getStringArray(LEVEL_TEXTS[band]);
        // The array needs at least one entry, since nextInt(0) throws.
        return texts[new Random().nextInt(texts.length)];
    }
}
