/*
 * Shows one user's history records of a single measurement type as a paged pull-to-refresh list
 * with a chart header above the rows. initData supplies the type and user; each load sends a
 * HistoryLoadOperation for a page of 20 rows, and refreshListView merges the returned rows into
 * mDataArray. On the first refresh a header is built from mType: a bar chart with one series, a
 * bar chart with two series, or a bubble chart. Every later refresh redraws the same header from
 * the whole of mDataArray. mType, mTf and the header and footer flags are shared between the
 * builders, the loaders and refreshListView.
 */
package comm.cchong.DataRecorder.MPChart;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BubbleChart;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseFragment.ListState;
import comm.cchong.Common.BaseFragment.RemoteDataList2Fragment;
import comm.cchong.DataRecorder.web.HistoryLoadOperation;
import comm.cchong.DataRecorder.web.HistoryLoadResult;
import comm.cchong.DataRecorder.item.RecordData;
import comm.cchong.G7Annotation.Adapter.G7BaseAdapter;
import comm.cchong.G7Annotation.Annotation.ContentView;

import java.util.ArrayList;
import java.util.List;

@ContentView(id = R.layout.fragment_net_circle)
public class WebHistoryBarChatFragment extends RemoteDataList2Fragment {
	/**
	 * Selects the chart kind, the limit lines and the request type; stays empty until initData
	 * runs, and an empty value matches none of the chart type lists.
	 */
	private String mType = "";
	private Typeface mTf;
	
	/**
	 * Five colours, of which only the first is read here, for the bubble series.
	 */
	public static final int[] COLORFUL_COLORS = new int[] {
		Color.rgb(193, 37, 82), Color.rgb(255, 102, 0), Color.rgb(245, 199, 0),
		Color.rgb(106, 150, 31), Color.rgb(179, 100, 53)
	};
	/**
	 * 创建柱状图
	 */
	private BarChart createHeaderBar() {
		BarChart mChart;
		
		// Builds the header used for both the one-series and the two-series bar types; the data
		// comes later from updateHeaderView.
		mChart = new BarChart(getActivity());
        mChart.a(new ChartNoopListenerOne(this));
        mChart.f();

        mChart.d();

        mChart.a("");

        mChart.b(60);

        mChart.a(false);

        mChart.x();

        com.github.mikephil.charting.c.j l = mChart.B();
        l.a(com.github.mikephil.charting.c.k.b);
        l.a(mTf);
        l.a();
        l.b(2);

        DecimalValueFormatter dvf = new DecimalValueFormatter();

        com.github.mikephil.charting.c.l yAxis = mChart.z();
        yAxis.a(mTf);
        yAxis.x();
        yAxis.a(dvf);
        yAxis.a(com.github.mikephil.charting.c.n.a);
        yAxis.c(15f);
        
        yAxis = mChart.A();
        yAxis.a();
        yAxis.a(mTf);
        yAxis.x();
        yAxis.a(dvf);
        yAxis.c(15f);

        com.github.mikephil.charting.c.c_2 xAxis = mChart.ab();
        xAxis.a(com.github.mikephil.charting.c.f.g);
        xAxis.b(com.github.mikephil.charting.c.e.a);
        xAxis.i();
        xAxis.p();
        xAxis.l();
        
        // Adds the type-specific limit lines and sets the minimum height to one third of the
        // display height.
        setLimiteLine(mChart,mType);
		return (BarChart) mChart;
	}

