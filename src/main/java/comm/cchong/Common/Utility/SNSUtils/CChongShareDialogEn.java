/*
 * Bottom-sheet share dialog that lists share targets in a grid of up to 24 cells, six rows of
 * four. Callers pass the candidate activities to setResolveData, which puts known social apps
 * first, and the title and texts to setDauInfo; both must be called before the view is created,
 * because onCreateView reads them. onCreateView fills one cell per target with its app label and
 * icon and a ShareAppClickListener, then hides unused cells and rows. A coin label animates unless
 * today's share-coin record exists in DataWriter. showGuide copies the content to the clipboard
 * and shows a guide toast, and getkeyFive picks at most five targets by the same ordering rules.
 */
package comm.cchong.Common.Utility.SNSUtils;

import android.content.ClipboardManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Widget.RoundedImageView;
import comm.cchong.G7Annotation.Utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

public class CChongShareDialogEn extends SNSSimpleDialogFragment {
    String mTitle = "";
    String mSubject = "";
    String mContent = "";
    /**
     * Share targets in display order; index i goes to grid cell i, so targets past the 24th get no
     * cell.
     */
    private ArrayList<ResolveInfo> mActivityList = new ArrayList<ResolveInfo>();
    /**
     * The three id tables are parallel: the same index names the container, label and icon of one
     * cell, rows numbered 1-4, then 21-24 up to 61-64. onCreateView loops over sNameIds.length, so
     * all three must keep the same length.
     */
    private static final int sLayoutIds[] = new int[]{R.id.dialog_dau_share_1, R.id.dialog_dau_share_2, R.id.dialog_dau_share_3, R.id.dialog_dau_share_4,
            R.id.dialog_dau_share_21, R.id.dialog_dau_share_22, R.id.dialog_dau_share_23, R.id.dialog_dau_share_24,
            R.id.dialog_dau_share_31, R.id.dialog_dau_share_32, R.id.dialog_dau_share_33, R.id.dialog_dau_share_34,
            R.id.dialog_dau_share_41, R.id.dialog_dau_share_42, R.id.dialog_dau_share_43, R.id.dialog_dau_share_44,
            R.id.dialog_dau_share_51, R.id.dialog_dau_share_52, R.id.dialog_dau_share_53, R.id.dialog_dau_share_54,
            R.id.dialog_dau_share_61, R.id.dialog_dau_share_62, R.id.dialog_dau_share_63, R.id.dialog_dau_share_64};
    private static final int sNameIds[] = new int[]{R.id.dialog_dau_share_name_1, R.id.dialog_dau_share_name_2, R.id.dialog_dau_share_name_3, R.id.dialog_dau_share_name_4,
            R.id.dialog_dau_share_name_21, R.id.dialog_dau_share_name_22, R.id.dialog_dau_share_name_23, R.id.dialog_dau_share_name_24,
            R.id.dialog_dau_share_name_31, R.id.dialog_dau_share_name_32, R.id.dialog_dau_share_name_33, R.id.dialog_dau_share_name_34,
            R.id.dialog_dau_share_name_41, R.id.dialog_dau_share_name_42, R.id.dialog_dau_share_name_43, R.id.dialog_dau_share_name_44,
            R.id.dialog_dau_share_name_51, R.id.dialog_dau_share_name_52, R.id.dialog_dau_share_name_53, R.id.dialog_dau_share_name_54,
            R.id.dialog_dau_share_name_61, R.id.dialog_dau_share_name_62, R.id.dialog_dau_share_name_63, R.id.dialog_dau_share_name_64
    };
    private static final int sIconIds[] = new int[]{R.id.dialog_dau_share_img_1, R.id.dialog_dau_share_img_2, R.id.dialog_dau_share_img_3, R.id.dialog_dau_share_img_4,
            R.id.dialog_dau_share_img_21, R.id.dialog_dau_share_img_22, R.id.dialog_dau_share_img_23, R.id.dialog_dau_share_img_24,
            R.id.dialog_dau_share_img_31, R.id.dialog_dau_share_img_32, R.id.dialog_dau_share_img_33, R.id.dialog_dau_share_img_34,
            R.id.dialog_dau_share_img_41, R.id.dialog_dau_share_img_42, R.id.dialog_dau_share_img_43, R.id.dialog_dau_share_img_44,
            R.id.dialog_dau_share_img_51, R.id.dialog_dau_share_img_52, R.id.dialog_dau_share_img_53, R.id.dialog_dau_share_img_54,
            R.id.dialog_dau_share_img_61, R.id.dialog_dau_share_img_62, R.id.dialog_dau_share_img_63, R.id.dialog_dau_share_img_64
    };
    private TextView[] mNames = null;
    private View[] mLyViews = null;
    private RoundedImageView[] mIcons = null;

