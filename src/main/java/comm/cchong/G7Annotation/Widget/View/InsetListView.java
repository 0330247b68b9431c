/*
 * A ListView that measures to the height of all its rows rather than being held to the parent's
 * height.
 */
package comm.cchong.G7Annotation.Widget.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class InsetListView extends ListView {

	public InsetListView(Context context) {
		super(context);
	}
	
	public InsetListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public InsetListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		 // An AT_MOST spec with a very large size lets every row count; shifting right by two
		 // keeps the value inside the spec's size bits.
		 super.onMeasure(widthMeasureSpec, 
				 		 MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
