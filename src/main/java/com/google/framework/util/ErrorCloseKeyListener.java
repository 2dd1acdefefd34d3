/*
 * Key handler that closes the error page through the shared global object when Back is pressed.
 */
package com.google.framework.util;

import android.view.KeyEvent;
import android.view.View;

import com.google.framework.constants.GlobeObject;

// 故障页面按键关闭处理器
final class ErrorCloseKeyListener implements View.OnKeyListener {
	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			GlobeObject.getInstance().closeError();
		}
		// Returning false leaves the key event unconsumed, so other handlers still receive it.
		return false;
	}
}
