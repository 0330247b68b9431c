/*
 * Placeholder fragment over loading_view with three modes: loading (progress plus text), empty
 * (icon plus message), and error (icon plus message, tappable to retry when a callback is set).
 * Each mode first shows the fragment through a transaction, and showEmpty(false) hides it. The
 * default hints are read in onCreate, so the overloads without a message need onCreate to have run
 * first.
 */
package comm.cchong.Common.BaseFragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Fragment.G7Fragment;

@ContentView(id = R.layout.loading_view)
public class CChongLoadingFragment extends G7Fragment {

	@ViewBinding(id = R.id.loading_tip)
	private TextView mLoadingHint;
	@ViewBinding(id = R.id.loading_progress)
	private View mLoadingProgress;
	OnRetryClickListener mCallback;
	private String mDefaultEmptyHint;
	private String mDefaultErrorHint;

	/**
	 * commitAllowingStateLoss lets show and hide run after the host has saved its state, where
	 * commit would throw.
	 */
	public void hide() {
		getFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mDefaultErrorHint = getString(R.string.default_network_error);
		mDefaultEmptyHint = getString(R.string.no_content);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public void setCallback(OnRetryClickListener listener) {
		mCallback = listener;
	}

	public void show() {
		getFragmentManager().beginTransaction().show(this).commitAllowingStateLoss();
	}

	public void showEmpty(boolean isEmpty) {
		showEmpty(isEmpty, mDefaultEmptyHint, 0);
	}

	public void showEmpty(boolean isEmpty, int iconRes) {
		showEmpty(isEmpty, mDefaultEmptyHint, iconRes);
	}

	public void showEmpty(boolean isEmpty, String message) {
		showEmpty(isEmpty, message, 0);
	}

	public void showEmpty(boolean isEmpty, String message, int iconRes) {
		if (isEmpty) {
			show();
			mLoadingProgress.setVisibility(View.GONE);
			mLoadingHint.setText(message);
			// An iconRes of 0 puts no drawable above the text; the overloads without an icon pass
			// 0.
			mLoadingHint.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
			// Clearing the listener keeps a tap on the empty state from firing the retry that an
			// earlier showError may have installed.
			this.getView().setOnClickListener(null);
		} else {
			hide();
		}
	}

	public void showError() {
		showError(mDefaultErrorHint);
	}

	public void showError(int iconRes) {
		showError(mDefaultErrorHint, iconRes);
	}

	public void showError(String message) {
		showError(message, 0);
	}

	public void showError(String message, int iconRes) {
		show();
		mLoadingProgress.setVisibility(View.GONE);
		mLoadingHint.setText(message);
		mLoadingHint.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
		if (mCallback != null) {
			this.getView().setOnClickListener(new LoadingRetryClickListener(this));
		} else {
			this.getView().setOnClickListener(null);
		}
	}

	public void showLoading() {
		showLoading("");
	}

	public void showLoading(String message) {
		show();
		mLoadingProgress.setVisibility(View.VISIBLE);
		mLoadingHint.setText(message);
		// Loading mode always drops any icon left behind by an error or empty state.
		mLoadingHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		this.getView().setOnClickListener(null);
	}
}
