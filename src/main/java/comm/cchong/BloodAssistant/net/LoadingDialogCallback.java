/*
 * Shows a progress dialog for the life of one request. onRequestStart adds a
 * ProgressDialogFragment with the given title under a fixed tag, and both onRequestReturn and
 * onRequestCancelled look the dialog up by that tag and dismiss it. The tag is the only link
 * between the show call and the dismiss calls, so all three methods must use the same value.
 */
package comm.cchong.BloodAssistant.net;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import comm.cchong.Common.Dialog.ProgressDialogFragment;
import comm.cchong.G7Annotation.Network.Http.HttpRequest.G7HttpRequestCallback;
import comm.cchong.G7Annotation.Network.Http.HttpRequest.G7HttpResponse;

final class LoadingDialogCallback
    implements G7HttpRequestCallback
{
    final RequestScheduler scheduler;
    final String title;
    final FragmentActivity activity;
    /**
     * Set to "web_loading" in the constructor and used by the show call and by both dismiss paths.
     */
    String tag;

    LoadingDialogCallback(RequestScheduler scheduler, String title,FragmentActivity activity)
    {
        this.scheduler = scheduler;
        this.title = title;
        this.activity = activity;
        tag = "web_loading";
    }

    public final void onRequestCancelled(G7HttpResponse response)
    {
    	// Null when the dialog was never shown, for example because show threw in onRequestStart.
    	DialogFragment dialog = (DialogFragment)this.activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (dialog != null){ 
        	try {
                dialog.dismiss();
	        } catch (IllegalStateException e) {
	        	e.printStackTrace();
	        }
        }
    }

    public final void onRequestProgress(Integer[] progress)
    {
    }

    public final void onRequestReturn(G7HttpResponse response)
    {
    	DialogFragment dialog = (DialogFragment)this.activity.getSupportFragmentManager().findFragmentByTag(tag);
        
        if (dialog != null){ 
        	try {
                dialog.dismiss();
	        } catch (IllegalStateException e) {
	        	e.printStackTrace();
	        }
        }
    }

    public final void onRequestStart()
    {
    	DialogFragment dialog = new ProgressDialogFragment().setTitle(this.title);
    	try {
            // A failure while showing the dialog is printed, and the request continues without a
            // dialog.
            dialog.show(this.activity.getSupportFragmentManager(), tag);
        } catch (Exception e) {
        	e.printStackTrace();
        }
    }
    
}
