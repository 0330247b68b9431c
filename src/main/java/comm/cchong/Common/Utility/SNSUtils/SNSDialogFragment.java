/*
 * A choice dialog that builds its list of buttons from share platforms. Each add method creates a
 * ShareBase, adds a button labelled with its name, and appends it to platforms, so the list order
 * matches the order of the addButton calls. share(position) then runs the platform at that index.
 * The activity must be supplied through the constructor before any add call, since every platform
 * is built from it. The no-argument constructor leaves it null. All add methods return this, so
 * calls can be chained.
 */
package comm.cchong.Common.Utility.SNSUtils;

import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;

import comm.cchong.Common.Dialog.ChoiceDialogFragment;

import java.util.ArrayList;

public class SNSDialogFragment extends ChoiceDialogFragment {
    private FragmentActivity activity;
    private ArrayList<ShareBase> platforms;

    public SNSDialogFragment() {
        this(null);
    }

    public SNSDialogFragment(FragmentActivity a) {
        this.activity = a;
        platforms = new ArrayList<ShareBase>();
        // The listener is registered at construction, so it exists before any button is added.
        setOnButtonClickListener(new SNSDialogClickListener(this));
    }

    public SNSDialogFragment addQZoneSharePlatform(String title, String summary, String image, String targetUrl, String site) {
        QZoneShare platform = new QZoneShare(activity, title, summary, image, targetUrl, site);
        addButton(0, platform.getName());
        platforms.add(platform);
        return this;
    }

    public SNSDialogFragment addSMSshare(String message) {
        SmsShare platform = new SmsShare(activity, message);
        addButton(0, platform.getName());
        platforms.add(platform);
        return this;
    }

    public SNSDialogFragment addSinaWeiboPlatform(String text, String image) {
        // The cast is required. A bare null would match both the String and the WeiboShareCallback
        // three-argument overloads, and the call would be ambiguous.
        return this.addSinaWeiboPlatform(text, image, (WeiboShareCallback) null);
    }

    public SNSDialogFragment addSinaWeiboPlatform(String text, String image, WeiboShareCallback callback) {
        SinaWeiboShare platform = new SinaWeiboShare(activity, text, image);
        platform.setCallback(callback);
        addButton(0, platform.getName());
        platforms.add(platform);
        return this;
    }

    public SNSDialogFragment addSinaWeiboPlatform(String text, String image, String append_text) {
        return this.addSinaWeiboPlatform(text, image, append_text, null);
    }

    public SNSDialogFragment addSinaWeiboPlatform(String text, String image, String append_text, WeiboShareCallback callback) {
        // Caps the combined text at 130 characters. For example, with a 30-character append_text
        // and 150-character text, text is cut to 100 characters, giving 130 in total. If
        // append_text is longer than 130 characters, the end index is negative and substring
        // throws. A null text or append_text throws as well.
        if (text.length() > 130 - append_text.length()) {
            text = text.substring(0, 130 - append_text.length());
        }
        return this.addSinaWeiboPlatform(text + append_text, image, callback);
    }

    public SNSDialogFragment addSinaWeiboPlatformWithBitmap(String text, Bitmap image, WeiboShareCallback callback) {
        SinaWeiboShare platform = new SinaWeiboShare(activity, text, image);
        platform.setCallback(callback);
        addButton(0, platform.getName());
        platforms.add(platform);
        return this;
    }

    // Scene 0 shares to a WeChat chat session
    public SNSDialogFragment addWXSessionSharePlatform(String title, String message, String imageUrl, String targetUrl) {
        // If WeChat is not supported, no button or platform is added, so the positions of later
        // buttons shift down by one.
        if (WeixinSharePlatform.isWXAppSupported(activity)) {
            WeixinSharePlatform platform = new WeixinSharePlatform(activity, title, message, imageUrl, targetUrl, 0);
            addButton(0, platform.getName());
            platforms.add(platform);
        }
        return this;
    }

    public SNSDialogFragment addWXSessionSharePlatformWithBitmap(String title, String message, Bitmap image, String targetUrl) {
        if (WeixinSharePlatform.isWXAppSupported(activity)) {
            WeixinSharePlatform platform = new WeixinSharePlatform(activity, title, message, image, targetUrl, 0);
            addButton(0, platform.getName());
            platforms.add(platform);
        }
        return this;
    }

    /**
     * Adds zero, one or two buttons, depending on the separate session check and timeline check.
     */
    public SNSDialogFragment addWXSharePlatform(String title, String message, String imageUrl, String targetUrl) {
        addWXSessionSharePlatform(title, message, imageUrl, targetUrl);
        addWXTimelineSharePlatform(title, message, imageUrl, targetUrl);
        return this;
    }

    public SNSDialogFragment addWXSharePlatformWithBitmap(String title, String message, Bitmap image, String targetUrl) {
        addWXSessionSharePlatformWithBitmap(title, message, image, targetUrl);
        addWXTimelineSharePlatformWithBitmap(title, message, image, targetUrl);
        return this;
    }

    // Scene 1 shares to the WeChat timeline
    public SNSDialogFragment addWXTimelineSharePlatform(String title, String message, String imageUrl, String targetUrl) {
        // Timeline support is checked on its own, so a device can get the session button without
        // the timeline one.
        if (WeixinSharePlatform.isWXTimelineSupported(activity)) {
            WeixinSharePlatform platform = new WeixinSharePlatform(activity, title, message, imageUrl, targetUrl, 1);
            addButton(0, platform.getName());
            platforms.add(platform);
        }
        return this;
    }

    public SNSDialogFragment addWXTimelineSharePlatformWithBitmap(String title, String message, Bitmap image, String targetUrl) {
        if (WeixinSharePlatform.isWXTimelineSupported(activity)) {
            WeixinSharePlatform platform = new WeixinSharePlatform(activity, title, message, image, targetUrl, 1);
            addButton(0, platform.getName());
            platforms.add(platform);
        }
        return this;
    }

    /**
     * Buttons appear in the order SMS, Weibo, QZone, WeChat chat, WeChat timeline, giving three to
     * five buttons. The Weibo text is the summary with targetUrl appended, using the 130-character
     * cap.
     */
    public SNSDialogFragment setDefaultPlatforms(String title, String summary, String image, String targetUrl, String site) {
        addSMSshare(summary);
        addSinaWeiboPlatform(summary, image, targetUrl);
        addQZoneSharePlatform(title, summary, image, targetUrl, site);
        addWXSharePlatform(title, summary, image, targetUrl);
        return this;
    }

    /**
     * A position outside the list throws IndexOutOfBoundsException.
     */
    public void share(int position) {
        platforms.get(position).share();
    }
}
