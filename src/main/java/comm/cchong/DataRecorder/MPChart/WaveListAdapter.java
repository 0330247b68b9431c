/*
 * List adapter that loads every record stored under one key from DataWriter and shows each as a
 * waveform with its date and time. Positions are mirrored onto the backing list, so the list's
 * last element is row 0. Each bind attaches new listeners for the delete prompt (show, confirm,
 * cancel) and for row clicks, and these reach back into the package-private list, type, context
 * and sync fields. A confirmed delete removes the record from both the store and the list, then
 * calls notifyDataSetChanged.
 */
package comm.cchong.DataRecorder.MPChart;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennonex.cardioface.camera.views.WaveView;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;
import comm.cchong.DataRecorder.item.RecordData;

import java.util.ArrayList;

public final class WaveListAdapter extends BaseAdapter {
    LayoutInflater mInflater;
    Context mContext;
    ArrayList<RecordData> list;
    String type = "";
    /**
     * Only the three-argument constructor sets this, and the confirm listener skips syncing while
     * it is null.
     */
    DataSyncListener mSyncList = null;

    public WaveListAdapter(Context context, String recordItemKey) {
        type = recordItemKey;
        mContext = context;
        mInflater = LayoutInflater.from(context);
        /**
         * 初始化数据
         */
        initList(context, recordItemKey);
    }

    public WaveListAdapter(Context context, String recordItemKey, DataSyncListener listener) {
        type = recordItemKey;
        mContext = context;
        mInflater = LayoutInflater.from(context);
        /**
         * 初始化数据
         */
        initList(context, recordItemKey);
        mSyncList = listener;
    }

    @Override
    public final int getCount() {
        return list.size();
    }

    @Override
    public final Object getItem(int i) {
        // Mirrored index: with 4 records, position 0 returns list index 3 and position 3 returns
        // index 0.
        return list.get(list.size() - 1 - i);
    }

    @Override
    public final long getItemId(int i) {
        // Returns the backing list index rather than the position.
        return list.size() - 1 - i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        WaveViewHolder holder = null;
        // A row is inflated only when no view is passed in; otherwise the holder stored in the
        // view's tag is reused.
        if (view == null) {
            view = mInflater.inflate(R.layout.item_wave_list, null);

            holder = new WaveViewHolder();
            holder.value = (WaveView) view.findViewById(R.id.wave_view);
            holder.time = (TextView) view.findViewById(R.id.textview_time);
            holder.date = (TextView) view.findViewById(R.id.textview_date);
            holder.divider = view.findViewById(R.id.view_divider);

            view.setTag(holder);
        } else {
            holder = (WaveViewHolder) view.getTag();
        }

        final RecordData item = (RecordData) getItem(i);
        if (item != null) {
            // The value is a bracketed comma list, e.g. "[3,5,2]" becomes the strings "3", "5" and
            // "2"; no numeric parsing happens here.
            String str = item.getValue().replace("[", "").replace("]", "");
            String[] strList = str.split(",");
            ArrayList<String> list = new ArrayList<>();
            for (int j = 0; j < strList.length; j++) {
                list.add(strList[j]);
            }

            // reset is called before the new points are passed because the WaveView may belong to
            // a reused row.
            holder.value.reset();
            holder.value.updateVisualizer(list);

            String[] str_times = item.getTime().split("-");
            // Six dash-separated timestamp fields are required; otherwise date and time keep what
            // the reused row showed before.
            if (str_times.length == 6) {
                String year = str_times[0].substring(2);
                String month = str_times[1];
                String day = str_times[2];

                holder.date.setText(year + "-" + month + "-" + day);
                holder.time.setText(str_times[3] + ":" + str_times[4] + ":" + str_times[5]);
            }
        }

        // Only the last row shows its divider.
        if (i == getCount() - 1) {
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.GONE);
        }

        view.findViewById(R.id.remove_data).setOnClickListener(new ShowConfirmListener(this));

        // The position is captured on each bind, so after a delete the rebound rows get listeners
        // with current positions.
        view.findViewById(R.id.confirm_remove).setOnClickListener(new ConfirmRemoveListener(this, i));

        view.findViewById(R.id.cancel).setOnClickListener(new CancelRemoveListener(this));

        view.setOnClickListener(new ItemClickListener(this, item));
        return view;
    }

    final Intent getIntent(RecordData item) {
        return null;
    }

    public final void initList(Context context, String str) {
        list = DataWriter.getInstance(context).getTijianItemAll(str);
    }

    public final int getFaceIdByData(RecordData recordData) {
        return R.drawable.face_rili_prinksmile;
    }
}
