package comm.cchong.Measure;

import comm.cchong.Common.Utility.SNSUtils.WeiboShareCallback;

class MenuShareCallback implements WeiboShareCallback {
    final MeasureMenuFragment fragment;

    MenuShareCallback(MeasureMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onWeiboShareOK() {
        this.fragment.getActivity().runOnUiThread(new MenuShareSuccessRunnable(this));
    }

    @Override
    public void onWeiboShareFailed(String tip) {
        this.fragment.getActivity().runOnUiThread(new MenuShareFailureRunnable(this, tip));
    }
}
