/*
 * Copies each value-gallery selection into the activity's mAge field, using the selected position
 * directly as the age; a cleared selection leaves mAge unchanged.
 */
package comm.cchong.PersonCenter.Account;

import comm.cchong.Common.View.ValueGalleryListener;

final class AgeSelectListener implements ValueGalleryListener {
	AgeSelectListener(AddDetailInfoActivity add_detail_info_activity) {
		activity = add_detail_info_activity;
	}

	final AddDetailInfoActivity activity;

	@Override
	public final void onValueChanged(int position) {
		activity.mAge = position;
	}

	@Override
	public final void onNothingSelected() {
	}
}
