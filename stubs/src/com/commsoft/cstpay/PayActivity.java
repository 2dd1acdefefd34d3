// Stand-in for the commsoft pay plugin's pay screen: no bank behind it, so it returns
// RESULT_CANCELED (unpaid) at once. When test code has set PayUtil.paid it plays the bank that
// took the money: it calls the notify URL of the pay parameter for its order, as the payment
// platform's channel does, then returns RESULT_OK (on the host JVM, which allows it here).
package com.commsoft.cstpay;

import android.app.Activity;
import android.os.Bundle;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class PayActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		int result = RESULT_CANCELED;
		if (PayUtil.paid)
		{
			// param: orderno=…&amount=…&bank=…&notify=<url>
			Map<String, String> param = new HashMap<String, String>();
			for (String pair : String.valueOf(getIntent().getStringExtra("param")).split("&"))
			{
				param.put(pair.substring(0, Math.max(pair.indexOf('='), 0)), pair.substring(pair.indexOf('=') + 1));
			}
			try
			{
				new URL(param.get("notify") + "?TMORDERID=" + param.get("orderno")).openStream().close();
				result = RESULT_OK;
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		setResult(result);
		finish();
	}
}
