/*
 * Wraps a custom action bar layout: it finds the content view inside the given bar, binds the
 * annotated fields to that view's children, and offers setters that show, label and wire the
 * title, save, history and navigation buttons. Some setters first check that the content view or
 * the target widget was found. Others, such as show, showBackBtn and the image button setters and
 * enablers, dereference the fields directly and need those views to exist. setRightNaviView
 * inflates a layout into the bar and keeps it, so that a later call replaces it.
 */
package comm.cchong.Common.View;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Utils.ClickUtils;
import comm.cchong.G7Annotation.Utils.ViewBinder;

public class ActionBarHelper {
	// 标题
	@ViewBinding(id = R.id.action_bar_textview_title)
	protected TextView mTitle;

	// 保存按钮
	@ViewBinding(id = R.id.action_bar_button_save)
	protected ImageView mSaveBtn;

	// 图形按钮 
	@ViewBinding(id = R.id.action_bar_button_img_navi)
	protected ImageButton mNaviImgBtn;
	
	// 图形按钮2
	@ViewBinding(id = R.id.action_bar_button_img_navi2)
	protected ImageButton mNaviImgBtn2;

	// 按钮
	@ViewBinding(id = R.id.action_bar_button_navi)
	protected Button mNaviBtn;

	// 历史按钮
	@ViewBinding(id = R.id.action_bar_button_graph)
	protected ImageView mHistoryBtn;

	/**
	 * The action_bar_content view inside the bar, or null when the bar or that child was missing;
	 * isViewInited reports exactly this.
	 */
	private View mActionBar;
	/**
	 * The view most recently added by setRightNaviView, which is removed from its parent before
	 * the next one is added.
	 */
	private View mPrevNaviView = null;
	/**
	 * Supplies resources, strings and the inflater, and receives back presses from the title
	 * through ActionBarBackClickListener.
	 */
	protected Activity mActivity;
	
	public ActionBarHelper(ActionBarActivity barActivity)
	{
		// Uses the support action bar's custom view, so getSupportActionBar must return a bar
		// here.
		this(barActivity, barActivity.getSupportActionBar().getCustomView());
	}
	
	public ActionBarHelper(Activity activity, View actionbar)
	{
		mActivity = activity;
		initViews(actionbar);
	}
	
	/**
	 * Shows the button with the given image and listener, then fills the caption beside it: the
	 * first image button uses the first caption view, and any other button uses the second.
	 */
	private void setNaviImgBtn(ImageButton targetBtn, int imgRes, OnClickListener onClickListener)
	{
		targetBtn.setVisibility(View.VISIBLE);
		targetBtn.setImageResource(imgRes);
		targetBtn.setOnClickListener(onClickListener);
		// the word beside the image: the string named like the image
		TextView word = (TextView) mActionBar.findViewById(targetBtn == mNaviImgBtn ? R.id.action_bar_textview_img_navi : R.id.action_bar_textview_img_navi2);
		// getIdentifier yields 0 when no string has the image's entry name, and setText then
		// throws, so each image used here needs a string with the same name.
		word.setText(mActivity.getResources().getIdentifier(mActivity.getResources().getResourceEntryName(imgRes), "string", mActivity.getPackageName()));
		word.setVisibility(View.VISIBLE);
	}
	
	public Button getNaviButton()
	{
		return mNaviBtn;
	}
	
	public ImageButton getNaviImgBtn()
	{
		return mNaviImgBtn;
	}
	
	public View getView()
	{
		return mActionBar;
	}
	
	/**
	 * Fields are bound only when the content child is found; with a null bar or no such child, no
	 * binding happens.
	 */
	public void initViews(View actionbar)
	{
		if(actionbar != null)
		{
			mActionBar = actionbar.findViewById(R.id.action_bar_content);
			if(mActionBar != null)
			{
				ViewBinder.bindView(mActionBar, this);
			}
		}
	}
	
