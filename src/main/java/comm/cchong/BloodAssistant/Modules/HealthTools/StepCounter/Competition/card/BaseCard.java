/*
 * Gives each card a content view: the constructor inflates the subclass's layout and binds its
 * @ViewBinding fields before the subclass constructor body runs.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import comm.cchong.G7Annotation.Utils.ViewBinder;

/**
 * 卡片的基类
 */
public abstract class BaseCard {
	public static final String TAG = "Card";
	protected Context mContext;
	protected  View mContentView;

    /**
     * getLayoutResource is called here, before subclass fields are set, so it must return a
     * constant. Subclass fields bound by ViewBinder must have no initializer, or the initializer
     * would overwrite the bound view.
     */
    protected BaseCard(Context context) {
        this.mContext = context;
        this.mContentView = this.inflateView(LayoutInflater.from(mContext));
    }
    protected abstract int getLayoutResource();
    
	protected View inflateView(LayoutInflater layoutInflater) {
		final View view = layoutInflater.inflate(getLayoutResource(), null);
        ViewBinder.bindView(view, this);
		return view;
	}

	public void setupViews(){}
	
	public View getContentView(){
		return this.mContentView;
	}
	
}
