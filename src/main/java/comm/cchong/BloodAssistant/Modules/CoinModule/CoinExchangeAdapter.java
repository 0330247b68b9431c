/*
 * List adapter that shows coin-shop products, one row per CoinProduct, and decides for each row
 * whether its exchange button is visible. Rows are recycled, with a CoinExchangeHolder kept as the
 * view tag. A tapped button goes through ExchangeClickListener to onExchangeClicked, which is
 * empty here and is overridden by ActivityExchangeAdapter.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Utils.ViewBinder;
import comm.cchong.Common.account.UserSession;

import java.util.ArrayList;

public class CoinExchangeAdapter extends BaseAdapter {
    private ArrayList<CoinProduct> data;
    private LayoutInflater inflater;
    private Context context;

    public CoinExchangeAdapter(Context context, ArrayList<CoinProduct> data) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }

    /**
     * Phone recharge products also need a bound phone. Any other type, or a user with a bound
     * phone, gets the checked dot and the button. Otherwise the row takes the not-exchangeable
     * look, with the bind-phone message shown in place of the coin-shortage text.
     */
    private void setCanExchangeView(CoinExchangeHolder coinExchangeHolder, CoinProduct coinProduct) {
        if (!CoinProduct.TEL_RECHARGE.equals(coinProduct.type) || UserSession.getUser(this.context).isHasBindPhone()) {
            coinExchangeHolder.checkBox.setChecked(true);
            coinExchangeHolder.exchangeButton.setVisibility(View.VISIBLE);
            coinExchangeHolder.statusView.setVisibility(View.INVISIBLE);
            return;
        }
        setCanNotExchangeView(coinExchangeHolder, coinProduct);
        // Must follow setCanNotExchangeView, because that call sets the coin-shortage text and
        // this line overwrites it.
        coinExchangeHolder.statusView.setText(R.string.coinexchange_bind_phone_first);
    }

    private void setCanNotExchangeView(CoinExchangeHolder coinExchangeHolder, CoinProduct coinProduct) {
        coinExchangeHolder.checkBox.setChecked(false);
        coinExchangeHolder.exchangeButton.setVisibility(View.INVISIBLE);
        coinExchangeHolder.statusView.setVisibility(View.VISIBLE);
        coinExchangeHolder.statusView.setText(R.string.coinexchange_coin_not_enough);
    }

    @Override
    public int getCount() {
        return this.data.size();
    }

    @Override
    public Object getItem(int position) {
        return this.data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CoinExchangeHolder coinExchangeHolder;
        if (convertView == null) {
            // The holder is bound once per inflated view and stored in the tag, so recycled rows
            // skip the view lookup.
            convertView = this.inflater.inflate(R.layout.cell_coinexchange_gift, null);
            coinExchangeHolder = new CoinExchangeHolder();
            ViewBinder.bindView(convertView, coinExchangeHolder);
            convertView.setTag(coinExchangeHolder);
        } else {
            coinExchangeHolder = (CoinExchangeHolder) convertView.getTag();
        }
        CoinProduct product = (CoinProduct) this.getItem(position);
        // Concatenating with an empty string turns the int coin count into text. This means
        // setText gets a CharSequence rather than a resource id. A null name shows as null.
        coinExchangeHolder.nameView.setText("" + product.name);
        coinExchangeHolder.coinNumView.setText("" + product.coinNum);
        // A new listener is set on every bind, so a recycled row's button always refers to the
        // product it now shows.
        coinExchangeHolder.exchangeButton.setOnClickListener(new ExchangeClickListener(this, product));
        if (product.canExchange) {
            setCanExchangeView(coinExchangeHolder, product);
            return convertView;
        }
        setCanNotExchangeView(coinExchangeHolder, product);
        return convertView;
    }

    protected void onExchangeClicked(CoinProduct product) {
    }
}
