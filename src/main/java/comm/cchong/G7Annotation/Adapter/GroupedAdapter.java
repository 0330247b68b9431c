/*
 * Flattens an ordered list of titled groups into list positions. Each group contributes a title
 * row when its title is non-empty, followed by its items. Position lookups walk the groups from
 * the start on every call. Two view types keep title rows and item rows from receiving each
 * other's recycled views, and subclasses supply only the item view.
 */
package comm.cchong.G7Annotation.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组列表适配器：每组一个标题(为空则不显示)和若干项，子类给出项的View
 */
public abstract class GroupedAdapter<T> extends BaseAdapter {
    private final Context mContext;
    private final LayoutInflater mInflater;
    private final ArrayList<String> mTitles = new ArrayList<String>();
    private final ArrayList<List<T>> mGroups = new ArrayList<List<T>>();

    public GroupedAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public Context getContext() {
        return mContext;
    }

    public LayoutInflater getInflater() {
        return mInflater;
    }

    public void clear() {
        mTitles.clear();
        mGroups.clear();
        notifyDataSetChanged();
    }

    public void addGroup(String title, List<T> items) {
        mTitles.add(title);
        // A null list becomes an empty group, so a titled group with no items still shows its
        // title.
        mGroups.add(items == null ? new ArrayList<T>() : items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int count = 0;
        for (int i = 0; i < mGroups.size(); i++) {
            // For groups ("A", [x, y]) and ("", [z]) the count is 1 + 2 + 0 + 1 = 4.
            count += (TextUtils.isEmpty(mTitles.get(i)) ? 0 : 1) + mGroups.get(i).size();
        }
        return count;
    }

    /** 位置对应的组标题，项则返回null */
    private String titleAt(int position) {
        // Same walk as getItem. In the example above, position 0 gives "A" and positions 1 to 3
        // give null because they are items.
        for (int i = 0; i < mGroups.size(); i++) {
            if (!TextUtils.isEmpty(mTitles.get(i))) {
                if (position == 0) {
                    return mTitles.get(i);
                }
                position--;
            }
            if (position < mGroups.get(i).size()) {
                return null;
            }
            position -= mGroups.get(i).size();
        }
        return null;
    }

    @Override
    public Object getItem(int position) {
        for (int i = 0; i < mGroups.size(); i++) {
            if (!TextUtils.isEmpty(mTitles.get(i))) {
                if (position == 0) {
                    return mTitles.get(i);
                }
                position--;
            }
            if (position < mGroups.get(i).size()) {
                return mGroups.get(i).get(position);
            }
            position -= mGroups.get(i).size();
        }
        // Positions past the end yield null.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a title row and 1 an item row. This is decided by titleAt rather than getItem,
        // so a group whose items are strings isn't mistaken for titles.
        return titleAt(position) != null ? 0 : 1;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        String title = titleAt(position);
        if (title != null) {
            return getTitleView(title, convertView, parent);
        }
        // The cast relies on titleAt having ruled out a title at this position.
        return getItemView((T) getItem(position), convertView, parent);
    }

    public abstract View getItemView(T item, View convertView, ViewGroup parent);

    protected View getTitleView(String title, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is a TextView; the view-type split means it came
        // from a title row.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        view.setText(title);
        return view;
    }
}
