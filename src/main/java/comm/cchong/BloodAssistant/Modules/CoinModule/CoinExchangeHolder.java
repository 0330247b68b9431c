/*
 * Holds the views of one exchange row. ViewBinder fills each field from the view whose id its
 * annotation names, and CoinExchangeAdapter keeps the holder in the row's tag.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.widget.CheckBox;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Annotation.ViewBinding;

final class CoinExchangeHolder {
    @ViewBinding(id = R.id.coinexchange_cb_dot)
    CheckBox checkBox;

    @ViewBinding(id = R.id.coinexchange_tv_name)
    TextView nameView;

    @ViewBinding(id = R.id.coinexchange_tv_coin_num)
    TextView coinNumView;

    @ViewBinding(id = R.id.coinexchange_btn_do_exchange)
    TextView exchangeButton;

    @ViewBinding(id = R.id.coinexchange_tv_status)
    TextView statusView;

    CoinExchangeHolder() {
    }
}
