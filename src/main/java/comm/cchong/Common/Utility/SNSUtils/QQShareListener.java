package comm.cchong.Common.Utility.SNSUtils;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/** QQ's answer to a share, handed to the share that made it. */
final class QQShareListener implements IUiListener {
    final ShareCallbackHost host;

    QQShareListener(ShareCallbackHost host) {
        this.host = host;
    }

    @Override
    public final void onComplete(Object response) {
        host.onComplete(response);
    }

    @Override
    public final void onError(UiError error) {
        host.onError(error);
    }

    @Override
    public final void onCancel() {
        host.onCancel();
    }
}
