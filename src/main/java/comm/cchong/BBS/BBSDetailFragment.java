/*
 * Shows one forum topic with its replies in a paged list. The signed-in user can reply with an
 * optional picture, and admins can delete, pin or blacklist. The host activity sets the topic and
 * review ids. onResume then calls loadDataList, which sends a NewsContentRequest whose callback is
 * wrapped in RefreshListListener. refreshListView turns each result into the header, built once,
 * and appended reply rows. A reply goes from onSubmit to startPost, which shrinks any chosen
 * picture into mUploadFilePath and posts the text. UploadPhotoFile reads that path to either
 * reload the screen or start the image upload.
 */
package comm.cchong.BBS;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.Common.BaseFragment.ListState;
import comm.cchong.Common.BaseFragment.RemoteDataList2Fragment;
import comm.cchong.Common.Dialog.ChoosePhotoDialogFragment;
import comm.cchong.Common.Utility.BitmapUtil;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.Emoji.EmojiManager;
import comm.cchong.G7Annotation.Adapter.G7BaseAdapter;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;
import comm.cchong.PersonCenter.link.UrlQueryOperation;
import comm.cchong.account.AccountInfo;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

@ContentView(id = R.layout.fragment_bbs_detail)
public class BBSDetailFragment extends RemoteDataList2Fragment {

    /**
     * Topic to show. It is sent with every list request and reply post, and used to reopen the
     * screen in resetFragment.
     */
    private int mTopicId;
    /**
     * Reply id passed as the second NewsContentRequest argument. It stays -1 unless setmReviewId
     * changes it.
     */
    private int mReviewId = -1;
    /**
     * Share texts, URL and image, assigned only in getHeaderView. They stay empty until a header
     * has been built.
     */
    String strTopicTitleContent = "";
    String strTopicTitle = "";
    String strTopicImage = "";
    String strTopicURL = "";

    /**
     * Makes refreshListView add the topic header to the adapter once. mHasFooter does the same for
     * the no-more footer.
     */
    private boolean noHeader = true;
    private boolean mHasFooter = false;

    /**
     * Start index of the latest list request, recorded by getLoadDataWebOperation. refreshListView
     * reads it to detect the first page.
     */
    private int mStartNum = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results leave the chosen picture in place.
        if (resultCode != Activity.RESULT_OK)
            return;

