/*
 * Share button handler for an article. Nothing happens until the fragment has an article URL.
 * China users then get the in-app share dialog, filled with title, image and link for four
 * platforms; other users get the system chooser for a plain-text send intent.
 */
package comm.cchong.BBS.News;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.Common.Utility.SNSUtils.CChongShareDialog;

final class ShareClickListener implements View.OnClickListener {
    final NewsDetailFragment fragment;

    ShareClickListener(NewsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String str = "";
        // An empty or null URL makes the click do nothing.
        if (!TextUtils.isEmpty(this.fragment.strTopicURL)) {
            if (BloodApp.getInstance().isChinaUser()) {
                CChongShareDialog shareDialog = new CChongShareDialog();
                shareDialog.setData(this.fragment.getActivity());
                shareDialog.setWeixinPlatform(str, this.fragment.strTopicTitleContent, this.fragment.strTopicImage, this.fragment.strTopicURL);
                shareDialog.setFriendsPlatform(this.fragment.strTopicTitleContent, str, this.fragment.strTopicImage, this.fragment.strTopicURL);
                // The Weibo entry gets one composed text (title, label, URL and hashtag) plus the
                // fragment's callback for the share result.
                shareDialog.setWeiboPlatform(this.fragment.strTopicTitle + "\r\n资讯内容:" + this.fragment.strTopicURL + " #体检宝-用手机做体检#", str, this.fragment.callback);
                shareDialog.setQZonePlatform(this.fragment.strTopicTitleContent, str, this.fragment.strTopicImage, this.fragment.strTopicURL, this.fragment.strTopicImage);
                // Returning here means the intent path below runs only for non-China users.
                this.fragment.showDialog(shareDialog, "DAUshare");
                return;
            }
            Intent shareIntent = new Intent("android.intent.action.SEND");
            shareIntent.setType("text/plain");
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            shareIntent.putExtra("android.intent.extra.SUBJECT", this.fragment.strTopicTitle);
            // The text sent is the title plus a fixed tag and download link, not the article URL.
            str = this.fragment.strTopicTitle + ". #iCare Health Monitor# \r\n" + "Download link: http://www.share-page.example/share_en.php";
            shareIntent.putExtra("android.intent.extra.TEXT", str);
            this.fragment.startActivity(Intent.createChooser(shareIntent, "share news ..."));
        }
    }
}
