/*
 * Dialog that lists patients for selection, placed near the top of the screen. The patient list
 * can be supplied before or after onCreate. It is stored in mPatientsList and pushed into the
 * adapter as one group with an empty name, either when the adapter is built or at once if the
 * adapter already exists. Clicks go through PatientItemClickListener, which reads mListener and
 * mAdapter from this dialog.
 */
package comm.cchong.Common.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import comm.cchong.BloodAssistant.consult.PatientInfo;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Utility.DeviceInfo;

import java.util.ArrayList;
import java.util.Collection;

public final class PatientSelectDialog extends Dialog
{
  PatientSelectListener mListener;
  PatientListAdapter mAdapter;
  private ArrayList<PatientInfo> mPatientsList;
  
  public PatientSelectDialog(Context paramContext, int paramInt)
  {
    super(paramContext, paramInt);
    
    Window window = getWindow();
    WindowManager.LayoutParams lp = window.getAttributes();
    window.setGravity(Gravity.TOP);
    float density = DeviceInfo.getInstance(paramContext).getScreenDensity();
    // Converts 60 density-independent units to pixels; for example, a density of 2.0 gives lp.y =
    // 120, moving the window 120 px down from the top.
    lp.y = (int) (60 * density);
    window.setAttributes(lp);
    
    
  }

  public final void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    setContentView(R.layout.patient_profile_dialog_view);
    ListView listView = (ListView) findViewById(R.id.list_view);

    mAdapter = new PatientListAdapter(getContext());
    // The list is still null here if setPatientProfileInfoList has not been called; in that case
    // the adapter shows only the add row.
    if (mPatientsList != null) {
      mAdapter.addGroup("", mPatientsList);
    }
    listView.setAdapter(mAdapter);
    listView.setOnItemClickListener(new PatientItemClickListener(this));

  }

  /**
   * Must be set before the user can tap a row, because the item click handler calls this listener
   * without a null check.
   */
  public final void setOnSelectPatientListener(PatientSelectListener listener)
  {
    mListener = listener;
  }

  public final void setPatientProfileInfoList(Collection<PatientInfo> profiles)
  {
    // Copies the collection into a new list, so later additions to the caller's collection do not
    // reach the adapter; a null argument makes addAll throw. clear() before addGroup keeps
    // repeated calls from stacking duplicate groups.
    this.mPatientsList = new ArrayList<PatientInfo>();
    this.mPatientsList.addAll(profiles);
    if (this.mAdapter != null) {
      this.mAdapter.clear();
      this.mAdapter.addGroup("", this.mPatientsList);
      this.mAdapter.notifyDataSetChanged();
    }
  }
}