	public boolean isViewInited()
	{
		return (mActionBar != null);
	}
	
	/**
	 * The title doubles as the back button, so the back listener goes on the title;
	 * showBackBtn(true) later replaces it.
	 */
	public void setBackBtnListener(OnClickListener listener){
		mTitle.setOnClickListener(listener);
	}
	
	/**
	 * mActionBar finding its own id returns itself, so the view is appended to the content view,
	 * which must be a LinearLayout, with wrap-content width and full height.
	 */
	public void setCustomView(View targetView)
	{
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

		targetView.setLayoutParams(lp);
		((LinearLayout)mActionBar.findViewById(R.id.action_bar_content)).addView(targetView);
	}
	
	/**
	 * 设置历史按钮的点击事件监听
	 * 
	 * @param listener
	 *            点击监听接口
	 */
	public void setHistoryBtnClicker(OnClickListener listener)
	{
		if(mActionBar != null && mHistoryBtn != null)
			mHistoryBtn.setOnClickListener(listener);
	}
	
	/**
	 * Takes any image button in the bar by id and ignores unknown ids; unlike the private setter,
	 * it sets no caption.
	 */
	public void setImageNaviBtn(int id, int imageRes, OnClickListener onClickListener)
	{
		if(mActionBar != null)
		{
			ImageButton imageButton= (ImageButton) mActionBar.findViewById(id);
			if(imageButton != null)
			{
				imageButton.setVisibility(View.VISIBLE);
				imageButton.setImageResource(imageRes);
				imageButton.setOnClickListener(onClickListener);
			}
		}
	}	
	
	/**
	 * 设置Action上浮动的按钮
	 * 
	 * @param id
	 *            按钮id
	 * @param content
	 *            按钮文本
	 * @param onClickListener
	 *            点击监听接口
	 */
	public void setNaviBtn(int id, String content, OnClickListener onClickListener)
	{
		if(mActionBar != null)
		{
			TextView btn = (TextView) mActionBar.findViewById(id);
			if(btn != null)
			{
				btn.setText(content);
				btn.setVisibility(View.VISIBLE);
				btn.setOnClickListener(onClickListener);
			}
		}
	}
	
	/**
	 * Passes 0, which is View.VISIBLE, so the button is always shown.
	 */
	public void setNaviBtn(String content, OnClickListener onClickListener){
		setNaviBtn(content, 0, onClickListener);
	}
	
	/**
	 * A null visibility leaves the button's current visibility as it is; any other value, such as
	 * View.GONE, is applied.
	 */
	public void setNaviBtn(String content, Integer visibility, OnClickListener onClickListener){
		if(mNaviBtn != null){
			mNaviBtn.setText(content);
			if(visibility != null){
				mNaviBtn.setVisibility(visibility);
			}
			mNaviBtn.setOnClickListener(onClickListener);
		}
	}
	
	/**
	 * Leaves visibility untouched, so a hidden button stays hidden.
	 */
	public void setNaviBtnWithBackground(int bkgRes, String content, OnClickListener onClickListener)
	{
		if(mNaviBtn != null)
		{
			mNaviBtn.setText(content);
			mNaviBtn.setBackgroundResource(bkgRes);
			mNaviBtn.setOnClickListener(onClickListener);
		}
	}
	
	/**
	 * Changes only the image; the listener, caption and visibility stay as they were.
	 */
	public void setNaviImgBtn(int imgRes)
	{
		mNaviImgBtn.setImageResource(imgRes);
	}

	/**
	 * 设置ActionBar浮动的图像按钮
	 * 
	 * @param imgRes
	 *            图像源id
	 * @param onClickListener
	 *            点击监听接口
	 */
	public void setNaviImgBtn(int imgRes, OnClickListener onClickListener)
	{
		setNaviImgBtn(mNaviImgBtn, imgRes, onClickListener);
	}
	
