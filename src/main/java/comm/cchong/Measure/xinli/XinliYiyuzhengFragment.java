/*
 * Lists the quiz statements from a string array as rows with no answer picked, above a submit
 * button. The answer list, the callback and the show-result flag are the state handed to the
 * submit listener through this fragment. storeData turns a score into a normal or not-normal text,
 * writes it under the key xinliYiyu and shows a saved toast.
 */
package comm.cchong.Measure.xinli;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.fennonex.cardioface.ScoreResultListener;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseFragment.CCCheckFragment;

import java.util.ArrayList;

/**
 * The depression quiz: one statement a row, four answers each (QuizAdapter), scored 0 to 3 by
 * QuizSubmitListener; up to 20 is normal.
 */
public class XinliYiyuzhengFragment extends CCCheckFragment {

	/**
	 * One entry per statement, in array order; selected -1 means not yet answered. The list
	 * adapter is given this same list object.
	 */
	ArrayList<SelectionState> mArrayList = new ArrayList<SelectionState>();

	/**
	 * Changed only through setMbShowResult; false until a host sets it.
	 */
	boolean mbShowResult = false;

	/**
	 * Null unless a host calls setCb.
	 */
	ScoreResultListener mCb = null;

	final void storeData(float score) {
		String result_desc;
		// The bound is inclusive: 20 counts as normal, while 20.5 or 21 counts as not normal.
		if (score <= 20) {
			result_desc = getResources().getString(R.string.cc_data_normal);
		} else {
			result_desc = getResources().getString(R.string.cc_data_disnormal);
		}
		// Only the normal or not-normal text is written, not the score itself.
		DataWriter.writeDataWithExtra(getActivity(), "xinliYiyu", result_desc, "type:mobile;");
		Toast.makeText(getActivity(), getResources().getString(R.string.cc_measure_check_data_had_store), Toast.LENGTH_SHORT)
				.show();
	}

	@Override
	protected void initView(View v) {
		super.initView(v);
		// Cleared first, so a second call does not append the statements twice.
		mArrayList.clear();
		for (String question : getResources().getStringArray(R.array.str_quiz_yiyuzheng)) {
			SelectionState state = new SelectionState();
			state.string = question;
			state.selected = -1;
			mArrayList.add(state);
		}
		ListView listView = (ListView) findViewById(R.id.listView);
		listView.setAdapter(new QuizAdapter(getActivity(), mArrayList));
		// A null divider removes the lines between rows.
		listView.setDivider(null);
		findViewById(R.id.buttonSubmit).setOnClickListener(new QuizSubmitListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// The view from super is discarded; inflating with a null parent means the root's layout_
		// attributes from the XML are not applied.
		return inflater.inflate(R.layout.fragment_xinli_zibizheng_list, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// initView runs here, once the view exists, because it looks up the list and the button by
		// id.
		initView(view);
		view.invalidate();
	}

	public void setCb(ScoreResultListener cb) {
		this.mCb = cb;
	}

	public void setMbShowResult(boolean mbShowResult) {
		this.mbShowResult = mbShowResult;
	}
}
