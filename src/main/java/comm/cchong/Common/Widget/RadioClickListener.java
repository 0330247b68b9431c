/*
 * Click handler that checks the RadioButton it was built with, whichever view was clicked, so a
 * tap on a wrapper row selects its button.
 */
package comm.cchong.Common.Widget;

import android.view.View;
import android.widget.RadioButton;

final class RadioClickListener implements View.OnClickListener {
        private RadioButton button;

        public RadioClickListener(RadioButton button) {
            this.button = button;
        }

		@Override
		public final void onClick(View v) {
			button.setChecked(true);			
		}
    }
