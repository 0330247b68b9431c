/*
 * Chooses the ReportStrategy that LogDispatcher consults before sending. getPolicy rebuilds the
 * strategy when the current one is absent or invalid. A positive limit always yields a
 * CacheLimitStrategy. Otherwise, if nothing is cached, no session start is pending and the last
 * request is over 16 hours old, a DelayedStrategy is made and the dispatcher schedules a send. In
 * every other case retryCount picks the strategy type.
 */
package app.analytics;

import android.content.SharedPreferences;

import com.sdk.analytics.AnalyticsConfig;
import com.sdk.analytics.AnalyticsStore;
import com.sdk.analytics.CacheLimitStrategy;
import com.sdk.analytics.DailyStrategy;
import com.sdk.analytics.DefaultStrategy;
import com.sdk.analytics.DelayedStrategy;
import com.sdk.analytics.IntervalStrategy;
import com.sdk.analytics.ReportStrategy;
import com.sdk.analytics.SendDelay;
import com.sdk.analytics.SessionStrategy;

public final class SendPolicy {
	final LogDispatcher dispatcher;
	private final long interval;
    private final int maxDelay;
    private final int minDelay;

    private int delay;
	private int retryCount;
	private int retryInterval;
	private boolean dirty;
	private ReportStrategy policy;
	private int limit;
	
	public SendPolicy(LogDispatcher sender) {
		this.dispatcher = sender;
		// This is 16 hours in milliseconds; a last request older than this makes the strategy
		// stale.
		interval = 16 * 60 * 60 * 1000;
        maxDelay = 30 * 60 * 1000;
        minDelay = 60 * 1000;
		dirty = false;
		limit = AnalyticsStore.getSavedReportPolicy();
		
		// The delay comes from the saved interval, then AnalyticsConfig.sendInterval, then one
		// minute, capped at 30 minutes. For example, a saved 3600000 becomes 1800000.
		int batchInterval = AnalyticsStore.getSavedInterval();
		if(batchInterval > 0) {
			delay = clampDelay(batchInterval);
		} else {
			if(AnalyticsConfig.sendInterval > 0) {
				delay = clampDelay(AnalyticsConfig.sendInterval);
			} else {
				delay = minDelay;
			}
		}

		// The saved config holds the strategy type, then its interval.
		int[] type = AnalyticsStore.getSavedPolicyConfig();
		this.retryCount = type[0];
		this.retryInterval = type[1];
	}

    private static int clampDelay(int delay) {
        // Caps only the upper end: 2400000 returns 1800000, and smaller values pass unchanged.
        return delay > 30*60*1000 ? 30*60*1000 : delay;
    }

    public void setDelay(int delay){
		this.delay = clampDelay(delay);
        dirty = true;
	}
	
	public ReportStrategy getPolicy() {
		updatePolicy();
		return policy;
	}
	
	public void setRetry(int type, int interval) {
		retryCount = type;
		retryInterval = interval;
		dirty = true;
	}
	
	private void updatePolicy() {
		if(limit > 0) {
			boolean batch = policy instanceof CacheLimitStrategy && policy.isValid();
			if(!batch) {
				policy = new CacheLimitStrategy(dispatcher.sessionState, dispatcher.messageBuilder);
			}
			dirty = false;
			return;
		}
		
		boolean dirtyBatch = policy instanceof DelayedStrategy && policy.isValid();
		if(!dirtyBatch) {
			boolean isStale = !dispatcher.apiClient.hasCache() 
					&& !dispatcher.sessionState.isStartupPending()
					&& System.currentTimeMillis() - dispatcher.sessionState.getLastRequestTime() > interval;
			if(isStale) { // 会过期
				SharedPreferences sp = dispatcher.context.getSharedPreferences("umeng_general_config", 0);
				String header = null;
				if (sp != null) {
					header = sp.getString("signature", null);
				}
				// SendDelay derives the actual delay from the configured delay and the stored
				// signature, which may be null.
				int sendDelay = SendDelay.calculate(delay, header);
				policy = new DelayedStrategy(sendDelay);
				dispatcher.scheduleSend(sendDelay);
			} else {
				policy = createPolicy(retryCount, retryInterval);
			}
		}
		dirty = false;
	}

    private boolean needsRefresh() {
        return !dispatcher.apiClient.hasCache() && !dispatcher.sessionState.isStartupPending()
                && System.currentTimeMillis() - dispatcher.sessionState.getLastRequestTime() > interval;
    }

    private void markStale() {
        dirty = true;
    }

	private ReportStrategy createPolicy(int retryCount2, int retryInterval2) {
		ReportStrategy result;
		// Types 0, 1, 4, 5 and 6 map to specific strategies, and only type 6 uses the interval.
		// Any other type, including 2 and 3, falls back to DefaultStrategy.
		switch(retryCount2) {
			case 0:
				result = new ReportStrategy();
				break;

			case 1:
				result = new DefaultStrategy();
				break;
			
			case 4: 
				result = new SessionStrategy(dispatcher.sessionState);
				break;
			
			case 5: 
				result = new DailyStrategy(dispatcher.context);
				break;
			
			case 6:
				result = new IntervalStrategy(dispatcher.sessionState, retryInterval2);
				break;

			default: 
				result = new DefaultStrategy();
				break;
		}
		
		return result;
	}

	public void setCacheLimit(int threshold) {
		// Any positive value forces the cache-limit strategy on the next getPolicy.
		limit = threshold;
		dirty = true;
	}
}
