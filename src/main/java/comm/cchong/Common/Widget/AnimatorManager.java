/*
 * Runs a group of chart animators as one ChartAnimator. Animators go into a sync list or an after
 * list, and each list has its own duration. That duration is pushed into each member when the
 * member is added and again whenever the duration changes. clear and redraw pass through to both
 * lists, sync list first. start runs one ValueAnimator for the sync duration and hands its
 * lifecycle to an AnimatorManagerListener bound to this manager; below API 11 start only redraws.
 */
package comm.cchong.Common.Widget;

import android.animation.ValueAnimator;
import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;

public final class AnimatorManager implements ChartAnimator
{

    /**
     * These animators get mSyncDuration, which is also the duration of the ValueAnimator built in
     * start.
     */
    ArrayList<ChartAnimator> mSyncAnimators;
    private long mSyncDuration = 500;
    /**
     * These animators get mAfterDuration; setDuration never changes them.
     */
    ArrayList<ChartAnimator> mAfterAnimators;
    private long mAfterDuration = 500;
    /**
     * Null until the first start on API 11 or later, and each later start replaces it.
     */
    private ValueAnimator mAnimator;

    public AnimatorManager()
    {
    	this.mSyncAnimators = new ArrayList();
    	this.mAfterAnimators = new ArrayList();
    }

    public void addAfterAnimator(ChartAnimator paramChartAnimator)
    {
      paramChartAnimator.setDuration(this.mAfterDuration);
      this.mAfterAnimators.add(paramChartAnimator);
    }

    public void addSyncAnimator(ChartAnimator paramChartAnimator)
    {
      paramChartAnimator.setDuration(this.mSyncDuration);
      this.mSyncAnimators.add(paramChartAnimator);
    }

    public void clear()
    {
      // The SDK check keeps android.animation calls off devices below API 11, where the class does
      // not exist.
      if ((Build.VERSION.SDK_INT >= 11) && (this.mAnimator != null))
        this.mAnimator.cancel();
      Iterator localIterator1 = this.mSyncAnimators.iterator();
      while (localIterator1.hasNext())
        ((ChartAnimator)localIterator1.next()).clear();
      Iterator localIterator2 = this.mAfterAnimators.iterator();
      while (localIterator2.hasNext())
        ((ChartAnimator)localIterator2.next()).clear();
    }

    public void redraw()
    {
      Iterator localIterator1 = this.mSyncAnimators.iterator();
      while (localIterator1.hasNext())
        ((ChartAnimator)localIterator1.next()).redraw();
      Iterator localIterator2 = this.mAfterAnimators.iterator();
      while (localIterator2.hasNext())
        ((ChartAnimator)localIterator2.next()).redraw();
    }

    public void removeAfterAnimator(ChartAnimator paramChartAnimator)
    {
      this.mAfterAnimators.remove(paramChartAnimator);
    }

    public void removeSyncAnimator(ChartAnimator paramChartAnimator)
    {
      this.mSyncAnimators.remove(paramChartAnimator);
    }

    public void setAfterDuration(long paramLong)
    {
      this.mAfterDuration = paramLong;
      Iterator localIterator = this.mAfterAnimators.iterator();
      while (localIterator.hasNext())
        ((ChartAnimator)localIterator.next()).setDuration(this.mAfterDuration);
    }

    /**
     * The ChartAnimator duration of this manager is the sync duration only, so the after list
     * keeps its own value.
     */
    public void setDuration(long paramLong)
    {
      this.mSyncDuration = paramLong;
      Iterator localIterator = this.mSyncAnimators.iterator();
      while (localIterator.hasNext())
        ((ChartAnimator)localIterator.next()).setDuration(this.mSyncDuration);
    }

    public void start()
    {
      if (Build.VERSION.SDK_INT < 11)
      {
        redraw();
        return;
      }
      // Each start builds a new animator with the sync duration in force at that moment, so a
      // later setDuration does not change a run that has already started.
      this.mAnimator = ValueAnimator.ofInt(new int[] { 0, 1 });
      this.mAnimator.setDuration(this.mSyncDuration);
      this.mAnimator.addListener(new AnimatorManagerListener(this));
      this.mAnimator.start();
    }
  }
