/*
 * Holds a quiz row's checkbox image, title and divider views for reuse.
 */
package comm.cchong.Measure.xinli;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class XinliQuizListViewHolder {
	ImageView img;
	TextView title;
	View divider;
}
