/*
 * Shows a card with an action button and the user's portrait from a web URL, inflated from its own
 * layout by BaseCard.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.card;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;

public final class ActiveCard extends BaseCard {
	public static final String TAG = "ActiveCard";
	@ViewBinding(id = R.id.card_textview_button)
	private TextView mButton;
	@ViewBinding(id = R.id.card_imageview_me)
	private WebImageView mPortraitMe;
	
	public ActiveCard(Context context) {
		super(context);
	}

    @Override
	protected final int getLayoutResource() {
		return R.layout.item_card_active;
	}
	
    public final void setButtonClickListener(View.OnClickListener listener) {
    	mButton.setOnClickListener(listener);
    }

    /**
     * An empty or null URL is ignored, so the image view keeps whatever it already shows.
     */
    public final void setPortraitMe(String portrait) {
    	if(TextUtils.isEmpty(portrait))
    		return;
    	mPortraitMe.setImageURL(portrait, mContext);
    }
}
