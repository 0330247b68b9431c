/*
 * Ties one product to its row's exchange button. A click calls the adapter's onExchangeClicked
 * with that product, so the overriding adapter decides what happens.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.view.View;

final class ExchangeClickListener implements View.OnClickListener {
    final CoinExchangeAdapter adapter;
    final CoinProduct product;

    ExchangeClickListener(CoinExchangeAdapter adapter, CoinProduct product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.onExchangeClicked(this.product);
    }
}
