/*
 * List adapter for today's coin tasks, one recycled row per CoinTask with a TodayTaskHolder kept
 * in the view tag. getView fills in the name and reward, picks the finished or pending look, and
 * then calls setClick, which adjusts rows for install-app tasks. The context is package-visible so
 * that InstallAppClickListener can reach it.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Utils.ViewBinder;

import java.util.ArrayList;

public final class TodayTaskAdapter extends BaseAdapter {
    private ArrayList<CoinTask> data;
    private LayoutInflater inflater;
    Context context;

    public TodayTaskAdapter(Context context, ArrayList<CoinTask> data) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }


    /**
     * Runs after getView has set the finished or pending look, so for INSTALL_APP tasks it
     * overrides that look by showing the goto label and hiding the status, even on a finished row.
     * Other rows get their listener cleared, because a recycled view may still carry one from an
     * install-app row.
     */
    private void setClick(CoinTask coinTask, View convertView) {
        final TodayTaskHolder holder = (TodayTaskHolder) convertView.getTag();
        if (coinTask.attribute.equals("INSTALL_APP")) {
            convertView.setOnClickListener(new InstallAppClickListener(this));
            holder.gotoView.setVisibility(View.VISIBLE);
            holder.statusView.setVisibility(View.GONE);
        } else {
            convertView.setOnClickListener(null);
        }
    }

    @Override
    public final int getCount() {
        return this.data.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.data.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TodayTaskHolder todayTaskHolder;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.cell_mytask_today_task, null);
            todayTaskHolder = new TodayTaskHolder();
            ViewBinder.bindView(convertView, todayTaskHolder);
            convertView.setTag(todayTaskHolder);
        } else {
            todayTaskHolder = (TodayTaskHolder) convertView.getTag();
        }
        CoinTask coinTask = (CoinTask) this.getItem(position);
        todayTaskHolder.nameView.setText("" + coinTask.name);
        // The reward is shown with a plus sign, so 5 becomes +5.
        todayTaskHolder.coinNumView.setText("+" + coinTask.coinNum);
        // A task gets the finished look only when isFinished is set and getFinishStatus returns
        // null. For example, isFinished true with a non-null status still shows the pending look.
        if (coinTask.isFinished && coinTask.getFinishStatus() == null) {
            todayTaskHolder.coinNumView.setChecked(true);
            todayTaskHolder.dotCheckBox.setChecked(true);

            todayTaskHolder.finishedIcon.setVisibility(View.VISIBLE);
            todayTaskHolder.statusView.setVisibility(View.INVISIBLE);
            todayTaskHolder.gotoView.setVisibility(View.INVISIBLE);
        } else {
            todayTaskHolder.gotoView.setVisibility(View.GONE);
            todayTaskHolder.coinNumView.setChecked(false);
            todayTaskHolder.dotCheckBox.setChecked(false);
            todayTaskHolder.finishedIcon.setVisibility(View.INVISIBLE);
            todayTaskHolder.statusView.setVisibility(View.VISIBLE);
        }
        this.setClick(coinTask, convertView);
        return convertView;
    }
}
