/*
 * Draws a six-week month calendar as a custom view and lets the user drag or swipe between months
 * and tap a day to select it. Three month pages (previous, shown, next) are kept as grid start
 * dates in mCalStartDate, each the Sunday 1 to 7 days before its month's first day, with their
 * months in mMonthViewCurrentMonth. resetToday, gotoSelectDayPage, MoveDateLeft and MoveDateRight
 * rebuild these through UpdateStartDateForMonth. onTouchEvent turns drags into the horizontal
 * offset mStartPosX that onDraw applies, then commits a month change, animates toward a target
 * with MoveFlash, or selects a tapped day. onDraw picks a full, clipped or one-row layout from the
 * view height, and updateCallBack hears of month, selection and restore events.
 */
package comm.cchong.DataRecorder;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import comm.cchong.BreathRatePro.R;

import java.util.Calendar;
import java.util.Date;

public class CalenderViewWithoutLayout extends View implements GestureDetector.OnGestureListener {
	
	/** 日历状态变化时的回调 */
	public CalenderCallback updateCallBack = null;

	private GestureDetector mGestureDetector;

	private Paint mPaint;

	private Resources mResources;

	/**
	 * Set only in resetToday, so the today highlight stays on the day that was current then until
	 * resetToday runs again.
	 */
	private Calendar mCalToday;

	/**
	 * Only its year, month and date matter to equalsDate; its time of day comes from
	 * Calendar.getInstance() and is kept when a tap sets a new date.
	 */
	private Calendar mCalSelected;

	/** 维护月视图的开始时间,三个月 */
	private Calendar[] mCalStartDate = new Calendar[3];

	/** 维护每个月份视图的可见的月份 */
	private int[] mMonthViewCurrentMonth = new int[3];

		/** 选中日期所在行的第一天，相对于月视图开始日期的天数 */
		private int mFocusLineStartPos = 0;

		/** 日历的整体宽度 */
		private int mTotalWidth = 480;

		/**
		 * Six rows of mTotalWidth*66/700 each, computed in init; onDraw picks its layout by
		 * comparing the view height against this value.
		 */
		private int mTotalHeight = 320;

		/** 处理滚动时的联动效果 */
		float mStartPosX = 0, mStartPosY = 0;

		/**
		 * Applied on every side of the grid; cell sizes are computed from the total size minus
		 * twice this margin.
		 */
		private int mTotalMargin = 0;// 配合mTotalWidth宽度计算size大小
	
	
	/**
	 * Position of the last touch event, so each ACTION_MOVE adds only its own step to the offsets;
	 * reset to 0 after release.
	 */
	private float mPreviousX = -1;

	private float mPreviousY = -1;

	
	/**最大有效Move距离*/
	private float mMaxMoveX = -1;
	/**
	 * Largest single-event step seen on each axis during the current gesture, -1 between gestures;
	 * a release counts as a tap only if both stay under 100 px.
	 */
	private float mMaxMoveY = -1;
	
	/**
	 * 1 moves to the next month (content slid left), -1 to the previous month, 0 snaps back
	 * without a change.
	 */
	int mMoveDirect = 0;
	
