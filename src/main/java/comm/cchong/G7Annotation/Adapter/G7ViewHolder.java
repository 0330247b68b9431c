/*
 * Base for the holders G7BaseAdapter creates. A subclass picks a layout for each item and fills
 * it, while inflateView inflates that layout and binds the holder's fields to it.
 */
package comm.cchong.G7Annotation.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import comm.cchong.G7Annotation.Utils.ViewBinder;

/**
 * 列表项的ViewHolder，子类用@ViewBinding注解成员View
 */
public abstract class G7ViewHolder<T> {

    public abstract int getViewLayout(T item);

    protected abstract void setData(Context context, T item);

    public View inflateView(Context context, T item, ViewGroup parent) {
        // Inflated against the parent for its layout params but not attached, because the adapter
        // returns it to the list.
        View view = LayoutInflater.from(context).inflate(getViewLayout(item), parent, false);
        ViewBinder.bindView(view, this);
        return view;
    }
}
