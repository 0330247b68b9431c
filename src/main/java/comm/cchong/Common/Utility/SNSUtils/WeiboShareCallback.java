package comm.cchong.Common.Utility.SNSUtils;

/** The outcome of a Weibo share (SinaWeiboShare.setCallback). */
public interface WeiboShareCallback {
    void onWeiboShareOK();

    void onWeiboShareFailed(String error);
}
