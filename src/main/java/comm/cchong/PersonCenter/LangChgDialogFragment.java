/*
 * Bottom dialog for choosing the app language. A tapped option sets the locale on the resource
 * configuration and saves a code under the "lang" preference. It then closes the dialog, finishes
 * the host activity and starts the package's launch intent with CLEAR_TOP, so a fresh screen comes
 * up under the new configuration. Buttons are bound through the ClickResponder ids handed to
 * ClickUtils.p.
 */
package comm.cchong.PersonCenter;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Annotation.ClickResponder;
import comm.cchong.G7Annotation.Utils.ClickUtils;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;

import java.util.Locale;

public class LangChgDialogFragment extends DialogFragment
{
	private void change2en()
	{
		Resources localResources = getResources();
		Configuration localConfiguration = localResources.getConfiguration();
		localConfiguration.locale = Locale.ENGLISH;
		localResources.updateConfiguration(localConfiguration, localResources.getDisplayMetrics());
		PreferenceUtils.set(getActivity(), "lang", "en");
	}
	
	/**
	 * Builds a language-only locale from the code, so "de" gives new Locale("de", ""), and stores
	 * that same code.
	 */
	private void change2key(String paramString)
	{
		Resources localResources = getResources();
		Configuration localConfiguration = localResources.getConfiguration();
		localConfiguration.locale = new Locale(paramString, "");
		localResources.updateConfiguration(localConfiguration, localResources.getDisplayMetrics());
		PreferenceUtils.set(getActivity(), "lang", paramString);
	}
	
	private void change2zh_cn()
	{
		Resources localResources = getResources();
		Configuration localConfiguration = localResources.getConfiguration();
		localConfiguration.locale = Locale.SIMPLIFIED_CHINESE;
		localResources.updateConfiguration(localConfiguration, localResources.getDisplayMetrics());
		// The Chinese variants store resource-qualifier style codes such as "zh-rCN" and "zh-rHK"
		// rather than bare language codes.
		PreferenceUtils.set(getActivity(), "lang", "zh-rCN");
	}
	
	private void change2zh_hk()
	{
		Resources localResources = getResources();
		Configuration localConfiguration = localResources.getConfiguration();
		localConfiguration.locale = Locale.TRADITIONAL_CHINESE;
		localResources.updateConfiguration(localConfiguration, localResources.getDisplayMetrics());
		PreferenceUtils.set(getActivity(), "lang", "zh-rHK");
	}
	
	/**
	 * Protected so a subclass can supply another layout and, through setCustomStyle, adjust the
	 * inflated view.
	 */
	protected int getLayout()
	{
		return R.layout.dialog_lang_change_choice;
	}
	
	@Override
	public void onCreate(Bundle paramBundle)
	{
		super.onCreate(paramBundle);
		setStyle(DialogFragment.STYLE_NO_TITLE, R.style.cyDialogTheme_Fix);
	}
	
	@Override
	public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
	{
		// The window is pinned to the bottom at full width and wrap height with a slide animation,
		// all before the view is inflated.
		getDialog().getWindow().setGravity(Gravity.BOTTOM);
		getDialog().getWindow().setWindowAnimations(R.style.DialogAnimation_Slide);
	    getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		View localView = paramLayoutInflater.inflate(getLayout(), paramViewGroup);
		setCustomStyle(localView);
		ClickUtils.p(localView, this);
		return localView;
	}

	protected void setCustomStyle(View paramView)
	{
	}

	/**
	 * Each of the eleven listed ids has its own branch below that picks one locale.
	 */
	@ClickResponder(idStr={"dialog_lang_en","dialog_lang_de","dialog_lang_fr",
			"dialog_lang_es","dialog_lang_it","dialog_lang_pt","dialog_lang_ru",
			"dialog_lang_ja","dialog_lang_ko","dialog_lang_cn","dialog_lang_hk"})
	public void share(View v)
	{
		try
		{
			if (v.getId() == R.id.dialog_lang_en)
				change2en();
			else if (v.getId() == R.id.dialog_lang_cn)
				change2zh_cn();
			else if (v.getId() == R.id.dialog_lang_hk)
				change2zh_hk();
			else if (v.getId() == R.id.dialog_lang_de)
				change2key("de");
			else if (v.getId() == R.id.dialog_lang_fr)
				change2key("fr");
			else if (v.getId() == R.id.dialog_lang_es)
				change2key("es");
			else if (v.getId() == R.id.dialog_lang_it)
				change2key("it");
			else if (v.getId() == R.id.dialog_lang_pt)
				change2key("pt");
			else if (v.getId() == R.id.dialog_lang_ja)
				change2key("ja");
			else if (v.getId() == R.id.dialog_lang_ko)
				change2key("ko");
			else if (v.getId() == R.id.dialog_lang_ru)
				change2key("ru");
			
			// getActivity is still used after finish, because finish only schedules the close and
			// leaves the activity available for the relaunch.
			dismiss();
			getActivity().finish();
			Intent i = getActivity().getBaseContext().getPackageManager().getLaunchIntentForPackage(getActivity().getBaseContext().getPackageName());
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
		}
		catch(Exception e)
		{
		}
	}
}
