/*
 * List adapter that shows every stored record of one measurement type, reading the list backwards
 * so the last stored record is the first row. initList loads the records at construction. getView
 * fills each row with the value, date and time, a face icon from getFaceIdByData and a short
 * verdict from getResultStringByData, then wires the remove, confirm, cancel and row click
 * listeners. getIntent, getFaceIdByData and getResultStringByData all branch on the type string
 * and parse the record value. The value format written for a type must therefore match what these
 * parsers split and parse.
 */
package comm.cchong.DataRecorder.MPChart;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BreathRatePro.R;
import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.DataRecorder.bmi.BmiUtils;
import comm.cchong.DataRecorder.item.RecordData;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.Measure.bloodpressure.BloodPressureEvaluator;
import comm.cchong.Measure.bloodpressure.BloodPressureResultActivity;
import comm.cchong.Measure.breatheRate.BreathRateResultActivity;
import comm.cchong.Measure.heartrate.HeartrateResultActivity;
import comm.cchong.Measure.listening.ListenMeasureResultActivity;
import comm.cchong.Measure.lungsbreathe.LungsBreatheResultActivity;
import comm.cchong.Measure.oxygen.OxygenResultActivity;
import comm.cchong.Measure.vision.VisionValueResultActivity;
import comm.cchong.Measure.xinli.XinliKangyaResultActivity;

import java.util.ArrayList;

public final class DataRecordAdapter extends BaseAdapter {
    /**
     * Records as loaded by initList; getItem and getItemId index into it in reverse.
     */
    ArrayList<RecordData> list;
    Context mContext;
    LayoutInflater mInflater;
    /**
     * Type key that selects the parsing and thresholds in getIntent, getFaceIdByData and
     * getResultStringByData.
     */
    String type = "";
    /**
     * Stays null when the two-argument constructor is used.
     */
    DataSyncListener mSyncList = null;

    public DataRecordAdapter(Context context, String type) {
        this.type = type;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(this.mContext);
        initList(context, type);
    }

    /**
     * Same as the two-argument constructor but also keeps a sync listener; the list is loaded
     * before the listener is stored.
     */
    public DataRecordAdapter(Context context, String type, DataSyncListener syncList) {
        this.type = type;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(this.mContext);
        initList(context, type);
        this.mSyncList = syncList;
    }

    @Override
    public final int getCount() {
        return this.list.size();
    }

    @Override
    public final Object getItem(int position) {
        // Rows run backwards through the list: with 5 records, position 0 maps to index 4 and
        // position 4 to index 0.
        return this.list.get((this.list.size() - 1) - position);
    }

