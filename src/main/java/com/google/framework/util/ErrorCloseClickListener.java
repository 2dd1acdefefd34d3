/*
 * Click handler that closes the error page through the shared global object on any tap.
 */
package com.google.framework.util;

import android.view.View;

import com.google.framework.constants.GlobeObject;

// 故障页面关闭处理器
final class ErrorCloseClickListener implements View.OnClickListener {
	@Override
	public final void onClick(View v) {
		GlobeObject.getInstance().closeError();
	}
}
