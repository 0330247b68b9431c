/*
 * Binds one stored health record to a list row: the date and time split from its timestamp, its
 * value text, and a result line with a face icon and a short verdict. The verdict and the face
 * both depend on a static record type that every instance reads, so setType must run before rows
 * bind. setData drives the binding and calls getFaceIdByData and getResultStringByData, which walk
 * the same ordered chain of per-type thresholds, one returning a drawable id and the other a
 * string. The "emo" type skips that chain and shows only a converted value.
 */
package comm.cchong.DataRecorder.MPChart;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BreathRatePro.R;
import comm.cchong.DataRecorder.bmi.BmiUtils;
import comm.cchong.DataRecorder.item.RecordData;
import comm.cchong.DataRecorder.DataRecorderUtils;
import comm.cchong.G7Annotation.Adapter.G7ViewHolder;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.Measure.bloodpressure.BloodPressureEvaluator;

public class DataRecordViewHolder2 extends G7ViewHolder<RecordData> {
    /**
     * Shared by all holders; while it is empty no type branch matches, so only the generic normal
     * and suspected text checks apply and everything else gets the smiling face.
     */
    private static String type = "";

    public static void setType(String type) {
        DataRecordViewHolder2.type = type;
    }

    @ViewBinding(id = R.id.textview_date)
    private TextView mDate;

    @ViewBinding(id = R.id.textview_time)
    private TextView mTime;

    @ViewBinding(id = R.id.textview_value)
    private TextView mValue;

    @ViewBinding(id = R.id.textview_result)
    private TextView mResult;

    /**
     * Returns the string for the highest threshold the reading reaches, checked from the top down:
     * 16500 misses 17000 but reaches 16000 and gets the 16000 string; anything below 8000,
     * negatives included, gets the 0000 string.
     */
    private String getListenResultTxt(Context pContext, int value) {
        if (value >= 19000)
            return pContext.getString(R.string.cc_measure_listen_result_19000_2);
        else if (value >= 17000)
            return pContext.getString(R.string.cc_measure_listen_result_17000_2);
        else if (value >= 16000)
            return pContext.getString(R.string.cc_measure_listen_result_16000_2);
        else if (value >= 15000)
            return pContext.getString(R.string.cc_measure_listen_result_15000_2);
        else if (value >= 12000)
            return pContext.getString(R.string.cc_measure_listen_result_12000_2);
        else if (value >= 8000)
            return pContext.getString(R.string.cc_measure_listen_result_8000_2);
        else
            return pContext.getString(R.string.cc_measure_listen_result_0000_2);
    }

    @Override
    public int getViewLayout(RecordData data) {
        // Every record uses the same row layout, whatever its type.
        return R.layout.item_web_data_recorder_list;
    }

