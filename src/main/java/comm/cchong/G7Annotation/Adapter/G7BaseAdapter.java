/*
 * List adapter that shows header views, then a run of items and group titles, then footer views.
 * Headers and footers are returned as they are, and titles become plain TextViews. Every other
 * item is drawn by a holder chosen by the item's class and created by reflection; the holder
 * inflates the view and then fills it. A holder must be registered with setHolderForObject before
 * an item of that class is shown.
 */
package comm.cchong.G7Annotation.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 以对象类型选择ViewHolder的列表适配器，支持分组标题、header和footer
 */
public class G7BaseAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Keyed by item class; registering the same class again replaces the holder.
     */
    private final Map<Class<?>, Class<? extends G7ViewHolder<?>>> mHolders = new HashMap<Class<?>, Class<? extends G7ViewHolder<?>>>();
    private final ArrayList<View> mHeaders = new ArrayList<View>();
    private final ArrayList<View> mFooters = new ArrayList<View>();
    private final ArrayList<Object> mItems = new ArrayList<Object>();

    /** 分组标题 */
    private static final class GroupTitle {
        final String title;

        GroupTitle(String title) {
            this.title = title;
        }
    }

    public G7BaseAdapter(Context context) {
        mContext = context;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> void setHolderForObject(Class<T> objectClass, Class<? extends G7ViewHolder<T>> holderClass) {
        mHolders.put(objectClass, (Class) holderClass);
    }

    public void addGroup(List<?> items, String title) {
        if (!TextUtils.isEmpty(title)) {
            // An empty or null title adds no row. Otherwise the title takes one position in
            // mItems, just before its items.
            mItems.add(new GroupTitle(title));
        }
        if (items != null) {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void clearItems() {
        mItems.clear();
        notifyDataSetChanged();
    }

    public void addHeader(View view) {
        mHeaders.add(view);
        notifyDataSetChanged();
    }

    public ArrayList<View> getHeaders() {
        return mHeaders;
    }

    public void addFooter(View view) {
        mFooters.add(view);
        notifyDataSetChanged();
    }

    public void clearFooters() {
        mFooters.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mHeaders.size() + mItems.size() + mFooters.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions run through headers, then items, then footers. With 1 header and 3 items,
        // position 4 is the first footer.
        if (position < mHeaders.size()) {
            return mHeaders.get(position);
        }
        position -= mHeaders.size();
        if (position < mItems.size()) {
            return mItems.get(position);
        }
        return mFooters.get(position - mItems.size());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With IGNORE_ITEM_VIEW_TYPE the list hands back no views for reuse, which fits getView,
        // since it never uses convertView.
        return IGNORE_ITEM_VIEW_TYPE;
    }

    private Class<? extends G7ViewHolder<?>> findHolder(Class<?> clazz) {
        // Walks up the superclass chain, so a holder registered for a base class also serves its
        // subclasses. The nearest registration wins, and interfaces are not checked.
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            Class<? extends G7ViewHolder<?>> holder = mHolders.get(c);
            if (holder != null) {
                return holder;
            }
        }
        return null;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public View getView(int position, View convertView, ViewGroup parent) {
        Object item = getItem(position);
        if (item instanceof View) {
            return (View) item;
        }
        if (item instanceof GroupTitle) {
            TextView title = new TextView(mContext);
            title.setText(((GroupTitle) item).title);
            return title;
        }
        Class<? extends G7ViewHolder<?>> holderClass = findHolder(item.getClass());
        if (holderClass == null) {
            // An item whose class chain has no registered holder fails here.
            throw new IllegalStateException("no view holder for " + item.getClass().getName());
        }
        try {
            // The holder needs a no-argument constructor; setAccessible lets a private or
            // package-private one work.
            java.lang.reflect.Constructor<? extends G7ViewHolder<?>> constructor = holderClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            G7ViewHolder holder = constructor.newInstance();
            // Inflation binds the holder's fields first, so setData can use them. The holder is
            // then stored as the view's tag.
            View view = holder.inflateView(mContext, item, parent);
            view.setTag(holder);
            holder.setData(mContext, item);
            return view;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
