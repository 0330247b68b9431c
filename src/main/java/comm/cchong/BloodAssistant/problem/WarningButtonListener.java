/*
 * Click listener type the adapter attaches to the retry warning icon of failed messages.
 */
package comm.cchong.BloodAssistant.problem;

import android.view.View;

public interface  WarningButtonListener extends View.OnClickListener {
}
