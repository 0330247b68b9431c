/*
 * Handles a click whose behaviour is fixed by a content-type code given at construction. Code 2
 * passes the activity, the number 49, SuggestionActivity and the pair "k1"/"ask_answer" to NV.or.
 * Code 1 opens the survey's URL with the device id and platform appended as a query string, then
 * tells SurveyManager that the daily survey was taken.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.text.TextUtils;
import android.view.View;

import comm.cchong.BloodAssistant.consult.Survey;
import comm.cchong.BloodAssistant.data.SurveyManager;
import comm.cchong.Common.Utility.AppInstallUtils;
import comm.cchong.Common.Utility.DeviceInfo;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.SuggestionActivity;

final class AskSurveyClickListener
  implements View.OnClickListener
{
  final OthersProblemDetailActivity361 activity;
  final int contentType;
  final Survey surveyItem;

  AskSurveyClickListener(OthersProblemDetailActivity361 paramOthersProblemDetailActivity361, int paramInt, Survey paramSurvey)
  {
    this.activity = paramOthersProblemDetailActivity361;
    this.contentType = paramInt;
    this.surveyItem = paramSurvey;
  }

  @Override
  public final void onClick(View paramView)
  {
    if (this.contentType == 2)
    {
      NV.or(this.activity, 49, SuggestionActivity.class, "k1", "ask_answer");
      return;
    }
    // Any other code, or a null or empty survey, makes the click do nothing.
    if ((this.contentType == 1) && (this.surveyItem != null) && (!this.surveyItem.isEmpty()))
    {
      String str = DeviceInfo.getInstance(this.activity).getDeviceId();
      // A blank device id is replaced, so the query never carries an empty value, e.g.
      // "?device_id=empty&platform=android".
      if (TextUtils.isEmpty(str))
        str = "empty";
      String str1 = String.format("?device_id=%s&platform=%s", new Object[] { str, "android" });
      AppInstallUtils.viewUri(this.activity, this.surveyItem.getSurveyUrl() + str1);
      SurveyManager.getInstance(this.activity).dailySurveyTaken();
    }
  }
}
