/*
 * Callbacks for foreground, background, pause and resume transitions.
 */
package app.analytics;

public interface SessionListener {
    void onForeground();
    void onBackground();

    void onPause();
    void onResume();
}
