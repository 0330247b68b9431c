/*
 * Application subclass whose onCreate override is empty.
 */
package com.fennonex.cardioface;

import android.app.Application;

public class CardioFaceApplication extends Application{

	@Override
	public void onCreate() {
	}
	
}
