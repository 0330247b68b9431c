package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;
import comm.cchong.G7Annotation.Annotation.ClickResponder;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;
import comm.cchong.account.AccountInfo;

import java.util.ArrayList;

@ContentView(id = R.layout.activity_coin_exchange)
public class CoinExchangeActivity extends CCSupportNetworkActivity {

    @ViewBinding(id = R.id.coinexchange_tv_total_coin)
    private TextView totalCoinView;
    @ViewBinding(id = R.id.coinexchange_lv_gifts)
    private ListView exchangesListView;

    private ArrayList<CoinProduct> exchangeList;
    private CoinExchangeAdapter adapter;

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle(R.string.coinexchange_title);

        // onExchangeInfoFethed refills this list in place and then calls notifyDataSetChanged, so
        // keep the same list instance rather than assigning a new one.
        exchangeList = new ArrayList<CoinProduct>();
        adapter = new ActivityExchangeAdapter(this, this, exchangeList);
        exchangesListView.setAdapter(adapter);
        loadExchangeList();
    }

    private void loadExchangeList() {
        getScheduler().sendOperation(new GoldExchangeRequest(new ExchangeCallback()));
    }

    /** 兑换列表(及兑换后的余额)返回后刷新界面 */
    private final class ExchangeCallback implements OperationCallback {
        @Override
        public void operationExecutedSuccess(ApiRequest request, RequestResult result) {
            onExchangeInfoFethed((ExchangeListResult) result.getData());
        }

        @Override
        public void operationExecutedFailed(ApiRequest request, Exception e) {
            // The exception message is shown as is; the list and total keep their last values.
            showToast(e.getMessage());
        }
    }

    @ClickResponder(id = R.id.coinexchange_btn_getcoinmore)
    protected void onClickDeletePic(View v) {
        AccountInfo accountInfo = BloodApp.getInstance().getCCUser();

        // An empty username means not logged in, so the login screen opens instead of the coin
        // store.
        if (TextUtils.isEmpty(accountInfo.Username)) {
            NV.o(this, CChongLoginActivity40.class);
        } else {
            // The store URL carries the username as a query parameter.
            NV.o(this, CommonWebViewActivity40.class, "z5", "http://www.coinstore.example/api/do_coin.php?Action=openCoinStore&username="+accountInfo.Username, "z6", "体检宝-健康币积分商城");
        }
    }

    private void onExchangeInfoFethed(ExchangeListResult exchangeListObject) {
        // A null result or missing exchange list leaves both the total and the list unchanged.
        if (exchangeListObject == null || exchangeListObject.exchanges == null) {
            return;
        }
        // Appending "" makes the argument a String, so setText never takes its resource-id
        // overload.
        totalCoinView.setText(exchangeListObject.totalCoin + "");
        exchangeList.clear();
        exchangeList.addAll(exchangeListObject.exchanges);
        adapter.notifyDataSetChanged();
    }

    final void doExchange(CoinProduct exchange) {
        // Sends the chosen product id; the reply goes through the same ExchangeCallback, so the
        // list and balance refresh from it.
        getScheduler().sendOperation(new ExchangeListRequest(exchange.id, new ExchangeCallback()));
    }
}
