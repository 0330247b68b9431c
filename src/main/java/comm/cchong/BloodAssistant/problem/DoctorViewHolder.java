/*
 * Adds the doctor-row views (portrait, its surrounding area and two badge icons) to the shared row
 * holder; ProblemAdapter fills them in getDoctorItemView and updates them in setDoctorInfo.
 */
package comm.cchong.BloodAssistant.problem;

import android.view.View;
import android.widget.ImageView;

import comm.cchong.Common.Widget.WebImageView;

final class DoctorViewHolder extends ViewHolder {
    public WebImageView portrait;
    public ImageView topIcon;
    public ImageView bottomIcon;
    public View portraitArea;
    final ProblemAdapter adapter2;
    
    DoctorViewHolder(ProblemAdapter adapter){
        super(adapter);
        adapter2 = adapter;
    }
   
}
