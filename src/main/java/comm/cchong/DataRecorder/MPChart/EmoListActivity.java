/*
 * Shows the emotion-record history as a list. On creation it titles the screen by joining two
 * string resources with " - ", gives the bound list view a new EmoRecorderAdapter built from this
 * activity, and removes the row divider.
 */
package comm.cchong.DataRecorder.MPChart;

import android.os.Bundle;
import android.widget.ListView;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;

@ContentView(id = R.layout.activity_wave_list_history)
public class EmoListActivity extends CCSupportNetworkActivity {
	public EmoListActivity() {
	}

	@ViewBinding(id = R.id.listView)
	private ListView mListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setTitle(this.getString(R.string.cc_data_emo) + " - "
				+ this.getString(R.string.cc_bodywave_history));

		EmoRecorderAdapter adapter = new EmoRecorderAdapter(this);
		mListView.setAdapter(adapter);
		mListView.setDivider(null);
	}

}
