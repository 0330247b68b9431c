/*
 * Hosts the VisionValueFragment declared under R.id.fragment and passes every touch event that
 * reaches the window to the registered GestureTouchCallback objects before normal dispatch. The
 * "finishFlg" extra, true when absent, turns off the fragment's own result screen, and
 * ValueFinishOnSyncListener becomes the fragment's score callback.
 */
package comm.cchong.Measure.vision;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;

import java.util.ArrayList;
import java.util.Iterator;

@ContentView(id = R.layout.activity_vision_value_direct)
public class VisionValueActivity extends CCSupportNetworkActivity
{
    private VisionValueFragment fragment;

    boolean mbFinishSelf = true;


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Callbacks only observe the event: super.dispatchTouchEvent always runs afterwards and
        // decides whether it is consumed. Registering or unregistering from inside onTouch would
        // make this iterator throw ConcurrentModificationException.
        Iterator<GestureTouchCallback>	iterator	=	onTouchListeners.iterator();
        while(iterator.hasNext()){
            GestureTouchCallback callback = iterator.next();
            callback.onTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Ten is only the initial capacity; the list grows past it.
     */
    private ArrayList<GestureTouchCallback>	onTouchListeners	=	new ArrayList<GestureTouchCallback>(10);

    @Override
    protected void onContinueCreate(Bundle savedInstanceState)
    {
        super.onContinueCreate(savedInstanceState);

        setTitle(getResources().getString(R.string.cc_measure_vision_tab_2));

        getCCSupportActionBar().setNaviBtn(getResources().getString(R.string.cc_cardio_base_shuoming), new VisionBasedClickListener(this));

        Intent i = getIntent();
        mbFinishSelf = i.getBooleanExtra("finishFlg", true);
        fragment = (VisionValueFragment) getSupportFragmentManager().findFragmentById(
                R.id.fragment);
        fragment.setCb(new ValueFinishOnSyncListener(this));
        if (mbFinishSelf)
        {
            fragment.setMbShowResult(false);
        }
    }

    public void registerMyOnTouchListener(GestureTouchCallback callback)
    {
        onTouchListeners.add(callback);
    }

    /**
     * Removes the first entry equal to callback, so a callback registered twice stays once.
     */
    public void unregisterMyOnTouchListener(GestureTouchCallback callback)
    {
        onTouchListeners.remove(callback);
    }


}
