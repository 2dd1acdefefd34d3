// Stand-in for the Alipay client SDK's PayTask: no Alipay client here, so every payment answers
// unpaid ("6001", cancelled) unless test code sets PayTask.paid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask
{
	/** Test-only: test code sets it to make pay() answer paid ("9000"); this class never sets it. */
	public static volatile boolean paid = false;

	public PayTask(Activity activity)
	{
	}

	/** Blocks until the payment ends (here at once) and returns the result string. */
	public String pay(String orderInfo)
	{
		return paid ? "resultStatus={9000};memo={};result={" + orderInfo + "}"
				: "resultStatus={6001};memo={用户取消};result={}";
	}
}