        switch (requestCode) {
            // clear the chosen picture after this result
            case 82:
                mUploadPicView.setTag(null);
                mUploadPicView.setImageResource(R.drawable.bbs_start_post_icon_take_pic);
                break;
        }
    }


    /**
     * Same view id as mChoosePicView, so both fields name one ImageView. onSubmit reads its tag as
     * the chosen picture path.
     */
    @ViewBinding(id = R.id.gendor_reply_footer_choose_pic_iv)
    ImageView mUploadPicView;

    @ViewBinding(id = R.id.btn_send)
    View mSubmitView;

    @ViewBinding(id = R.id.gendor_reply_footer_choose_pic_iv)
    private ImageView mChoosePicView;

    @ViewBinding(id = R.id.et_sendmessage)
    private EditText mEditContentView;

    /**
     * Asks the server to blacklist the given user, but only for a signed-in admin. The id and
     * username go into the query string unencoded, and the reply goes to BlacklistResultListener.
     */
    final void BlackUser(String postUserints) {
        boolean isAdmin = BloodApp.getInstance().getCCUser().isAdmin;
        String strUser = BloodApp.getInstance().getCCUser().Username;

        if (TextUtils.isEmpty(strUser) || !isAdmin)
            return;

        BlacklistResultListener mHandle = new BlacklistResultListener(this, getActivity());
        String requestUrl = "http://www.app-server.example/api/do_bbs.php?Action=blackUser&user_id=" + postUserints;
        requestUrl += "&username=" + strUser;
        UrlQueryOperation ccopReg = new UrlQueryOperation(requestUrl, mHandle);
        new RequestScheduler(getActivity()).sendOperation(ccopReg);
    }


    /**
     * Same guard and flow as BlackUser, but the request deletes the topic with the given news id.
     */
    final void DeleteTopic(String postNewsints) {
        boolean isAdmin = BloodApp.getInstance().getCCUser().isAdmin;
        String strUser = BloodApp.getInstance().getCCUser().Username;

        if (TextUtils.isEmpty(strUser) || !isAdmin)
            return;

        DeletePostResultListener mHandle = new DeletePostResultListener(this, getActivity());
        String requestUrl = "http://www.app-server.example/api/do_bbs.php?Action=deleteTopic&news_id=" + postNewsints;
        requestUrl += "&username=" + strUser;
        UrlQueryOperation ccopReg = new UrlQueryOperation(requestUrl, mHandle);
        new RequestScheduler(getActivity()).sendOperation(ccopReg);
    }

    /**
     * Pins or unpins a topic. Unlike the two calls above, it checks only the admin flag, so an
     * empty username is still sent. isSetTop goes out unchanged as the status parameter.
     */
    final void changTopicTopState(String postNewsints, int isSetTop) {
        String strUser = BloodApp.getInstance().getCCUser().Username;

        if (!BloodApp.getInstance().getCCUser().isAdmin)
            return;

        OperationResultListener mHandle = new OperationResultListener(this, getActivity());
        String requestUrl = "http://www.app-server.example/api/do_bbs.php?Action=setTop&username=" + strUser;
        requestUrl += "&news_id=" + postNewsints;
        requestUrl += "&status=" + isSetTop;

        UrlQueryOperation ccopReg = new UrlQueryOperation(requestUrl, mHandle);
        new RequestScheduler(getActivity()).sendOperation(ccopReg);
    }

    /**
     * Inflated fresh on each call. refreshListView adds it at most once.
     */
    private View getFooterView() {
        return getActivity().getLayoutInflater().inflate(R.layout.cell_bbs_no_more, null);
    }

    /**
     * Builds the topic card for the list header and, as side effects, sets the activity title and
     * the four share fields. Everything runs in one try, so an exception such as a non-numeric
     * isTop stops the remaining setup. The partly filled view is still returned.
     */
    private View getHeaderView(TopicItem topicItem) {
        View headerView = getActivity().getLayoutInflater().inflate(R.layout.cell_bbs_detail_header, null);

        try {
            TextView topicView = (TextView) headerView.findViewById(R.id.gendor_bbs_content_title_tv);
            getActivity().setTitle(EmojiManager.getInstace(getActivity()).getExpressionString(getActivity(), topicItem.title));
            topicView.setText(EmojiManager.getInstace(getActivity()).getExpressionString(getActivity(), topicItem.title));

            WebImageView portraitImg = (WebImageView) headerView.findViewById(R.id.gendor_detail_header_portrait_wiv);

            // Without a photo, a default picture chosen from the user id is shown.
            if (!TextUtils.isEmpty(topicItem.photo))
                portraitImg.setImageURL(AccountInfo.getUsablePhoto(topicItem.photo), getActivity());
            else
                portraitImg.setImageResource(AccountInfo.getDefaultUserPhoto(topicItem.userID));

            strTopicTitle = topicItem.title + "\n";
            strTopicTitleContent = topicItem.title + "\n" + topicItem.content;
            strTopicURL = "http://www.app-server.example/bbs/newscontent.php?share=1&nid=" + topicItem.newsID;

            portraitImg.setOnClickListener(new BBSUserClickListener(this, topicItem));

            TextView name = (TextView) headerView.findViewById(R.id.gendor_bbs_content_nickname_tv);
            name.setText(BBSTextUtils.getDisplayName(topicItem.userID, topicItem.nickName));
            name.setOnClickListener(new UserPageClickListener(this, topicItem));

            TextView time = (TextView) headerView.findViewById(R.id.gendor_bbs_content_time_tv);
            time.setText(BBSTextUtils.getDistTime(getActivity(), topicItem.newsData));

            TextView content = (TextView) headerView.findViewById(R.id.gendor_detail_header_content_tv);

            content.setText(EmojiManager.getInstace(getActivity()).getExpressionString(getActivity(), topicItem.content));


            TextView replyCount = (TextView) headerView.findViewById(R.id.gendor_bbs_content_reply_tv);
            replyCount.setText(topicItem.commentNumber);

            replyCount.setOnClickListener(new StartReplyClickListener(this, topicItem));
            headerView.findViewById(R.id.image_reply).setOnClickListener(new StartReplyFromListClickListener(this, topicItem));

            // The share image is the uploaded topic picture when one exists, otherwise the
            // poster's photo.
            if (!TextUtils.isEmpty(topicItem.picture))
                strTopicImage = "http://www.app-server.example/api/upload/" + topicItem.picture;
            else
                strTopicImage = AccountInfo.getUsablePhoto(topicItem.photo);

            WebImageView topicImg = (WebImageView) headerView.findViewById(R.id.gendor_detail_header_image_iv);

            // The main picture is shown only when its name passes the image-file check; otherwise
            // the view is hidden.
            if (BBSTextUtils.isStringImageFileName(topicItem.picture))
                setWebImageView(getActivity(), topicImg, topicItem.picture);
            else
                topicImg.setVisibility(View.GONE);

            View TopicTitlePic = (View) headerView.findViewById(R.id.bbs_content_title_pic);
            View TopicTitleTop = (View) headerView.findViewById(R.id.bbs_content_title_top);


            TopicTitlePic.setVisibility(View.GONE);

            if (BBSTextUtils.isStringImageFileName(topicItem.picture))
                TopicTitlePic.setVisibility(View.VISIBLE);
            else
                TopicTitlePic.setVisibility(View.GONE);

            TopicTitleTop.setVisibility(View.GONE);

            // isTop is used again below to label the admin pin button. Only the value 1 counts as
            // pinned.
            boolean isTop = false;
            if (!TextUtils.isEmpty(topicItem.isTop)) {
                if (Integer.parseInt(topicItem.isTop) == 1) {
                    TopicTitleTop.setVisibility(View.VISIBLE);
                    isTop = true;
                } else
                    TopicTitleTop.setVisibility(View.GONE);
            }


            WebImageView topicImg2 = (WebImageView) headerView.findViewById(R.id.gendor_detail_header_image_iv2);
            WebImageView topicImg3 = (WebImageView) headerView.findViewById(R.id.gendor_detail_header_image_iv3);

            // images_full is split on '|' and entry 0 is skipped; only entries 1 and 2 can appear
            // here. Example: "a.jpg|b.jpg" gives pic2 "b.jpg" and pic3 "", so the third view is
            // hidden.
            if (!TextUtils.isEmpty(topicItem.images_full)) {
                String[] uploadPicList = topicItem.images_full.split("\\|");

                String pic2 = "";
                String pic3 = "";

                if (uploadPicList.length > 1)
                    pic2 = uploadPicList[1];

                if (uploadPicList.length > 2)
                    pic3 = uploadPicList[2];

                if (BBSTextUtils.isStringImageFileName(pic2))
                    setWebImageView(getActivity(), topicImg2, pic2);
                else
                    topicImg2.setVisibility(View.GONE);

                if (BBSTextUtils.isStringImageFileName(pic3))
                    setWebImageView(getActivity(), topicImg3, pic3);
                else
                    topicImg3.setVisibility(View.GONE);

            } else {
                topicImg2.setVisibility(View.GONE);
                topicImg3.setVisibility(View.GONE);
            }

            // Admin-only controls. The pin button's label names the action a click takes given the
            // current isTop.
            if (BloodApp.getInstance().getCCUser().isAdmin) {
                View del = (View) headerView.findViewById(R.id.btn_del);
                View black = (View) headerView.findViewById(R.id.btn_black);
                TextView top = (TextView) headerView.findViewById(R.id.btn_admin_top);

                if (isTop)
                    top.setText("取消置顶");
                else
                    top.setText("置顶");

                del.setVisibility(View.VISIBLE);
                black.setVisibility(View.VISIBLE);
                top.setVisibility(View.VISIBLE);

                del.setOnClickListener(new DeleteTopicClickListener(this, topicItem));
                black.setOnClickListener(new BlackUserClickListener2(this, topicItem));
                top.setOnClickListener(new TopicTopClickListener(this, topicItem));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return headerView;
    }

    // 设置发布帖子的时候的选择照片对话框的回调
    final void initChoosePhotoDialog(ChoosePhotoDialogFragment fragment) {
        // Hands the callback mUploadPicView, the view whose tag onSubmit later reads as the
        // picture path.
        fragment.setPhotoCompletedCallback(new PhotoUploadCallback(this, mUploadPicView));

    }

    public Handler mHandler = new PostResultHandler(this);
    comm.cchong.Common.Utility.SNSUtils.WeiboShareCallback callback = new WeiboShareListener(this);

    public static final int UPLOAD_FAILED = 1;
    public static final int UPLOAD_SUCCESS = 2;

    /**
     * Checks a reply before posting. A user without a username is sent to the login screen, and
     * empty trimmed text only shows a hint. Otherwise the submit view is disabled, so further taps
     * are ignored while the post runs.
     */
    final void onSubmit() {
        bShowGetCoin = false;

        String strContent = mEditContentView.getText().toString().trim();

        if (TextUtils.isEmpty(BloodApp.getInstance().getCCUser().Username)) {
            NV.o(getActivity(), CChongLoginActivity40.class);
        } else {
            // get tag
            String tag = (String) mUploadPicView.getTag();

            if (TextUtils.isEmpty(strContent)) {
                showToast(R.string.bbs_start_post_please_input_content);
            } else {
                // disable submit
                mSubmitView.setEnabled(false);
                startPost(tag, strContent);

            }
        }
    }

    /**
     * Reloads by opening a new detail activity and finishing this one. Only topic_id is passed
     * along.
     */
    final void resetFragment() {
        NV.o(this, BBSDetailActivity.class, "topic_id", mTopicId);
        getActivity().finish();
    }

    /**
     * Sizes an uploaded picture to the display width with wrapped height, capped at five widths.
     * For example, a 1080-pixel display allows at most 5400 pixels of height. The URL is the
     * upload folder plus the file name, and a click opens a preview of that file.
     */
    private void setWebImageView(Context activity, WebImageView objImageView, String objImageFileName) {
        objImageView.setVisibility(View.VISIBLE);

        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();

        ViewGroup.LayoutParams layoutParams = objImageView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        objImageView.setLayoutParams(layoutParams);

        objImageView.setMaxWidth(width);
        objImageView.setMaxHeight(width * 5);

        objImageView.setDefaultResourceId(R.drawable.wear_default_img);

        String strUploadImageURL1 = "http://www.app-server.example/api/upload/" + objImageFileName;

        objImageView.setImageURL(strUploadImageURL1, activity);
        objImageView.setOnClickListener(new PhotoPreviewClickListener(this, activity, objImageFileName));
    }


    /**
     * Scaled copy written by startPost. UploadPhotoFile reads it to decide whether an image upload
     * follows.
     */
    String mUploadFilePath = "";
    boolean bShowGetCoin = false;

    /**
     * Prepares the picture, if any, then sends the reply as a blocking operation labelled with the
     * refreshing text.
     */
    private void startPost(String filePath, String content) {

        String imgPATH = "";

        mUploadFilePath = "";

        if (!TextUtils.isEmpty(filePath)) {
            Bitmap mBitmap = null;

            try {
                // If decoding fails, mBitmap stays null and the next block throws inside its own
                // try. mUploadFilePath then stays empty, "".split("/") yields one empty entry, and
                // the post goes out without a picture.
                mBitmap = BitmapFactory.decodeStream(new FileInputStream(filePath));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // A picture over 1024 wide or 768 high is scaled to that bound. Any other picture
                // with a side over 2 is rescaled to one pixel less per side, so 800x600 becomes
                // 799x599. Only images at most 2x2 keep the original path.
                if (mBitmap.getWidth() > 1024 || mBitmap.getHeight() > 768) {
                    mUploadFilePath = BitmapUtil.scaleImageTo(filePath, 1024, 768);
                } else {
                    if (mBitmap.getWidth() > 2 || mBitmap.getHeight() > 2)
                        mUploadFilePath = BitmapUtil.scaleImageTo(filePath, mBitmap.getWidth() - 1, mBitmap.getHeight() - 1);
                    else
                        mUploadFilePath = filePath;
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }

            // The picture name sent with the post is the user's prefix key, an underscore and the
            // last path segment. For example, /x/y/IMG_1.jpg gives prefix_IMG_1.jpg.
            String TAG[] = mUploadFilePath.split("/");

            if (TAG.length > 0 && !TextUtils.isEmpty(TAG[TAG.length - 1]))
                imgPATH = BloodApp.getInstance().getCCUser().getUsernamePreKey() + "_" + TAG[TAG.length - 1];
        }

        PostCommentRequest postCmd = new PostCommentRequest(mTopicId, BloodApp.getInstance().getCCUser().Username, imgPATH, content, new CreatePostResultListener(this));
        getScheduler().sendBlockOperation(getActivity(), postCmd, getString(R.string.pull_to_refresh_refreshing_label));
    }

    /**
     * With no scaled picture, it reports success and reloads the screen. Otherwise it shows an
     * uploading hint and hands the rest to ImageUploadThread.
     */
    public void UploadPhotoFile() {
        if (TextUtils.isEmpty(mUploadFilePath)) {
            showToast(R.string.bbs_start_post_post_success);
            resetFragment();
        } else {
            showToast(R.string.uploading_hint);
            new ImageUploadThread(this).start();
        }
    }

    @Override
    protected int getBatchSize() {
        // Page size. refreshListView also uses it as the threshold for the footer, the sofa row
        // and load-more.
        return 20;
    }

    @Override
    protected G7BaseAdapter getListAdapter() {
        G7BaseAdapter adapter = new G7BaseAdapter(getActivity());
        // Every ReplyItem, including the sofa placeholder, is drawn by TopicReplyViewHolder.
        adapter.setHolderForObject(ReplyItem.class, TopicReplyViewHolder.class);
        return adapter;
    }

    @Override
    protected boolean isPullRefreshEnabled() {
        return true;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    protected ApiRequest getLoadDataWebOperation(int startItem, int itemCount) {
        // Recorded before the request is built, so refreshListView can tell whether this was a
        // first page.
        mStartNum = startItem;
        return new NewsContentRequest(mTopicId, mReviewId, startItem, itemCount, getWebOperationCallback(startItem));
    }

    @Override
    protected void loadDataList(boolean loadMore, boolean force) {
        int start = 0;

        // Load-more continues after the rows already held; for example, 20 loaded rows give start
        // 20 and count 20. A fresh load starts at 0 and shows the loading state, or the
        // pull-refresh state when forced.
        if (loadMore)
            start = mDataArray.size();
        else {
            if (!force)
                setListStatus(ListState.STATE_LOADING);
            else
                setListStatus(ListState.STATE_REFRESH, R.string.pull_to_refresh_refreshing_label);
        }

        getScheduler().sendOperation(getLoadDataWebOperation(start, getBatchSize()));
    }

    @Override
    protected OperationCallback getWebOperationCallback(int start) {
        OperationCallback callback = super.getWebOperationCallback(start);
        // Wraps the base callback, together with the start index, in RefreshListListener.
        return new RefreshListListener(this, getActivity(), start, callback);
    }

    /**
     * Turns one NewsContentResult page into list rows. A null reply list is treated as empty.
     */
    protected void refreshListView(boolean loadMore, RequestResult requestResult) {
        NewsContentResult result = (NewsContentResult) requestResult.getData();

        List<ReplyItem> items = result.result.replys;
        if (items == null) {
            items = new ArrayList<ReplyItem>();
        }

        try {

            // The header comes from the first handled result's topic and is not rebuilt on later
            // pages or refreshes.
            if (noHeader) {
                mAdapter.addHeader(getHeaderView(result.result.topic));
                noHeader = false;
            }

            // A short but non-empty page of 1 to 19 rows adds the no-more footer once. This check
            // runs before the sofa row is added, so an empty first page gets no footer.
            if (items.size() > 0 && items.size() < getBatchSize())
                if (!mHasFooter) {
                    mAdapter.addFooter(getFooterView());
                    mHasFooter = true;
                }

            // An empty page requested at a start below 20 gets one sofa placeholder row. For
            // example, start 0 with 0 replies yields a one-row list and the idle state.
            if ((mStartNum < getBatchSize()) && (items.size() == 0)) {
                ReplyItem forArraySofa4 = new ReplyItem();
                forArraySofa4.isSofa = true;
                items.add(forArraySofa4);
            }

            // Called on the class, so one topic id is shared by all reply holders.
            TopicReplyViewHolder.setTopicId(mTopicId);

            preProcessData(items);

            // A fresh load replaces the rows instead of appending, so a reload does not duplicate
            // replies.
            if (!loadMore) {
                mDataArray.clear();
                mAdapter.clearItems();
            }

            ((List) mDataArray).addAll(items);
            postProcessData(mDataArray);

            mAdapter.addGroup(items, getListTitle(isLoadMoreEnabled()));
            mAdapter.notifyDataSetChanged();

            if (mDataArray.size() > 0)
                setListStatus(ListState.STATE_IDLE);
            else
                setListStatus(ListState.STATE_EMPTY, R.string.no_content);

            // Load-more stays on only after a full page of 20. The block below repeats the same
            // decision.
            enableLoadMore(isLoadMoreEnabled() && (items.size() >= getBatchSize()));

            if (isLoadMoreEnabled()) {
                if (items.size() < getBatchSize())
                    enableLoadMore(false);
                else
                    enableLoadMore(true);
            }

            mAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        getListView().setDividerHeight(0);
        getListView().setSelector(new ColorDrawable(android.R.color.transparent));

        enablePullRefresh(true);
        // Keeps the soft keyboard hidden when the screen opens, even though a reply box is
        // present.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        mSubmitView.setOnClickListener(new SubmitClickListener2(this));
        mChoosePicView.setOnClickListener(new PhotoPickClickListener(this));

        // A photo dialog already held by the activity's fragment manager gets its callback
        // attached to this fragment's picture view again.
        ChoosePhotoDialogFragment fragment = (ChoosePhotoDialogFragment) getActivity().getSupportFragmentManager().findFragmentByTag(
                ChoosePhotoDialogFragment.CHOOSE_PHOTO_TAG);

        if (fragment != null) {
            initChoosePhotoDialog(fragment);
        }

        ((CCSupportNetworkActivity) getActivity()).getCCSupportActionBar().setNaviBtn(getString(R.string.share), new ShareClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the first page without the forced-refresh state, replacing the rows
        // already shown.
        loadDataList(false, false);
    }

    /**
     * Set by BBSDetailActivity. It is used in every later list request and reply.
     */
    public void setTopicId(int topicId) {
        mTopicId = topicId;
    }

    public void setmReviewId(int mReviewId) {
        this.mReviewId = mReviewId;
    }
}
