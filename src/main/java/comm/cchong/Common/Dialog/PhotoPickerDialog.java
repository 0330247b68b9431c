/*
 * Dialog with six photo-type buttons. Each button is tagged with its title string and shares one
 * PhotoTypeClickListener, which closes the dialog and reports the tag through PhotoTypeListener.
 * The layout is set in the constructor, which is why onCreate can find the buttons.
 */
package comm.cchong.Common.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import comm.cchong.BreathRatePro.R;

public final class PhotoPickerDialog extends Dialog {

    PhotoTypeListener mListener;

    public PhotoPickerDialog(Context context, int theme, PhotoTypeListener listener) {
        super(context, theme);
        mListener = listener;
        setContentView(R.layout.add_image_dialog_view);
    }

    public final void onCreate(Bundle bundle) {

        super.onCreate(bundle);

        // One listener serves all six buttons; only the tag tells them apart.
        PhotoTypeClickListener photoTypeClickListener = new PhotoTypeClickListener(this);

        // Each tag is the resolved string resource, so the value passed to onSelectPhotoType is
        // display text in the current locale. Receivers comparing it must resolve the same
        // resources.
        findViewById(R.id.image_button1).setTag(getContext().getString(R.string.image_title1));
        findViewById(R.id.image_button2).setTag(getContext().getString(R.string.image_title2));
        findViewById(R.id.image_button3).setTag(getContext().getString(R.string.image_title3));
        findViewById(R.id.image_button4).setTag(getContext().getString(R.string.image_title4));
        findViewById(R.id.image_button5).setTag(getContext().getString(R.string.image_title5));
        findViewById(R.id.image_button6).setTag(getContext().getString(R.string.image_title6));

        findViewById(R.id.image_button1).setOnClickListener(photoTypeClickListener);
        findViewById(R.id.image_button2).setOnClickListener(photoTypeClickListener);
        findViewById(R.id.image_button3).setOnClickListener(photoTypeClickListener);
        findViewById(R.id.image_button4).setOnClickListener(photoTypeClickListener);
        findViewById(R.id.image_button5).setOnClickListener(photoTypeClickListener);
        findViewById(R.id.image_button6).setOnClickListener(photoTypeClickListener);
    }

}
