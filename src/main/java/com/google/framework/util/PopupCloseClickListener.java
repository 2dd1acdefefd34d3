/*
 * Click handler that closes the popup through the shared global object on any tap.
 */
package com.google.framework.util;

import android.view.View;

import com.google.framework.constants.GlobeObject;

// 消息框关闭处理器
final class PopupCloseClickListener implements View.OnClickListener {
	@Override
	public final void onClick(View v) {
		GlobeObject.getInstance().closePopup();
	}
}