    /**
     * Can be overridden to use a different layout, which must still contain every id in the tables
     * below.
     */
    protected int getLayout() {
        return R.layout.dau_dialog_choice_en;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.cyDialogTheme_Fix);

        // The view arrays are sized from the id tables here and filled in onCreateView.
        mNames = new TextView[sNameIds.length];

        mLyViews = new View[sLayoutIds.length];

        mIcons = new RoundedImageView[sIconIds.length];

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The dialog sits at the bottom of the screen, slides in, and takes the full width, with
        // its height wrapping the content.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setWindowAnimations(R.style.DialogAnimation_Slide);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//Dialog width

        View v = inflater.inflate(getLayout(), container);

        setCustomStyle(v);

        ClickUtils.p(v, this);

        //修改title
        try {
            final TextView title = (TextView) v.findViewById(R.id.dialog_dau_title);
            if (TextUtils.isEmpty(mTitle)) {
                title.setText(getString(R.string.share));
            } else {
                title.setText(mTitle);
            }

            final TextView addCoin = (TextView) v.findViewById(R.id.dialog_add_coin_number);
            // If a "shareCoin" record exists for today the coin label is blanked, otherwise it
            // gets the scale animation.
            if (hasCheckToday("shareCoin")) {
                addCoin.setText("");
            } else {
                addCoin.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.scale));
            }

            // Any exception in this block stops the filling, and the view is returned as far as it
            // got.
            for (int i = 0; i < sNameIds.length; ++i) {
                mLyViews[i] = v.findViewById(sLayoutIds[i]);
                mNames[i] = (TextView) v.findViewById(sNameIds[i]);
                mIcons[i] = (RoundedImageView) v.findViewById(sIconIds[i]);
                // Cells without a target become INVISIBLE, keeping their space, so a partly filled
                // row keeps the same cell positions as a full one.
                if (i < mActivityList.size()) {
                    ResolveInfo activity = mActivityList.get(i);
                    mNames[i].setText(activity.activityInfo.applicationInfo.loadLabel(mActivity.getPackageManager()).toString());
                    mIcons[i].setImageDrawable(activity.activityInfo.loadIcon(mActivity.getPackageManager()));

                    mLyViews[i].setOnClickListener(new ShareAppClickListener(this, activity));
                } else {
                    mLyViews[i].setVisibility(View.INVISIBLE);
                }
            }

            // Rows are removed from the bottom up. Example: 9 targets hide rows 6, 5 and 4 (9 ≤
            // 20, 16, 12) but keep row 3 (9 > 8), whose last three cells stay invisible. Row 1 is
            // never hidden, even with no targets.
            if (mActivityList.size() <= 20) {
                v.findViewById(R.id.dialog_dau_choice_buttons_6).setVisibility(View.GONE);
            }
            if (mActivityList.size() <= 16) {
                v.findViewById(R.id.dialog_dau_choice_buttons_5).setVisibility(View.GONE);
            }
            if (mActivityList.size() <= 12) {
                v.findViewById(R.id.dialog_dau_choice_buttons_4).setVisibility(View.GONE);
            }
            if (mActivityList.size() <= 8) {
                v.findViewById(R.id.dialog_dau_choice_buttons_3).setVisibility(View.GONE);
            }
            if (mActivityList.size() <= 4) {
                v.findViewById(R.id.dialog_dau_choice_buttons_2).setVisibility(View.GONE);
            }
        } catch (Exception ex) {
        }

        return v;
    }

    protected void setCustomStyle(View v) {

    }

    // whether today's record of this category (e.g. the share coin) is there
    final boolean hasCheckToday(String category) {
        // Looks up today's DataWriter item for the category and treats a non-empty value as
        // "already recorded".
        return !TextUtils.isEmpty(DataWriter.getInstance(mActivity).getTijianItemByDay(DataWriter.getCurrentDate(), category).getValue());
    }

    /**
     * Picks up to five targets in two passes over the list. First, items whose package starts with
     * a known social prefix, in list order, skipping a package name already taken. Then items not
     * from the mms, email or bluetooth packages fill the remaining slots. Example: whatsapp, mms,
     * com.example.notes, facebook gives whatsapp, facebook, com.example.notes.
     */
    public static List<ResolveInfo> getkeyFive(List<ResolveInfo> list) {

        String[] sns = {"com.facebook", "com.pinterest", "jp.naver.line", "com.whatsapp", "com.linkedin",
                "com.twitter", "com.google", "com.tumblr", "com.instagram", "com.kakao", "com.vkontakte", "com.tencent", "com.sina"};

        int j = 0;
        List<ResolveInfo> showSocials = new ArrayList<ResolveInfo>(5);

        for (int i = 0; i < list.size(); i++) {
            String name = list.get(i).activityInfo.packageName;
            // The check runs before matching, so the loop ends at the next item once five are
            // held, or simply runs out.
            if (showSocials.size() >= 5) {
                return showSocials;
            }

            for (j = 0; j < sns.length; j++) {
                if (name.startsWith(sns[j])) {
                    if (!listContainsStr(showSocials, list.get(i).activityInfo.packageName))
                        showSocials.add(list.get(i));
                    break;
                }

            }

        }

        // Duplicates are checked here with the list's contains on the ResolveInfo itself, not by
        // package name as in the first pass.
        for (int i = 0; (i < list.size()) && (showSocials.size() < 5); i++) {
            String name = list.get(i).activityInfo.packageName;
            // Substring match, so any package name containing one of these strings is left out.
            if (!(name.contains("com.android.mms")) && !(name.contains("com.android.email")) && !(name.contains("com.android.bluetooth"))) {
                if (!showSocials.contains(list.get(i))) {
                    showSocials.add(list.get(i));
                }
            }

        }

        return showSocials;
    }

    /**
     * Linear scan comparing exact package names; false for an empty list.
     */
    public static boolean listContainsStr(List<ResolveInfo> showSocials, String name) {
        boolean contains = false;
        for (int i = 0; i < showSocials.size(); i++) {
            if (showSocials.get(i).activityInfo.packageName.equals(name)) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    public void setData(FragmentActivity act) {
        setActivity(act);
    }

    public void setDauInfo(String title, String subject, String content) {
        this.mTitle = title;
        this.mSubject = subject;
        this.mContent = content;
    }

    /**
     * Same two passes as getkeyFive, but with no five-item cap and no package-name check in the
     * first pass. Each call appends to mActivityList. Example: mms, com.example.notes,
     * com.twitter.android gives twitter first, then com.example.notes.
     */
    public void setResolveData(List<ResolveInfo> list) {
        String[] sns = {"com.facebook", "com.pinterest", "jp.naver.line", "com.whatsapp", "com.linkedin",
                "com.twitter", "com.google", "com.tumblr", "com.instagram", "com.kakao", "com.vkontakte", "com.tencent", "com.sina"};
        int j = 0;
        for (int i = 0; i < list.size(); i ++) {
            String name = list.get(i).activityInfo.packageName;
            for (j = 0; j < sns.length; j++) {
                if (name.startsWith(sns[j])) {
                    mActivityList.add(list.get(i));
                    break;
                }
            }
        }

        for (int i = 0; i < list.size(); i++) {
            String name = list.get(i).activityInfo.packageName;
            if (!(name.contains("com.android.mms")) && !(name.contains("com.android.email")) && !(name.contains("com.android.bluetooth"))) {
                if (!mActivityList.contains(list.get(i))) {
                    mActivityList.add(list.get(i));
                }
            }

        }
    }

    public void showGuide() {
        // copy content
        ClipboardManager cmb = (ClipboardManager)getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);

        // The share content is put on the clipboard, so it can be pasted in the target app.
        cmb.setText(mContent);

        View view = mActivity.getLayoutInflater().inflate(R.layout.view_ad_guide, null);

        TextView adContent = (TextView)view.findViewById(R.id.ad_content);
        adContent.setText(getString(R.string.facebook_guide));

        // The toast sits 20 times the margin1 dimension, in pixels, above the bottom edge.
        int paddingTop = this.getResources().getDimensionPixelSize(R.dimen.margin1);

        Toast toast = new Toast(mActivity.getApplicationContext());
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 20 * paddingTop);
        toast.setView(view);
        toast.show();

        // A second toast with the same view and placement is shown after the first.
        Toast toast2 = new Toast(mActivity.getApplicationContext());
        toast2.setDuration(Toast.LENGTH_LONG);
        toast2.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 20 * paddingTop);
        toast2.setView(view);
        toast2.show();
    }
}
