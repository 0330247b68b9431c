/*
 * Passes the gallery selection to the adapter for highlighting and to the value listener as
 * minValue plus position, so min 5 at position 3 reports 8; clearing the selection only notifies
 * the listener.
 */
package comm.cchong.Common.View;

import android.view.View;
import android.widget.AdapterView;

final class ValueGalleryItemSelectedListener implements AdapterView.OnItemSelectedListener {
	final ValueGallery gallery;
	
	ValueGalleryItemSelectedListener(ValueGallery gallery)
	{
		super();
		this.gallery = gallery;
	}
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		gallery.mAdapter.setSelectedIndex(position);
		if (gallery.mListener != null) {
			gallery.mListener.onValueChanged(gallery.mMinValue + position);
		}
	}

	public final void onNothingSelected(AdapterView<?> parent)
	{

		if (gallery.mListener != null) {
			gallery.mListener.onNothingSelected();
		}
	}

}