    /**
     * Parse errors are not caught here and propagate to setData's catch, which then leaves that
     * row's face and verdict unset. A branch that finds no problem falls through to the smiling
     * face at the end.
     */
    public int getFaceIdByData(Context context, RecordData recordData) {
        if (type.equals("bloodPressure")) {
            // The value must be two integers joined by a slash; both go to the evaluator. A value
            // that does not split into exactly two parts falls through to the default face.
            String[] tmp = recordData.getValue().split("/");
            if (tmp.length == 2) {
                int val = BloodPressureEvaluator.getBloodPressLevel(
                        Integer.parseInt(tmp[0]),
                        Integer.parseInt(tmp[1]));
                // Levels 1, 4 and 11 give the sad face, 2 laughing, 3 smiling, 5 and 6 crying; any
                // other level falls through to the default.
                if (val == 1)
                    return R.drawable.face_rili_prinksad;
                else if (val == 2)
                    return R.drawable.face_rili_prinklaugh;
                else if (val == 3)
                    return R.drawable.face_rili_prinksmile;
                else if (val == 4 || val == 11)
                    return R.drawable.face_rili_prinksad;
                else if (val == 5 || val == 6)
                    return R.drawable.face_rili_prinkcry;
            }
        } else if (type.equals("heartRate")) {
            int rate = Integer.parseInt(recordData.getValue());
            // Both limits are exclusive: 95 and 50 fall through to the smiling default, while 96
            // or 49 get the sad face.
            if (rate > 95 || rate < 50) {
                return R.drawable.face_rili_prinksad;
            }
        } else if (recordData.getValue().equals("正常") || recordData.getValue_multilang(context).equals(context.getString(R.string.cc_data_normal))) {
            // Reached for every type except blood pressure and heart rate before that type's own
            // check, so a value equal to the fixed normal text or its localized string gets this
            // face whatever the type.
            return R.drawable.face_rili_prinksmile;
        } else if (recordData.getValue().equals("疑似") || recordData.getValue_multilang(context).equals(context.getString(R.string.cc_data_disnormal))) {
            return R.drawable.face_rili_prinksad;
        } else if (type.equals("temperature")) {
            // The fixed Celsius suffix is stripped from the localized value before parsing; 37.5
            // gets the sad face, while 37.4 itself does not.
            if (Float.parseFloat(recordData.getValue_multilang(context).replace("摄氏度", "")) > 37.4f) {
                return R.drawable.face_rili_prinksad;
            }
        } else if (type.equals("visionValue")) {
            if (Float.parseFloat(recordData.getValue()) < 0.8f) {
                return R.drawable.face_rili_prinksad;
            }
        } else if (type.equals("kkk")) {
            if (Float.parseFloat(recordData.getValue()) > 0.47f) {
                return R.drawable.face_rili_prinksad;
            }
        } else if (type.equals("oxygen")) {
            if (Integer.parseInt(recordData.getValue()) < 90) {
                return R.drawable.face_rili_prinksad;
            }
        } else if (type.equals("breathRate")) {
            // Readings from 12 to 25 inclusive fall through to the default face.
            if (Integer.parseInt(recordData.getValue()) > 25) {
                return R.drawable.face_rili_prinksad;
            } else if (Integer.parseInt(recordData.getValue()) < 12) {
                return R.drawable.face_rili_prinksad;
            }
        } else if (type.equals("lungsBreath")) {
            if (Integer.parseInt(recordData.getValue()) < 2500) {
                return R.drawable.face_rili_prinksad;
            }
        } else if (type.equals("xinliKangya")) {
            if (Integer.parseInt(recordData.getValue()) < 70) {
                return R.drawable.face_rili_prinksad;
            }
        } else if (type.equals("listen")
                ) {
            // Only the part after the slash is compared, and this branch returns a face for both
            // outcomes: 12999 sad, 13000 smiling.
            String[] tmp = recordData.getValue().split("/");
            if (tmp.length == 2) {
                int dB = Integer.parseInt(tmp[1]);
                if (dB < 13000) {
                    return R.drawable.face_rili_prinksad;
                }
                return R.drawable.face_rili_prinksmile;
            }
        }
        else if (type.equals("bmi")) {
            // Age and sex come from the app-wide current user, not from the record.
            int age = BloodApp.getInstance().getCCUser().Age;
            String gender = BloodApp.getInstance().getCCUser().Sex;
            // With no sex set, the null face is returned before any BMI is computed.
            if (TextUtils.isEmpty(gender)) {
                return R.drawable.face_rili_null;
            }

            // A zero or negative age is replaced by 20 for the BMI lookup.
            if (age <= 0) {
                age = 20;
            }
            // Only the exact string "male" passes true; any other sex passes false.
            String result = BmiUtils.getBMIResult(context, Float.parseFloat(recordData.getValue()), gender.equals("male") ? true : false, age);
            // The face is chosen by matching the returned text against resource strings: bmi_1 and
            // bmi_3 sad, bmi_4 crying, any other text smiling.
            if (result.equals(context.getString(R.string.cc_data_bmi_1)) || result.equals(context.getString(R.string.cc_data_bmi_3))) {
                return R.drawable.face_rili_prinksad;
            } else if (result.equals(context.getString(R.string.cc_data_bmi_4))) {
                return R.drawable.face_rili_prinkcry;
            } else
                return R.drawable.face_rili_prinksmile;
        }

        return R.drawable.face_rili_prinksmile;
    }