	/**
	 * 创建气泡图。
	 */
	private BubbleChart createHeaderBubble(){
		// Builds the header for the normal or abnormal types, where each record is drawn as a
		// bubble rather than a bar.
		BubbleChart mChart= new BubbleChart(getActivity());
		
        mChart.a(new ChartNoopListenerTwo(this));

        mChart.a("");
        mChart.x();
        mChart.aa();
        mChart.P();
        mChart.r();
        mChart.t();
        mChart.b(200);
        mChart.a(true);
        
        com.github.mikephil.charting.c.l yLeft = mChart.z();
        yLeft.C();
        com.github.mikephil.charting.c.l yRight = mChart.A();
        yRight.C();

        com.github.mikephil.charting.c.c_2 xAxis = mChart.ab();
        xAxis.a(com.github.mikephil.charting.c.f.a);
        xAxis.a(mTf);

        yLeft = mChart.z();
        yLeft.a(mTf);
        yLeft.c(30f);
        yLeft.C();
        yLeft.H();
        yRight = mChart.A();
        yRight.s();

        com.github.mikephil.charting.c.j l = mChart.B();
        l.a(com.github.mikephil.charting.c.k.b);
        l.a(mTf);
        
        // Both side axes receive the normal and disnormal strings, the same strings that
        // updateHeaderView compares record values against.
        mChart.z().a(getString(R.string.cc_data_normal), getString(R.string.cc_data_disnormal));
        mChart.A().a(getString(R.string.cc_data_normal), getString(R.string.cc_data_disnormal));
        
        // Gives the chart one third of the default display height, so it is not collapsed inside
        // the list header.
        mChart.setMinimumHeight(((WindowManager) getActivity().getSystemService(getActivity().WINDOW_SERVICE)).getDefaultDisplay().getHeight()/3);
		return mChart;
	}
	
	private View getFooterView() {
		// Inflated without a parent and added at most once, under the mHasFooter guard.
		return getActivity().getLayoutInflater().inflate(R.layout.cell_bbs_no_more, null);
	}
	
	/**
	 * True until the first refresh tries to add a header; it is cleared even when no header could
	 * be built.
	 */
	private boolean noHeader = true;
	
	private boolean mHasFooter = false;
	
