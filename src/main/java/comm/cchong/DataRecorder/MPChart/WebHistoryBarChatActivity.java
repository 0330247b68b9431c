/*
 * Hosts WebHistoryBarChatFragment for another user's records. onContinueCreate sets the title from
 * the "d5" argument and hands the type, type name and username to the fragment.
 */
package comm.cchong.DataRecorder.MPChart;

import android.os.Bundle;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.IntentArgs;

/**
 * 另一个用户的某项健康数据(从服务器分页读取)
 */
@ContentView(id = R.layout.activity_web_history)
public class WebHistoryBarChatActivity extends CCSupportNetworkActivity {
    @IntentArgs(key = "type")
    private String mType = "";

    @IntentArgs(key = "type_name")
    private String mTypeName = "";

    @IntentArgs(key = "username")
    private String mUsername = "";

    @IntentArgs(key = "d5")
    private String mTitle = "";

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle(mTitle);

        // The layout must hold a WebHistoryBarChatFragment under R.id.fragment; otherwise the cast
        // fails or the call hits null.
        WebHistoryBarChatFragment fragment = (WebHistoryBarChatFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        fragment.initData(mType, mTypeName, mUsername);
    }
}
