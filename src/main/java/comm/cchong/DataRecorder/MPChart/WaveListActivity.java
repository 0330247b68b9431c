/*
 * Lists stored pulse wave records. onCreate sets the title, gives the list a WaveListAdapter built
 * with the name "wave", and removes the dividers.
 */
package comm.cchong.DataRecorder.MPChart;

import android.os.Bundle;
import android.widget.ListView;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;

/**
 * 脉搏波形(表wave)的历史记录
 */
@ContentView(id = R.layout.activity_wave_list_history)
public class WaveListActivity extends CCSupportNetworkActivity {

    @ViewBinding(id = R.id.listView)
    private ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(getString(R.string.cc_data_ppg) + " - " + getString(R.string.cc_bodywave_history));

        mListView.setAdapter(new WaveListAdapter(this, "wave"));
        mListView.setDivider(null);
    }
}
