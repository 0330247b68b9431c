/*
 * Click handler for the first answer option. It records index 0 on the row's item and refreshes
 * the list so the check icons redraw.
 */
package comm.cchong.Measure.xinli;

import android.view.View;

final class QuizOption0Listener implements View.OnClickListener {
    final QuizAdapter adapter;
    final SelectionState item;

    QuizOption0Listener(QuizAdapter adapter, SelectionState item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        item.selected = 0;
        // Without this refresh, the new selection would not show until the list scrolled.
        adapter.notifyDataSetChanged();
    }
}
