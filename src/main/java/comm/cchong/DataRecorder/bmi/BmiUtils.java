/*
 * Maps a BMI value, an age in whole years and a sex to one of four localized result strings,
 * cc_data_bmi_1 to cc_data_bmi_4, where each step up means a higher BMI band. Ages 6 to 18 each
 * have a separate pair of boy and girl cut-off tables. Any age of 19 or more uses one table for
 * both sexes, and any age under 6 gets an empty string. The class holds no state, so the method
 * can be called from anywhere that has a Context for resource lookup.
 */
package comm.cchong.DataRecorder.bmi;

import android.content.Context;

import comm.cchong.BreathRatePro.R;

/**
 * Holds only a static lookup. It keeps no fields, so repeated calls with the same arguments always
 * pick the same resource.
 */
public final class BmiUtils {

	/**
	 * 判断儿童肥胖水平，根据年龄、性别和BMI值。对于孩子状态仅供参考，视情定夺。
	 * 
	 * @param bmi
	 *            bmi值
	 * @param isMale
	 *            是否是男性
	 * @param year
	 *            多少岁，6岁以下返回空字符串，18岁以上按成人标准
	 * @return 肥胖等级
	 */
	public static String getBMIResult(Context context, float bmi,
			boolean isMale, int year) {
		// Starts empty, so callers get "" both for ages below 6 and when an exception is raised
		// before any band has been assigned.
		String result = "";
		// Any exception thrown inside, such as a failed getString lookup, is caught here. The
		// method then returns whatever result held at that moment instead of propagating the
		// error.
		try
		{
			// Negative ages and ages 0 to 5 skip every table and fall through to return "".
			if (year >= 6) {
				
				// Every age branch applies three ascending cut-offs with strict less-than, so a
				// BMI exactly on a cut-off lands in the higher band. For example, a 6-year-old boy
				// with bmi 16.9 fails the 16.9 test, passes the 18.2 test and gets cc_data_bmi_3.
				if (year == 6) {
					if (isMale) {
						// The float bmi is widened to double before it is compared with these
						// double literals. So 13.4f, which is about 13.39999962, counts as below
						// 13.4 and yields cc_data_bmi_1.
						if(bmi < 13.4){
							result = context.getString(R.string.cc_data_bmi_1);
						}else if(bmi < 16.9){
							result = context.getString(R.string.cc_data_bmi_2);
						}else if(bmi < 18.2){
							result = context.getString(R.string.cc_data_bmi_3);
						}else{
							// Also reached by NaN, because every comparison with NaN is false. A
							// NaN bmi therefore gets cc_data_bmi_4, and a negative bmi always gets
							// cc_data_bmi_1.
							result = context.getString(R.string.cc_data_bmi_4);
						}
					} else {
						// Girls' cut-offs differ from boys' at the same age. At age 6 the lowest
						// band ends at 13.1 instead of 13.4, so a girl at 13.2 gets cc_data_bmi_2
						// where a boy would get cc_data_bmi_1.
						if(bmi < 13.1){
							result = context.getString(R.string.cc_data_bmi_1);
						}else if(bmi < 16.7){
							result = context.getString(R.string.cc_data_bmi_2);
						}else if(bmi < 18.1){
							result = context.getString(R.string.cc_data_bmi_3);
						}else{
							result = context.getString(R.string.cc_data_bmi_4);
						}
					}
				} else if (year == 7) {
					if (isMale) {
						if(bmi < 13.6){
							result = context.getString(R.string.cc_data_bmi_1);
						}else if(bmi < 17.4){
							result = context.getString(R.string.cc_data_bmi_2);
						}else if(bmi < 19.2){
							result = context.getString(R.string.cc_data_bmi_3);
						}else{
							result = context.getString(R.string.cc_data_bmi_4);
						}
					} else {
						if(bmi < 13.2){
							result = context.getString(R.string.cc_data_bmi_1);
						}else if(bmi < 17.2){
							result = context.getString(R.string.cc_data_bmi_2);
						}else if(bmi < 18.9){
							result = context.getString(R.string.cc_data_bmi_3);
						}else{
							result = context.getString(R.string.cc_data_bmi_4);
						}
					}
				} else if (year == 8) {
					if (isMale) {
						if(bmi < 13.8){
							result = context.getString(R.string.cc_data_bmi_1);
						}else if(bmi < 18.1){
							result = context.getString(R.string.cc_data_bmi_2);
						}else if(bmi < 20.3){
							result = context.getString(R.string.cc_data_bmi_3);
						}else{
							result = context.getString(R.string.cc_data_bmi_4);
						}
					} else {
						if(bmi < 13.4){
							result = context.getString(R.string.cc_data_bmi_1);
						}else if(bmi < 18.1){
							result = context.getString(R.string.cc_data_bmi_2);
						}else if(bmi < 19.9){
							result = context.getString(R.string.cc_data_bmi_3);
						}else{
							result = context.getString(R.string.cc_data_bmi_4);
						}
					}
				} else if (year == 9) {
					if (isMale) {
						// All cut-offs rise with age. A boy with bmi 19.0 gets cc_data_bmi_3 at
						// age 9, because 19.0 is not below 18.9 but is below 21.4, and
						// cc_data_bmi_2 at age 10, because 19.0 is below 19.6.
						if(bmi < 14.0){
							result = context.getString(R.string.cc_data_bmi_1);
						}else if(bmi < 18.9){
							result = context.getString(R.string.cc_data_bmi_2);
						}else if(bmi < 21.4){
							result = context.getString(R.string.cc_data_bmi_3);
						}else{
							result = context.getString(R.string.cc_data_bmi_4);
						}
					} else {
						if(bmi < 13.7){
							result = context.getString(R.string.cc_data_bmi_1);
						}else if(bmi < 19.0){
							result = context.getString(R.string.cc_data_bmi_2);
						}else if(bmi < 21.0){ 
							result = context.getString(R.string.cc_data_bmi_3);
						}else{
							result = context.getString(R.string.cc_data_bmi_4);
						}
					}
				} else if (year == 10) {
					if (isMale) {
						if(bmi < 14.3){
							result = context.getString(R.string.cc_data_bmi_1);
						}else if(bmi < 19.6){
							result = context.getString(R.string.cc_data_bmi_2);
						}else if(bmi < 22.5){
							result = context.getString(R.string.cc_data_bmi_3);
						}else{
							result = context.getString(R.string.cc_data_bmi_4);
						}
					} else {
						if(bmi < 14.1){
							result = context.getString(R.string.cc_data_bmi_1);
						}else if(bmi < 20.0){
							result = context.getString(R.string.cc_data_bmi_2);
						}else if(bmi < 22.1){
							result = context.getString(R.string.cc_data_bmi_3);
						}else{
							result = context.getString(R.string.cc_data_bmi_4);
						}
					}
				} else if (year == 11) {
					if (isMale) {
						if(bmi < 14.7){
							result = context.getString(R.string.cc_data_bmi_1);
						}else if(bmi < 20.3){
							result = context.getString(R.string.cc_data_bmi_2);
						}else if(bmi < 23.6){
							result = context.getString(R.string.cc_data_bmi_3);
						}else{
							result = context.getString(R.string.cc_data_bmi_4);
						}
					} else {
						if(bmi < 14.6){
							result = context.getString(R.string.cc_data_bmi_1);
						}else if(bmi < 21.1){
							result = context.getString(R.string.cc_data_bmi_2);
						}else if(bmi < 23.3){
							result = context.getString(R.string.cc_data_bmi_3);
						}else{
							result = context.getString(R.string.cc_data_bmi_4);
						}
					}
				} else if (year == 12) {
					if (isMale) {
						if(bmi < 15.1){
							result = context.getString(R.string.cc_data_bmi_1);
						}else if(bmi < 21.0){
							result = context.getString(R.string.cc_data_bmi_2);
						}else if(bmi < 24.7){
							result = context.getString(R.string.cc_data_bmi_3);
						}else{
							result = context.getString(R.string.cc_data_bmi_4);
						}
					} else {
						if(bmi < 15.2){
							result = context.getString(R.string.cc_data_bmi_1);
						}else if(bmi < 21.9){
							result = context.getString(R.string.cc_data_bmi_2);
						}else if(bmi < 24.5){
							result = context.getString(R.string.cc_data_bmi_3);
						}else{
							result = context.getString(R.string.cc_data_bmi_4);
						}
					}
				} else if (year == 13) {
					if (isMale) {
						if(bmi < 15.7){
							result = context.getString(R.string.cc_data_bmi_1);
						}else if(bmi < 21.9){
							result = context.getString(R.string.cc_data_bmi_2);
						}else if(bmi < 25.7){
							result = context.getString(R.string.cc_data_bmi_3);
						}else{
							result = context.getString(R.string.cc_data_bmi_4);
						}
					} else {
						if(bmi < 15.8){
							result = context.getString(R.string.cc_data_bmi_1);
						}else if(bmi < 22.6){
							result = context.getString(R.string.cc_data_bmi_2);
						}else if(bmi < 25.6){
							result = context.getString(R.string.cc_data_bmi_3);
						}else{
							result = context.getString(R.string.cc_data_bmi_4);
						}
					}
				} else if (year == 14) {
					if (isMale) {
						if(bmi < 16.3){
							result = context.getString(R.string.cc_data_bmi_1);
						}else if(bmi < 22.6){
							result = context.getString(R.string.cc_data_bmi_2);
						}else if(bmi < 26.4){
							result = context.getString(R.string.cc_data_bmi_3);
						}else{
							result = context.getString(R.string.cc_data_bmi_4);
						}
					} else {
						// At age 14 both sexes share the lowest cut-off of 16.3, so only the two
						// upper cut-offs separate the tables.
						if(bmi < 16.3){
							result = context.getString(R.string.cc_data_bmi_1);
						}else if(bmi < 23.0){
							result = context.getString(R.string.cc_data_bmi_2);
						}else if(bmi < 26.3){
							result = context.getString(R.string.cc_data_bmi_3);
						}else{
							result = context.getString(R.string.cc_data_bmi_4);
						}
					}
				} else if (year == 15) {
					if (isMale) {
						if(bmi < 16.8){
							result = context.getString(R.string.cc_data_bmi_1);
						}else if(bmi < 23.1){
							result = context.getString(R.string.cc_data_bmi_2);
						}else if(bmi < 26.9){
							result = context.getString(R.string.cc_data_bmi_3);
						}else{
							result = context.getString(R.string.cc_data_bmi_4);
						}
					} else {
						if(bmi < 16.7){
							result = context.getString(R.string.cc_data_bmi_1);
						}else if(bmi < 23.4){
							result = context.getString(R.string.cc_data_bmi_2);
						}else if(bmi < 26.9){
							result = context.getString(R.string.cc_data_bmi_3);
						}else{
							result = context.getString(R.string.cc_data_bmi_4);
						}
					}
				} else if (year == 16) {
					if (isMale) {
						if(bmi < 17.3){
							result = context.getString(R.string.cc_data_bmi_1);
						}else if(bmi < 23.5){
							result = context.getString(R.string.cc_data_bmi_2);
						}else if(bmi < 27.4){
							result = context.getString(R.string.cc_data_bmi_3);
						}else{
							result = context.getString(R.string.cc_data_bmi_4);
						}
					} else {
						if(bmi < 16.9){
							result = context.getString(R.string.cc_data_bmi_1);
						}else if(bmi < 23.7){
							result = context.getString(R.string.cc_data_bmi_2);
						}else if(bmi < 27.4){
							result = context.getString(R.string.cc_data_bmi_3);
						}else{
							result = context.getString(R.string.cc_data_bmi_4);
						}
					}
				} else if (year == 17) {
					if (isMale) {
						if(bmi < 17.7){
							result = context.getString(R.string.cc_data_bmi_1);
						}else if(bmi < 23.8){
							result = context.getString(R.string.cc_data_bmi_2);
						}else if(bmi < 27.8){
							result = context.getString(R.string.cc_data_bmi_3);
						}else{
							result = context.getString(R.string.cc_data_bmi_4);
						}
					} else {
						if(bmi < 17.1){
							result = context.getString(R.string.cc_data_bmi_1);
						}else if(bmi < 23.8){
							result = context.getString(R.string.cc_data_bmi_2);
						}else if(bmi < 27.7){
							result = context.getString(R.string.cc_data_bmi_3);
						}else{
							result = context.getString(R.string.cc_data_bmi_4);
						}
					}
				} else if (year == 18) {
					// Age 18 already uses the adult upper cut-offs of 24.0 and 28.0 but keeps its
					// own lower ones. With bmi 18.2, a boy gets cc_data_bmi_2 here, since 18.2 is
					// not below 18.1, while any adult aged 19 or more gets cc_data_bmi_1, since
					// 18.2 is below 18.5.
					if (isMale) {
						if(bmi < 18.1){
							result = context.getString(R.string.cc_data_bmi_1);
						}else if(bmi < 24.0){
							result = context.getString(R.string.cc_data_bmi_2);
						}else if(bmi < 28.0){
							result = context.getString(R.string.cc_data_bmi_3);
						}else{
							result = context.getString(R.string.cc_data_bmi_4);
						}
					} else {
						// The girls' age-18 lowest cut-off of 17.1 is the same as at 17, while the
						// middle cut-off moves from 23.8 to 24.0.
						if(bmi < 17.1){
							result = context.getString(R.string.cc_data_bmi_1);
						}else if(bmi < 24.0){
							result = context.getString(R.string.cc_data_bmi_2);
						}else if(bmi < 28.0){
							result = context.getString(R.string.cc_data_bmi_3);
						}else{
							result = context.getString(R.string.cc_data_bmi_4);
						}
					}
				} else {
					// Reached for any age of 19 or more. isMale is ignored here, so both sexes
					// share the 18.5, 24.0 and 28.0 cut-offs. For example, bmi 24.0 is not below
					// 24.0 but is below 28.0, giving cc_data_bmi_3.
					if(bmi < 18.5){
						result = context.getString(R.string.cc_data_bmi_1);
					}else if(bmi < 24.0){
						result = context.getString(R.string.cc_data_bmi_2);
					}else if(bmi < 28.0){
						result = context.getString(R.string.cc_data_bmi_3);
					}else{
						result = context.getString(R.string.cc_data_bmi_4);
					}
				}
			}
		
		}catch(Exception e)
		{
			// The trace is printed and then execution continues to the return, so callers never
			// see the exception.
			e.printStackTrace();
		}
		
		// The result is never null: it is either "" or a string returned by getString.
		return result;
	}

}
