/*
 * Backs one page of the emoji grid with a list of EmojiItem, making one TextView per item or
 * reusing the view the grid hands back. Each cell is 32 dp tall, spans its column and centres its
 * content. The item whose id is the delete icon is drawn differently from the faces.
 */
package comm.cchong.Emoji;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;

import java.util.List;

/**
 * 一页表情的格子
 */
public class EmojiAdapter extends BaseAdapter {

    private Context context;
    private List<EmojiItem> data;

    public EmojiAdapter(Context context, List<EmojiItem> list) {
        this.context = context;
        this.data = list;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        if (view == null) {
            // 32 dp in pixels: on a screen of density 2.0 a cell is 64 px tall.
            int size = (int) (32 * context.getResources().getDisplayMetrics().density);
            view = new TextView(context);
            view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.WHITE);
        }
        // a face shows by its picture, the delete key by its word on its shape
        int id = data.get(position).getId();
        boolean delete = id == R.drawable.face_del_icon;
        // Picture, background and caption are set on every call, not only for new views, so a
        // recycled cell that last showed the delete key drops its background and caption when it
        // now holds a face.
        view.setCompoundDrawablesWithIntrinsicBounds(0, delete ? 0 : id, 0, 0);
        view.setBackgroundResource(delete ? R.drawable.face_del_icon : 0);
        view.setText(delete ? context.getString(R.string.bbs_face_delete) : "");
        return view;
    }
}
