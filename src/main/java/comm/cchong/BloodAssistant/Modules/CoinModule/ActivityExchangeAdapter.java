/*
 * Routes taps on the exchange button from the base list adapter to the owning exchange screen,
 * which runs doExchange for the product in that row.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.content.Context;

import java.util.ArrayList;

final class ActivityExchangeAdapter extends CoinExchangeAdapter {

    final CoinExchangeActivity activity;

    ActivityExchangeAdapter(CoinExchangeActivity activity, Context context, ArrayList<CoinProduct> exchanges) {
        super(context, exchanges);
        this.activity = activity;
    }

    @Override
    protected final void onExchangeClicked(CoinProduct product) {
        this.activity.doExchange(product);
    }
}
