/*
 * Callback interface through which a single string result is delivered to an implementer.
 */
package com.fennonex.cardioface;

public interface StringResultListener {

	void syncResult(String content);

}
