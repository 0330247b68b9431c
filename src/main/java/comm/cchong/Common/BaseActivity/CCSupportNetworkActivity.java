/*
 * Adds a RequestScheduler that is created on the first getScheduler call and destroyed in
 * onDestroy; if it was never requested, onDestroy has nothing to destroy.
 */
package comm.cchong.Common.BaseActivity;

import comm.cchong.BloodAssistant.net.RequestScheduler;

/**
 * 可发送网络请求的基础Activity，退出时取消未完成的请求
 */
public abstract class CCSupportNetworkActivity extends CCSupportActivity {
    protected RequestScheduler scheduler;

    public RequestScheduler getScheduler() {
        if (scheduler == null) {
            scheduler = new RequestScheduler(this);
        }
        return scheduler;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (scheduler != null) {
            scheduler.destroy();
        }
    }
}
