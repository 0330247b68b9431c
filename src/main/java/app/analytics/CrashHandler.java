/*
 * Installs itself as the process-wide default uncaught-exception handler. Each crash goes to an
 * ErrorReporter, which gets the throwable only when AnalyticsConfig.reportCrashDetails is set and
 * null otherwise. It then chains to the handler that was the default before it.
 */
package app.analytics;

import com.sdk.analytics.AnalyticsConfig;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    private ErrorReporter appHandler;
    private Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler() {
        super();
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    public void setReporter(ErrorReporter reporter) {
        this.appHandler = reporter;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        // setReporter must have been called before any crash, because appHandler is dereferenced
        // here.
        if (AnalyticsConfig.reportCrashDetails) {
            appHandler.report(exception);
        } else {
            appHandler.report(null);
        }

        // The earlier handler is skipped when it is unset or has been reinstalled as the current
        // default.
        if (defaultHandler != null
                && defaultHandler != Thread.getDefaultUncaughtExceptionHandler()) {
            defaultHandler.uncaughtException(thread, exception);
        }
    }

    private void reportCrash(Throwable throwable) {
        if (AnalyticsConfig.reportCrashDetails) {
            appHandler.report(throwable);
        } else {
            appHandler.report(null);
        }

    }

}
