// Stand-in for the commsoft pay plugin's PayUtil: Pay opens the plugin's pay screen (PayActivity)
// for result with request code 999; it answers unpaid unless test code sets PayUtil.paid.
package com.commsoft.cstpay;

import android.app.Activity;
import android.content.Intent;

public class PayUtil
{
	/** Test-only: test code sets it to make the pay screen answer RESULT_OK; this class never sets it. */
	public static volatile boolean paid = false;

	private static final int REQUEST_CODE = 999;

	private final Activity activity;

	public PayUtil(Activity activity)
	{
		this.activity = activity;
	}

	public void Pay(int mode, String param)
	{
		Intent intent = new Intent(activity, PayActivity.class);
		intent.putExtra("mode", mode);
		intent.putExtra("param", param);
		activity.startActivityForResult(intent, REQUEST_CODE);
	}
}
