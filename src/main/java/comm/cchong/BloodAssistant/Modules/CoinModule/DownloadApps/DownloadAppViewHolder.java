/*
 * Binds one list row to a DownloadAppItem and paints it. The annotated fields are bound to a row
 * by ViewBinder, either by the adapter base or by aquireView on a row that already exists.
 * updateViews picks one display state, checking the gold flag first and then the status. setData
 * tags the download button with its item, so DownloadButtonClickListener can pass that item to the
 * OnAppClickListener. The fragment reuses a single holder for repaints, so the fields refer to
 * whichever row was bound last.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.G7Annotation.Adapter.G7ViewHolder;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Utils.ViewBinder;

public final class DownloadAppViewHolder extends G7ViewHolder<DownloadAppItem> {
    @ViewBinding(id = R.id.download_app_roundimageview_icon)
    protected WebImageView mIconView;
    @ViewBinding(id = R.id.download_app_textview_name)
    protected TextView mNameView;
    @ViewBinding(id = R.id.download_app_textview_gold)
    protected TextView mGoldView;
    @ViewBinding(id = R.id.download_app_textview_download)
    protected TextView mDownloadBtn;
    @ViewBinding(id = R.id.download_app_textview_already_taken)
    protected View mGoldTakenView;
    @ViewBinding(id = R.id.download_app_textview_desc)
    protected TextView mDescView;
    @ViewBinding(id = R.id.download_app_textview_rules)
    protected TextView mRulesView;
    @ViewBinding(id = R.id.download_app_view_divider)
    protected View mDivider;
    @ViewBinding(id = R.id.cell_gold_download_linearlayout_text)
    protected View mHintLayout;

    /**
     * May be null; DownloadButtonClickListener then ignores clicks.
     */
    OnAppClickListener mClickAppListener;

    protected Context mContext;

    public DownloadAppViewHolder(Context context, OnAppClickListener listener) {
        mContext = context;
        mClickAppListener = listener;
    }

    /**
     * Rebinding the annotated fields to a given row root lets one holder repaint any visible row;
     * callers bind before each updateViews.
     */
    public void aquireView(View rootView) {
        ViewBinder.bindView(rootView, this);
    }

    @Override
    public int getViewLayout(DownloadAppItem data) {
        return R.layout.cell_gold_download_app;
    }

    @Override
    protected void setData(Context context, DownloadAppItem obj) {
        // The tag is how the shared click listener finds which item was pressed.
        updateViews(obj);
        mDownloadBtn.setTag(obj);
        mDownloadBtn.setOnClickListener(new DownloadButtonClickListener(this));
    }

    public void showDivider(boolean isShow) {
        if (isShow) {
            mDivider.setVisibility(View.VISIBLE);
        } else {
            mDivider.setVisibility(View.GONE);
        }
    }

    /**
     * get data from app properties and show proper information on the view<br>
     * if the byte info is missing, will use -1 to represent it
     *
     * @param app        the app object that will be shown
     * @param current    the number of downloaded bytes of the app, -1 if it's unavailable
     * @param total      the total number of bytes of the app, use -1 if it's unavailable
     */
    public void updateViews(DownloadAppItem app, int current, int total) {
        // The common texts and visibilities are reset on every call, because some show methods
        // hide the gold and button views and a reused row must not keep that state.
        mIconView.setImageURL(app.getAppIcon(), mContext);
        mNameView.setText(app.getAppName());
        mGoldView.setText("+ " + app.getAppGold());
        mDescView.setText(app.getAppDesc());
        mRulesView.setText(app.getAppRules());
        mGoldView.setVisibility(View.VISIBLE);
        mDownloadBtn.setVisibility(View.VISIBLE);

        // Order matters: a gold-taken item shows the taken marker even when its stored status is,
        // for example, OPENED, and any status not listed, including VALID, shows the download
        // button.
        if (app.isGoldToken()) {
            // gold already taken for this app
            showGoldTokenView();
        } else if (app.getAppStatus() == DownloadAppStatus.OTHER_INSTALLED) {
            // the app had been installed before
            showPreviousInstalledView();
        } else if (app.getAppStatus() == DownloadAppStatus.OPENED) {
            // the app has been opened, provide a button to take gold
            showTakeGoldView();
        } else if (app.getAppStatus() == DownloadAppStatus.DOWNLOADED) {
            // make install btn
            showInstallView();
        } else if (app.getAppStatus() == DownloadAppStatus.DOWNLOADING) {
            // make progress
            showDownloadingView(current, total);
        } else if (app.getAppStatus() == DownloadAppStatus.WAITING) {
            // show "waiting"
            showWaittingView();
        } else if (app.getAppStatus() == DownloadAppStatus.INSTALLED) {
            // make open
            showOpenView();
        } else {
            // make download
            showDownloadView();
        }
    }

    public void updateViews(DownloadAppItem app) {
        // Passing -1 for both keeps a downloading row's current progress text; only this overload
        // sets the hint area's visibility from the expansion flag.
        updateViews(app, -1, -1);
        mHintLayout.setVisibility(app.isExpanded() ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides the amount and button, leaving only the taken marker.
     */
    protected void showGoldTokenView() {
        mGoldView.setVisibility(View.GONE);
        mDownloadBtn.setVisibility(View.GONE);
        mGoldTakenView.setVisibility(View.VISIBLE);
    }

    /**
     * The button stays visible from the reset in updateViews; only its look and label change.
     */
    protected void showDownloadView() {
        mGoldTakenView.setVisibility(View.GONE);
        mDownloadBtn.setBackgroundResource(R.drawable.button_bkg_green_40);
        mDownloadBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        mDownloadBtn.setText("下载");
    }

    protected void showTakeGoldView() {
        // Sets both visibilities itself and uses smaller 12 dip text for the longer label.
        mGoldView.setVisibility(View.VISIBLE);
        mDownloadBtn.setVisibility(View.VISIBLE);
        mGoldTakenView.setVisibility(View.GONE);
        mDownloadBtn.setBackgroundResource(R.drawable.button_bkg_green_40);
        mDownloadBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        mDownloadBtn.setText("领取健康币");
    }

    protected void showInstallView() {
        mGoldTakenView.setVisibility(View.GONE);
        mDownloadBtn.setBackgroundResource(R.drawable.button_bkg_green_40);
        mDownloadBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        mDownloadBtn.setText("安装");
    }

    protected void showDownloadingView(int current, int total) {
        mGoldTakenView.setVisibility(View.GONE);
        mDownloadBtn.setBackgroundResource(R.drawable.button_bkg_brown);
        mDownloadBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        // Without byte counts the previous progress text is kept, except that the waiting label
        // becomes "0%", so a row moving from WAITING to DOWNLOADING shows progress starting.
        if (current == -1) {
            if (mDownloadBtn.getText().toString().equals("等待")) {
                mDownloadBtn.setText("0%");
            }
        } else if (total == -1) {
            // make bytes
            if (current < 1024 * 1024) {
                // With an unknown total the downloaded size is shown with a unit, e.g. 524288
                // bytes gives "512.0K" and 3145728 gives "3.0M".
                mDownloadBtn.setText(String.format("%.1fK", (float) current / 1024.0));
            } else if (current < 1024 * 1024 * 1024) {
                mDownloadBtn.setText(String.format("%.1fM", (float) current / 1024.0 / 1024.0));
            } else {
                mDownloadBtn.setText(String.format("%.1fG", (float) current / 1024.0 / 1024.0 / 1024.0));
            }
        } else {
            // The long cast keeps current*100 from overflowing int on large files; integer
            // division truncates, e.g. 512 of 2048 gives "25%".
            mDownloadBtn.setText(String.format("%d%%", (long) current * 100 / total));
        }
    }

    protected void showWaittingView() {
        mGoldTakenView.setVisibility(View.GONE);
        mDownloadBtn.setBackgroundResource(R.drawable.button_bkg_brown);
        mDownloadBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        // showDownloadingView compares against this exact label, so both strings must stay equal.
        mDownloadBtn.setText("等待");
    }

    protected void showOpenView() {
        mGoldTakenView.setVisibility(View.GONE);
        mDownloadBtn.setBackgroundResource(R.drawable.button_bkg_green_40);
        mDownloadBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        mDownloadBtn.setText("打开");
    }

    protected void showPreviousInstalledView() {
        // Hides the gold amount, the button and the taken marker and overwrites the description;
        // the next updateViews restores the description text.
        mGoldView.setVisibility(View.GONE);
        mDownloadBtn.setVisibility(View.GONE);
        mGoldTakenView.setVisibility(View.GONE);
        mDescView.setText("已安装过该应用");
    }

}
