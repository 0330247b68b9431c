/*
 * Flips measurement according to the fragment's mState flag, then sets the guide text to match the
 * new state.
 */
package com.fennonex.cardioface;

import android.view.View;

final class CardioGramToggleClickListener implements View.OnClickListener {
	final CardioGramFragment fragment;
	
	CardioGramToggleClickListener(CardioGramFragment activity) {
		super();
		fragment = activity;
	}

	@Override
	public final void onClick(View btn) {
		if (fragment.mState) {
			fragment.stopCardio();
			// With no callback set, stopping skips adding 3 to the score and skips sending the
			// empty result.
			if(fragment.mCb != null) {
				fragment. mCb.addScore(3);
				fragment.mCb.syncResult(0, 0, "");
			}
			
			// The text asks the user to press the start button to begin measuring.
			fragment.mGuideTxt.setText("请点击开始按钮开始测量");
		} else {
			fragment.startCardio();
			fragment.mGuideTxt.setText(fragment.getResources().getText(StringResources.message_finger));
		}
	}
}
