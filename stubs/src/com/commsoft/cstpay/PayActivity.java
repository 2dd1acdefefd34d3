// Stand-in for the commsoft pay plugin's pay screen: no bank behind it, so it returns
// RESULT_CANCELED (unpaid) at once, or RESULT_OK when test code has set PayUtil.paid.
package com.commsoft.cstpay;

import android.app.Activity;
import android.os.Bundle;

public class PayActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setResult(PayUtil.paid ? RESULT_OK : RESULT_CANCELED);
		finish();
	}
}
