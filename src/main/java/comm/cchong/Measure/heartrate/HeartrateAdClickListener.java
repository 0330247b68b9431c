/*
 * Opens the target of the banner loaded by HeartrateAdLoadCallback. Type "ad" sends a VIEW intent
 * for the url to whatever app handles it. "huodong" opens the url in CommonWebViewActivity40. Any
 * other type opens the same activity and also passes "z6" as an empty string.
 */
package comm.cchong.Measure.heartrate;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.MainPage.HuodongInfoResult;

final class HeartrateAdClickListener implements View.OnClickListener {
   final HuodongInfoResult data;
   final HeartrateAdLoadCallback callback;

   HeartrateAdClickListener(HeartrateAdLoadCallback callback, HuodongInfoResult data) {
      super();
      this.callback = callback;
      this.data = data;
   }

   @Override
   public final void onClick(View view) {
      if("ad".equals(this.data.type)) {
         Intent intent = new Intent("android.intent.action.VIEW");
         // Concatenating with "" turns a null url into the text "null" rather than passing null to
         // Uri.parse.
         intent.setData(Uri.parse("" + this.data.url));
         this.callback.activity.startActivity(intent);
      } else if("huodong".equals(this.data.type)) {
         NV.o(this.callback.activity, CommonWebViewActivity40.class, "z5", "" + this.data.url);
      } else {
         NV.o(this.callback.activity, CommonWebViewActivity40.class, "z5", this.data.url, "z6", "");
      }
   }
}