    @Override
    public final long getItemId(int position) {
        // The id is the same reversed index, so it names the record's place in list rather than
        // the row position.
        return (this.list.size() - 1) - position;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        TextRecordViewHolder holder;
        // Child views are looked up only for a freshly inflated row; a recycled row reuses the
        // holder kept in its tag.
        if (convertView == null) {
            convertView = this.mInflater.inflate(R.layout.item_data_recorder_list, (ViewGroup) null);
            holder = new TextRecordViewHolder();
            holder.value = (TextView) convertView.findViewById(R.id.textview_value);
            holder.time = (TextView) convertView.findViewById(R.id.textview_time);
            holder.date = (TextView) convertView.findViewById(R.id.textview_date);
            holder.result = (TextView) convertView.findViewById(R.id.textview_result);
            holder.divider = convertView.findViewById(R.id.view_divider);
            convertView.setTag(holder);
        } else {
            holder = (TextRecordViewHolder) convertView.getTag();
        }
        RecordData data = (RecordData) getItem(position);
        if (data != null) {
            // Slashes and tildes become line breaks so two-part values stack: "120/80" shows as
            // two lines, and "20~16000" as "20~" over "16000".
            String item_value = data.getValue_multilang(mContext).replace("/", "\n").replace("~", "~\n");
            holder.value.setText(item_value);
            // The time must have exactly six dash-separated fields. The date is the first field
            // minus its first two characters, joined with the next two by dashes; the time is the
            // last three joined by colons. Any other field count leaves both views unchanged.
            String[] t = data.getTime().split("-");
            if (t.length == 6) {
                holder.date.setText(t[0].substring(2) + "-" + t[1] + "-" + t[2]);
                holder.time.setText(t[3] + ":" + t[4] + ":" + t[5]);
            }
        }
        // Icon and verdict are set even when data is null. Both classifiers then end in their
        // catch, giving the default smile and an empty string.
        Drawable drawableLeft = mContext.getResources().getDrawable(getFaceIdByData(data));
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        holder.result.setCompoundDrawables(drawableLeft, null, null, null);
        holder.result.setText(getResultStringByData(mContext, data));
        // Only the last row shows the divider.
        if (position == getCount() - 1) {
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.GONE);
        }
        // Listeners are created anew on every bind, so a recycled row carries its current position
        // and record rather than those it was first built for.
        convertView.findViewById(R.id.remove_data).setOnClickListener(new TextShowConfirmListener(this));
        convertView.findViewById(R.id.confirm_remove).setOnClickListener(new TextConfirmRemoveListener(this, position));
        convertView.findViewById(R.id.cancel).setOnClickListener(new TextCancelRemoveListener(this));
        convertView.setOnClickListener(new TextItemClickListener(this, data));
        return convertView;
    }

    /**
     * Builds the intent that opens the result screen for a record, passing the parsed value and
     * showCoin false. It returns null for a type without a screen, for a blood pressure or listen
     * value that does not split into exactly two parts, and when any parse throws, since the
     * exception is swallowed.
     */
    final Intent getIntent(RecordData data) {
        try {
            if (this.type.equals("bloodPressure")) {
                // The first slash part is sent as high and the second as low; both must parse as
                // integers after trimming.
                String[] bp = data.getValue().split("/");
                if (bp.length == 2) {
                    bp[0] = bp[0].trim();
                    bp[1] = bp[1].trim();
                    return NV.buildIntent(mContext, BloodPressureResultActivity.class, "high", Integer.parseInt(bp[0]), "low", Integer.parseInt(bp[1]), "showCoin", false);
                }
            } else if (this.type.equals("heartRate")) {
                return NV.buildIntent(mContext, HeartrateResultActivity.class, "rate", Integer.parseInt(data.getValue()), "showCoin", false);
            } else if (this.type.equals("oxygen")) {
                return NV.buildIntent(mContext, OxygenResultActivity.class, "rate", Integer.parseInt(data.getValue()), "showCoin", false);
            } else if (this.type.equals("visionValue")) {
                // Vision is the only type whose value is sent as a float.
                return NV.buildIntent(mContext, VisionValueResultActivity.class, "value", Float.parseFloat(data.getValue()), "showCoin", false);
            } else if (this.type.equals("listen")) {
                // Listen values are split from the localized text rather than the raw value; both
                // halves must be integers after trimming.
                String[] listen = data.getValue_multilang(mContext).split("~");
                if (listen.length == 2) {
                    listen[0] = listen[0].trim();
                    listen[1] = listen[1].trim();
                    return NV.buildIntent(mContext, ListenMeasureResultActivity.class, "valueStart", Integer.parseInt(listen[0]), "valueEnd", Integer.parseInt(listen[1]), "showCoin", false);
                }
            } else if (this.type.equals("breathRate")) {
                return NV.buildIntent(mContext, BreathRateResultActivity.class, "rate", Integer.parseInt(data.getValue()), "showCoin", false);
            } else if (this.type.equals("lungsBreath")) {
                return NV.buildIntent(mContext, LungsBreatheResultActivity.class,"rate", Integer.parseInt(data.getValue()), "showCoin", false);
            } else if(this.type.equals("xinliKangya")) {
                return NV.buildIntent(mContext, XinliKangyaResultActivity.class,"value", Integer.parseInt(data.getValue()), "showCoin", false);
            }
        } catch (Exception ex) {
        }
        return null;
    }

    /**
     * Picks the face icon for a record by parsing its value per type against fixed thresholds. It
     * falls back to the smile when no branch matches or anything throws.
     */
    public final int getFaceIdByData(RecordData data) {
        int resId = R.drawable.face_rili_prinksmile;
        try {
            if (this.type.equals("bloodPressure")) {
                String[] bp = data.getValue().split("/");
                if (bp.length == 2) {
                    // Levels other than 1 to 6 and 11 keep the default smile.
                    int level = BloodPressureEvaluator.getBloodPressLevel(Integer.parseInt(bp[0]), Integer.parseInt(bp[1]));
                    if (level == 1) {
                        resId = R.drawable.face_rili_prinksad;
                    } else if (level == 2) {
                        resId = R.drawable.face_rili_prinklaugh;
                    } else if (level == 3) {
                        resId = R.drawable.face_rili_prinksmile;
                    } else if (level == 4) {
                        resId = R.drawable.face_rili_prinksad;
                    } else if (level == 5) {
                        resId = R.drawable.face_rili_prinkcry;
                    } else if (level == 6) {
                        resId = R.drawable.face_rili_prinkcry;
                    } else if (level == 11) {
                        resId = R.drawable.face_rili_prinksad;
                    }
                }
            } else if (this.type.equals("heartRate")) {
                int rate = Integer.parseInt(data.getValue());
                // Rates 50 to 95 inclusive smile; 96 or 49 gives the sad face.
                resId = (rate > 95 || rate < 50) ? R.drawable.face_rili_prinksad : R.drawable.face_rili_prinksmile;
            } else if (data.getValue_multilang(mContext).equals(mContext.getString(R.string.cc_data_normal))) {
                resId = R.drawable.face_rili_prinksmile;
            } else if (data.getValue_multilang(mContext).equals(mContext.getString(R.string.cc_data_disnormal))) {
                resId = R.drawable.face_rili_prinksad;
            } else if (this.type.equals("temperature")) {
                // Above 37.4 is sad, and 37.4 itself smiles; the localized text is what gets
                // parsed.
                resId = Float.parseFloat(data.getValue_multilang(mContext)) > 37.4f ? R.drawable.face_rili_prinksad : R.drawable.face_rili_prinksmile;
            } else if (this.type.equals("visionValue")) {
                resId = Float.parseFloat(data.getValue()) < 0.8f ? R.drawable.face_rili_prinksad : R.drawable.face_rili_prinksmile;
            } else if (this.type.equals("kkk")) {
                // Above 0.47 is sad; 0.47 and below smile.
                resId = Float.parseFloat(data.getValue()) > 0.47f ? R.drawable.face_rili_prinksad : R.drawable.face_rili_prinksmile;
            } else if (this.type.equals("visionValue")) {
                resId = Float.parseFloat(data.getValue()) < 0.8f ? R.drawable.face_rili_prinksad : R.drawable.face_rili_prinksmile;
            } else if (this.type.equals("oxygen")) {
                // 90 and above smile, 89 and below are sad.
                resId = Integer.parseInt(data.getValue()) >= 90 ? R.drawable.face_rili_prinksmile : R.drawable.face_rili_prinksad;
            } else if (this.type.equals("breathRate")) {
                // 12 to 25 inclusive smile; 11 or 26 is sad.
                resId = Integer.parseInt(data.getValue()) <= 25 && Integer.parseInt(data.getValue()) >= 12 ? R.drawable.face_rili_prinksmile : R.drawable.face_rili_prinksad;
            } else if (this.type.equals("lungsBreath")) {
                // 2500 and above smile.
                resId = Integer.parseInt(data.getValue()) >= 2500 ? R.drawable.face_rili_prinksmile : R.drawable.face_rili_prinksad;
            } else if (this.type.equals("xinliKangya")) {
                // 70 and above smile.
                resId = Integer.parseInt(data.getValue()) >= 70 ? R.drawable.face_rili_prinksmile : R.drawable.face_rili_prinksad;
            } else if (this.type.equals("listen")) {
                String[] tokens = data.getValue_multilang(mContext).split("~");
                if (tokens.length == 2) {
                    // Only the second part counts: "20~14000" smiles and "20~12000" is sad. A
                    // value without exactly two parts keeps the default smile.
                    resId = Integer.parseInt(tokens[1].trim()) >= 13000 ? R.drawable.face_rili_prinksmile : R.drawable.face_rili_prinksad;
                }
            } else if (this.type.equals("bmi")) {
                // A missing sex gives the neutral face before the value is even parsed, and an age
                // of 0 or below is treated as 20.
                int age = BloodApp.getInstance().getCCUser().Age;
                String sex = BloodApp.getInstance().getCCUser().Sex;
                if (TextUtils.isEmpty(sex)) {
                    resId = R.drawable.face_rili_null;
                } else {
                    if (age <= 0) {
                        age = 20;
                    }
                    float bmivalue = Float.parseFloat(data.getValue());
                    String str = BmiUtils.getBMIResult(mContext, bmivalue, sex.equals("male"), age);
                    // The bmi_1 and bmi_3 verdicts give the sad face, bmi_4 the crying face, and
                    // any other verdict the smile.
                    if (str.equals(mContext.getString(R.string.cc_data_bmi_1)) || str.equals(mContext.getString(R.string.cc_data_bmi_3))) {
                        resId = R.drawable.face_rili_prinksad;
                    } else {
                        resId = str.equals(mContext.getString(R.string.cc_data_bmi_4)) ? R.drawable.face_rili_prinkcry : R.drawable.face_rili_prinksmile;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resId;
    }

    /**
     * Returns the short verdict text for a record, using the same type branches and thresholds as
     * getFaceIdByData. It returns an empty string when no branch applies or parsing throws.
     */
    public final String getResultStringByData(Context context, RecordData data) {
        int resId = -1;
        String result = "";
        try {
            if (this.type.equals("bloodPressure")) {
                String[] bp = data.getValue().split("/");
                if (bp.length == 2) {
                    // Same level mapping as the icon; unlisted levels return an empty string.
                    int level = BloodPressureEvaluator.getBloodPressLevel(Integer.parseInt(bp[0]), Integer.parseInt(bp[1]));
                    if (level == 1) {
                        resId = R.string.short_result_blood_one;
                    } else if (level == 2) {
                        resId = R.string.short_result_blood_two;
                    } else if (level == 3) {
                        resId = R.string.short_result_blood_three;
                    } else if (level == 4) {
                        resId = R.string.short_result_blood_four;
                    } else if (level == 5) {
                        resId = R.string.short_result_blood_five;
                    } else if (level == 6) {
                        resId = R.string.short_result_blood_six;
                    } else if (level == 11) {
                        resId = R.string.short_result_blood_seven;
                    }
                    if (resId != -1) {
                        return context.getResources().getString(resId);
                    }
                    return "";
                }
            } else if (this.type.equals("heartRate")) {
                int rate = Integer.parseInt(data.getValue());
                // Above 95 is fast, below 50 slow, and 50 to 95 normal.
                return rate > 95 ? mContext.getString(R.string.cc_bodywave_heart_rate_fast) : rate < 50 ? mContext.getString(R.string.cc_bodywave_heart_rate_slow) : mContext.getString(R.string.cc_bodywave_heart_rate_normal);
            } else if (data.getValue_multilang(mContext).equals(mContext.getString(R.string.cc_data_normal))) {
                // Records stored as the normal or abnormal string get no verdict text; only the
                // icon tells them apart.
                return "";
            } else {
                if (data.getValue_multilang(mContext).equals(mContext.getString(R.string.cc_data_disnormal))) {
                    return "";
                }
                if (this.type.equals("temperature")) {
                    return Float.parseFloat(data.getValue_multilang(mContext)) > 37.4f ? mContext.getString(R.string.cc_temperature_higher) : mContext.getString(R.string.cc_temperature_normal);
                } else {
                    if (this.type.equals("visionValue")) {
                        return Float.parseFloat(data.getValue()) < 0.8f ? mContext.getString(R.string.cc_measure_vision_value_myopia) : mContext.getString(R.string.cc_data_normal);
                    } else {
                        if (this.type.equals("kkk")) {
                            return Float.parseFloat(data.getValue()) > 0.47f ? mContext.getString(R.string.cc_high) : mContext.getString(R.string.cc_data_normal);
                        } else {
                            if (this.type.equals("oxygen")) {
                                return Integer.parseInt(data.getValue()) < 90 ? mContext.getString(R.string.cc_low) : mContext.getString(R.string.cc_data_normal);
                            } else {
                                if (this.type.equals("breathRate")) {
                                    // Above 25 is fast, below 12 slow, and 12 to 25 normal.
                                    return Integer.parseInt(data.getValue()) > 25 ? mContext.getString(R.string.cc_fast) : Integer.parseInt(data.getValue()) < 12 ? mContext.getString(R.string.cc_slow) : mContext.getString(R.string.cc_data_normal);
                                } else {
                                    if (this.type.equals("lungsBreath")) {
                                        return Integer.parseInt(data.getValue()) < 2500 ? mContext.getString(R.string.cc_low) : mContext.getString(R.string.cc_data_normal);
                                    } else {
                                        if (this.type.equals("xinliKangya")) {
                                            // Below 70 is poor, above 85 excellent, and 70 to 85
                                            // inclusive normal.
                                            int xinliResult= Integer.parseInt(data.getValue());
                                            if(xinliResult < 70){
                                                return mContext.getString(R.string.cc_poor);
                                            }else if(xinliResult > 85){
                                                return mContext.getString(R.string.cc_excellent);
                                            }else{
                                                return mContext.getString(R.string.cc_data_normal);
                                            }
                                        } else {
                                            if (this.type.equals("listen")) {
                                                String[] tokens = data.getValue_multilang(mContext).split("~");
                                                // A listen value without exactly two parts skips
                                                // this return and ends with the empty result.
                                                if (tokens.length == 2) {
                                                    return getListenResultTxt(context, Integer.parseInt(tokens[1].trim()));
                                                }
                                            } else {
                                                if (this.type.equals("bmi")) {
                                                    int age = BloodApp.getInstance().getCCUser().Age;
                                                    String sex = BloodApp.getInstance().getCCUser().Sex;
                                                    if (TextUtils.isEmpty(sex)) {
                                                        // Here a missing sex defaults to male, whereas
                                                        // getFaceIdByData shows the neutral face instead.
                                                        sex = "male";
                                                    }
                                                    if (age <= 0) {
                                                        age = 20;
                                                    }
                                                    float value = Float.parseFloat(data.getValue());
                                                    return BmiUtils.getBMIResult(mContext, value, sex.equals("male"), age);
                                                }
                                                return "";
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Maps the second listen value to a band by its lower bound, checking from the highest band
     * down. For example, 16500 falls in the 16000 band, and anything below 8000 in the lowest
     * band.
     */
    private String getListenResultTxt(Context context, int rawValue) {
        if (rawValue >= 19000) {
            return context.getString(R.string.cc_measure_listen_result_19000_2);
        } else if (rawValue >= 17000) {
            return context.getString(R.string.cc_measure_listen_result_17000_2);
        } else if (rawValue >= 16000) {
            return context.getString(R.string.cc_measure_listen_result_16000_2);
        } else if (rawValue >= 15000) {
            return context.getString(R.string.cc_measure_listen_result_15000_2);
        } else if (rawValue >= 12000) {
            return context.getString(R.string.cc_measure_listen_result_12000_2);
        } else if (rawValue >= 8000) {
            return context.getString(R.string.cc_measure_listen_result_8000_2);
        } else {
            return context.getString(R.string.cc_measure_listen_result_0000_2);
        }
    }

    /**
     * Replaces list with every stored record of the type from the DataWriter instance; it does not
     * itself notify the list view of the change.
     */
    public final void initList(Context context, String type) {
        this.list = DataWriter.getInstance(context).getTijianItemAll(type);
    }
}
