/*
 * Lets a signed-in user write a new forum topic or a reply, attach up to three pictures, and
 * insert emoji from a paged picker. A non-empty "hx3" intent argument switches the screen into
 * reply mode and locks the title field. On submit, picture names are built from the three image
 * slots and either a PostCommentRequest or a PostNewsRequest is sent through the scheduler.
 * Pictures arrive through onActivityResult: a chosen or captured image goes to
 * ConfirmPhotoActivity with request 256, is then downscaled into a free slot, and tapping a slot
 * opens BBSPhotoPreviewActivity with request 82, whose result clears that slot. Each slot's
 * ImageView tag holds its file path, and a null tag marks the slot as empty.
 */
package comm.cchong.BBS;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.Common.Utility.AppInstallUtils;
import comm.cchong.Common.Utility.BitmapUtil;
import comm.cchong.Common.Utility.FileUtil;
import comm.cchong.Emoji.EmojiAdapter;
import comm.cchong.Emoji.EmojiItem;
import comm.cchong.Emoji.EmojiListener;
import comm.cchong.Emoji.EmojiManager;
import comm.cchong.Emoji.EmojiViewPagerAdapter;
import comm.cchong.G7Annotation.Annotation.ClickResponder;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.IntentArgs;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;
import comm.cchong.PersonCenter.Account.ConfirmPhotoActivity;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

@ContentView(id = R.layout.activity_bbs_start_post)
public class BBSStartPostActivity extends CCSupportNetworkActivity {

    /**
     * Message codes for mHandler; the upload methods below post UPLOAD_SUCCESS or
     * UPLOAD_SUCCESS_NEWS straight away when there are no pictures to send.
     */
    public static final int UPLOAD_FAILED = 1;
    public static final int UPLOAD_SUCCESS = 2;
    public static final int UPLOAD_SUCCESS_NEWS = 3;
    @ViewBinding(id = R.id.gendor_bbs_start_post_title_et)
    EditText mEditTitleView;
    @ViewBinding(id = R.id.gendor_bbs_start_post_content_et)
    EditText mEditContentView;

    @ViewBinding(id = R.id.gendor_bbs_start_post_after_up_pic_fl)
    private LinearLayout mAfterUpPicModule;
    @ViewBinding(id = R.id.gendor_bbs_start_post_before_up_pic_ll)
    private LinearLayout mBeforeUpPicModule;

    @ViewBinding(id = R.id.gendor_bbs_start_post_up_pic_iv_1)
    private ImageView mUploadPicView;
    @ViewBinding(id = R.id.gendor_bbs_start_post_up_pic_iv_2)
    private ImageView mUploadPicView2;
    @ViewBinding(id = R.id.gendor_bbs_start_post_up_pic_iv_3)
    private ImageView mUploadPicView3;

    @ViewBinding(id = R.id.gendor_bbs_start_post_select_pic_iv)
    private ImageView mSelectPicView;

    @ViewBinding(id = R.id.gendor_bbs_start_post_take_pic_iv)
    private ImageView mTakePicView;

    /**
     * File handed to the camera by takePhoto. It is kept across recreation through
     * onSaveInstanceState, so request 80 can fall back to it when the result Intent carries no
     * data URI.
     */
    private File mCameraTempFile;
    /**
     * A non-empty value turns on reply mode in onContinueCreate and is shown after the reply
     * prefix in the locked title field.
     */
    @IntentArgs(key = "hx3")
    private String mTitle = "";
    @IntentArgs(key = "topic_id")
    int mTopicId = 0;
    /**
     * Passed with mTopicId to PostCommentRequest in reply mode; it stays -1 when the intent does
     * not supply it.
     */
    @IntentArgs(key = "hx2")
    private int mReviewId = -1;
    /**
     * Sent as the forum type of a new topic; it is 1 unless the intent supplies another value.
     */
    @IntentArgs(key = "forum_id")
    int mForumID = 1;
    @IntentArgs(key = "forum_name")
    String mForumName = "";
    @IntentArgs(key = "d5")
    private String mActionBarTitle;
    /**
     * True only in reply mode; onSubmit uses it to choose between sending a reply and creating a
     * new topic.
     */
    private boolean mHasTitle = false;
    /**
     * Paths of the filled slots in slot order, rebuilt on every submit; upload threads are created
     * with an index into this list.
     */
    ArrayList<String> mUploadFilePathList;
    int mUploadNumber = 0;

