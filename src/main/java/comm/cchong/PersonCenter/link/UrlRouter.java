package comm.cchong.PersonCenter.link;

import android.content.Context;
import android.content.Intent;

import comm.cchong.BBS.BBSDetailActivity;
import comm.cchong.BBS.BBSHomeListActivity;
import comm.cchong.BBS.News.NewsDetailActivity;
import comm.cchong.BBS.News.NewsListActivity;
import comm.cchong.BreathRatePro.R;
import comm.cchong.DataRecorder.DataGrapActivity;
import comm.cchong.DataRecorder.MPChart.EmoListActivity;
import comm.cchong.DataRecorder.MPChart.HistoryBarChartActivity;
import comm.cchong.DataRecorder.MPChart.HistoryBubbleChartActivity;
import comm.cchong.DataRecorder.MPChart.HistoryTwoBarChartActivity;
import comm.cchong.DataRecorder.MPChart.WaveListActivity;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.HealthPlan.bloodPressure.BloodPressTrainExericeActivity;
import comm.cchong.HealthPlan.bloodPressure.BloodPressTrainTeaActivity;
import comm.cchong.HealthPlan.bloodPressure.BloodPressTrainZhuyuActivity;
import comm.cchong.HealthPlan.listen.ListenTrainExericeActivity;
import comm.cchong.HealthPlan.loseWeight.LoseWeightTrainExericeActivity;
import comm.cchong.HealthPlan.loseWeight.LoseWeightTrainFengmiActivity;
import comm.cchong.HealthPlan.loseWeight.LoseWeightTrainShuiqianActivity;
import comm.cchong.HealthPlan.vision.VisionTrainBlindMoveActivity;
import comm.cchong.HealthPlan.vision.VisionTrainCloseTwoEyeActivity;
import comm.cchong.HealthPlan.vision.VisionTrainExericeActivity;
import comm.cchong.HealthPlan.vision.VisionTrainFocusActivity;
import comm.cchong.HealthPlan.vision.VisionTrainLeftRightBallActivity;
import comm.cchong.HealthPlan.vision.VisionTrainRandomBallActivity;
import comm.cchong.HealthPlan.vision.VisionTrainTwoObjectActivity;
import comm.cchong.HealthPlan.vision.VisionTrainUpDownBallActivity;
import comm.cchong.HealthPlan.vision.VisionTrainZayanActivity;
import comm.cchong.HealthPlan.xinli.XinliKangyaTrainActivity;
import comm.cchong.HealthPlan.xinli.XinliYiyuzhengTrainActivity;
import comm.cchong.HealthPlan.xinli.XinliZibizhengTrainActivity;
import comm.cchong.Measure.BodyWaveActivity;
import comm.cchong.Measure.bloodpressure.BloodPressureDirectMeasureActivity;
import comm.cchong.Measure.breatheRate.BreathRateDirectMeasureActivity;
import comm.cchong.Measure.breatheRate.BreathRateDirectMeasureActivity2;
import comm.cchong.Measure.heartrate.HeartRateDirectMeasureActivity;
import comm.cchong.Measure.listening.ListenDirectMeasureActivity;
import comm.cchong.Measure.lungsbreathe.LungsBreathDirectMeasureActivity;
import comm.cchong.Measure.oxygen.OxygenDirectMeasureActivity;
import comm.cchong.Measure.vision.VisionSemangActivity;
import comm.cchong.Measure.vision.VisionSeruoActivity;
import comm.cchong.Measure.vision.VisionValueActivity;
import comm.cchong.Measure.xinli.XinliKangyaDirectMeasureActivity;
import comm.cchong.Measure.xinli.XinliYiyuDirectMeasureActivity;
import comm.cchong.Measure.xinli.XinliZibiDirectMeasureActivity;
import comm.cchong.PersonCenter.Account.BmiCalActivity;

/**
 * url地址路由
 */

public final class UrlRouter {
	
