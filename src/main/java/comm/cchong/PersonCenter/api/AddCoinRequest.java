/*
 * Builds a GET request that asks the server to add coins to a user account. It also offers a
 * static helper that shows a long toast announcing the coins gained. The constructor stores every
 * parameter as a string. buildUrlQuery then fills the query from those fields, and
 * prepareResultObject supplies an AddCoinResult tied to this request to receive the reply.
 */
package comm.cchong.PersonCenter.api;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.request.GetRequest;
import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.net.URLEncoder;

public final class AddCoinRequest extends GetRequest {

	private String mUsername;
	private String mPassword;
	private String mCoin;
	private String mCoinSum;
	private String mCoinTag;

	public AddCoinRequest(String username, String password, String coin, int coinSum, String coinTag, OperationCallback callback) {
		super(callback);
		mUsername = username;
		mPassword = password;
		mCoin = coin;
		// The int is stored as its decimal text so every field fills a %s slot alike, e.g. 15
		// becomes "15".
		mCoinSum = String.valueOf(coinSum);
		mCoinTag = coinTag;
	}

	@Override
	public String buildUrlQuery() {
		String str = "https://www.health-service.example/api/do_coin.php?Action=add_coin&username=%s&password=%s&coin=%s&coin_sum=%s&coin_tag=%s";
		// Only the password is URL-encoded here; username, coin, sum and tag go into the query
		// exactly as the caller passed them.
		return String.format(str, mUsername, URLEncoder.encode(mPassword), mCoin, mCoinSum, mCoinTag);
	}

	@Override
	protected JSONableObject prepareResultObject() {
		JSONableObject jsonableObject = new AddCoinResult(this);
		return jsonableObject;
	}

	public static void CoinToash_show(Context context, int count) {
		// With count 5 the message reads gain-text, then " 5 ", then coins-text, built from the
		// two string resources.
		String string = context.getString(R.string.cc_coin_gain) + " " + count + " " + context.getString(R.string.cc_coin_xxx_coins);
		Toast toast = Toast.makeText(context, string, Toast.LENGTH_LONG);
		// Put the coin icon in front of the toast text
		LinearLayout linearLayout = (LinearLayout) toast.getView();
		ImageView imageCodeProject = new ImageView(context);
		imageCodeProject.setImageResource(R.drawable.pedometer_gold_icon_light);
		if (linearLayout != null) // a text toast has no view of its own from Android 11 on
			linearLayout.addView(imageCodeProject, 0);
		// The toast is shown whether or not the icon could be inserted.
		toast.show();
	}
}
