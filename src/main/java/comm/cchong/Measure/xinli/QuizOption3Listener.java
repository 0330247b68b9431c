/*
 * Click handler for the fourth answer option. It records index 3 on the row's item and refreshes
 * the list so the check icons redraw.
 */
package comm.cchong.Measure.xinli;

import android.view.View;

final class QuizOption3Listener implements View.OnClickListener {
    final QuizAdapter adapter;
    final SelectionState item;

    QuizOption3Listener(QuizAdapter adapter, SelectionState item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        item.selected = 3;
        // Without this refresh, the new selection would not show until the list scrolled.
        adapter.notifyDataSetChanged();

    }
}
