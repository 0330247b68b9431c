/*
 * Holds a list row's title and divider views so adapters can reuse them.
 */
package comm.cchong.Measure.xinli;

import android.view.View;
import android.widget.TextView;

public final class XinliCommenListViewHolder {
	TextView title;
	View divider;
}