	// 初始化日历样式，并对日历计算当前时间
	@SuppressWarnings("deprecation")
	private void init(Context cc) {
		// mContext must be assigned first because the next line reads resources through it.
		mContext = cc;
		mResources = this.mContext.getResources();
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setStyle(Paint.Style.FILL);

		// 屏幕宽度减去两侧的边距
		mTotalWidth = ((WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth()-dip2px(cc, 30);
		
		//整体的高度，共6行
		mTotalHeight = mTotalWidth *66*6/700;
	
		//每个日历显示区域的上下左右间距
		mTotalMargin=dip2px(mContext,2);
		
		//建立一个起始的位置
		mStartPosY=0;
		
		// Starts as the current instant; resetToday below replaces it anyway.
		mCalSelected=Calendar.getInstance();
		//上层回调
		if( updateCallBack!=null ) //通知到比如说父窗口
			updateCallBack.calenderSelectDayChange();
		
		// Builds all three page start dates; onDraw and onTouchEvent dereference mCalStartDate, so
		// this must run before either.
		resetToday();

		// 手势事件封装，因为日历上的操作就是点击和滑动，所以使用系统提供的手势分辨功能比较合适
		mGestureDetector = new GestureDetector(this);
	}

	// 重定位到选择日期
	public void gotoSelectDayPage() {
		
		// 对于日历，而言，有3个月的月视图 ，
		new StringBuilder("mCalSelected = ").append(mCalSelected.toString());
		// Page pos gets the selected date shifted by pos-1 months and is then normalised, which
		// puts the selected month on the centre page. Calendar.add clamps the day (Jan 31 plus one
		// month gives the last day of February), and this does no harm because the day is reset to
		// 1 afterwards.
		for ( int pos=0; pos<3; pos++ )
		{
			mCalStartDate[pos].set(mCalSelected.get(Calendar.YEAR), mCalSelected.get(Calendar.MONTH), mCalSelected.get(Calendar.DATE)); //设置其最初的为选择日期

			new StringBuilder("mCalStartDate[").append(pos).append("]=").append(this.gettDateString(mCalStartDate[pos]));

			//+（pos-1）
			this.mCalStartDate[pos].add(Calendar.MONTH, pos-1);

			new StringBuilder("mCalStartDate[").append(pos).append("]=").append(this.gettDateString(mCalStartDate[pos]));
			
			UpdateStartDateForMonth(pos);
		
			new StringBuilder("mCalStartDate[").append(pos).append("]=").append(this.gettDateString(mCalStartDate[pos]));
		
		}
		
		if( updateCallBack!=null )//通知到比如说父窗口
			updateCallBack.calenderMonthChange();
		//焦点线，需要更新
		updateFocuseLineStatePos();
		
	}

	
	/**
	 * 刷新每个月份日历的开始时间,以当前月份作为一整个以月为周期的中心
	 * @param monthViewPos 修改哪个位置上的月视图的开始时间,0-2,1就是当前选择显示的月
	 */
	private void UpdateStartDateForMonth(int monthViewPos) {

		//日期重新设置
		mCalStartDate[monthViewPos].set(Calendar.DATE, 1);// 设置成当月第一天

		// 更新每个月视图的中心月份
		mMonthViewCurrentMonth[monthViewPos] = mCalStartDate[monthViewPos].get(Calendar.MONTH);

		new StringBuilder("mCalStartDate[").append(monthViewPos).append("]=").append(this.gettDateString(mCalStartDate[monthViewPos]));
		new StringBuilder("mMonthViewCurrentMonth[").append(monthViewPos).append("]=").append(mMonthViewCurrentMonth[monthViewPos]);
		// temp aliases the stored Calendar, so the shifts below move the page's start date in
		// place.
		Calendar temp = mCalStartDate[monthViewPos];
		// 周一为0 …… 周六为5，周天为6
		int dayOfWeek = temp.get(Calendar.DAY_OF_WEEK);
		// DAY_OF_WEEK runs from Sunday=1 to Saturday=7, and subtracting 2 gives Monday=0 …
		// Saturday=5 and Sunday=-1, which is mapped to 6. Example: a Wednesday 1st gives 2,
		// stepping back 2 days reaches Monday, and the extra day below reaches Sunday.
		dayOfWeek -= 2;
		if (dayOfWeek < 0)
			dayOfWeek = 6;
		// 减去dayOfWeek 就是星期一
		temp.add(Calendar.DAY_OF_WEEK, 0 - dayOfWeek);// 星期1
		
		new StringBuilder("mCalStartDate[").append(monthViewPos).append("]=").append(this.gettDateString(mCalStartDate[monthViewPos]));
		new StringBuilder("mMonthViewCurrentMonth[").append(monthViewPos).append("]=").append(mMonthViewCurrentMonth[monthViewPos]);
		
		// 再往前一天，从星期天开始
		temp.add(Calendar.DATE, -1);
		
		// The start is now always 1 to 7 days before the 1st, so it lies in the preceding month; a
		// Sunday 1st starts a full week early. 42 cells cover at most 7+31 days, so the whole
		// month fits. MoveDateLeft, MoveDateRight and getInfoTxt rely on this.
		new StringBuilder("mCalStartDate[").append(monthViewPos).append("]=").append(this.gettDateString(mCalStartDate[monthViewPos]));
		new StringBuilder("mMonthViewCurrentMonth[").append(monthViewPos).append("]=").append(mMonthViewCurrentMonth[monthViewPos]);
	}

	/**
	 * The +0.5 rounds positive values to the nearest pixel: 2 dp at density 1.75 gives 3.5+0.5,
	 * truncated to 4.
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * init sizes the calendar from the display width, not from the size the parent assigns.
	 */
	public CalenderViewWithoutLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CalenderViewWithoutLayout(Context context) {
		super(context);
		init(context);
	}

	/**
	 * 推荐的日历整个控件所占的高度
	 */
	public int heightHint()
	{
		return mTotalHeight;
	}
	/**
	 * 推荐的日历整个控件所占的最小高度
	 */
	public int heightHintLow()
	{
		// Height of one row plus both margins: with mTotalHeight 565 and margin 4, (565-8)/6=92,
		// plus 8, gives 100.
		return (mTotalHeight-mTotalMargin*2)/6+mTotalMargin*2;//一行的高度加上边框
	}

	// 向左，向右闪动效果
	public void moveRightWithFlash() {
		// Direction 1 is the same one a left drag produces in onTouchEvent, where it leads to
		// MoveDateRight. The offset restarts at 0, so the animation always covers one full page
		// width.
		mMoveDirect = 1;
		mStartPosX=0;
		MoveFlash(-mTotalWidth);
	}

	/**
	 * Mirror of moveRightWithFlash: the target is +mTotalWidth, which reveals page 0.
	 */
	public void moveLeftWithFlash() {
		mMoveDirect = -1;
		mStartPosX=0;
		MoveFlash(mTotalWidth);
	}

	private Context mContext;
	/** 闪动效果 */
	private void MoveFlash(int newPos///正数向左移，负数向右移
					) {

		/**从当前的位置到指定的地方所需要的距离*/
		int nDx=(int) Math.abs(newPos - mStartPosX);

		 // Animates from the current drag offset to newPos; both listener classes are given this
		 // view.
		 ValueAnimator va = ValueAnimator.ofInt((int) mStartPosX, newPos);
		 
        va.addUpdateListener(new MoveFlashUpdateListener(CalenderViewWithoutLayout.this) );

	     va.addListener(new MoveFlashAnimatorListener(CalenderViewWithoutLayout.this));
	     
	     // The duration scales with distance at 200 dp per second: 1000 px at density 2 (200 dp =
	     // 400 px) gives 1000*1000/400 = 2500 ms.
	     va.setDuration( nDx*1000/dip2px(getContext(), 200) );// 每秒移动200dp
	     va.start();
	}

	public void resetToday()//恢复到现在时间的日历。 ， 就是中间置于今天
	{
		mCalToday = Calendar.getInstance();
		mCalSelected = Calendar.getInstance();// 自动定位到今天

		// 时间的基准
		for ( int pos=0; pos<3; pos++ )
		{
			mCalStartDate[pos] = Calendar.getInstance();
			// Pages 0, 1 and 2 start from now shifted by -1, 0 and +1 months before normalisation.
			mCalStartDate[pos].add(Calendar.MONTH, pos-1);
			
			UpdateStartDateForMonth( pos );
		}
		//焦点线，需要更新
		updateFocuseLineStatePos();
		//回调到自己当前的窗口
		if( updateCallBack!=null )
		{
			updateCallBack.calenderMonthChange(); 
			updateCallBack.calenderSelectDayChange();
		}
	}

	public int selectCmpToday(){
		
		// Checks the calendar day first, because compareTo works on full instants and would return
		// non-zero for the same day at different times.
		if( mCalSelected.get(Calendar.YEAR)==mCalToday.get(Calendar.YEAR)
				&& mCalSelected.get(Calendar.MONTH)==mCalToday.get(Calendar.MONTH)
				&& mCalSelected.get(Calendar.DATE)==mCalToday.get(Calendar.DATE))
		{
			return 0;  
		}
		return mCalSelected.compareTo(mCalToday);// 选择的和现在的作比较，如果早，则小于0
	}
	
	public String getSelectDate() {
		// 这里的Month 是从0 to 11
		return mCalSelected.get(Calendar.YEAR) + "-" + DataRecorderUtils.LeftPad_Tow_Zero(mCalSelected.get(Calendar.MONTH) + 1) + "-"
				+ DataRecorderUtils.LeftPad_Tow_Zero(mCalSelected.get(Calendar.DATE));
	}
	/**
	 * Returns the localized "today" string for the current day. Otherwise it joins year, month and
	 * day with localized unit strings and no padding, unlike getSelectDate.
	 */
	public String getSelectDate2() {
		
		//根据不同的语言，处理成不同的局部资源文件
		if( mCalSelected.get(Calendar.YEAR)==mCalToday.get(Calendar.YEAR)
				&& mCalSelected.get(Calendar.MONTH)==mCalToday.get(Calendar.MONTH)
				&& mCalSelected.get(Calendar.DATE)==mCalToday.get(Calendar.DATE)				
		)
		{
			return this.mContext.getString(R.string.general_today);
		}
		// 这里的Month 是从0 to 11
		return mCalSelected.get(Calendar.YEAR) + mContext.getString(R.string.general_year) 
				+ (mCalSelected.get(Calendar.MONTH) + 1) + mContext.getString(R.string.general_month)
				+ mCalSelected.get(Calendar.DATE) + mContext.getString(R.string.general_day);
	}

	/** 获取选中的日期 */
	public Calendar getSelectedCalendar() {
		return mCalSelected;
	}
	
	/** 获取月份信息 */
	public String getInfoTxt() {
		// Page 2's grid start always lies 1 to 7 days before the first of the next month, so its
		// year and month are those of the centre page. Example: a centre page for March gives
		// Sunday Mar 29 when April 1 is a Wednesday.
		Calendar temp = mCalStartDate[2];
		// 这里的Month 是从0 to 11
		return temp.get(Calendar.YEAR) + mContext.getString(R.string.general_year_symbal)
				+ DataRecorderUtils.LeftPad_Tow_Zero(temp.get(Calendar.MONTH) + 1) + mContext.getString(R.string.general_month_symbal);
	}

	/**
	 * Uses the deprecated Date getters, which compare the calendar day in the default time zone
	 * and ignore the time.
	 */
	private boolean equalsDate(Date date1, Date date2) {
		return date1.getYear() == date2.getYear() && date1.getMonth() == date2.getMonth() && date1.getDate() == date2.getDate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		//根据当前的高度调整的是 哪个数据
		if( getHeight()>=heightHint() )
		{
			// Full layout. With mTotalWidth 1000, mTotalHeight 565 and margin 4, cells are
			// (1000-8)/7 = 141 by (565-8)/6 = 92.
			int itemWidth = (mTotalWidth - mTotalMargin * 2) / 7;// 这里就是自适应宽度了。
			int itemHeight = (mTotalHeight - mTotalMargin * 2) / 6;

			for ( int monthViewPos=0; monthViewPos<3; monthViewPos++ )
			{

				
				// 用一个中间的数据来存储当前显示的日期数据
				Calendar temp = mCalStartDate[monthViewPos];
				
				new StringBuilder("mCalStartDate[").append(monthViewPos).append("]=").append(this.gettDateString(temp));

				// The pages sit side by side: page 0 is one width left of the drag offset and page
				// 2 one width right, so dragging slides a neighbour into view.
				float tLaw = mStartPosX;
				if( monthViewPos==0 )
				{
					tLaw=-mTotalWidth+mStartPosX;
				}
				if( monthViewPos==2 )
				{
					tLaw=mTotalWidth+mStartPosX;
				}
				
				float nTempStartPosX = tLaw + mTotalMargin;
				float nTempStartPosY = 0 + mTotalMargin;

				for (int nLine = 0; nLine < 6; nLine++) {
					for (int nRow = 0; nRow < 7; nRow++) {

						int newFM = temp.get(Calendar.MONTH);

						float x = nTempStartPosX + nRow * itemWidth + mTotalMargin;
						float y = nTempStartPosY + nLine * itemHeight + mTotalMargin;

						//当月的
						if (newFM == mMonthViewCurrentMonth[monthViewPos]) {
							// Only days of the page's own month get a circle, coloured by
							// priority: selected, then today, then plain.
							if (equalsDate(mCalSelected.getTime(), temp.getTime()))// 如果是选中的日期
							{
								mPaint.setColor(getResources().getColor(R.color.calender_green_v1dot5));
							}
							// 当天显示
							else if (equalsDate(mCalToday.getTime(), temp.getTime()))// 如果是今日
							{
								mPaint.setColor(getResources().getColor(R.color.calender_gray_v1dot5));
							}
							else
							{
								mPaint.setColor(getResources().getColor(R.color.text_white));
							}
														
							// 只对当月进行画圆。
							// 画实心圆的方式
							RectF r = new RectF(x, y, x + itemWidth, y + itemHeight);

							// 画
							canvas.drawCircle(x + itemWidth / 2, y + itemHeight / 2, (r.bottom - r.top) / 2, mPaint);
						}

						if (newFM == mMonthViewCurrentMonth[monthViewPos])
							mPaint.setColor(getResources().getColor(R.color.text_gray_3));
						else
							mPaint.setColor(getResources().getColor(R.color.light_gray));

						// 选中时
						if (equalsDate(this.mCalSelected.getTime(), temp.getTime())) {
							// This test and the one for today compare with the centre page's month
							// on all three pages.
							if (newFM == mMonthViewCurrentMonth[1])//注意，只有当前选择的日期|当前选择的月，才有白色字体。
							{
								mPaint.setColor(getResources().getColor(R.color.text_white));
							}
						}
						// 画到当前月时的颜色
						if (equalsDate(this.mCalToday.getTime(), temp.getTime())) {
							if (newFM == mMonthViewCurrentMonth[1])//注意，只有当前选择的日期|当前选择的月，才有白色字体。
							{
								mPaint.setColor(getResources().getColor(R.color.text_white));
							}
						}
						


						mPaint.setTextSize(getResources().getDimension(R.dimen.text_large));
						
						// The top padding is in dp and scales with width: a 640 px width gives
						// 3.25 dp before dip2px converts it.
						float nTempItemPaddingHeight = 6.5f*mTotalWidth/1280;//文字的上边距，随宽度缩放
						
						// Shifts the text left by 0.3 of the text size for one digit and by 0.6
						// for two, to centre the number in its cell.
						if (temp.get(Calendar.DATE) < 10) {
							canvas.drawText(String.valueOf(temp.getTime().getDate()),
									x + itemWidth / 2 - getResources().getDimensionPixelSize(R.dimen.text_large)*0.3f , 
									y + dip2px(getContext(), nTempItemPaddingHeight) + getResources().getDimensionPixelSize(R.dimen.text_large),
									mPaint);
						} else {
							canvas.drawText(String.valueOf(temp.getTime() .getDate()),
									x + itemWidth / 2 - getResources().getDimensionPixelSize(R.dimen.text_large)*0.6f , 
									y + dip2px(getContext(), nTempItemPaddingHeight) + getResources().getDimensionPixelSize(R.dimen.text_large)
									, mPaint);
						}

						temp.add(Calendar.DAY_OF_MONTH, 1);
					}
				}
				// temp is the stored start date, so the 42 one-day steps must be undone; otherwise
				// every redraw would push the page six weeks ahead.
				temp.add(Calendar.DAY_OF_MONTH, -42);
			}
		}
		else if( getHeight()>heightHintLow() ) //恢复显示成行方式
		{
			int itemWidth = (mTotalWidth - mTotalMargin * 2) / 7;// 这里就是自适应宽度了。
			// Clipped layout, used when the height lies strictly between heightHintLow and
			// heightHint: only the centre page is drawn, with no drag offset.
			int itemHeight = (mTotalHeight - mTotalMargin * 2) / 6;
			
			Calendar temp = mCalStartDate[1];//注意只用当前显示的月份数据
			
			// 调整执行区域
			float nTempStartPosX = mTotalMargin;
			float nTempStartPosY = mTotalMargin;
			
			int tLine = mFocusLineStartPos / 7;//0-5行
			
			//保证选中的行在可见区域内
			if( (tLine+1)*itemHeight>getHeight() )
			{
				// Shifts the grid up so the focus row ends at the bottom edge: itemHeight 92,
				// height 300 and row 4 give 5*92=460, which is more than 300, so the shift is
				// -160.
				nTempStartPosY= nTempStartPosY+ (float)(getHeight()-(tLine+1)*itemHeight);
			}
			
			for (int nLine = 0; nLine < 6; nLine++) {
				for (int nRow = 0; nRow < 7; nRow++) {
					
					int newFM = temp.get(Calendar.MONTH);

					float x = nTempStartPosX + nRow * itemWidth + mTotalMargin;
					float y = nTempStartPosY + nLine * itemHeight + mTotalMargin;
					
					//当月的
					if (newFM == mMonthViewCurrentMonth[1]) {
						if (equalsDate(mCalSelected.getTime(), temp.getTime()))// 如果是选中的日期
						{
							mPaint.setColor(getResources().getColor(R.color.calender_green_v1dot5));
						}
						// 当天显示
						else if (equalsDate(mCalToday.getTime(), temp.getTime()))// 如果是今日
						{
							mPaint.setColor(getResources().getColor(R.color.calender_gray_v1dot5));
						}
						else
						{
							mPaint.setColor(getResources().getColor(R.color.text_white));
						}
													
						// 只对当月进行画圆。
						// 画实心圆的方式
						RectF r = new RectF(x, y, x + itemWidth, y + itemHeight);
						
						// 画
						canvas.drawCircle(x + itemWidth / 2, y + itemHeight / 2, (r.bottom - r.top) / 2, mPaint);
					}

					if (newFM == mMonthViewCurrentMonth[1])
						mPaint.setColor(getResources().getColor(R.color.text_gray_3));
					else
						mPaint.setColor(getResources().getColor(R.color.light_gray));

					// 选中时
					if (equalsDate(this.mCalSelected.getTime(), temp.getTime()))
					{
						if (newFM == mMonthViewCurrentMonth[1])//注意，只有当前选择的日期|当前选择的月，才有白色字体。
						{
							mPaint.setColor(getResources().getColor(R.color.text_white));
						}
					}
					// 画到当前月时的颜色
					if (equalsDate(this.mCalToday.getTime(), temp.getTime())) {
						if (newFM == mMonthViewCurrentMonth[1])//注意，只有当前选择的日期|当前选择的月，才有白色字体。
						{
							mPaint.setColor(getResources().getColor(R.color.text_white));
						}
					}
					

					mPaint.setTextSize(getResources().getDimension(R.dimen.text_large));
					
					float nTempItemPaddingHeight = 6.5f*mTotalWidth/1280;//文字的上边距，随宽度缩放
					
					
					if (temp.get(Calendar.DATE) < 10) {
						canvas.drawText(String.valueOf(temp.getTime().getDate()),
								x + itemWidth / 2 - getResources().getDimensionPixelSize(R.dimen.text_large)*0.3f , 
								y + dip2px(getContext(), nTempItemPaddingHeight) + getResources().getDimensionPixelSize(R.dimen.text_large),
								mPaint);
					} else {
						canvas.drawText(String.valueOf(temp.getTime() .getDate()),
								x + itemWidth / 2 - getResources().getDimensionPixelSize(R.dimen.text_large)*0.6f , 
								y + dip2px(getContext(), nTempItemPaddingHeight) + getResources().getDimensionPixelSize(R.dimen.text_large)
								, mPaint);
					}

					temp.add(Calendar.DAY_OF_MONTH, 1);
				}
			}
			// Undoes the 42 steps so the centre page's stored start date is unchanged.
			temp.add(Calendar.DAY_OF_MONTH, -42);
		}
		else if( getHeight()==heightHintLow() )
		{
			// One-row layout, used only when the height equals heightHintLow exactly; lower
			// heights draw nothing.
			int itemWidth = (mTotalWidth - mTotalMargin * 2) / 7;// 这里就是自适应宽度了。
			int itemHeight = (mTotalHeight - mTotalMargin * 2) / 6;
			
			// 调整执行区域
			float nTempStartPosX = mTotalMargin;
			float nTempStartPosY = mTotalMargin;
			
			Calendar temp = mCalStartDate[1];//注意只用当前显示的月份数据
			// Temporarily moves the start date to the first day of the focus row;
			// mFocusLineStartPos is a multiple of 7.
			temp.add(Calendar.DAY_OF_MONTH, mFocusLineStartPos);
			
			// 只画选中日期所在的一行
		for (int nRow = 0; nRow < 7; nRow++) {
				
				
				int newFM = temp.get(Calendar.MONTH);

				float x = nTempStartPosX + nRow * itemWidth + mTotalMargin;
				float y = nTempStartPosY;
				
				//当月的
				if (newFM == mMonthViewCurrentMonth[1]) {
					if (equalsDate(mCalSelected.getTime(), temp.getTime()))// 如果是选中的日期
					{
						mPaint.setColor(getResources().getColor(R.color.calender_green_v1dot5));
					}
					// 当天显示
					else if (equalsDate(mCalToday.getTime(), temp.getTime()))// 如果是今日
					{
						mPaint.setColor(getResources().getColor(R.color.calender_gray_v1dot5));
					}
					else
					{
						mPaint.setColor(getResources().getColor(R.color.text_white));
					}
												
					// 只对当月进行画圆。
					// 画实心圆的方式
					RectF r = new RectF(x, y, x + itemWidth, y + itemHeight);
					
					// 画
					canvas.drawCircle(x + itemWidth / 2, y + itemHeight / 2, (r.bottom - r.top) / 2, mPaint);
				}

				if (newFM == mMonthViewCurrentMonth[1])
					mPaint.setColor(getResources().getColor(R.color.text_gray_3));
				else
					mPaint.setColor(getResources().getColor(R.color.light_gray));

				// 选中时
				if (equalsDate(this.mCalSelected.getTime(), temp.getTime()))
				{
					if (newFM == mMonthViewCurrentMonth[1])//注意，只有当前选择的日期|当前选择的月，才有白色字体。
					{
						mPaint.setColor(getResources().getColor(R.color.text_white));
					}
				}
				// 画到当前月时的颜色
				if (equalsDate(this.mCalToday.getTime(), temp.getTime())) {
					if (newFM == mMonthViewCurrentMonth[1])//注意，只有当前选择的日期|当前选择的月，才有白色字体。
					{
						mPaint.setColor(getResources().getColor(R.color.text_white));
					}
				}
				

				mPaint.setTextSize(getResources().getDimension(R.dimen.text_large));

				float nTempItemPaddingHeight = 6.5f*mTotalWidth/1280;//文字的上边距，随宽度缩放
				
				
				if (temp.get(Calendar.DATE) < 10) {
					canvas.drawText(String.valueOf(temp.getTime().getDate()),
							x + itemWidth / 2 - getResources().getDimensionPixelSize(R.dimen.text_large)*0.3f , 
							y + dip2px(getContext(), nTempItemPaddingHeight) + getResources().getDimensionPixelSize(R.dimen.text_large),
							mPaint);
				} else {
					canvas.drawText(String.valueOf(temp.getTime().getDate()),
							x + itemWidth / 2 - getResources().getDimensionPixelSize(R.dimen.text_large)*0.6f , 
							y + dip2px(getContext(), nTempItemPaddingHeight) + getResources().getDimensionPixelSize(R.dimen.text_large)
							, mPaint);
				}

				temp.add(Calendar.DAY_OF_MONTH, 1);
			}
			// Undoes both the focus-row offset and the 7 steps of the loop.
			temp.add(Calendar.DAY_OF_MONTH, (0-mFocusLineStartPos-7));
		}
	}
	

	
	/**
	 * Returning true makes the detector report the down as handled, so onTouchEvent's return value
	 * keeps this view receiving the rest of the gesture.
	 */
	@Override
	public boolean onDown(MotionEvent event) {
		return true;
	}

	// ///向左或者向右滑的事件
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Flings are not used here; the release branch of onTouchEvent decides month changes
		// itself.
		return false;
	}

	// ////向上，或者向下拖动的事件
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {

		return true;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		super.onTouchEvent(event);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			
			//缩小显示时点击，恢复正常大小
			if( getHeight()<heightHint() )
			{
				// While the calendar is shrunk, any touch only asks the callback to restore full
				// size and consumes the event; without a callback it falls through to normal
				// handling.
				if( updateCallBack!=null )//回调到用户
				{
					updateCallBack.restoreNormalSize();
					return true;
				}
			}
			
			mPreviousX = event.getX();
			mPreviousY = event.getY();

			break;
		case MotionEvent.ACTION_MOVE:
			
			//缩小显示时点击，恢复正常大小
			if( getHeight()<heightHint() )
			{
				if( updateCallBack!=null )//回调到用户
				{
					updateCallBack.restoreNormalSize();
					return true;
				}
			}
			
			/** X 轴方向上得最大移动 */
			if( Math.abs(event.getX() - mPreviousX)> mMaxMoveX )
			{
				// Measured from the previous event, not from the gesture start, so this tracks the
				// largest single step.
				mMaxMoveX = Math.abs(event.getX() - mPreviousX);
			}
			/** y 轴方向上得最大移动 */
			if( Math.abs(event.getY() - mPreviousY)> mMaxMoveY )
			{
				mMaxMoveY = Math.abs(event.getY() - mPreviousY);
			}
			
			// The horizontal offset is kept within one page width either way, which is how far
			// page 0 or page 2 sits from the centre page.
			mStartPosX = mStartPosX + (event.getX() - mPreviousX);
			//防止拖动到最大最小
			if( mStartPosX<0-mTotalWidth )
			{
				mStartPosX = 0-mTotalWidth;
			}
			else if( mStartPosX>mTotalWidth )
			{
				mStartPosX= mTotalWidth;
			}
			// The vertical offset is not clamped; it only takes part in the swipe and tap tests.
			mStartPosY = mStartPosY + (event.getY() - mPreviousY);
			
			mPreviousX = event.getX();
			mPreviousY = event.getY();
			
			invalidate();
			break;
        
		//移动之后释放点
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_OUTSIDE:
		{
			//缩小显示时点击，恢复正常大小
			if( getHeight()<heightHint() )
			{
				if( updateCallBack!=null )//回调到用户
				{
					updateCallBack.restoreNormalSize();
					return true;
				}
			}
			
			// 快速扫动时切换月份
			if( event.getEventTime() - event.getDownTime()< 2000
							&& Math.abs(mStartPosX) > 120
							&& Math.abs(mStartPosX) > Math.abs(mStartPosY)//X移动大
					)
			{
				// Quick swipe: released within 2000 ms of the down, more than 120 px horizontally,
				// and with more horizontal than vertical travel. A negative offset (content
				// dragged left) selects the next month.
				if( mStartPosX<0 )
				{
					mMoveDirect=1;
				}
				else
				{
					mMoveDirect=-1;
				}
			}
			//拖动超过一半时也切换月份
			else if( Math.abs(mStartPosX) > mTotalWidth/2 )
			{
				// Slow drag past half a page, e.g. beyond 500 px on a 1000 px wide calendar.
				if( mStartPosX<0 )
				{
					mMoveDirect=1;
				}
				else
				{
					mMoveDirect=-1;
				}
			}
			else
			{
				mMoveDirect = 0;
			}
			
			/** 闪动效果的目标位置 */
			int depY = 0;

			// Target offset: a full width left for the next month, a full width right for the
			// previous month, or 0 to snap back.
			if (mMoveDirect == 1) {
				depY = 0 - mTotalWidth;
			} else if (mMoveDirect == -1) {
				depY = mTotalWidth;
			} else if (mMoveDirect == 0) {
				depY = 0;
			}

			
			// When the offset is already a full width from the target, the dates shift at once and
			// the offsets return to 0. Otherwise MoveFlash animates from the current offset.
			if ( Math.abs( depY- mStartPosX )>=mTotalWidth ) {
				if( mMoveDirect==1 )
				{
					MoveDateRight();
				}
				else if( mMoveDirect==-1 )
				{
					MoveDateLeft();
				}
				
				// Page 1 is again drawn at the origin after the immediate date shift.
				mStartPosX = 0;
				mStartPosY = 0;
				
			} else {
				//自动进行一次动画，移动到目标位置
				MoveFlash(depY);
			}
			
			/** 如果移动的不是很大的话，认为是TAP事件 */
			if(Math.abs(mStartPosX)<30
					&& Math.abs(mStartPosY)<30
					&& mMaxMoveX< 100
					&& mMaxMoveY< 100
			  )
			{
				// The tap test runs right after any animation starts and uses the raw touch
				// position, without subtracting the small offset.
				int itemWidth = (mTotalWidth - mTotalMargin * 2) / 7;// 这里就是自适应宽度了。
				int itemHeight = (mTotalHeight - mTotalMargin * 2) / 6;
				
				// 调整执行区域
				float nTempStartPosX = mTotalMargin;
				float nTempStartPosY = mTotalMargin;
				
				// 点击位置所在的列和行
				int row = (int) (event.getX() -nTempStartPosX)  / itemWidth;
				int line = (int) (event.getY() -nTempStartPosY)  / itemHeight;
				
				int flyDay = row+ line*7;
				
				// flyDay is the cell index from the page start, so adding it to the stored start
				// date temporarily gives the tapped date; it is subtracted again below.
				mCalStartDate[1].add(Calendar.DAY_OF_MONTH, flyDay);// 这里临时增加
				
				// 只处理当前月份的日期
				if( mCalStartDate[1].get(Calendar.MONTH)== mMonthViewCurrentMonth[1] )
				{
					// Only days of the centre month can be selected, so taps on leading or
					// trailing days do nothing. set keeps the selected calendar's time of day.
					mCalSelected.set( mCalStartDate[1].get(Calendar.YEAR),  mCalStartDate[1].get(Calendar.MONTH), mCalStartDate[1].get(Calendar.DATE) );
					
					this.updateFocuseLineStatePos();
					
					if( updateCallBack!=null )//回调到用户
					{
						updateCallBack.calenderSelectDayChange();
					}
				}
				//变回去
				mCalStartDate[1].add(Calendar.DAY_OF_MONTH, 0-flyDay);
			}
			
			// Clears the per-gesture tracking, so the next gesture's maximum steps start fresh.
			mMaxMoveX= -1;
			mMaxMoveY= -1;
			mPreviousX = 0;
			mPreviousY = 0;			
			
			break;
		}
		default:
			break;
		}
		// The gesture detector sees every event after the manual handling; its result, true for
		// downs, becomes this method's return value.
		return mGestureDetector.onTouchEvent(event);
	}

