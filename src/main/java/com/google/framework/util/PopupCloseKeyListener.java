/*
 * Key handler that closes the popup through the shared global object when Back is pressed.
 */
package com.google.framework.util;

import android.view.KeyEvent;
import android.view.View;

import com.google.framework.constants.GlobeObject;

// 消息框按键关闭处理器
final class PopupCloseKeyListener implements View.OnKeyListener {
	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			GlobeObject.getInstance().closePopup();
		}
		// Returning false leaves the key event unconsumed, so other handlers still receive it.
		return false;
	}
}
