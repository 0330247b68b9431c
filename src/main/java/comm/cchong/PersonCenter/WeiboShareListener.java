package comm.cchong.PersonCenter;

import comm.cchong.Common.Utility.SNSUtils.WeiboShareCallback;

final class WeiboShareListener implements WeiboShareCallback
{
    final UserCenterFragment fragment;

    WeiboShareListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onWeiboShareOK() {
        this.fragment.getActivity().runOnUiThread(new ShowShareSuccessRunnable(this));
    }

    @Override
    public final void onWeiboShareFailed(final String error) {
        this.fragment.getActivity().runOnUiThread(new ShareToastRunnable(this, error));
    }
}
