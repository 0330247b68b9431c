/*
 * Shares plain text by opening an SMS compose screen with the message already filled in.
 */
package comm.cchong.Common.Utility.SNSUtils;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import comm.cchong.BreathRatePro.R;

/** Shares by text message: opens the messaging app with the message filled in. */
public class SmsShare extends ShareBase {
    private final String mMessage;

    public SmsShare(FragmentActivity activity, String message) {
        super(activity);
        mMessage = message;
        setName(activity.getString(R.string.share_sms));
    }

    @Override
    protected void shareWithImageUrl(String imageUrl) {
        // An smsto: URI with no number leaves choosing the recipient to the user; the sms_body
        // extra supplies the text.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", mMessage);
        getContext().startActivity(intent);
    }
}