    /**
     * Uses the same branch order as getFaceIdByData; any exception, such as a non-numeric value,
     * is caught and the method returns an empty string.
     */
    public String getResultStringByData(Context context, RecordData recordData) {
        try {
            if (type.equals("bloodPressure")) {
                String[] tmp = recordData.getValue().split("/");
                if (tmp.length == 2) {
                    int val = BloodPressureEvaluator.getBloodPressLevel(
                            Integer.parseInt(tmp[0]),
                            Integer.parseInt(tmp[1]));
                    String string = "";
                    // -1 marks a level with no mapping, which leaves the verdict empty; level 11
                    // maps to the seventh string.
                    int countId = -1;
                    switch (val) {
                        case 1:
                            countId = R.string.short_result_blood_one;
                            break;
                        case 2:
                            countId = R.string.short_result_blood_two;
                            break;
                        case 3:
                            countId = R.string.short_result_blood_three;
                            break;
                        case 4:
                            countId = R.string.short_result_blood_four;
                            break;
                        case 5:
                            countId = R.string.short_result_blood_five;
                            break;
                        case 6:
                            countId = R.string.short_result_blood_six;
                            break;
                        case 11:
                            countId = R.string.short_result_blood_seven;
                            break;
                    }

                    if (countId != -1)
                        string = context.getResources().getString(countId);

                    return string;
                }
            } else if (type.equals("heartRate")) {
                int val = Integer.parseInt(recordData.getValue());
                if (val > 95) {
                    return context.getString(R.string.cc_bodywave_heart_rate_fast);
                } else if (val < 50) {
                    return context.getString(R.string.cc_bodywave_heart_rate_slow);
                } else {
                    return context.getString(R.string.cc_bodywave_heart_rate_normal);
                }
            } else if (recordData.getValue().equals("正常") || recordData.getValue_multilang(context).equals(context.getString(R.string.cc_data_normal))) {
                // Normal and suspected values get no verdict text, only their face.
                return "";
            } else if (recordData.getValue().equals("疑似") || recordData.getValue_multilang(context).equals(context.getString(R.string.cc_data_disnormal))) {
                return "";
            } else if (type.equals("temperature")) {
                if (Float.parseFloat(recordData.getValue_multilang(context).replace("摄氏度", "")) > 37.4f) {
                    return context.getString(R.string.cc_temperature_higher);
                } else {
                    return context.getString(R.string.cc_temperature_normal);
                }
            } else if (type.equals("visionValue")) {
                if (Float.parseFloat(recordData.getValue()) < 0.8f) {
                    return context.getString(R.string.cc_measure_vision_value_myopia);
                } else {
                    return context.getString(R.string.cc_data_normal);
                }
            } else if (type.equals("kkk")) {
                if (Float.parseFloat(recordData.getValue()) > 0.47f) {
                    return context.getString(R.string.cc_high);
                } else {
                    return context.getString(R.string.cc_data_normal);
                }
            } else if (type.equals("oxygen")) {
                if (Integer.parseInt(recordData.getValue()) < 90) {
                    return context.getString(R.string.cc_low);
                } else {
                    return context.getString(R.string.cc_data_normal);
                }
            } else if (type.equals("breathRate")) {
                if (Integer.parseInt(recordData.getValue()) > 25) {
                    return context.getString(R.string.cc_fast);
                } else if (Integer.parseInt(recordData.getValue()) < 12) {
                    return context.getString(R.string.cc_slow);
                } else {
                    return context.getString(R.string.cc_data_normal);
                }
            } else if (type.equals("lungsBreath")) {
                if (Integer.parseInt(recordData.getValue()) < 2500) {
                    return context.getString(R.string.cc_low);
                } else {
                    return context.getString(R.string.cc_data_normal);
                }
            } else if (type.equals("xinliKangya")) {
                // Three bands here against the face's two: below 70 poor, above 85 excellent, 70
                // to 85 inclusive normal.
                int val = Integer.parseInt(recordData.getValue());
                if (val < 70) {
                    return context.getString(R.string.cc_poor);
                } else if (val > 85) {
                    return context.getString(R.string.cc_excellent);
                } else {
                    return context.getString(R.string.cc_data_normal);
                }
            } else if (type.equals("listen")) {
                String[] tmp = recordData.getValue().split("/");
                // A value that does not split into two parts leaves the chain and ends with the
                // empty string below.
                if (tmp.length == 2) {
                    int dB = Integer.parseInt(tmp[1]);
                    return getListenResultTxt(context, dB);
                }
            } else if (type.equals("bmi")) {
                int age = BloodApp.getInstance().getCCUser().Age;
                String gender = BloodApp.getInstance().getCCUser().Sex;
                // Where the face returns the null icon for an empty sex, this method defaults to
                // male so that a verdict is still produced.
                if (TextUtils.isEmpty(gender)) {
                    gender = "male";
                }

                if (age <= 0) {
                    age = 20;
                }
                return BmiUtils.getBMIResult(context, Float.parseFloat(recordData.getValue()), gender.equals("male") ? true : false, age);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return "";
    }

    @Override
    protected void setData(Context context, RecordData data) {
        try {
        	// Emotion records show only the first semicolon-separated part, converted through
        	// getStrBy_rc; date and time are not set and the result line is hidden.
        	if (type.equals("emo")) {
        		if (!TextUtils.isEmpty(data.getValue())) {
	        		String values[] = data.getValue().split(";");
	        		if (values.length > 0) {
	        			mValue.setText(DataRecorderUtils.getStrBy_rc(context, values[0]));
	        		}
        		}
        		
        		mResult.setVisibility(View.GONE);
        		
        	} else {
	            mValue.setText(data.getValue_multilang(context));
	            // The timestamp must have six dash-separated fields, and the year keeps all but
	            // its first two characters, so a four-digit year shows two digits. With any other
	            // field count, date, time, face and verdict are left as they were.
	            String[] str_times = data.getTime().split("-");
	            if (str_times.length == 6) {
	                String year = str_times[0].substring(2);
	                String month = str_times[1];
	                String day = str_times[2];
	
	                mDate.setText(year + "-" + month + "-" + day);
	                mTime.setText(str_times[3] + ":" + str_times[4] + ":" + str_times[5]);
	
	                Drawable drawable = context.getResources().getDrawable(getFaceIdByData(context, data));
	                // setCompoundDrawables draws with the drawable's own bounds, so they are set
	                // to its minimum size first.
	                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
	                mResult.setCompoundDrawables(drawable, null, null, null);
	                mResult.setText(getResultStringByData(context, data));
	            }
        	}
        } catch (Exception e) {
            // Any failure, including one thrown by getFaceIdByData, stops binding at that step
            // while fields set earlier keep their new values.
            e.printStackTrace();
        }
    }
}