	private View getHeaderView(ArrayList<?> objects){
		try {
			// The two bar lists share one builder; types in neither list, and any exception while
			// building, give null, so no header is added.
			if(isBar()||isTwoBar()){
				return createHeaderBar();
			    }
			else if(isBubble()){
				return createHeaderBubble();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	
	}
	
	private boolean isBar(){
		// The types whose value parses as one number per record.
		return mType.equals("bmi")||mType.equals("temperature")||mType.equals("heartRate")||mType.equals("visionValue")||mType.equals("breathRate")||mType.equals("lungsBreath")||mType.equals("oxygen")||mType.equals("xinliKangya")||mType.equals("stature")||mType.equals("weight")||mType.equals("kkk");
	}
	
	private boolean isBubble(){
		// The types whose value is compared against the normal string, giving a yes or no per
		// record.
		return mType.equals("visionSemang")||mType.equals("visonSeruo")||mType.equals("xinliYiyu")||mType.equals("xinliZibi");
	}
	
	private boolean isTwoBar(){
		// The types whose value holds two numbers separated by a slash or a tilde.
		return mType.equals("bloodPressure")||mType.equals("listen");
	}

	private void setLimiteLine(BarChart mChart, String mType2) {

		com.github.mikephil.charting.c.g ll1, ll2;

		//线条宽度
		int width=getResources().getDimensionPixelSize(R.dimen.bkg_stroke);
		com.github.mikephil.charting.c.l leftAxis;
		mChart.setMinimumHeight(((WindowManager) getActivity().getSystemService(getActivity().WINDOW_SERVICE)).getDefaultDisplay().getHeight()/3);
		
		String MsubString;
		// Each branch adds lines only to the left axis; bar types with no branch, such as weight
		// or listen, get no limit lines.
		if(mType2.equals("bmi")){
			leftAxis = mChart.z();
			// The upper line at 24 and the lower line at 18.5 are labelled from the high or low
			// string joined by a dash to the cordon string.
			ll1 = new com.github.mikephil.charting.c.g(24f, "");
			ll1.a(width);
			ll1.a(width*2, width*2);
			MsubString=getResources().getString(R.string.cc_high)+"-"+getResources().getString(R.string.cc_cordon);
			ll1.a(MsubString);
			ll2 = new com.github.mikephil.charting.c.g(18.5f, "");
			ll2.a(width);
			ll2.a(width*2, width*2);
			MsubString=getResources().getString(R.string.cc_low)+"-"+getResources().getString(R.string.cc_cordon);
			ll2.a(MsubString);
			leftAxis.a(ll1);
			leftAxis.a(ll2);
			
		}else if(mType2.equals("temperature")){
				leftAxis = mChart.z();
				ll1 = new com.github.mikephil.charting.c.g(37.2f, "");
				ll1.a(width);
				ll1.a(width*2, width*2);
				MsubString=getResources().getString(R.string.cc_high)+"-"+getResources().getString(R.string.cc_cordon);
				ll1.a(MsubString);
				ll2 = new com.github.mikephil.charting.c.g(36.3f, "");
				ll2.a(width);
				ll2.a(width*2, width*2);
				MsubString=getResources().getString(R.string.cc_low)+"-"+getResources().getString(R.string.cc_cordon);
				ll2.a(MsubString);
				leftAxis.a(ll1);
				leftAxis.a(ll2);
				
			
		}else if(mType2.equals("heartRate")){
			leftAxis = mChart.z();
			ll1 = new com.github.mikephil.charting.c.g(95f, "");
			ll1.a(width);
			ll1.a(width*3, width*3);
			MsubString=getResources().getString(R.string.cc_high)+"-"+getResources().getString(R.string.cc_cordon);
			ll1.a(MsubString);
			ll2 = new com.github.mikephil.charting.c.g(55f, "");
			ll2.a(width);
			ll2.a(width*3, width*3);
			MsubString=getResources().getString(R.string.cc_low)+"-"+getResources().getString(R.string.cc_cordon);
			ll2.a(MsubString);
			leftAxis.a(ll1);
			leftAxis.a(ll2);
		}else if(mType2.equals("visionValue")){
			
				leftAxis = mChart.z();
				// These two lines at 1.5 and 0.8 get no label text.
				ll1 = new com.github.mikephil.charting.c.g(1.5f, "");
				ll1.a(width);
				ll1.a(width*3, width*3);
				ll2 = new com.github.mikephil.charting.c.g(0.8f, "");
				ll2.a(width);
				ll2.a(width*3, width*3);
				leftAxis.a(ll1);
				leftAxis.a(ll2);
		}
		else if(mType2.equals("oxygen")){
			leftAxis = mChart.z();
			// Only one line, at 90, with no label.
			ll1 = new com.github.mikephil.charting.c.g(90f, "");
			ll1.a(width);
			ll1.a(width*3, width*3);
			leftAxis.a(ll1);
		}
		else if(mType2.equals("bloodPressure")){
			
				leftAxis = mChart.z();
				// Lines at 140 and 90, with the same high and low labels as bmi.
				ll1 = new com.github.mikephil.charting.c.g(140f, "");
				ll1.a(width);
				ll1.a(width*3, width*3);
				MsubString=getResources().getString(R.string.cc_high)+"-"+getResources().getString(R.string.cc_cordon);
				ll1.a(MsubString);
				ll2 = new com.github.mikephil.charting.c.g(90f,"");
				ll2.a(width);
				ll2.a(width*3, width*3);
				MsubString=getResources().getString(R.string.cc_low)+"-"+getResources().getString(R.string.cc_cordon);
				ll2.a(MsubString);
				leftAxis.a(ll1);
				leftAxis.a(ll2);
		}
		
	
		}
	
	
	/**
	 * Fills the header charts from every loaded record; any parse error or index error is caught
	 * and printed, which leaves the chart as it was before the call.
	 */
	private void updateHeaderView(ArrayList<View> headerViews, ArrayList<?> datas) {
		try {

			for (int i = 0;i< datas.size();i++) {
				View headerView = headerViews.get(i);
				if (headerView instanceof BarChart) {
					if (isBar()) {
		                BarChart mChart = (BarChart) headerView;
		                ArrayList<String> xVals = new ArrayList<String>();
		                ArrayList<com.github.mikephil.charting.d.c_2> yVals = new ArrayList<com.github.mikephil.charting.d.c_2>();
			                for (int j = 0; j < datas.size(); j++) {	
			                	// The displayed value, taken from the RecordData row, carries a
			                	// unit suffix that must be removed before parsing.
			                	String mStrPowder = ((RecordData)datas.get(j)).getValue_multilang(getActivity());
								// Strips the three unit suffixes so that, for example, "170厘米"
								// becomes "170" and parses to 170f; any other text makes
								// parseFloat throw and ends the whole update.
								float mPowder = Float.parseFloat(mStrPowder.replace("厘米", "").replace("公斤", "").replace("摄氏度", ""));
								com.github.mikephil.charting.d.c_2 mTestentry = new com.github.mikephil.charting.d.c_2(mPowder, j);
			                    yVals.add(mTestentry);
			                    
			                    // Each bar's x position j is paired with that record's day as its
			                    // label.
			                    xVals.add(((RecordData)datas.get(j)).getDay());
			                }


			                com.github.mikephil.charting.d.b_2 set1 = new com.github.mikephil.charting.d.b_2(yVals, "");
			                set1.e();
			                set1.e(getResources().getColor(R.color.wear_blue_button_normal_bkg));
			                
			                ArrayList<com.github.mikephil.charting.d.b_2> dataSets = new ArrayList<com.github.mikephil.charting.d.b_2>();
			                dataSets.add(set1);
			 
			                com.github.mikephil.charting.d.a_2 data = new com.github.mikephil.charting.d.a_2(xVals, dataSets);
			                data.a(10f);
			                data.a(mTf);
			                mChart.a(data);
			                mChart.M();
			                // Returns once the first bar chart header has been filled.
			                return;
					}else if(isTwoBar()){
						 BarChart mChart = (BarChart) headerView;
						 ArrayList<String> xVals = new ArrayList<String>();
						 ArrayList<com.github.mikephil.charting.d.c_2> yValsh = new ArrayList<com.github.mikephil.charting.d.c_2>();
						 ArrayList<com.github.mikephil.charting.d.c_2> yValsl = new ArrayList<com.github.mikephil.charting.d.c_2>();
					 for (int j = 0; j < datas.size(); j++) {
						 
						 // Normalises a value such as "120 ~ 80" to "120/80" and splits it into a
						 // high part and a low part for the two series.
						 String str = ((RecordData)datas.get(j)).getValue_multilang(getActivity()).replace(" ", "").replace("~", "/");
						 String[] strs=str.split("/");
						 // Records that do not give exactly two parts are skipped; the loop index
						 // still advances, so later entries keep their original j.
						 if(strs.length!=2){
							 continue;
						 }
						 
						 float mValueh=Float.parseFloat(strs[0]);
						 float mValuel=Float.parseFloat(strs[1]);
						 com.github.mikephil.charting.d.c_2 mTestentryh=new com.github.mikephil.charting.d.c_2(mValueh,j);
						 com.github.mikephil.charting.d.c_2 mTestentryl=new com.github.mikephil.charting.d.c_2(mValuel,j);
						 yValsh.add(mTestentryh);
						 yValsl.add(mTestentryl);
						 xVals.add(((RecordData)datas.get(j)).getDay());
					 }
					 // The high series uses the blue colour and the low series uses the green
					 // colour, in that order in the data set list.
					 com.github.mikephil.charting.d.b_2 set1 = new com.github.mikephil.charting.d.b_2(yValsh, "");
		 				set1.e();
		 				set1.e(getResources().getColor(R.color.wear_blue_button_normal_bkg));
		 				com.github.mikephil.charting.d.b_2 set2 = new com.github.mikephil.charting.d.b_2(yValsl, "");
		 				set2.e();
		 				set2.e(getResources().getColor(R.color.add_reg_grogress_green));
		 			 
		 			 
		 			 ArrayList<com.github.mikephil.charting.d.b_2> dataSets = new ArrayList<com.github.mikephil.charting.d.b_2>();
		 			 dataSets.add(set1);
		 			 dataSets.add(set2);
		 			
					 com.github.mikephil.charting.d.a_2 data = new com.github.mikephil.charting.d.a_2(xVals, dataSets);
					  data.a(10f);
					  data.a(mTf);

					 mChart.a(data);
					 mChart.M();
					}
				}else if(headerView instanceof BubbleChart){
					BubbleChart mChart= (BubbleChart) headerView;
					ArrayList<String> xVals = new ArrayList<String>();
					ArrayList<com.github.mikephil.charting.d.h> vals1 = new ArrayList<com.github.mikephil.charting.d.h>();

				
					 // Maps each record to a bubble row built from j, val1 and size.
					 for (int j=0;j<datas.size();j++) {
						  float val1 = 1f;
						 float size = 1f;
						 String str=((RecordData)datas.get(j)).getValue_multilang(getActivity());
						 // A value equal to the normal string gives val1 1 and size 1; any other
						 // value gives val1 0 and size 0.99.
						 if(str.equals(getResources().getString(R.string.cc_data_normal))){
							 size = 1f;
							 val1 = 1f;
						
						 }else {
							 size = 0.99f;
							 val1 = 0f;
							
						 }
						 vals1.add(new com.github.mikephil.charting.d.h(j, val1,size));
			             xVals.add(((RecordData)datas.get(j)).getDay());
						 
					 }
					
					com.github.mikephil.charting.d.g set1 = new com.github.mikephil.charting.d.g(vals1, "");
					set1.b(COLORFUL_COLORS[0]);
					set1.a(true);

					ArrayList<com.github.mikephil.charting.d.g> dataSets = new ArrayList<com.github.mikephil.charting.d.g>();
					dataSets.add(set1);

                    com.github.mikephil.charting.d.f data = new com.github.mikephil.charting.d.f(xVals, dataSets);
                    data.a(mTf);
                    data.a(8f);
                    data.n();
                    data.a();

                    mChart.a(data);
		            mChart.M();
					
				}
				
						
			}
	
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected int getBatchSize() {
		// The page size, which also drives the footer and load-more rules in refreshListView.
		return 20;
	}

	@Override
	protected G7BaseAdapter getListAdapter() {
		G7BaseAdapter localAdapter = new G7BaseAdapter(getActivity());
		// Each RecordData row in the list is bound through DataRecordViewHolder2.
		localAdapter.setHolderForObject(RecordData.class, DataRecordViewHolder2.class);
		return localAdapter;
	}

	private int mStartNum = 0;
	@Override
	protected ApiRequest getLoadDataWebOperation(int startNum, int offeset) {
		// Stores the start offset of the latest request; the request carries mType and mUsername
		// set by initData.
		mStartNum = startNum;
		return new HistoryLoadOperation(mType, mUsername, startNum, offeset, getWebOperationCallback(startNum));
	}    
	
	@Override
	protected OperationCallback getWebOperationCallback(int startNum) {
		OperationCallback value = super.getWebOperationCallback(startNum);
		// Wraps the superclass callback together with this fragment and the start offset, so the
		// result can be routed back to the page that asked for it.
		return new FragmentOperationCallback(this, getActivity(), startNum, value);
	}

	
	
	private String mUsername = "";
	private String mTypeName = "";
	/**
	 * Must run before the first load, because both the request and the header choice read the
	 * values set here.
	 */
	public void initData(String type, String summary, String username) {
		mUsername = username;
		mTypeName = summary;
		mType = type;
	}
	
	@Override
	protected void initView(View view) {
		super.initView(view);

		// Removes the row dividers and the selection highlight.
		this.getListView().setDividerHeight(0);
		this.getListView().setSelector(new ColorDrawable(android.R.color.transparent));
		enablePullRefresh(true);

		// The chart builders and the header updates read this typeface.
		mTf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/digital.ttf");
        
	}
	
	@Override
	protected boolean isLoadMoreEnabled() {
		return true;
	}

	@Override
	protected boolean isPullRefreshEnabled() {
		return true;
	}
	
	

	@Override
	protected void loadDataList(boolean clearOldData, boolean bPullToFresh) {
    	// When clearOldData is true, the next page starts after the rows already held, for example
    	// at 40 after two full pages. Otherwise the request starts at 0 and the status shows
    	// refreshing or loading.
    	int startIndex = 0;
    	if(clearOldData) {
        	startIndex = mDataArray.size();
    	} else if (bPullToFresh) {
            setListStatus(ListState.STATE_REFRESH, R.string.pull_to_refresh_refreshing_label);
    	} else {
            setListStatus(ListState.STATE_LOADING);
    	}
    	getScheduler().sendOperation(getLoadDataWebOperation(startIndex, getBatchSize()));
	}
	
    @Override
	public void onResume() {
		super.onResume();
		
		// Each resume reloads from the first row, and refreshListView then replaces the list.
		loadDataList(false, false);
	}
    
    
    
    protected void refreshListView(boolean clearOldData, RequestResult resultData) {
    	HistoryLoadResult localResultData = (HistoryLoadResult)resultData.getData();

    	List dataList = localResultData.list;
		// A missing list is treated as an empty page.
		if (dataList == null)
			dataList = new ArrayList<Object>();

		try {
			// A partial page, with 1 to 19 rows, is taken as the last one and adds the no-more
			// footer once; an empty page adds no footer.
			if (dataList.size() > 0 && dataList.size() < getBatchSize()) {
				if (!mHasFooter) {
					mAdapter.addFooter(getFooterView());
					mHasFooter = true;
				}
			}
			
			// Sets the type on the view holder before any row is bound.
			DataRecordViewHolder2.setType(mType);
			preProcessData(dataList);
			// A false flag means a reload from offset 0, so the old rows and adapter items are
			// dropped before the new page is appended.
			if(!clearOldData) {
				mDataArray.clear();
				mAdapter.clearItems();
			}
			mDataArray.addAll(dataList);
			
			// The header is created only on the first refresh; after that, only its data is
			// replaced.
			if (noHeader) {
				final View header = getHeaderView(mDataArray);
				if(header!=null){
				mAdapter.addHeader(header);
				}
				noHeader = false;
				updateHeaderView(mAdapter.getHeaders(),mDataArray);
			}else{
				updateHeaderView(mAdapter.getHeaders(),mDataArray);
			}
			
			postProcessData(mDataArray);
			// Adds only this page as a new adapter group, while the header is drawn from all
			// loaded rows.
			mAdapter.addGroup(dataList, getListTitle(isLoadMoreEnabled()));
			mAdapter.notifyDataSetChanged();
			
			if ( mDataArray.size() > 0) {
				setListStatus(ListState.STATE_IDLE);
			} else {
				setListStatus(ListState.STATE_EMPTY, R.string.no_content);
			}
			// Load more stays on only when the page was full; for example, 20 rows enable it and 7
			// rows disable it.
			enableLoadMore(isLoadMoreEnabled() && dataList.size() >= getBatchSize());
			if(isLoadMoreEnabled()){
				if(dataList.size() < getBatchSize()){
					enableLoadMore(false);
				}else{
					enableLoadMore(true);
				}
			}
			mAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