	/**
	 * Every use of the callback is null-checked, so it may stay unset.
	 */
	public void setCallfuc(CalenderCallback updateCallBack) {
		this.updateCallBack = updateCallBack;
	}

	public void updateFocuseLineStatePos() {

		// Both values are full instants, so the day difference is rounded: a gap of 17 days plus a
		// few hours (or a daylight-saving hour) still gives 17.
		long newFM = mCalSelected.getTimeInMillis();

		long trangeFMDay = mCalStartDate[1].getTimeInMillis();//当前月视图的开始时间
		
		int offNewFM = (int) Math.round( ( newFM - trangeFMDay ) / (double) (1000 * 60 * 60 * 24) );//相差的天数，再除以7

		// Rounds down to the first cell of the selected day's row: 17 days gives 14, which is row
		// 2. A negative offset truncates toward zero and gives row 0.
		mFocusLineStartPos = (offNewFM/7)*7;
	}
	
	/**
	 * Each stored start already lies in the month before its page, so normalising it with
	 * UpdateStartDateForMonth steps every page back one month.
	 */
	final void MoveDateLeft() {
		for (int i = 0; i < 3; i++) {
			if (mCalStartDate[i].get(Calendar.MONTH) == mMonthViewCurrentMonth[i]) {
				this.mCalStartDate[i].add(Calendar.MONTH, -1);
			}
			this.UpdateStartDateForMonth(i);
		}
		
		if( updateCallBack!=null )//通知到比如说父窗口
			updateCallBack.calenderMonthChange();

		invalidate();

	}

	/**
	 * A start in the month before the page gains 2 months and lands in the next month: a March
	 * page starting on Feb 23 moves to Apr 23, which normalises to April.
	 */
	final void MoveDateRight() {
		for (int i = 0; i < 3; i++) {
			if (mCalStartDate[i].get(Calendar.MONTH) == mMonthViewCurrentMonth[i]) {
				mCalStartDate[i].add(Calendar.MONTH, 1);
			} else {
				mCalStartDate[i].add(Calendar.MONTH, 2);
			}
			UpdateStartDateForMonth(i);
		}
		
		if( updateCallBack!=null )//通知到比如说父窗口
			updateCallBack.calenderMonthChange();
		
		invalidate();
	}
	
	
	/**
	 * 文本化一个时间
	 * @param cal
	 * @return
	 */
	public String gettDateString(Calendar cal)
	{
		// Same year-month-day shape as getSelectDate, but for any Calendar.
		return cal.get(Calendar.YEAR) + "-" + DataRecorderUtils.LeftPad_Tow_Zero(cal.get(Calendar.MONTH) + 1) + "-"
		+ DataRecorderUtils.LeftPad_Tow_Zero(cal.get(Calendar.DATE));
	}
}
