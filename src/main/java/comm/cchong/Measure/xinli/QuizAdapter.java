/*
 * List adapter for the quiz. Each row shows one question and four answer options, and a check icon
 * marks the option whose index equals the item's selected value. Rows are recycled through a
 * QuizViewHolder kept in the view tag. Each option's click listener writes its index into the
 * shared SelectionState and calls notifyDataSetChanged, which redraws the icons.
 */
package comm.cchong.Measure.xinli;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;

import java.util.ArrayList;

public final class QuizAdapter extends BaseAdapter {
    /**
     * This initial list is discarded as soon as the constructor replaces it.
     */
    ArrayList<SelectionState> list = new ArrayList<SelectionState>();
    Context mContext;
    LayoutInflater mInflater;

    public QuizAdapter(Context context, ArrayList<SelectionState> data) {
        // The caller's list is stored by reference, so selections written here are visible to
        // whoever built it, such as the submit handler.
        list = data;
        mContext = context;
        this.mInflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so ids are only stable while the list is not
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        QuizViewHolder holder;
        if (view == null) {
            // Inflating with a null parent ignores the root layout params of the row layout.
            view = mInflater.inflate(R.layout.item_xinli_xuanze_quiz, null);
            holder = new QuizViewHolder();
            holder.answers = (ViewGroup) view.findViewById(R.id.answers_key);
            holder.title = (TextView) view.findViewById(R.id.wear_type_textview_title);

            holder.divider = view.findViewById(R.id.wear_type_view_divider);

            // The holder is cached on the view so a recycled row skips the findViewById lookups.
            view.setTag(holder);
        } else {
            holder = (QuizViewHolder) view.getTag();
        }

        final SelectionState item = (SelectionState) getItem(position);
        // A null question text keeps whatever text the recycled row showed before, for example the
        // previous question's title.
        if (item.string != null) {
            holder.title.setText(item.string);
        }
        // Only the last row hides its divider. Visibility is set in both branches because recycled
        // rows carry over the old state.
        if (position == getCount() - 1)
            holder.divider.setVisibility(View.GONE);
        else
            holder.divider.setVisibility(View.VISIBLE);


        // odd children are the answer options; each option's index is i / 2
        for (int i = 0; i < holder.answers.getChildCount(); i++) {
            if (i % 2 != 0) {
                TextView divider = (TextView) holder.answers.getChildAt(i);
                // A selected value of -1 (unanswered) matches no option, so every icon shows as
                // unselected.
                if (item.selected == (i / 2)) {
                    Drawable drawableRight = mContext.getResources()
                            .getDrawable(R.drawable.checkbox_red_select_35);
                    // setCompoundDrawables draws nothing unless the drawable has bounds, so they
                    // are set to its intrinsic minimum size.
                    drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(),
                            drawableRight.getMinimumHeight());
                    divider.setCompoundDrawables(drawableRight, null, null, null);
                } else {
                    Drawable drawableRight = mContext.getResources()
                            .getDrawable(R.drawable.checkbox_red_unselect);
                    drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(),
                            drawableRight.getMinimumHeight());
                    divider.setCompoundDrawables(drawableRight, null, null, null);
                }

            }
        }
        // The listeners are rebound on every call because a recycled row may now show a different
        // item. This assumes the layout has at least eight children, with options at indexes 1, 3,
        // 5 and 7.
        holder.answers.getChildAt(1).setOnClickListener(
                new QuizOption0Listener(this, item));
        holder.answers.getChildAt(3).setOnClickListener(
                new QuizOption1Listener(this, item));
        holder.answers.getChildAt(5).setOnClickListener(
                new QuizOption2Listener(this, item));
        holder.answers.getChildAt(7).setOnClickListener(
                new QuizOption3Listener(this, item));
        return view;
    }

}
