/*
 * Builds the rows of a consultation chat list: each ChatMessage from the grouped data becomes a
 * doctor bubble, a user bubble or an empty row, and one extra summary row follows the last item.
 * The row builders inflate a layout only when the recycled view has another id or the message type
 * doesn't match, keep the child views in a holder stored as the view's tag, then call
 * setViewContent for text, image or audio content and send status. Doctor rows also get a portrait
 * and badges from the adapter's doctor fields. Setters only store values, which show up the next
 * time rows are bound; audio playback state lives on each ChatMessage and is toggled by
 * playingAudioAnim and stopAudioAnim, which refresh the list.
 */
package comm.cchong.BloodAssistant.problem;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import comm.cchong.BloodAssistant.consult.CheckupItem;
import comm.cchong.BloodAssistant.consult.ChatMessage;
import comm.cchong.BloodAssistant.consult.ClassifiedList;
import comm.cchong.BloodAssistant.consult.DiseaseItem;
import comm.cchong.BloodAssistant.consult.MessageContentType;
import comm.cchong.BloodAssistant.consult.MessageStatus;
import comm.cchong.BloodAssistant.consult.MessageUserType;
import comm.cchong.BloodAssistant.consult.NormalItem;
import comm.cchong.BloodAssistant.consult.OtherItem;
import comm.cchong.BloodAssistant.consult.PediaItem;
import comm.cchong.BloodAssistant.net.HostConfig;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Utility.BitmapUtil;
import comm.cchong.Common.Utility.LinkSpanUtils;
import comm.cchong.Common.link.UrlClickListener;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.G7Annotation.Adapter.GroupedAdapter;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class ProblemAdapter extends GroupedAdapter<ChatMessage>{
    /**
     * Portrait URL, name and the two badge flags are read only by setDoctorInfo; an empty or null
     * name hides the whole portrait area.
     */
    private String mPortraitUrl = null;
    private String mDoctorName = null;
    private String mDoctorTitle = null;
    private String mDoctorId = null;
    private boolean mIsGood = false;
    private boolean mIsQuick = false;
    /**
     * Passed to the link spans when a text message is first formatted; since the formatted text is
     * cached on the message, changing this listener later doesn't reach messages already shown.
     */
    private UrlClickListener mTagClickListener;
    /**
     * Source of the trailing summary row; null gives an empty placeholder row instead.
     */
    private ClassifiedList mSummary = null;
    /**
     * Cached summary row returned for the last position; it is rebuilt only while null or still
     * the placeholder, so once a real summary view exists a new setSummary is not shown until
     * setIsFolded clears this cache.
     */
    private View mSummaryView;
    private View mSummaryViewPlaceHolder;
    /**
     * Package-visible so ProblemClickListener can read it.
     */
    String mProblemId;
    /**
     * Attached to the warning icon of each failed message, with that message as the icon's tag.
     */
    private WarningButtonListener mOnWaringButtonClickListener;

    public ProblemAdapter(Context context) {
        super(context);
    }

    /**
     * Reuses the old view only if it is an empty_view and the message is of the assess type;
     * nothing is bound, so the row stays blank.
     */
    private View getAssessItemView(ChatMessage chatMessageItem,
            View oldView, ViewGroup parent) {
        View retView = oldView;
        if (oldView == null || retView.getId() != R.id.empty_view
                || chatMessageItem.getUserType() != MessageUserType.ASSESS) {
            retView = getInflater().inflate(R.layout.empty_view, parent, false);
        }

        return retView;
    }

    /**
     * Inflates a fresh doctor row unless the recycled view is a doc_post and the message is a
     * doctor message; the new holder is put in the tag, which setViewContent and setDoctorInfo
     * both read back, so any reused doc_post view must carry a DoctorViewHolder.
     */
    private View getDoctorItemView(ChatMessage chatMessageItem,
            View oldView, ViewGroup parent) {
        View retView = oldView;
        if (oldView == null || retView.getId() != R.id.doc_post
                || chatMessageItem.getUserType() != MessageUserType.DOCTOR) {
            retView = getInflater().inflate(R.layout.problem_doc_post_list_view, parent, false);
            DoctorViewHolder holder = new DoctorViewHolder(this);
            holder.content = (TextView)retView.findViewById(R.id.content);
            holder.bubble = retView.findViewById(R.id.bubble);
            holder.bottomIcon = (ImageView)retView.findViewById(R.id.doc_icon_bottom);
            holder.image = (WebImageView) retView.findViewById(R.id.image_view);
            holder.topIcon = (ImageView)retView.findViewById(R.id.doc_icon_top);
            holder.portrait = (WebImageView)retView.findViewById(R.id.portrait);
            holder.portraitArea = retView.findViewById(R.id.portrait_area);
            holder.durationText = (TextView)retView.findViewById(R.id.second);
            holder.loading = (ProgressBar)retView.findViewById(R.id.loading);
            holder.warning = (ImageView)retView.findViewById(R.id.warning);
            retView.setTag(holder);
        }
        setViewContent(retView, chatMessageItem);
        setDoctorInfo(retView, chatMessageItem);
        return retView;
    }

    /**
     * Both branches inflate with no parent, since the result is cached and handed straight to the
     * list rather than attached here.
     */
    private View getSummaryView(){
        View ret;
        if(mSummary == null){
            // The placeholder is remembered so getView can tell it apart from a real summary view
            // and try again once a summary is set.
            mSummaryViewPlaceHolder = getInflater().inflate(R.layout.empty_view, null, false);
            ret = mSummaryViewPlaceHolder;
        }
        else{
            ret = getInflater().inflate(R.layout.view_problem_summary, null, false);
            // The unfold control is hidden because the summary is always shown in full here.
            ret.findViewById(R.id.unfold).setVisibility(View.GONE);
            TextView title = (TextView)ret.findViewById(R.id.problemsummary_textview_title);
            title.setText(mSummary.getDesc());
            ViewGroup content = (ViewGroup)ret.findViewById(R.id.problemsummary_layout_content);
            JSONableObject[] list = mSummary.getResult();
            // An empty or null result list leaves the content area with the visibility the layout
            // gives it and adds no cells.
            if(list == null || list.length == 0){
            }
            else{
                content.setVisibility(View.VISIBLE);
                // Each cast needs the result array's runtime type to match the summary's type
                // class, otherwise it throws ClassCastException.
                if(mSummary.getTypeClass() == DiseaseItem.class){
                    setDiseaseSummaryView((DiseaseItem[])list.clone(), content);
                }
                else if(mSummary.getTypeClass() == NormalItem.class){
                    setNormalSummaryView((NormalItem[])list, content);
                }
                else if(mSummary.getTypeClass() == OtherItem.class){
                    setOtherSummaryView((OtherItem[])list, content);
                }
                else if(mSummary.getTypeClass() == CheckupItem.class){
                    setCheckupSummaryView((CheckupItem[])list, content);
                }
            }
        }
        return ret;
    }

    /**
     * Item and title rows counted by the grouped base adapter, without the extra summary row that
     * getCount adds.
     */
    private int getUnfoldedSize(){
        return super.getCount();
    }

    private View getUserItemView(ChatMessage chatMessageItem, View oldView, ViewGroup parent){
        View retView = oldView;
        if (oldView == null || retView.getId() != R.id.user_post
                || chatMessageItem.getUserType() != MessageUserType.USER) {
            retView = getInflater().inflate(R.layout.problem_user_post_list_view, parent, false);
            UserViewHolder holder = new UserViewHolder(this);
            holder.content = (TextView)retView.findViewById(R.id.content);
            holder.bubble = retView.findViewById(R.id.bubble);
            holder.image = (WebImageView) retView.findViewById(R.id.image_view);
            holder.durationText = (TextView)retView.findViewById(R.id.second);
            holder.loading = (ProgressBar)retView.findViewById(R.id.loading);
            holder.warning = (ImageView)retView.findViewById(R.id.warning);
            retView.setTag(holder);
        }
        setViewContent(retView, chatMessageItem);
        return retView;
    }

    /**
     * One summary cell per checkup item showing its name and info on two lines; these cells get no
     * click listener.
     */
    private void setCheckupSummaryView(CheckupItem[] list, ViewGroup content) {
        for(int i=0; i<list.length; ++ i){
            View child = LayoutInflater.from(getContext()).inflate(R.layout.cell_problem_summary, null);
            TextView textContent = (TextView) child.findViewById(R.id.problemsummary_textview_content);
            textContent.setText(list[i].getName()+"\n"+list[i].getInfo());
            child.setTag(list[i]);
            content.addView(child);
        }
    }

    private void setDiseaseSummaryView(DiseaseItem[] list, ViewGroup content) {
        setPediaSummary(list, content);
    }

    /**
     * Badge layout: both flags put good on top and quick at the bottom; a single flag goes in the
     * bottom slot and hides the top one; with neither flag the icons keep whatever state the
     * recycled view had.
     */
    private void setDoctorInfo(View convertView, ChatMessage msg){
        DoctorViewHolder holder = (DoctorViewHolder)convertView.getTag();
        WebImageView portrait = holder.portrait;
        ImageView topIcon = holder.topIcon;
        ImageView bottomIcon = holder.bottomIcon;

        if(!TextUtils.isEmpty(mDoctorName)){
            holder.portraitArea.setVisibility(View.VISIBLE);
            
            if(mIsGood && mIsQuick){
                topIcon.setVisibility(View.VISIBLE);
                bottomIcon.setVisibility(View.VISIBLE);
                bottomIcon.setImageResource(R.drawable.is_quick);
                topIcon.setImageResource(R.drawable.is_good);
            }
            else if(mIsQuick && ! mIsGood){
                bottomIcon.setVisibility(View.VISIBLE);
                bottomIcon.setImageResource(R.drawable.is_quick);
                topIcon.setVisibility(View.INVISIBLE);
                topIcon.setImageDrawable(null);
            }
            else if(mIsGood && !mIsQuick){
                bottomIcon.setImageResource(R.drawable.is_good);
                bottomIcon.setVisibility(View.VISIBLE);
                topIcon.setImageDrawable(null);
                topIcon.setVisibility(View.INVISIBLE);
            }
            // The portrait URL is loaded as given, with encryption turned off and the application
            // context so the load does not hold the activity.
            portrait.setNeedEncrypt(false);
            portrait.setImageURL(mPortraitUrl, getContext().getApplicationContext());
        }
        else{
            holder.portraitArea.setVisibility(View.GONE);
        }
    }

    /**
     * Each cell gets its own ProblemClickListener, which reads the adapter's problem id when the
     * cell is tapped.
     */
    private void setNormalSummaryView(NormalItem[] list, ViewGroup content) {
        for(int i=0; i<list.length; ++ i){
            View child = LayoutInflater.from(getContext()).inflate(R.layout.cell_problem_summary, null);
            TextView textContent = (TextView) child.findViewById(R.id.problemsummary_textview_content);
            ProblemClickListener listener = new ProblemClickListener(this);
            textContent.setText(list[i].getDesc());
            child.setTag(list[i]);
            child.setOnClickListener(listener);
            content.addView(child);
        }
    }

    /**
     * Only those OtherItem entries whose type class is PediaItem are expanded; their results go
     * through setPediaSummary into the same content group.
     */
    private void setOtherSummaryView(OtherItem[] list, ViewGroup content) {
        for(int i=0; i<list.length; ++ i){
            if(list[i].getTypeClass() == PediaItem.class){
                setPediaSummary(list[i].getResult(), content);
            }
        }
    }

    /**
     * Entries that are not PediaItem are skipped, so a mixed array shows only the pedia titles.
     */
    private void setPediaSummary(JSONableObject[] list2, ViewGroup content) {
        for(int i=0; i<list2.length; ++ i){
            if(list2[i] instanceof PediaItem){
                View child = LayoutInflater.from(getContext()).inflate(R.layout.cell_problem_summary, null);
                TextView textContent = (TextView) child.findViewById(R.id.problemsummary_textview_content);
                textContent.setText(((PediaItem)list2[i]).getTitle());
                child.setTag(list2[i]);
                content.addView(child);
            }
        }
    }

    /**
     * Binds content and status onto a recycled row, so every visual property it can change is
     * reset first or set in every branch.
     */
    private void setViewContent(View convertView, ChatMessage chatMessageItem){
        ViewHolder holder = (ViewHolder)convertView.getTag();
        // Clears the pressed look left over from a row that was last showing a playing audio
        // message.
        holder.bubble.setPressed(false);
        // text message
        if(chatMessageItem.getContentType() == MessageContentType.TEXT){
            holder.image.setVisibility(View.GONE);
            holder.content.setVisibility(View.VISIBLE);
            // The HTML is parsed and linkified only once per message and cached on it, so later
            // rebinds reuse the spanned text.
            if(TextUtils.isEmpty(chatMessageItem.getFormattedContent())){
                chatMessageItem.setFormattedContent(LinkSpanUtils.setURLSpan(
                        Html.fromHtml(chatMessageItem.getContent()), mTagClickListener));
            }

            // Without this movement method the URL spans would render but not respond to taps.
            holder.content.setMovementMethod(LinkMovementMethod.getInstance());
            holder.content.setText(chatMessageItem.getFormattedContent());
        }
        // image message
        else if(chatMessageItem.getContentType() == MessageContentType.IMAGE){
            holder.content.setVisibility(View.GONE);
            if(holder.image != null){
                holder.image.setVisibility(View.VISIBLE);
                // Remote media is loaded as a server thumbnail with a default placeholder; local
                // media is decoded into a thumbnail bitmap directly from its URI.
                if(chatMessageItem.isMediaRemote()){
                    holder.image.setDefaultResourceId(R.drawable.icon_default_user_photo);
                    holder.image.setImageURL(HostConfig.getMediaImageThumbUrl(chatMessageItem.getMediaURI()), getContext().getApplicationContext());
                }
                else{
                    holder.image.setImageBitmap(BitmapUtil.getThumb(chatMessageItem.getMediaURI(), 100, 140));
                }
            }
        }
        // audio message
        else if(chatMessageItem.getContentType() == MessageContentType.AUDIO){
            holder.content.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
            // User audio uses the left-facing horn and every other sender the right-facing one;
            // the same split picks the animation below.
            if(chatMessageItem.getUserType() == MessageUserType.USER){
                holder.image.setImageResource(R.drawable.myproblem_icon_horn_left);
            }else{
                holder.image.setImageResource(R.drawable.myproblem_icon_horn_right);
            }
            
            if(chatMessageItem.isAudioPlaying()){
                holder.bubble.setPressed(true);
                if(chatMessageItem.getUserType() == MessageUserType.USER){
                    holder.image.setImageResource(R.drawable.voice_anim_left);
                }else{
                    holder.image.setImageResource(R.drawable.voice_anim_right);
                }
                
                // The voice_anim drawables must be animation lists, otherwise this cast throws
                // ClassCastException.
                AnimationDrawable anim = (AnimationDrawable)holder.image.getDrawable();
                anim.start();
            }
            
        }
        
        // All three status indicators start hidden and the switch below turns on at most one of
        // them.
        holder.loading.setVisibility(View.GONE);
        holder.durationText.setVisibility(View.GONE);
        holder.warning.setVisibility(View.GONE);
        
        
        // Width and height go back to wrap_content on every bind so a width widened for an earlier
        // audio message does not stay on a recycled row.
        ViewGroup.LayoutParams imageLayoutParams = holder.image.getLayoutParams();
        if(imageLayoutParams == null ){
            imageLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }else {
            imageLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            imageLayoutParams.width =  ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        holder.image.setLayoutParams(imageLayoutParams);

        // Any status other than these three leaves all indicators hidden.
        switch (chatMessageItem.getStatus()) {
            // sending
            case MessageStatus.RUNNING:
                holder.loading.setVisibility(View.VISIBLE);
                break;
            // failed: show the retry warning
            case MessageStatus.FAILED:
                holder.warning.setVisibility(View.VISIBLE);
                // Tagging the icon with the message lets the shared warning listener tell which
                // message to retry.
                holder.warning.setTag(chatMessageItem);
                holder.warning.setOnClickListener(mOnWaringButtonClickListener);
                break;
            // sent: audio messages show their duration and widen with it
            case MessageStatus.SUCCESS:
                if (chatMessageItem.getContentType() == MessageContentType.AUDIO) {
                    holder.durationText.setVisibility(View.VISIBLE);
                    String duration = chatMessageItem.getContent();
                    // The content of an audio message holds its length in seconds, shown with two
                    // apostrophes after it.
                    holder.durationText.setText(duration + "''");
                    try {
                        int seconds = Integer.valueOf(duration);
                        // Measures the image with unspecified constraints to get its natural
                        // width, then adds five pixels per second: a 40 px icon and a content of
                        // "12" give 40 + 12 * 5 = 100 px.
                        holder.image.measure(0, 0);
                        int measuredWidth = holder.image.getMeasuredWidth();
                        ViewGroup.LayoutParams layoutParams = holder.image.getLayoutParams();
                        layoutParams.width = measuredWidth + seconds * 5;
                        holder.image.setLayoutParams(layoutParams);
                    } catch (NumberFormatException e) {
                         e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Only marks the message; the redraw that notifyDataSetChanged triggers is what makes
     * setViewContent start the animation.
     */
    public final void playingAudioAnim(ChatMessage message) {
        message.setAudioPlaying(true);
        notifyDataSetChanged();
    }

    public final void setDoctorId(String mDoctorId) {
        this.mDoctorId = mDoctorId;
    }

    public final void setDoctorName(String doctorName){
        mDoctorName = doctorName;
    }

    public final void setDoctorTitle(String title) {
        mDoctorTitle = title;
    }

    public final void setPortraitImageUrl(String image) {
        mPortraitUrl = image;
    }

    /**
     * Adds one row for the summary whenever there is at least one item: 5 rows give 6, with
     * position 5 the summary; an empty list stays at 0, so no summary row is shown.
     */
    @Override
    public final int getCount(){
        int size = getUnfoldedSize();
        if(size > 0){
            ++ size;
        }
        return size;
    }

    @Override
    public final View getItemView(ChatMessage dataItem, View convertView,
            ViewGroup parent){
        View retView = convertView;

        // A user type of 67 goes to the doctor builder, 49 to the user builder and anything else
        // to the assess builder; each builder checks its own MessageUserType constant before
        // reusing a view.
        int type = dataItem.getUserType();
        if(type == 67){
            retView = getDoctorItemView(dataItem, convertView, parent);
        }
        else if(type == 49){
            retView = getUserItemView(dataItem, convertView, parent);
        }else{
            retView = getAssessItemView(dataItem, convertView, parent);
        }
        return retView;
    }

    @Override
    protected final View getTitleView(String title, View oldView, ViewGroup parent){
        View retView = null;
        // A null or empty title returns null rather than a view.
        if(title == null || title.length() == 0){
        }
        else{
            // The old view is reused without checking its layout, so it must contain a group_title
            // view.
            retView = oldView;
            if(retView == null){
                retView = getInflater().inflate(R.layout.problem_detail_post_group_title, parent, false);
            }
            TextView textView = (TextView)retView.findViewById(R.id.group_title);
            textView.setText(title);
        }
        return retView;
    }

    @Override
    public final View getView(int position, View convertView,
            ViewGroup parent){
        View ret;
        // The last position is always the summary row and never reaches the base adapter, so
        // convertView is ignored there and the cached summary view is returned instead.
        if(position == getCount() - 1){
            if(mSummaryView == null || mSummaryView == mSummaryViewPlaceHolder){
                mSummaryView = getSummaryView();
            }
            ret = mSummaryView;
        }
        else{
            ret = super.getView(position, convertView, parent);
        }

        return ret;
    }

    /**
     * Ignores its argument and only drops the cached summary view, forcing the next getView of the
     * last row to rebuild it.
     */
    @Deprecated
    public final void setIsFolded(boolean folded){
        mSummaryView = null;
    }

    public final void setIsGood(boolean good){
        mIsGood = good;
    }

    public final void setIsQuick(boolean quick){
        mIsQuick = quick;
    }

    public final void setOnLinkedTagClickListener(UrlClickListener listener) {
        mTagClickListener = listener;
    }

    public final void setSummary(ClassifiedList summary){
        mSummary = summary;
    }

    /**
     * Clears the flag and refreshes, so the row rebinds with the static horn icon and no pressed
     * state.
     */
    public final void stopAudioAnim(ChatMessage message) {
        message.setAudioPlaying(false);
        notifyDataSetChanged();
    }

    public final void setOnWariningButtonClickListener(
            WarningButtonListener listener) {
        mOnWaringButtonClickListener = listener;
    }

    public final void setProblemId(String id){
        mProblemId = id;
    }
    
    
}
