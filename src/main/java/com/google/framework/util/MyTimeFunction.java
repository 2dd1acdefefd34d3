/*
 * Callbacks that MyTimeCount forwards its per-tick and finish events to.
 */
package com.google.framework.util;

public interface MyTimeFunction{
	void onFinish();
	void onTick(long millisUntilFinished);
}
