/*
 * A bottom-sheet share dialog with four buttons, for WeChat chat, WeChat timeline, Weibo and QQ.
 * Each button calls one shareTo method inherited from SNSSimpleDialogFragment and then closes the
 * dialog. Callers must call setData and the inherited platform setters before the user taps a
 * button. Otherwise the inherited methods show a share-failed toast.
 */
package comm.cchong.Common.Utility.SNSUtils;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Annotation.ClickResponder;
import comm.cchong.G7Annotation.Utils.ClickUtils;

public class CChongShareDialog extends SNSSimpleDialogFragment {
    /**
     * Subclasses can override this to supply a different layout. That layout must still contain
     * the four share view ids that share() expects.
     */
    protected int getLayout() {
        return R.layout.dau_dialog_choice;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.cyDialogTheme_Fix);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Places the window at the bottom, slides it in, and stretches it to full width while
        // fitting the height to its content.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setWindowAnimations(R.style.DialogAnimation_Slide);
        getDialog().getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        View rootView = inflater.inflate(getLayout(), container);
        // Hook for subclasses, called after inflation and before the root view is returned.
        setCustomStyle(rootView);
        ClickUtils.p(rootView, this);
        return rootView;
    }

    protected void setCustomStyle(View rootView) {

    }

    /**
     * This must be called before any share, because the inherited toasts and platform setters use
     * the stored activity.
     */
    public void setData(final FragmentActivity activity) {
        setActivity(activity);
    }

    @ClickResponder(idStr = {"dialog_dau_share_wx", "dialog_dau_share_wx_timeline", "dialog_dau_share_weibo", "dialog_dau_share_qq"})
    public void share(final View v) {
        // Any other view id shares nothing, but the dialog still closes.
        if (v.getId() == R.id.dialog_dau_share_wx) {
            shareToWeixin();
        } else if (v.getId() == R.id.dialog_dau_share_wx_timeline) {
            shareToFriends();
        } else if (v.getId() == R.id.dialog_dau_share_weibo) {
            shareToWeibo();
        } else if (v.getId() == R.id.dialog_dau_share_qq) {
            shareToQZone();
        }

        dismiss();
    }

}