	/**
	 * 设置ActionBar浮动的图像按钮2
	 * 
	 * @param imgRes
	 *            图像源id
	 */
	public void setNaviImgBtn2(int imgRes)
	{
		mNaviImgBtn2.setImageResource(imgRes);
	}
	
	/**
	 * 设置ActionBar浮动的图像按钮2
	 * 
	 * @param imgRes
	 *            图像源id
	 * @param onClickListener
	 *            点击监听接口
	 */
	public void setNaviImgBtn2(int imgRes, OnClickListener onClickListener)
	{
		setNaviImgBtn(mNaviImgBtn2, imgRes, onClickListener);
	}
	
	public void setNaviImgBtn2Enable(boolean enable)
	{
		mNaviImgBtn2.setEnabled(enable);
	}
	
	public void setNaviImgBtnEnable(boolean enable)
	{
		mNaviImgBtn.setEnabled(enable);
	}
	
	/**
	 * 设置浮动图像按钮: 无背景
	 * 
	 * @param imgRes
	 *            图像图像id
	 * @param onClickListener
	 *            点击监听
	 */
	public void setNaviImgBtnWithoutBackground(int imgRes, OnClickListener onClickListener)
	{
		setNaviImgBtn(mNaviImgBtn, imgRes, onClickListener);
		// A transparent color replaces whatever background drawable the button had.
		mNaviImgBtn.setBackgroundColor(Color.TRANSPARENT);
	}

	/**
	 * @param viewResId 布局id，传0则不做处理
	 */
	public void setRightNaviView(int viewResId){
		if(viewResId == 0 || mActionBar == null) return;
		
		// Calls made with id 0 or before the bar is initialized return without changes.
		LayoutInflater li = (LayoutInflater)mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null parent, the root's layout attributes are dropped and the view gets default
		// params when it is added.
		View v = li.inflate(viewResId, null);
		if(v != null){
			// Removing the previous inflated view makes repeated calls swap views instead of
			// stacking them.
			if(mPrevNaviView != null){
				((ViewGroup)mPrevNaviView.getParent()).removeView(mPrevNaviView);
			}
			((ViewGroup)mActionBar).addView(v);
			mPrevNaviView = v;
		}
		
		// The bar is bound again so that annotated fields can resolve to views in the new layout,
		// and then the activity is bound against its own views.
		ViewBinder.bindView(mActionBar, this);
		ViewBinder.bindView(mActivity, mActivity);
		ClickUtils.p(mActivity, mActivity);
	}
	
	/**
	 * Does the same replacement as the one-argument version, but puts a single listener on the
	 * inflated root and does no rebinding.
	 */
	public void setRightNaviView(int viewResId, OnClickListener listener){
		if(viewResId == 0 || mActionBar == null) return;
		
		LayoutInflater li = (LayoutInflater)mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = li.inflate(viewResId, null);
		if(v != null){
			if(mPrevNaviView != null){
				((ViewGroup)mPrevNaviView.getParent()).removeView(mPrevNaviView);
			}
			((ViewGroup)mActionBar).addView(v);
			mPrevNaviView = v;
		}
		v.setOnClickListener(listener);
	}

	/**
	 * 设置保存按钮的点击事件监听
	 * 
	 * @param listener
	 *            点击监听接口
	 */
	public void setSaveBtnClicker(OnClickListener listener)
	{
		if(mActionBar != null && mSaveBtn != null)
			mSaveBtn.setOnClickListener(listener);
	}

	/**
	 * 设置ActionBar上显示的标题文字
	 * 
	 * @param title
	 *            标题文字id
	 */
	public void setTitle(int title)
	{
		// Resolves the string resource and goes through the CharSequence overload, so the title is
		// also made visible.
		setTitle(mActivity.getString(title));
	}

	/**
	 * 设置ActionBar上显示的标题文字
	 * 
	 * @param title
	 *            标题文字
	 */
	public void setTitle(CharSequence title)
	{
		if(mTitle != null)
		{
			mTitle.setVisibility(View.VISIBLE);
			mTitle.setText(title);
		}
	}

