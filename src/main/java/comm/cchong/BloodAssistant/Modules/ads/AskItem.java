/*
 * Holds one ask entry parsed from JSON and binds it to a view in one of two forms.
 * renderImageAdView fills an image ad card from the nested AdInfo and attaches AskAdClickListener.
 * renderView shows only msg and attaches AskMsgClickListener. Both listeners keep this item and
 * read its url and title only when the view is clicked, so later changes to those fields take
 * effect.
 */
package comm.cchong.BloodAssistant.Modules.ads;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class AskItem extends JSONableObject {
    @JSONDict(key = "title")
    public String title;
    @JSONDict(key = "msg")
    public String msg;
    @JSONDict(key = "extra_info")
    public AdInfo extraInfo;
    @JSONDict(key = "url")
    public String url;

    /**
     * Needs extraInfo to be set, since a missing extra_info object throws a NullPointerException
     * on the first field read. adView must contain the five ask_ad_* views.
     */
    public final void renderImageAdView(Context context, View adView) {
        WebImageView imageView = (WebImageView) adView.findViewById(R.id.ask_ad_imageview);
        TextView titleTextView = (TextView) adView.findViewById(R.id.ask_ad_textview_title);
        TextView descTextView = (TextView) adView.findViewById(R.id.ask_ad_textview_desc);
        TextView info1TextView = (TextView) adView.findViewById(R.id.ask_ad_textview_left);
        TextView info2TextView = (TextView) adView.findViewById(R.id.ask_ad_textview_right);

        // A null or empty image URL leaves the image view as it was instead of clearing it.
        if (!TextUtils.isEmpty(this.extraInfo.image)) {
            imageView.setImageURL(this.extraInfo.image, context);
        }

        titleTextView.setText(this.extraInfo.title);
        descTextView.setText(this.extraInfo.desc);
        info1TextView.setText(this.extraInfo.info1);
        info2TextView.setText(this.extraInfo.info2);

        adView.setOnClickListener(new AskAdClickListener(this, context));
    }

    /**
     * msgView must contain a view with id msg.
     */
    public final void renderView(Context context, View msgView) {
        TextView msgTextView = (TextView) msgView.findViewById(R.id.msg);
        // Concatenating with an empty string turns a null msg into the text "null" instead of
        // throwing.
        msgTextView.setText("" + this.msg);
        msgView.setOnClickListener(new AskMsgClickListener(this, context));
    }
}
