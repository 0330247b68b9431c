/*
 * Buffers log writers in a memory LogCache and merges them with any serialized cache from
 * AnalyticsStore into a LogMessage. The message is then uploaded through an Uploader or persisted.
 * addLog adds an item and calls shouldSend. shouldSend needs a network, then defers to a pending
 * session start, debug mode or the current SendPolicy strategy. When not sending, more than
 * threshold buffered items trigger flush. flush stores the plain serialized message, while submit
 * and scheduleSend encrypt it into an envelope with a fresh session header.
 */
package app.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.analytics.AnalyticsConfig;
import com.sdk.analytics.AnalyticsStore;
import com.sdk.analytics.Task;
import com.sdk.analytics.TaskExecutor;
import com.sdk.analytics.net.ClientListener;

public final class LogDispatcher implements LogSink, SendListener, ClientListener {
    Context context;

    /**
     * The buffer's size decides both whether buildMessage has anything to build and when addLog
     * flushes.
     */
    private LogCache logCache = null;
    AnalyticsStore apiClient = null;
    SessionState sessionState = null;
    MessageBuilder messageBuilder = new MessageBuilder();
    private SendPolicy sendPolicy = null;
    private int sendMode; // 发送模式
    /**
     * addLog flushes once the buffer holds more than this many items, that is at eleven.
     */
    private int threshold = 10;

    public LogDispatcher(Context context) {
        this.context = context;
        logCache = new LogCache(context);
        sessionState = new SessionState(context);
        apiClient = AnalyticsStore.getInstance(context);
        // Report policy and send mode are restored from values AnalyticsStore saved earlier.
        messageBuilder.setPolicy(AnalyticsStore.getSavedReportPolicy());

        sendPolicy = new SendPolicy(this);
        sendMode = AnalyticsStore.getSavedSendMode();
    }

