package comm.cchong.Common.Utility.SNSUtils;

/** WeiboShareCallback under the name its implementations called WeiboShareCallback import it by. */
public interface WeiboShareListener extends WeiboShareCallback {
}
