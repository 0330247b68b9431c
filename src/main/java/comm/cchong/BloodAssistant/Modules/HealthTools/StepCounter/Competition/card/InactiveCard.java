/*
 * Shows a card with a single action button, inflated from its own layout by BaseCard.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.card;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Annotation.ViewBinding;

public final class InactiveCard extends BaseCard {
	public static final String TAG = "InactiveCard";
	@ViewBinding(id = R.id.card_textview_button)
	private TextView mButton;
	
	public InactiveCard(Context context) {
		super(context);
	}


    @Override
	protected final int getLayoutResource() {
		return R.layout.item_card_inactive;
	}
	
    public final void setButtonClickListener(View.OnClickListener listener) {
    	mButton.setOnClickListener(listener);
    }
}
