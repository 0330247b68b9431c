/*
 * When run, calls the fragment's startCardio, so a measurement start can be posted as a Runnable.
 */
package com.fennonex.cardioface;

final class CardioGramStartRunnable  implements Runnable {
	final CardioGramFragment fragment;
	
	CardioGramStartRunnable(CardioGramFragment activity) {
		super();
		fragment = activity;
	}

	@Override
	public final void run() {
		fragment.startCardio();
	}
}
