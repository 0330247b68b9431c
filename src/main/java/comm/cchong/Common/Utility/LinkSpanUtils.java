/*
 * Copies styled text and replaces each URLSpan with a UrlClickSpan covering the same range. The
 * new span gets the URL, the linked text and the listener, while the input Spanned stays untouched
 * because all edits happen on the builder copy.
 */
package comm.cchong.Common.Utility;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;

import comm.cchong.Common.link.UrlClickListener;
import comm.cchong.Common.link.UrlClickSpan;

/**
 * 把文本里的链接换成点击时回调监听器的链接
 */
public final class LinkSpanUtils {

    public static CharSequence setURLSpan(Spanned text, UrlClickListener listener) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // getSpans returns an array, so removing and adding spans inside the loop does not disturb
        // the iteration.
        for (URLSpan span : builder.getSpans(0, builder.length(), URLSpan.class)) {
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            builder.removeSpan(span);
            builder.setSpan(new UrlClickSpan(span.getURL(), builder.subSequence(start, end), listener),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
