/*
 * List adapter over a record list handed in by the caller, shown in reverse index order in the
 * same row layout as DataRecordAdapter. Each row shows only the value, day text and a face icon;
 * the remove button and the separate date view are hidden. The icon depends only on whether the
 * value, read as an integer, is below 5000, and no verdict text or type-specific parsing is
 * applied.
 */
package comm.cchong.DataRecorder.MPChart;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;
import comm.cchong.DataRecorder.item.RecordData;

import java.util.ArrayList;

public final class SimpleDataRecordAdapter extends BaseAdapter {
    ArrayList<RecordData> list;
    Context mContext;
    LayoutInflater mInflater;
    private String type = "";

    public SimpleDataRecordAdapter(Context context, ArrayList<RecordData> list) {
        // The list is kept by reference, so changes the caller makes show up on the next bind.
        this.list = list;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(this.mContext);
    }

    @Override
    public final int getCount() {
        return this.list.size();
    }

    @Override
    public final Object getItem(int position) {
        // Reversed like DataRecordAdapter: with 3 records, position 0 is index 2.
        return this.list.get((this.list.size() - 1) - position);
    }

    @Override
    public final long getItemId(int position) {
        return (this.list.size() - 1) - position;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        DataRecordViewHolder dataRecordViewHolder;
        if (convertView == null) {
            convertView = this.mInflater.inflate(R.layout.item_data_recorder_list, (ViewGroup) null);
            dataRecordViewHolder = new DataRecordViewHolder();
            dataRecordViewHolder.value = (TextView) convertView.findViewById(R.id.textview_value);
            dataRecordViewHolder.time = (TextView) convertView.findViewById(R.id.textview_time);
            dataRecordViewHolder.result = (TextView) convertView.findViewById(R.id.textview_result);
            dataRecordViewHolder.divider = convertView.findViewById(R.id.view_divider);
            convertView.setTag(dataRecordViewHolder);
        } else {
            dataRecordViewHolder = (DataRecordViewHolder) convertView.getTag();
        }
        RecordData data = (RecordData) getItem(position);
        if (data != null) {
            // Value and day are shown as stored, without the line breaks or date splitting that
            // DataRecordAdapter applies.
            dataRecordViewHolder.value.setText(data.getValue());
            dataRecordViewHolder.time.setText(data.getDay());
        }
        Drawable drawableLeft = this.mContext.getResources().getDrawable(getFaceIdByData(data));
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        dataRecordViewHolder.result.setCompoundDrawables(drawableLeft, null, null, null);
        // Only the last row shows the divider.
        if (position == getCount() - 1) {
            dataRecordViewHolder.divider.setVisibility(View.VISIBLE);
        } else {
            dataRecordViewHolder.divider.setVisibility(View.GONE);
        }
        // Both views exist in the shared row layout and are hidden on every bind; no remove
        // listeners are attached here.
        convertView.findViewById(R.id.remove_data).setVisibility(View.GONE);
        convertView.findViewById(R.id.textview_date).setVisibility(View.GONE);
        return convertView;
    }

    /**
     * Trimmed integer values below 5000 get the sad face. Values of 5000 and above get the smile,
     * as do values that do not parse as integers, such as "12.5".
     */
    public final int getFaceIdByData(RecordData recordData) {
        int faceId = R.drawable.face_rili_prinksmile;
        String valueString = recordData.getValue();
        try {
            if (Integer.parseInt(valueString.trim()) < 5000) {
                return R.drawable.face_rili_prinksad;
            }
            return faceId;
        } catch (Exception ex) {
            ex.printStackTrace();
            return faceId;
        }
    }
}
