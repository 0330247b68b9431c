/*
 * Shows one consultation problem as a grouped chat list fetched in a single request, since
 * load-more is off. It also shows a doctor header bar and handles images and audio inline.
 * parseProblemDetail stores the detail, passes doctor and summary data to the ProblemAdapter,
 * redraws the header, then queues every audio post for download and refreshes the list when the
 * queue is empty. One MediaPlayer and the post it plays are shared by playback, stopping and
 * onDestroy. setBottomPanel, setDocHeader, updateContentList and isProblemMine are hooks that the
 * user's-own-problem subclass overrides.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.media.MediaPlayer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import comm.cchong.BloodAssistant.consult.ChatMessage;
import comm.cchong.BloodAssistant.consult.MediaChatMessage;
import comm.cchong.BloodAssistant.consult.MessageContentType;
import comm.cchong.BloodAssistant.consult.PostBatch;
import comm.cchong.BloodAssistant.consult.ProblemDetail;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.AudioLoader;
import comm.cchong.BloodAssistant.net.HostConfig;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.request.ProblemDetailRequest;
import comm.cchong.BloodAssistant.problem.ProblemAdapter;
import comm.cchong.BloodAssistant.request.DoctorFollowRequest;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.RefreshableNLoadMoreListActivity40;
import comm.cchong.Common.BaseActivity.ViewPhotoActivity;
import comm.cchong.Common.Utility.FileUtil;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.G7Annotation.Adapter.GroupedAdapter;
import comm.cchong.G7Annotation.Annotation.IntentArgs;
import comm.cchong.G7Annotation.Navigator.NV;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 问题详情：用户和医生的对话（文字、图片、语音）、医生信息和问题小结。
 * 他人的问题和自己的问题共用，后者可以继续提问。
 */
public class ProblemDetailActivity361 extends RefreshableNLoadMoreListActivity40<ChatMessage> {

    /**
     * Read from the launching intent under "f1"; it is the id sent in the detail request, and a
     * null or empty value makes the subclass treat the problem as new.
     */
    @IntentArgs(key = "f1")
    protected String mProblemId;

    /**
     * Null until the first detail response is parsed; isProblemMine and updateContentList check
     * for that.
     */
    public ProblemDetail mProblemDetail;

    // 要复制的文字
    String mToCopyText;

    // 赠送保险的提示（这里不赠送，保持为空）
    View mGiveInsuranceView;

    /**
     * At most one player exists at a time; playAudio closes the previous one before creating
     * another.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * The post whose audio is playing; tapping the same post again stops it instead of restarting
     * it.
     */
    private ChatMessage mPlayingPost;

    public String getProblemId() {
        return mProblemId;
    }

    /**
     * False until a detail arrives, so a problem counts as someone else's until it is loaded.
     */
    protected boolean isProblemMine() {
        return mProblemDetail != null && mProblemDetail.isMine();
    }

    String getShareTextPrefix() {
        return getString(R.string.problem_share_prefix);
    }

    @Override
    protected GroupedAdapter<ChatMessage> getListAdapter() {
        ProblemAdapter adapter = new ProblemAdapter(this);
        adapter.setOnLinkedTagClickListener(new UrlClickHandler(this));
        return adapter;
    }

    @Override
    protected AdapterView.OnItemClickListener getOnItemClickListener() {
        return new ProblemItemClickListener(this);
    }

    @Override
    protected AdapterView.OnItemLongClickListener getOnItemLongClickListener() {
        return new ProblemDetailLongClickListener(this);
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected ApiRequest getLoadDataWebOperation(int listSize, int batchSize) {
        // listSize and batchSize are unused, because the whole conversation comes back in one
        // request.
        return new ProblemDetailRequest(getProblemId(), getWebOperationCallback());
    }

    protected OperationCallback getWebOperationCallback() {
        return new ProblemLoadListener(this);
    }

    /** 读入问题详情：医生信息、小结，并取回语音的时长 */
    protected void parseProblemDetail(ProblemDetail detail) {
        // Stored before the adapter calls, because setDocHeader below reads the doctor fields from
        // this field.
        mProblemDetail = detail;
        ProblemAdapter adapter = (ProblemAdapter) mAdapter;
        adapter.setProblemId(getProblemId());
        adapter.setDoctorId(detail.getDoctorId());
        adapter.setDoctorName(detail.getDoctorName());
        adapter.setDoctorTitle(detail.getDoctorTitle());
        adapter.setPortraitImageUrl(detail.getDoctorImageUrl());
        adapter.setIsGood(detail.isGood());
        adapter.setIsQuick(detail.isQuick());
        adapter.setSummary(detail.getSummary());
        // The summary starts folded again on every parse, including refreshes.
        adapter.setIsFolded(true);
        setDocHeader();

        // Collects audio posts across all batches. batchDownloadAudioFile consumes this list by
        // removing from its front.
        List<MediaChatMessage> audios = new ArrayList<MediaChatMessage>();
        for (PostBatch batch : detail.getPostList()) {
            for (MediaChatMessage post : batch.getPostList()) {
                if (post.getContentType() == MessageContentType.AUDIO) {
                    audios.add(post);
                }
            }
        }
        batchDownloadAudioFile(audios);
    }

    /** 底部面板，他人的问题没有 */
    protected void setBottomPanel() {
    }

    /** 医生信息条：头像、姓名、职称和关注按钮 */
    protected void setDocHeader() {
        View header = findViewById(R.id.myproblem_layout_doc_header);
        // An empty doctor name hides the whole header and skips the avatar and follow setup.
        if (TextUtils.isEmpty(mProblemDetail.getDoctorName())) {
            header.setVisibility(View.GONE);
            return;
        }
        header.setVisibility(View.VISIBLE);
        ((WebImageView) findViewById(R.id.myproblem_doc_header_iv_avatar)).setImageURL(mProblemDetail.getDoctorImageUrl(), this);
        ((TextView) findViewById(R.id.myproblem_doc_header_tv_name)).setText(mProblemDetail.getDoctorName());
        ((TextView) findViewById(R.id.myproblem_doc_header_tv_title)).setText(mProblemDetail.getDoctorTitle());
        TextView follow = (TextView) findViewById(R.id.myproblem_doc_header_tv_follow_or_assess);
        // Visibility, enabled state and text are reset on every call, because
        // setDocHeaderHasFollow may have disabled the view and the subclass reuses it for
        // assessing.
        follow.setVisibility(View.VISIBLE);
        follow.setEnabled(true);
        follow.setText(R.string.doctor_follow);
        follow.setOnClickListener(new FollowDoctorClickListener(this, follow));
    }

    void followDoctor(TextView view) {
        getScheduler().sendOperation(new DoctorFollowRequest(mProblemDetail.getDoctorId(), true,
                new FollowDoctorTask(this, this, view)));
    }

    void setDocHeaderHasFollow(TextView view) {
        view.setText(R.string.doctor_followed);
        view.setEnabled(false);
    }

    /** 按回答的批次分组显示对话 */
    protected void updateContentList() {
        // The list is rebuilt from scratch; each batch becomes a group titled with its creation
        // time in the yyyy-MM-dd HH:mm pattern.
        mAdapter.clear();
        if (mProblemDetail != null) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            for (PostBatch batch : mProblemDetail.getPostList()) {
                mAdapter.addGroup(format.format(batch.getCreatedTime()), new ArrayList<ChatMessage>(batch.getPostList()));
            }
        }
    }

