/*
 * Callback interface for measurement outcomes: one overload takes a score with a tip, the other a
 * full vital-sign report.
 */
package com.fennonex.cardioface;

public interface ScoreResultListener {

	void syncResult(int index, int score, String tip);

	void syncResult(int highPressure, int lowPress, int heartRate, int breath, float bodyAge, String report);

	void addScore(int score);
}
