/*
 * Feeds a ListView with stored emo records, newest first. Each row shows the value text, the date,
 * the time, a smile or sad face, and remove controls. The record list is loaded from DataWriter
 * when the adapter is built. The row listeners share that list: the confirm listener deletes from
 * it and calls notifyDataSetChanged.
 */
package comm.cchong.DataRecorder.MPChart;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;
import comm.cchong.DataRecorder.DataRecorderUtils;
import comm.cchong.DataRecorder.item.RecordData;

import java.util.ArrayList;

public final class EmoRecorderAdapter extends BaseAdapter {
    LayoutInflater mInflater;
    Context mContext;
    /**
     * Records in storage order; rows show it reversed, and ConfirmRemoveListener2 removes from it
     * directly.
     */
    ArrayList<RecordData> list;

    public EmoRecorderAdapter(Context ctx) {
        this.mContext = ctx;
        mInflater = LayoutInflater.from(ctx);
        initList(ctx, "emo");
    }

    @Override
    public final int getCount() {
        return this.list.size();
    }

    /**
     * The face is chosen from the first ';' field of the value: a '-' anywhere in that field gives
     * the sad face, otherwise the smile. So "-2;x" is sad and "3;x" is a smile, and ";" (which
     * splits to no fields) also gets the smile.
     */
    public final int getFaceIdByData(comm.cchong.DataRecorder.item.RecordData dataVar) {
        if (dataVar.getValue().split(";").length <= 0 || !dataVar.getValue().split(";")[0].contains("-")) {
            return R.drawable.face_rili_prinksmile;
        } else {
            return R.drawable.face_rili_prinksad;
        }
    }

    // The list is shown newest first, so positions are counted from the end.
    @Override
    public final Object getItem(int i) {
        return this.list.get((this.list.size() - 1) - i);
    }

    @Override
    public final long getItemId(int i) {
        // The id is the backing list index, the same index getItem reads, not the display
        // position.
        return (long) ((this.list.size() - 1) - i);
    }

    @Override
    public final View getView(final int i, View view, ViewGroup viewGroup) {
        RecordViewHolder recordViewHolder;
        // A recycled row brings its holder in the tag, so findViewById runs only when a row is
        // first inflated.
        if (view == null) {
            view = mInflater.inflate(R.layout.item_emo_recorder_list, null);
            recordViewHolder = new RecordViewHolder();
            recordViewHolder.value = (TextView) view.findViewById(R.id.textview_value);
            recordViewHolder.time = (TextView) view.findViewById(R.id.textview_time);
            recordViewHolder.date = (TextView) view.findViewById(R.id.textview_date);
            recordViewHolder.divider = view.findViewById(R.id.view_divider);
            view.setTag(recordViewHolder);
        } else {
            recordViewHolder = (RecordViewHolder) view.getTag();
        }
        RecordData dataVar = (RecordData) getItem(i);
        if (dataVar != null) {
            String str;
            String[] split = dataVar.getValue().split(";");
            // The value text is set only when the value has at least two ';' fields; otherwise a
            // recycled row keeps whatever text it had before.
            if (split.length > 1) {
                str = split[0];
                recordViewHolder.value.setText(DataRecorderUtils.getStrBy_rc(this.mContext, str));
            }
            // The time must split into exactly six '-' parts. The date shows parts 0 to 2 with the
            // first two characters of the year dropped, and the time joins parts 3 to 5 with ':'.
            // Any other shape leaves both texts unchanged.
            String[] split2 = dataVar.getTime().split("-");
            if (split2.length == 6) {
                String substring = split2[0].substring(2);
                str = split2[3] + ":" + split2[4] + ":" + split2[5];
                recordViewHolder.date.setText(substring + "-" + split2[1] + "-" + split2[2]);
                recordViewHolder.time.setText(str);
            }
        }
        // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
        // drawable's minimum size first.
        Drawable drawable = this.mContext.getResources().getDrawable(getFaceIdByData(dataVar));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        recordViewHolder.value.setCompoundDrawables(drawable, null, null, null);
        // Only the last display row, which is the oldest record, shows the divider.
        if (i == getCount() - 1) {
            recordViewHolder.divider.setVisibility(View.VISIBLE);
        } else {
            recordViewHolder.divider.setVisibility(View.GONE);
        }
        // The listeners are rebuilt on every bind so that the confirm listener holds this row's
        // current position i.
        view.findViewById(R.id.remove_data).setOnClickListener(new RemoveButtonListener(this));
        view.findViewById(R.id.confirm_remove).setOnClickListener(new ConfirmRemoveListener2(this, i));
        view.findViewById(R.id.cancel).setOnClickListener(new CancelRemoveListener2(this));
        return view;
    }

    /**
     * Replaces the list with every stored record of type str (the constructor passes "emo"). It
     * does not notify the view, so a later reload needs a notifyDataSetChanged call.
     */
    public final void initList(Context ctx, String str) {
        this.list = DataWriter.getInstance(ctx).getTijianItemAll(str);
    }
}
