/*
 * Builds a quiz list from two parallel string arrays, question texts and integer weights, and
 * shows it through XinliQuizListAdapter. Item clicks go to XinliZibizhengItemClickListener with
 * the adapter and the submit button to XinliZibizhengSubmitClickListener. storeData saves a normal
 * or abnormal label for a score, and the host sets mCb and mbShowResult through the two setters.
 */
package comm.cchong.Measure.xinli;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseFragment.CCCheckFragment;
import com.fennonex.cardioface.ScoreResultListener;

import java.util.ArrayList;

public class XinliZibizhengFragment extends CCCheckFragment {

	private ListView mListView;
	private View mSubmit;
	ArrayList<XinliChoice> mArrayList = new ArrayList<XinliChoice>();

	boolean mbShowResult = false;

	ScoreResultListener mCb = null;

	/**
	 * Only the label is saved, not the score: 31 counts as normal, 32 as abnormal.
	 */
	final void storeData(int result) {
		String result_desc;

		if (result <= 31) {
			result_desc = getResources().getString(R.string.cc_data_normal);
		} else {
			result_desc = getResources().getString(R.string.cc_data_disnormal);
		}

		DataWriter.writeDataWithExtra(getActivity(), "xinliZibi", result_desc, "type:mobile;");
		Toast.makeText(getActivity(), getResources().getString(R.string.cc_measure_check_data_had_store), Toast.LENGTH_SHORT)
				.show();
	}

	@Override
	protected void initView(View v) {
		super.initView(v);

		mListView = (ListView) findViewById(R.id.listView);

		// Cleared so a recreated view does not append the questions twice.
		mArrayList.clear();

		String[] quiz = getResources().getStringArray(R.array.str_quiz_zibizheng);
		String[] quiz_key = getResources().getStringArray(R.array.str_quiz_zibizheng_key);

		// Asserts run only when enabled; a shorter key array throws an index error and a
		// non-numeric key throws NumberFormatException.
		assert (quiz.length == quiz_key.length);
		for (int i = 0; i < quiz.length; i++) {
			XinliChoice choice = new XinliChoice();
			choice.string = quiz[i];
			choice.value = Integer.parseInt(quiz_key[i]);
			choice.selected = false;
			mArrayList.add(choice);
		}

		final XinliQuizListAdapter ad = new XinliQuizListAdapter(getActivity(),
				mArrayList);
		mListView.setAdapter(ad);
		mListView.setDivider(null);
		mListView.setOnItemClickListener(new XinliZibizhengItemClickListener(this,
				ad));

		mSubmit = findViewById(R.id.buttonSubmit);
		mSubmit.setOnClickListener(new XinliZibizhengSubmitClickListener(
				this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.fragment_xinli_zibizheng_list, null);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// initView runs here, after the view exists, so findViewById can locate the list and
		// button.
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