    /**
     * Receives the UPLOAD_* message codes and is built with this activity.
     */
    public Handler mHandler = new UploadHandler(this);

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);

        mUploadFilePathList = new ArrayList<String>();
        // Falls back to the generic post-topic title when no "d5" argument arrived.
        if (TextUtils.isEmpty(mActionBarTitle)) {
            mActionBarTitle = getResources().getString(R.string.bbs_post_topic);
        }
        setTitle(mActionBarTitle);
        getCCSupportActionBar().setNaviBtn(getString(R.string.bbs_submit), new SubmitClickListener(this));
        mSelectPicView.setOnClickListener(new ChoosePhotoClickListener(this));
        mTakePicView.setOnClickListener(new TakePhotoClickListener(this));
        // Restores the camera file saved in onSaveInstanceState, which is needed when the activity
        // was recreated while the camera was open.
        if (savedInstanceState != null) {
            mCameraTempFile = (File) savedInstanceState.getSerializable("mCameraTempFile");
        }

        mHasTitle = false;
        // In reply mode the title field is disabled and prefilled, so the empty-title check in
        // onSubmit always passes, and focus moves to the content field instead.
        if (!TextUtils.isEmpty(mTitle)) {
            mEditTitleView.setEnabled(false);
            mEditTitleView.setText(getString(R.string.bbs_reply) + mTitle);
            mHasTitle = true;
            mEditContentView.setFocusable(true);
            mEditContentView.requestFocus();
        }

        /*
         * 表情
         */
        emojis = EmojiManager.getInstace(this).emojiLists;
        // Order matters: Init_View looks up the pager and the dot container, Init_viewPager needs
        // the emojis loaded above, Init_Point needs the pages already built, and Init_Data
        // attaches those pages to the pager.
        Init_View();
        Init_viewPager();
        Init_Point();
        Init_Data();

    }

    /**
     * With no username, the login screen class is handed to NV.o and nothing is posted. Otherwise
     * the submit button is disabled first so a second tap does nothing, and it is re-enabled here
     * only when the title or content is empty after trimming; on a real submit it stays disabled.
     */
    final void onSubmit() {
        if (TextUtils.isEmpty(BloodApp.getInstance().getCCUser().Username)) {
            NV.o(this, CChongLoginActivity40.class);
        } else {
            getCCSupportActionBar().getNaviButton().setEnabled(false);
            String title = mEditTitleView.getText().toString().trim();
            String content = mEditContentView.getText().toString().trim();

            // 提示错误以及发帖
            if (TextUtils.isEmpty(title)) {
                showToast(R.string.bbs_start_post_please_input_title);
                getCCSupportActionBar().getNaviButton().setEnabled(true);
            } else if (TextUtils.isEmpty(content)) {
                showToast(R.string.bbs_start_post_please_input_content);
                getCCSupportActionBar().getNaviButton().setEnabled(true);
            } else {
                // Slots are read in order 1, 2, 3 and only tagged ones are collected, so a gap
                // left by a deleted picture produces no empty entry.
                mUploadNumber = 0;
                mUploadFilePathList.clear();
                String pathForPic0 = (String) mUploadPicView.getTag();
                String pathForPic1 = (String) mUploadPicView2.getTag();
                String pathForPic2 = (String) mUploadPicView3.getTag();

                if (isValidepath(pathForPic0)) {
                    mUploadFilePathList.add(pathForPic0);
                }
                if (isValidepath(pathForPic1)) {
                    mUploadFilePathList.add(pathForPic1);
                }
                if (isValidepath(pathForPic2)) {
                    mUploadFilePathList.add(pathForPic2);
                }

                // Each name is the user's prefix key, an underscore and the last segment of the
                // path. picFileNames joins these names with "|" and picFileName keeps only the
                // first. Example: paths /x/a.jpg and /x/b.jpg with prefix P give picFileName
                // "P_a.jpg" and picFileNames "P_a.jpg|P_b.jpg"; with no pictures both stay empty.
                String picFileName = "";
                String picFileNames = "";

                for (int i = 0; i < mUploadFilePathList.size(); i++) {
                    if (i > 0) {
                        picFileNames += "|";
                    }

                    String[] fileNames = mUploadFilePathList.get(i).split("/");
                    if (fileNames.length > 0 && !TextUtils.isEmpty(fileNames[fileNames.length - 1])) {
                        picFileNames += BloodApp.getInstance().getCCUser().getUsernamePreKey() + "_" + fileNames[fileNames.length - 1];

                        if (i == 0) {
                            picFileName = BloodApp.getInstance().getCCUser().getUsernamePreKey() + "_" + fileNames[fileNames.length - 1];
                        }
                    }
                }

                if (mHasTitle) {
                    createBBSReply(picFileName, picFileNames, content);
                } else {
                    createBBSTopic(mForumID, picFileName, picFileNames, title, content);
                }
            }
        }
    }

    /**
     * Any non-empty tag counts; the file itself is not checked.
     */
    private boolean isValidepath(String path) {
        return !TextUtils.isEmpty(path);
    }

    /**
     * 创建搜帖信息，并显示在BBS论坛中
     */
    private void createBBSTopic(int forumType, String imageFileNames, String realImageNames, String title, String content) {
        // The first picture name goes in as imageFileNames and the joined list as realImageNames;
        // PostNewsCallback receives this activity.
        PostNewsRequest request = new PostNewsRequest(BloodApp.getInstance().getCCUser().Username, forumType, title, content,
                imageFileNames, realImageNames, new PostNewsCallback(this));
        getScheduler().sendOperation(request);
    }

    /**
     * 回复帖子
     */
    private void createBBSReply(String imageFileNames, String realImageNames, String content) {
        // Targets mTopicId and mReviewId from the intent. The typed title is not sent, only the
        // content and the picture names.
        PostCommentRequest request = new PostCommentRequest(mTopicId, mReviewId, BloodApp.getInstance().getCCUser().Username,
                imageFileNames, realImageNames, content, new PostTopicCallback(this));
        getScheduler().sendOperation(request);
    }

    /**
     * Creates a fresh temp file for each capture and starts the camera with request code 80, the
     * code that onChoosePhotoResult treats as a camera result; any failure shows the photo error
     * toast.
     */
    final void takePhoto() {
        try {
            mCameraTempFile = FileUtil.getTempImageFile();
            AppInstallUtils.takePhoto(this, 80, Uri.fromFile(mCameraTempFile));
        } catch (Exception e) {
            e.printStackTrace();
            showToast(R.string.take_photo_errer);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are dropped without calling the superclass. Codes 80 and 85
        // carry a new image, 256 returns the confirmed path under "j4", and 82 returns from the
        // preview screen the path to remove.
        if (resultCode == RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == 85 || requestCode == 80) {
                onChoosePhotoResult(requestCode, data);
            }
            if (requestCode == 256) {
                onUploadPicSuccess(data.getStringExtra("j4"));
            }
            if (requestCode == 82) {
                onDeletePic(data.getStringExtra("j4"));
            }
        }
    }

    /**
     * Request 85 always reads the Intent's data URI. Request 80 prefers the data URI and otherwise
     * uses mCameraTempFile. With no usable path a failure toast is shown; otherwise the path goes
     * to ConfirmPhotoActivity under "j4" with request 256.
     */
    private void onChoosePhotoResult(int requestCode, Intent data) {
        String imageFilepathRaw = null;
        if (requestCode == 85) {
            imageFilepathRaw = BitmapUtil.imageUri2Path(this, data.getData());
        } else if (requestCode == 80) {
            if (data != null && data.getData() != null) {
                imageFilepathRaw = BitmapUtil.imageUri2Path(this, data.getData());
            } else if (mCameraTempFile != null) {
                imageFilepathRaw = mCameraTempFile.getPath();
            }
        }

        if (TextUtils.isEmpty(imageFilepathRaw)) {
            uploadPicFailed();
        } else {
            NV.or(this, 256, ConfirmPhotoActivity.class, "j4", imageFilepathRaw);
        }
    }

    private void onUploadPicSuccess(String path) {
        try {
            // Reads only the dimensions first, so the full image is not loaded. Images wider than
            // 1024 or taller than 768 are scaled down to those bounds. Smaller images larger than
            // 2x2 are rewritten one pixel smaller in each dimension, so 800x600 becomes 799x599.
            // In either case the returned path replaces the original.
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, opts);

            int scaledW = 1024;
            int scaledH = 768;
            if (opts.outWidth > scaledW || opts.outHeight > scaledH) {
                path = BitmapUtil.scaleImageTo(path, scaledW, scaledH);
            } else if (opts.outWidth > 2 || opts.outHeight > 2) {
                path = BitmapUtil.scaleImageTo(path, opts.outWidth - 1, opts.outHeight - 1);
            }

            opts = new BitmapFactory.Options();
            // The preview bitmap is decoded at one eighth per side, so a 1024x768 file gives about
            // 128x96, while the full-size path is what gets stored. Any exception is only logged,
            // and no slot is filled.
            opts.inSampleSize = 8;
            Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(new File(path)), null, opts);

            onPicSet(path, bitmap);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Fills the first empty slot and stores the path in its tag; once all three slots are full,
     * the add-picture controls are hidden. With no free slot nothing changes.
     */
    private void onPicSet(String path, Bitmap bitmap) {
        ImageView ivTarget = getSetImageView();
        if (ivTarget != null) {
            mAfterUpPicModule.setVisibility(View.VISIBLE);
            ivTarget.setImageBitmap(bitmap);
            ivTarget.setTag(path);

            // 图片位数不足，则隐藏设置图片
            if (isImageFull()) {
                mBeforeUpPicModule.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Clears the matching slot's tag and image and shows the add-picture controls again, since a
     * slot is now free. The picture row is hidden once every slot is empty. Remaining pictures
     * keep their slots, so the next addition fills the gap first.
     */
    private void onDeletePic(String path) {
        ImageView ivTarget = getDelImageView(path);
        if (ivTarget != null) {
            ivTarget.setTag(null);
            ivTarget.setImageResource(R.drawable.white_round_rect);
            mBeforeUpPicModule.setVisibility(View.VISIBLE);
            if (isImageNull()) {
                mAfterUpPicModule.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Searches from the third slot backwards, so if the same path sits in two slots, the later
     * slot is the one cleared.
     */
    private ImageView getDelImageView(String path) {
        if (path.equals(mUploadPicView3.getTag())) {
            return mUploadPicView3;
        } else if (path.equals(mUploadPicView2.getTag())) {
            return mUploadPicView2;
        } else if (path.equals(mUploadPicView.getTag())) {
            return mUploadPicView;
        }
        return null;
    }

    private ImageView getSetImageView() {
        if (mUploadPicView.getTag() == null) {
            return mUploadPicView;
        } else if (mUploadPicView2.getTag() == null) {
            return mUploadPicView2;
        } else if (mUploadPicView3.getTag() == null) {
            return mUploadPicView3;
        }
        return null;
    }

    private boolean isImageFull() {
        return mUploadPicView.getTag() != null && mUploadPicView2.getTag() != null && mUploadPicView3.getTag() != null;
    }

    private boolean isImageNull() {
        return mUploadPicView.getTag() == null && mUploadPicView2.getTag() == null && mUploadPicView3.getTag() == null;
    }

    /**
     * Tapping a filled slot opens the preview with request 82 and that slot's path under "j4";
     * taps on an empty slot are ignored.
     */
    @ClickResponder(id = R.id.gendor_bbs_start_post_up_pic_iv_1)
    protected void onClickDeletePic(View v) {
        if (mUploadPicView.getTag() != null) {
            NV.or(this, 82, BBSPhotoPreviewActivity.class, "j4", mUploadPicView.getTag());
        }
    }

    @ClickResponder(id = R.id.gendor_bbs_start_post_up_pic_iv_2)
    protected void onClickDeletePic2(View v) {
        if (mUploadPicView2.getTag() != null) {
            NV.or(this, 82, BBSPhotoPreviewActivity.class, "j4", mUploadPicView2.getTag());
        }
    }

    @ClickResponder(id = R.id.gendor_bbs_start_post_up_pic_iv_3)
    protected void onClickDeletePic3(View v) {
        if (mUploadPicView3.getTag() != null) {
            NV.or(this, 82, BBSPhotoPreviewActivity.class, "j4", mUploadPicView3.getTag());
        }
    }

    private void uploadPicFailed() {
        showToast(R.string.bbs_start_post_pic_upload_error);
    }

    /**
     * 上传图片
     */
    public void UploadPhotoFile() {
        if (mUploadFilePathList.size() == 0) {
            mHandler.sendEmptyMessage(UPLOAD_SUCCESS);
        } else {
            for (int i = 0; i < mUploadFilePathList.size(); i++) {
                showToast(R.string.uploading_hint);
                new UploadTopicThread(this, i).start();
            }
        }
    }

    /**
     * 上传图片（新闻）
     */
    public void UploadPhotoFileForNews() {
        if (mUploadFilePathList.size() == 0) {
            mHandler.sendEmptyMessage(UPLOAD_SUCCESS_NEWS);
        } else {
            for (int i = 0; i < mUploadFilePathList.size(); i++) {
                showToast(R.string.uploading_hint);
                new UploadNewsThread(this, i).start();
            }
        }
    }

    List<EmojiAdapter> emojiFaceAdapters;
    private ArrayList<View> pageViews;
    private List<List<EmojiItem>> emojis;
    ViewPager vp_face;
    private LinearLayout layout_point;
    ArrayList<ImageView> pointViews;
    EmojiListener mListener;
    /**
     * One listener is shared by every emoji grid page.
     */
    private AdapterView.OnItemClickListener mItemClickListener = new EmojiItemClickListener(this);

    /**
     * The pages are a blank view, then one 7-column grid per emoji group, then another blank view.
     * Emoji group i therefore sits on pager page i+1; with two groups there are four pages.
     */
    private void Init_viewPager() {
        pageViews = new ArrayList<View>();
        // 左侧添加空页
        View nullView1 = new View(this);
        // 设置透明背景
        nullView1.setBackgroundColor(Color.TRANSPARENT);
        pageViews.add(nullView1);

        // 中间添加表情页
        emojiFaceAdapters = new ArrayList<EmojiAdapter>();
        for (int i = 0; i < emojis.size(); i++) {
            GridView view = new GridView(this);
            EmojiAdapter adapter = new EmojiAdapter(this, emojis.get(i));
            view.setAdapter(adapter);
            emojiFaceAdapters.add(adapter);
            view.setOnItemClickListener(mItemClickListener);
            view.setNumColumns(7);
            view.setBackgroundColor(Color.TRANSPARENT);
            view.setHorizontalSpacing(1);
            view.setVerticalSpacing(1);
            view.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            view.setCacheColorHint(0);
            view.setPadding(5, 0, 5, 0);
            view.setSelector(new ColorDrawable(Color.TRANSPARENT));
            view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            view.setGravity(Gravity.CENTER);
            pageViews.add(view);
        }
        // 右侧添加空页面
        View nullView2 = new View(this);
        nullView2.setBackgroundColor(Color.TRANSPARENT);
        pageViews.add(nullView2);
    }

    private void Init_View() {
        vp_face = (ViewPager) findViewById(R.id.vp_contains);
        layout_point = (LinearLayout) findViewById(R.id.iv_image);
        findViewById(R.id.btn_face).setOnClickListener(new FaceButtonClickListener(this));

        // The face panel that onClickForBtnFace shows and hides.
        view = findViewById(R.id.ll_facechoose);

    }

    private View view;

    /**
     * The face button toggles the panel; any other view id only hides the panel if it is showing.
     */
    public void onClickForBtnFace(View v) {
        switch (v.getId()) {
            case R.id.btn_face:
                if (view.getVisibility() == View.VISIBLE) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
                break;

            default:
                if (view.getVisibility() == View.VISIBLE) {
                    view.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Adds one 8x8 dot per pager page. The dots for the two blank end pages are hidden, and dot 1,
     * the first emoji page, starts with the d2 background while the rest use d1.
     */
    private void Init_Point() {

        pointViews = new ArrayList<ImageView>();
        ImageView imageView;
        for (int i = 0; i < pageViews.size(); i++) {
            imageView = new ImageView(this);
            imageView.setBackgroundResource(R.drawable.d1);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutParams.leftMargin = 10;
            layoutParams.rightMargin = 10;
            layoutParams.width = 8;
            layoutParams.height = 8;
            layout_point.addView(imageView, layoutParams);
            if (i == 0 || i == pageViews.size() - 1) {
                imageView.setVisibility(View.GONE);
            }
            if (i == 1) {
                imageView.setBackgroundResource(R.drawable.d2);
            }
            pointViews.add(imageView);
        }
    }

    int current = 0;


    /**
     * 填充数据
     */
    private void Init_Data() {
        vp_face.setAdapter(new EmojiViewPagerAdapter(pageViews));

        // Opens on page 1, skipping the leading blank page.
        vp_face.setCurrentItem(1);
        current = 0;
        vp_face.setOnPageChangeListener(new FacePageChangeListener(this));
    }

    /**
     * 设置选中的tip的背景
     */
    public void draw_Point(int index) {
        // Starts at 1, so the hidden first dot is never touched. The dot at index gets d2 and
        // every other dot gets d1; an index of 0 leaves no dot with d2.
        for (int i = 1; i < pointViews.size(); i++) {
            if (index == i) {
                pointViews.get(i).setBackgroundResource(R.drawable.d2);
            } else {
                pointViews.get(i).setBackgroundResource(R.drawable.d1);
            }
        }
    }

    boolean bShowGetCoin = false;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the camera file so the restore step in onContinueCreate can find it after
        // recreation.
        outState.putSerializable("mCameraTempFile", mCameraTempFile);
    }
}
