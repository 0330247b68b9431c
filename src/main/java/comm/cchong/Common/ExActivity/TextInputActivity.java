/*
 * Screen for editing a text of at most 130 characters. The starting text comes from the "hp12"
 * extra, and a red counter shows how many characters remain. The OK button returns the text under
 * the same key through SaveTextClickListener.
 */
package comm.cchong.Common.ExActivity;

import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.G7Annotation.Annotation.IntentArgs;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Navigator.URLRegister;
import comm.cchong.G7Annotation.Utils.ViewBinder;

@URLRegister(url = "cchong://mediacenter/text_input/")
public class TextInputActivity extends CCSupportActivity {
	@IntentArgs(key = "hp12")
	private String content;

	@ViewBinding(id = R.id.edit_text)
	EditText inputText;
	
	@ViewBinding(id = R.id.input_hinter)
	private TextView inputHint;
	
	private static final String HINT_FORMAT = "还可以输入<font color='red'>%s</font>字";
	
	final void HintShow()
	{
		// Uses the same 130 limit as the LengthFilter in onCreate; for example, 20 typed
		// characters give 110, shown in red.
		int i = 130 - this.inputText.length();		
		String str = String.format(HINT_FORMAT, new Object[] { i + "" });
		Spanned spanned = Html.fromHtml(str);
		this.inputHint.setText(spanned);
	}

	protected void onCreate(Bundle bundle){
		super.onCreate(bundle);
		setContentView(R.layout.activity_text_input);
		// Binding must happen before inputText and inputHint are used below.
		ViewBinder.bindView(this, this);
		// The filter is installed before setText, so a longer starting text is also cut to 130
		// characters.
		inputText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(130)});
		
		if(content != null) {
			inputText.setText(content);
		}
	    setTitle(R.string.invite_weibo_share);
	    this.getCCSupportActionBar().setNaviBtn(getString(R.string.ok), new SaveTextClickListener(this));
		this.inputText.addTextChangedListener(new HintTextWatcher(this));
		// Called once directly, because the watcher is added after the initial setText and never
		// saw it.
		this.HintShow();
	}
}