	/**
	 * 跳转至 具体测量设备
	 */
	public static Intent getCheckIntentByType(Context context, String measureType){
		// The literal comes first in each comparison, so a null measureType matches nothing and
		// reaches the fallback instead of throwing. Matching is exact and case-sensitive, and
		// every key here except "breathRate2" is also a key in getDataListIntentByType, so one
		// type string can route to both the measurement screen and its history.
		if("bloodPressure".equals(measureType)){
			return NV.buildIntent(context, BloodPressureDirectMeasureActivity.class);
		}else if("bmi".equals(measureType)){
			return NV.buildIntent(context, BmiCalActivity.class);
		}else if("visionValue".equals(measureType)){
			return NV.buildIntent(context, VisionValueActivity.class);
		}else if("visionSemang".equals(measureType)){
			return NV.buildIntent(context, VisionSemangActivity.class);
		}else if("visonSeruo".equals(measureType)){
			return NV.buildIntent(context, VisionSeruoActivity.class);
		}else if("listen".equals(measureType)){
			return NV.buildIntent(context, ListenDirectMeasureActivity.class);
		}else if("heartRate".equals(measureType)){
			return NV.buildIntent(context, HeartRateDirectMeasureActivity.class);
		}else if("breathRate".equals(measureType)){
			return NV.buildIntent(context, BreathRateDirectMeasureActivity.class);
		}else if("breathRate2".equals(measureType)){
			// "breathRate2" opens a second breath-rate activity; getDataListIntentByType has no
			// case for it, so its history link falls through to DataGrapActivity.
			return NV.buildIntent(context, BreathRateDirectMeasureActivity2.class);
		}else if("lungsBreath".equals(measureType)){
			return NV.buildIntent(context, LungsBreathDirectMeasureActivity.class);
		}else if("oxygen".equals(measureType)){
			return NV.buildIntent(context, OxygenDirectMeasureActivity.class);
		}else if("xinliKangya".equals(measureType)){
			return NV.buildIntent(context, XinliKangyaDirectMeasureActivity.class);
		}else if("xinliYiyu".equals(measureType)){
			return NV.buildIntent(context, XinliYiyuDirectMeasureActivity.class);
		}else if("xinliZibi".equals(measureType)){
			return NV.buildIntent(context, XinliZibiDirectMeasureActivity.class);
		}else if("kkk".equals(measureType)){
			return NV.buildIntent(context, BodyWaveActivity.class);
		}else if("wave".equals(measureType)){
			return NV.buildIntent(context, BodyWaveActivity.class);
		}else if("emo".equals(measureType)){
			return NV.buildIntent(context, BodyWaveActivity.class);
		}
		// Reached for any other or null type, so this method never returns null.
		return NV.buildIntent(context, BodyWaveActivity.class);
	}
	