    /** 点开一条：图片看大图，语音播放或停止 */
    void viewProblemPost(ChatMessage post, View view) {
        if (post.getContentType() == MessageContentType.IMAGE) {
            // A remote image opens by its full media URL under "j5"; a local one passes its file
            // path under "j4".
            if (post.isMediaRemote()) {
                NV.o(this, ViewPhotoActivity.class, "j5", HostConfig.getMediaImageUrl(post.getMediaURI()));
            } else {
                NV.o(this, ViewPhotoActivity.class, "j4", post.getMediaURI());
            }
        } else if (post.getContentType() == MessageContentType.AUDIO) {
            // Identity comparison: only the same object counts as the one playing.
            if (post == mPlayingPost) {
                closeAudio();
            } else if (post.isMediaRemote()) {
                String path = getAudioPath(post);
                AudioLoader.sharedInstance(this).loadAudio(post.getMediaURI(), path, new AudioDownloadListener(this, path, post));
            } else {
                playAudio(post.getMediaURI(), post);
            }
        }
    }

    private String getAudioPath(ChatMessage post) {
        return FileUtil.getAudioFile(HostConfig.getLocalMediaFileName(post.getMediaURI())).getAbsolutePath();
    }

    void playAudio(String path, ChatMessage post) {
        // Any earlier playback and its animation stop first.
        closeAudio();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnCompletionListener(new AudioCompletionListener(this));
        mMediaPlayer.setOnErrorListener(new AudioErrorListener(this));
        // prepare runs synchronously; on failure the player is released, state is cleared and a
        // toast shows.
        try {
            mMediaPlayer.setDataSource(path);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
            closeAudio();
            showToast(R.string.download_audio_fail);
            return;
        }
        // Set only after start succeeds, so a failed start leaves no post marked as playing.
        mPlayingPost = post;
        ((ProblemAdapter) mAdapter).playingAudioAnim(post);
    }

    void closeAudio() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mPlayingPost != null) {
            ((ProblemAdapter) mAdapter).stopAudioAnim(mPlayingPost);
            mPlayingPost = null;
        }
    }

    /**
     * Rounds the duration up to whole seconds: 1001 ms gives (1001 + 999) / 1000 = 2, and 1000 ms
     * gives 1. Any failure returns 0, and the player is released in every case.
     */
    int getAudioSeconds(String path) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
            return (player.getDuration() + 999) / 1000;
        } catch (Exception e) {
            return 0;
        } finally {
            player.release();
        }
    }

    /** 逐个下载语音，得到其秒数；下载完了刷新列表 */
    void batchDownloadAudioFile(List list) {
        // End of the queue: the adapter is notified once; an empty list at the start notifies at
        // once.
        if (list.isEmpty()) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        // The head is removed from the caller's list and fetched here; the remaining list goes to
        // AudioBatchDownloadListener along with it.
        MediaChatMessage post = (MediaChatMessage) list.remove(0);
        String path = getAudioPath(post);
        AudioLoader.sharedInstance(this).loadAudio(post.getMediaURI(), path,
                new AudioBatchDownloadListener(this, path, post, list));
    }

    String getPlainContent(ChatMessage post) {
        // Converts the HTML content to plain text, dropping markup.
        return Html.fromHtml(post.getContent()).toString();
    }

    @Override
    protected void onDestroy() {
        // Releases the player and stops its animation before the page is torn down, so audio does
        // not keep playing.
        closeAudio();
        super.onDestroy();
    }
}