	/**
	 * 显示/隐藏ActionBar
	 * 
	 * @param bShow
	 *            true 显示 false 隐藏
	 */
	public void show(boolean bShow)
	{
		// Needs an initialized bar; GONE gives up the bar's space as well as hiding it.
		mActionBar.setVisibility(bShow ? View.VISIBLE : View.GONE);
	}

	/**
	 * 显示/隐藏ActionBar上的返回按钮
	 * 
	 * @param bShow
	 *            true 显示 false 隐藏
	 */
	public void showBackBtn(boolean bShow)
	{	
		// Hiding removes the arrow and disables the title, so it no longer fires clicks. Showing
		// adds the back arrow on the left and installs an onBackPressed listener, replacing any
		// listener set by setBackBtnListener.
		if(!bShow){
			mTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			mTitle.setEnabled(false);
		}else{
			mTitle.setEnabled(true);
			mTitle.setCompoundDrawablesWithIntrinsicBounds(mActivity.getResources().getDrawable(R.drawable.button_bkg_back), null, null, null);
			mTitle.setOnClickListener(new ActionBarBackClickListener(this));
		}
	}
	
	/**
	 * 显示/隐藏ActionBar上的历史按钮
	 * 
	 * @param bShow
	 *            true 显示 false 隐藏
	 */
	public void showHistoryBtn(boolean bShow)
	{
		if(mActionBar != null && mHistoryBtn != null)
			mHistoryBtn.setVisibility(bShow ? View.VISIBLE : View.GONE);
	}

	/**
	 * Works the same as showNaviBtn(int, boolean): unknown ids or an uninitialized bar are
	 * ignored.
	 */
	public void showImageNaviBtn(int id, boolean show)
	{
		if(mActionBar != null)
		{
			View view = (View)mActionBar.findViewById(id);
			if(view != null)
			{
				view.setVisibility(show?View.VISIBLE:View.GONE);
			}
		}
	}

	/**
	 * 显示/隐藏浮动的按钮
	 * 
	 * @param id
	 *            按钮id
	 * @param bShow
	 *            true 显示 false 隐藏
	 */
	public void showNaviBtn(int id, boolean bShow)
	{
		if(mActionBar != null)
		{
			View view = (View) mActionBar.findViewById(id);
			if(view != null)
				view.setVisibility(bShow ? View.VISIBLE : View.GONE);
		}
	}
	
	/**
	 * 显示/隐藏浮动的按钮
	 * 
	 * @param bShow
	 *            true 显示 false 隐藏
	 */
	public void showNaviBtn(boolean bShow)
	{
		if(mNaviBtn != null){
			mNaviBtn.setVisibility(bShow ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * 显示/隐藏Action上的图像按钮
	 * 
	 * @param bShow
	 *            true 显示 false 隐藏
	 */
	public void showNaviImgBtn(boolean bShow)
	{
		if(bShow)
		{
			mNaviImgBtn.setVisibility(View.VISIBLE);
		}
		else
		{
			mNaviImgBtn.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 显示/隐藏Action上的图像按钮
	 * 
	 * @param bShow
	 *            true 显示 false 隐藏
	 */
	public void showNaviImgBtn2(boolean bShow)
	{
		if(bShow)
		{
			mNaviImgBtn2.setVisibility(View.VISIBLE);
		}
		else
		{
			mNaviImgBtn2.setVisibility(View.GONE);
		}
	}

	/**
	 * 显示/隐藏ActionBar上的保存按钮
	 * 
	 * @param bShow
	 *            true 显示 false 隐藏
	 */
	public void showSaveBtn(boolean bShow)
	{
		if(mActionBar != null && mSaveBtn != null)
			mSaveBtn.setVisibility(bShow ? View.VISIBLE : View.GONE);
	}
}