	/**
	 * 跳转至 历史记录列表
	 */
	public static Intent getDataListIntentByType(Context context, String dataType){
		// Data types go to one of three chart screens. Two-series types use
		// HistoryTwoBarChartActivity, the bubble chart serves visionSemang, visonSeruo, xinliYiyu
		// and xinliZibi, and the rest use HistoryBarChartActivity. "type" always repeats the
		// matched key.
		if("bloodPressure".equals(dataType)){
			// Labels come from string resources and so follow the device locale, unlike the fixed
			// Chinese "type_name" values in most other branches.
			return NV.buildIntent(context, HistoryTwoBarChartActivity.class, 
					"type", "bloodPressure",
					"type_name", context.getResources().getString(R.string.cc_data_bloodpress),
					"unit_left", context.getResources().getString(R.string.cc_data_bloodpress_high),
					"unit_right", context.getResources().getString(R.string.cc_data_bloodpress_low));
		}else if("stature".equals(dataType)){
			// "data_add_measure" is set to false only for stature, weight, bmi and temperature;
			// the other bar-chart types leave that extra unset.
			return NV.buildIntent(context, HistoryBarChartActivity.class, 
					"type", "stature",
					"type_name", "身高",
					"data_add_measure", false);
		}else if("weight".equals(dataType)){
			return NV.buildIntent(context, HistoryBarChartActivity.class, 
					"type", "weight",
					"type_name", "体重",
					"data_add_measure", false);
		}else if("bmi".equals(dataType)){
			return NV.buildIntent(context, HistoryBarChartActivity.class, 
					"type", "bmi",
					"type_name", "BMI体质指数",
					"data_add_measure", false);
		}else if("temperature".equals(dataType)){
			return NV.buildIntent(context, HistoryBarChartActivity.class, 
					"type", "temperature",
					"type_name", "体温",
					"data_add_measure", false) ;
		}else if("visionValue".equals(dataType)){
			return NV.buildIntent(context, HistoryBarChartActivity.class, 
					"type", "visionValue",
					"type_name", "视力值");
		}else if("visionSemang".equals(dataType)){
			return NV.buildIntent(context, HistoryBubbleChartActivity.class, 
					"type", "visionSemang",
					"type_name", "色盲");
		}else if("visonSeruo".equals(dataType)){
			return NV.buildIntent(context, HistoryBubbleChartActivity.class, 
					"type", "visonSeruo",
					"type_name", "色弱");
		}else if("listen".equals(dataType)){
			// For listen the left unit is the low value and the right the high, the reverse of
			// bloodPressure, which puts high on the left.
			return NV.buildIntent(context, HistoryTwoBarChartActivity.class, 
					"type", "listen",
					"type_name", context.getResources().getString(R.string.cc_data_listen),
					"unit_left", context.getResources().getString(R.string.cc_low),
					"unit_right", context.getResources().getString(R.string.cc_high));
		}else if("heartRate".equals(dataType)){
			return NV.buildIntent(context, HistoryBarChartActivity.class, 
					"type", "heartRate",
					"type_name", "心率");
		}else if("breathRate".equals(dataType)){
			return NV.buildIntent(context, HistoryBarChartActivity.class, 
					"type", "breathRate",
					"type_name", "呼吸频率");
		}else if("lungsBreath".equals(dataType)){
			return NV.buildIntent(context, HistoryBarChartActivity.class, 
					"type", "lungsBreath",
					"type_name", "肺活量");
		}else if("oxygen".equals(dataType)){
			return NV.buildIntent(context, HistoryBarChartActivity.class, 
					"type", "oxygen",
					"type_name", "血氧");
		}else if("xinliKangya".equals(dataType)){
			return NV.buildIntent(context, HistoryBarChartActivity.class, 
					"type", "xinliKangya",
					"type_name", "抗压指数");
		}else if("xinliYiyu".equals(dataType)){
			return NV.buildIntent(context, HistoryBubbleChartActivity.class, 
					"type", "xinliYiyu",
					"type_name", "抑郁症");
		}else if("xinliZibi".equals(dataType)){
			return NV.buildIntent(context, HistoryBubbleChartActivity.class, 
					"type", "xinliZibi",
					"type_name", "自闭症");
		}else if("kkk".equals(dataType)){
			// "kkk" is the only type given "data_add_edit" false rather than "data_add_measure".
			return NV.buildIntent(context, HistoryBarChartActivity.class, 
					"type", "kkk",
					"type_name", "血液粘度", "data_add_edit", false);
		}else if("wave".equals(dataType)){
			// "wave" and "emo" have their own list screens and take no extras.
			return NV.buildIntent(context, WaveListActivity.class);
		}else if("emo".equals(dataType)){
			return NV.buildIntent(context, EmoListActivity.class);
		}
		// Any other or null type, including "breathRate2", opens the general DataGrapActivity.
		return NV.buildIntent(context, DataGrapActivity.class);
	}
	
	/**
	 * 跳转至 运动计划
	 */
	public static Intent getExeIntentByType(Context context, String exeType){
		// The nine vision keys "visionTrain1" to "visionTrain9" each map to a different activity.
		// A null exeType matches no branch and ends in null.
		if("visionTrain1".equals(exeType)){
			
			return NV.buildIntent(context, VisionTrainExericeActivity.class);
		}else if("visionTrain2".equals(exeType)){
			
			return NV.buildIntent(context, VisionTrainCloseTwoEyeActivity.class);
		}else if("visionTrain3".equals(exeType)){
			
			return NV.buildIntent(context, VisionTrainBlindMoveActivity.class);
		}else if("visionTrain4".equals(exeType)){
			
			return NV.buildIntent(context, VisionTrainRandomBallActivity.class);
		}else if("visionTrain5".equals(exeType)){
			
			return NV.buildIntent(context, VisionTrainLeftRightBallActivity.class);
		}else if("visionTrain6".equals(exeType)){
			
			return NV.buildIntent(context, VisionTrainUpDownBallActivity.class);
		}else if("visionTrain7".equals(exeType)){
			
			return NV.buildIntent(context, VisionTrainFocusActivity.class);
		}else if("visionTrain8".equals(exeType)){
			
			return NV.buildIntent(context, VisionTrainZayanActivity.class);
		}else if("visionTrain9".equals(exeType)){
			
			return NV.buildIntent(context, VisionTrainTwoObjectActivity.class);
		}else if("listenTrain1".equals(exeType)){
			
			// "listenTrain1" to "listenTrain5" all open ListenTrainExericeActivity and differ only
			// by the int "step" extra; for example, "listenTrain3" gives step 3.
			return NV.buildIntent(context, ListenTrainExericeActivity.class, "step",  1);
		}else if("listenTrain2".equals(exeType)){
			
			return NV.buildIntent(context, ListenTrainExericeActivity.class, "step",  2);
		}else if("listenTrain3".equals(exeType)){
			
			return NV.buildIntent(context, ListenTrainExericeActivity.class, "step",  3);
		}else if("listenTrain4".equals(exeType)){
			
			return NV.buildIntent(context, ListenTrainExericeActivity.class, "step",  4);
		}else if("listenTrain5".equals(exeType)){
			
			return NV.buildIntent(context, ListenTrainExericeActivity.class, "step",  5);
		}else if("bloodPressTrain1".equals(exeType)){
			
			// Blood-pressure, weight and psychology keys each map to their own activity, with no
			// extras.
			return NV.buildIntent(context, BloodPressTrainExericeActivity.class);
		}else if("bloodPressTrain2".equals(exeType)){
			
			return NV.buildIntent(context, BloodPressTrainZhuyuActivity.class);
		}else if("bloodPressTrain3".equals(exeType)){
			
			return NV.buildIntent(context, BloodPressTrainTeaActivity.class);
		}else if("weightTrain1".equals(exeType)){
			
			return NV.buildIntent(context, LoseWeightTrainExericeActivity.class);
		}else if("weightTrain2".equals(exeType)){
			
			return NV.buildIntent(context, LoseWeightTrainShuiqianActivity.class);
		}else if("weightTrain3".equals(exeType)){
			
			return NV.buildIntent(context, LoseWeightTrainFengmiActivity.class);
		}else if("kangya".equals(exeType)){
			
			return NV.buildIntent(context, XinliKangyaTrainActivity.class);
		}else if("yiyu".equals(exeType)){
			
			return NV.buildIntent(context, XinliYiyuzhengTrainActivity.class);
		}else if("zibi".equals(exeType)){
			
			return NV.buildIntent(context, XinliZibizhengTrainActivity.class);
		}
		return null;
	}
	
