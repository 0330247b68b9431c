/*
 * Html.TagHandler that turns size tags into AbsoluteSizeSpans. An opening tag places a zero-length
 * DimensionParser marker at the current end. The closing tag finds the latest marker, removes it,
 * and spans the text after it with the pixel size parsed from the closing tag's name.
 */
package comm.cchong.Common.Utility;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import org.xml.sax.XMLReader;

public final class SizeTagHandler implements Html.TagHandler {

	private Context mContext;

	public SizeTagHandler(Context context) {
		mContext = context;
	}

	private static void end(SpannableStringBuilder output, Class<?> kind, Object repl) {
		int len = output.length();
		Object obj = getLast(output, kind);
		int where = output.getSpanStart(obj);
		output.removeSpan(obj);
		// If no text was added since the marker, no size span is set.
		if (where != len) {
			output.setSpan(repl, where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
	}

	private static Object getLast(Spanned text, Class<?> kind) {
		/*
		 * This knows that the last returned object from getSpans() will be the
		 * most recently added.
		 */
		Object[] objs = text.getSpans(0, text.length(), kind);
		if (objs.length == 0) {
			return null;
		} else {
			return objs[objs.length - 1];
		}
	}

	private static void start(SpannableStringBuilder text, Object mark) {
		int len = text.length();
		// SPAN_MARK_MARK keeps the zero-length marker where the enclosed text starts while text is
		// appended after it.
		text.setSpan(mark, len, len, Spannable.SPAN_MARK_MARK);
	}

	@Override
	public final void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {

		// The cast relies on the Editable being a SpannableStringBuilder.
		SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) output;
		if (tag.startsWith("size")) {
			if (opening) {
				start(spannableStringBuilder, new DimensionParser());
			} else {
				end(spannableStringBuilder, DimensionParser.class, new AbsoluteSizeSpan(DimensionParser.toPixels(mContext, tag)));
			}
		}

	}
}
