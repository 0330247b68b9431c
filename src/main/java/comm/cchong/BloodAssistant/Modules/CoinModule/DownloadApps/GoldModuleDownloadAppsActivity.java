/*
 * Screen for downloading apps, registered for navigation by URL through URLRegister; its layout is
 * set by the ContentView annotation, and onContinueCreate only adds a fixed title.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

import android.os.Bundle;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Navigator.URLRegister;

@ContentView(id = R.layout.activity_gold_download_app)
@URLRegister(url = "cchong://coins/download_app")
public class GoldModuleDownloadAppsActivity extends CCSupportActivity {
    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);

        setTitle("下载应用");
    }
}