    /**
     * Returns null for null input or when deserialization throws, so an unreadable cache is
     * treated as absent.
     */
    private static LogMessage deserialize(byte[] data) {
        LogMessage ret = null;
        if (data != null) {
            try {
                LogMessage msg = new LogMessage();
                MessageDeserializer d = new MessageDeserializer();
                d.deserialize(msg, data);
                ret = msg;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * interval is either empty or exactly two values: a delay in milliseconds and the time since
     * the last request. Any other length attaches no schedule.
     */
    private LogMessage buildMessage(int... interval) {
        LogMessage msg = null;
        try {
            if (TextUtils.isEmpty(AnalyticsConfig.getAppkey(context))) {
                return null;
            }

            AnalyticsStore client = AnalyticsStore.getInstance(context);
            byte[] cachedData = client.readCache();
            LogMessage cacheMsg = null;

            if(cachedData != null) {
                cacheMsg = deserialize(cachedData);
            }
            // Returns null only when there is neither a readable cache nor any buffered item.
            if (cacheMsg == null && logCache.size() == 0) {
                return null;
            }

            if(cacheMsg == null) {
                cacheMsg = new LogMessage();
            }
            logCache.appendTo(cacheMsg);

            if (DebugLog.enabled && cacheMsg.hasEntries()) { // for debug
                for (LogEntry entry : cacheMsg.entries) {
                    if (entry.values != null) {
                        entry.values.size();
                    }
                }
            }

            msg = messageBuilder.build(context, cacheMsg);
            if (interval.length == 2) {
                Schedule sche = new Schedule();
                // The delay is converted from milliseconds to seconds, so (30000, 5000) gives an
                // Interval of 30 and 5000.
                sche.interval = new Interval(interval[0] / 1000, interval[1]);
                msg.schedule = sche;
            }
        } catch (Exception e) {
            // On any failure the persisted cache is cleared and null is returned.
            DebugLog.error("Fail to construct message ...", e);
            // 删除已经持久化的数据
            AnalyticsStore.getInstance(context);
            AnalyticsStore.clearCache();
            msg = null;
        }
        return msg;
    }

    /**
     * The header is refreshed from SessionStore, the message is serialized, and Encryptor wraps it
     * in debug or normal form. Then the cache is cleared, the envelope written, and only then is
     * the session store committed.
     */
    private void saveMessage(LogMessage logMsg) {
        if (logMsg != null) {
            // header使用最新的
            SessionStore store = SessionStore.getInstance(context);
            store.load();
            logMsg.header = store.getHeader();
            byte[] data = serialize(logMsg);
            if (data != null) {
                byte[] formatted = null;
                if (isSendDebug()) {
                    Envelope en = Encryptor
                            .buildDebug(context, AnalyticsConfig.getAppkey(context), data);
                    formatted = en.toByteArray();
                } else {
                    Envelope en = Encryptor.build(context,
                            AnalyticsConfig.getAppkey(context), data);
                    formatted = en.toByteArray();
                }

                AnalyticsStore client = AnalyticsStore.getInstance(context);
                // Clearing happens only after serialization succeeded, so a null serialization
                // leaves the old cache in place.
                AnalyticsStore.clearCache();
                client.writeEnvelope(formatted);
                store.commit();
            }
        }
    }

    private void trySend(boolean isImprints) {
        boolean should = shouldSend(isImprints);
        if (should) {
            sendCachedLogs();
        } else {// 检查是否需要存盘
            boolean needSave = (logCache.size() > threshold);
            if (needSave) {
                flush();
            }
        }
    }

    private boolean shouldSend(boolean isImprints) {
        boolean result = true;
        if(!NetworkUtil.isNetworkAvailable(context)) {
            return false;
        }

        // A pending session start or enabled debug sending bypasses the strategy. Note that
        // getPolicy can itself schedule a delayed send.
        if (sessionState.isStartupPending()
                // 或者为debug模式
                || (DebugLog.enabled && NetworkUtil
                .isDebugEnabled(context))) {
            result = true;
        } else {
            result = sendPolicy.getPolicy().shouldSend(isImprints);
        }
        return result;
    }

    private static byte[] serialize(LogMessage msg) {
        byte[] data = null;
        if (msg != null) {
            try {
                data = new MessageSerializer().serialize(msg);
                if (DebugLog.enabled) {
                    msg.toString();
                }
            } catch (Exception e) {
                DebugLog.error("Fail to serialize log ...", e);
                data = null;
            }
        }
        return data;
    }

    @Override
    public void flush() {
        boolean hasMemCache = logCache.size() > 0;
        if (hasMemCache) {
            try {
                byte[] data = serialize(buildMessage());
                if (data != null) {
                    AnalyticsStore.writeCache(data);
                }
            } catch (Throwable t) {
                // Throwable is caught so an OutOfMemoryError while building stays inside this
                // call; in that case the cache is cleared too.
                if (t instanceof OutOfMemoryError) {
                    AnalyticsStore.clearCache();
                }
                t.printStackTrace();
            }
        }
    }

    @Override
    public void submit() { // collect latest data and save to diskcache
        saveMessage(buildMessage());
    }


    @Override
    public void sendLogs() {
        boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable(context);
        if(isNetworkAvailable) {
            sendCachedLogs();
        }
    }

    @Override
    public void addLog(MessageWriter item) {
        if (item != null) {
            logCache.add(item);
        }

        // Only LogEntry items count as imprints for the strategy; other writers and null do not.
        boolean isImprints = item instanceof LogEntry;
        trySend(isImprints);
    }

    @Override
    public void removeLog(MessageWriter item) {
        logCache.add(item);
    }

    private boolean isCacheFull() {
        return logCache.size() > threshold;
    }

    /**
     * Uploads the existing cache as it is, or a freshly built message if there is none. A pending
     * session start is first added to the buffer, so it goes into the next message built.
     */
    private void sendCachedLogs() {
        try {
            if (sessionState.isStartupPending()) {
                logCache.add(new SessionStartLog(
                        sessionState.getStartupInfo()));
            }

            if (apiClient.hasCache()) {
                Uploader uploader = new Uploader(context, sessionState);
                uploader.setListener(this);
                if(messageBuilder.shouldRequestPolicy()) {
                    uploader.requestPolicy();
                }
                uploader.send();
            } else {
                LogMessage msg = buildMessage();
                if (msg != null) {
                    Uploader uploader = new Uploader(context, sessionState);
                    uploader.setListener(this);
                    if(messageBuilder.shouldRequestPolicy()) {
                        uploader.requestPolicy();
                    }
                    uploader.setMessage(msg);

                    // The debug flag is set only for a freshly built message, not for an upload of
                    // the existing cache.
                    uploader.setDebug(isSendDebug());
                    // 发送消息
                    uploader.send();
                }
            }

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void scheduleFlush(int delay) {
        LogMessage msg = buildMessage(delay,
                (int) (System.currentTimeMillis() - sessionState.getLastRequestTime()));
        saveMessage(msg);

        // 启动延迟任务
        Task t = new DelayedSendTask(this);
        TaskExecutor.schedule(t, delay);
    }

    // 根据发送模式判断是否以调试方式发送
    private boolean isSendDebug() {
        // Mode -1 follows AnalyticsConfig.debugSend, 0 forces normal, 1 forces debug, and any
        // other value means normal.
        boolean result = false;
        switch (sendMode) {
            case -1:
                result = AnalyticsConfig.debugSend;
                break;
            case 0:
                result = false;
                break;
            case 1:
                result = true;
                break;
        }
        return result;
    }

    /**
     * Saves the current message with a schedule of the delay and the time since the last request,
     * then runs a DelayedSendTask after the delay. SendPolicy calls this when the strategy turns
     * stale.
     */
    void scheduleSend(int delay) {
        LogMessage msg = buildMessage(delay,
                (int) (System.currentTimeMillis() - sessionState.getLastRequestTime()));
        saveMessage(msg);

        // 启动延迟任务
        Task t = new DelayedSendTask(this);
        TaskExecutor.schedule(t, delay);
    }

    @Override
    public void setSendMode(int mode) {
        sendMode = mode;
    }

    @Override
    public void setReportPolicy(int policy) {
        // Policies outside 0 to 3 are ignored. The value sets both the builder's policy and
        // SendPolicy's cache limit.
        if (policy >= 0
                && policy <= 3) {
            messageBuilder.setPolicy(policy);
            sendPolicy.setCacheLimit(policy);
        }
    }

    @Override
    public void setDelayPolicy(int delay) {
        if (delay > 0) {
            sendPolicy.setDelay(delay);
        }
    }

    @Override
    public void updateDelay(int type, long delay) {
        // type selects the strategy kind, and delay is narrowed to int as its interval.
        sendPolicy.setRetry(type, (int) delay);
    }
}
