/*
 * Hosts the ECG measuring screen as one fixed fragment supplied by the layout. On creation the
 * activity sets its title and looks that fragment up by its layout id, keeping the reference in a
 * field.
 */
package comm.cchong.Measure.cardiogram;

import android.os.Bundle;

import com.fennonex.cardioface.CardioGramFragment;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;

@ContentView(id = R.layout.activity_hand_input_cardiogram)
public class CardioGramDirectMeasureActivity extends CCSupportNetworkActivity {

	private CardioGramFragment fragment;
	
	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		setTitle("心电图测量");
		fragment = (CardioGramFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
	}
}
