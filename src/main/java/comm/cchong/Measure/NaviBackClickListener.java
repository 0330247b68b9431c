package comm.cchong.Measure;

import android.content.Intent;
import android.view.View;

/** The action bar's "how it works" button: opens the page that explains the measurement. */
final class NaviBackClickListener implements View.OnClickListener {
    final BodyWaveActivity activity;

    NaviBackClickListener(BodyWaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, HeartRateBasedActivity.class));
    }
}