	/**
	 * 根据url路由地址, 返回Intent
	 */
	public static Intent getIntentByURL(final Context context, final String url){
		Intent intent = null;
		
		String url_data = null;
		String[] url_list = null;
		
		// A null url throws NullPointerException at startsWith and a non-numeric id throws
		// NumberFormatException at parseInt; both are caught below and yield null.
		try {
			// The prefix check is case-sensitive; any other scheme leaves url_data null, which
			// ends in a null result.
			if (url .startsWith("cchong://")) {
				url_data = url.substring("cchong://".length());
			}
			if (url_data != null) {
				url_list = url_data.split("/");
			}
			
			if (url_list == null || url_list.length < 2) {
				return intent;
			}
			
			// Roots are matched exactly and case-sensitively against the six names below.
			String root = url_list[0];
			if (root.equals("news")) { // 跳转至 资讯详情
				if (url_list.length >= 2) {
					intent = NV.buildIntent(context, NewsDetailActivity.class, "z0",
							Integer.parseInt(url_list[1]));
				} else {
					intent = NV.buildIntent(context, NewsListActivity.class);
				}
			}else if (root.equals("topic")) { // 跳转至 论坛帖子详情
				if (url_list.length >= 2) {
					// The topic id goes in the "topic_id" extra as an int, parsed the same way as
					// the news id.
					intent = NV.buildIntent(context, BBSDetailActivity.class, "topic_id",
							Integer.parseInt(url_list[1]));
				} else {
					intent = NV.buildIntent(context, BBSHomeListActivity.class);
				}
			}else if (root.equals("check")) { // 跳转至 具体测量设备
				if (url_list.length >= 2) {
					// The check lookup falls back to BodyWaveActivity for unknown types, so a
					// two-segment check url gets a non-null Intent here.
					intent = getCheckIntentByType(context, url_list[1]);
				} else {
					intent = NV.buildIntent(context, BodyWaveActivity.class);
				}
			}else if (root.equals("view_data_list")) { // 跳转至 历史记录列表
				if (url_list.length >= 2) {
					// The data-list lookup falls back to DataGrapActivity, so the result here is
					// non-null for any data type.
					intent = getDataListIntentByType(context, url_list[1]);
				} else {
					intent = NV.buildIntent(context, DataGrapActivity.class);
				}
			}else if (root.equals("exe_plan")) { // 跳转至 具体运动计划
				if (url_list.length >= 2) {
					// May be null for an unrecognised exercise type.
					intent = getExeIntentByType(context, url_list[1]);
				}
			}else if (root.equals("data_item")) { // 暂不处理
			}
		} catch (Exception e) {
			// Only printed. Each assignment to intent is the last step of its branch, so a thrown
			// exception leaves intent null and the method returns null.
			e.printStackTrace();
		}
		
		return intent;
	}
	
	
	
}
