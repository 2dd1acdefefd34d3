// Stand-in for the Citic bank pay SDK's PayClient: no Citic client here, so startPay answers
// unpaid ("02") on the main thread to the registered callback unless test code sets PayClient.paid.
package com.citicbank.cyberpay.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.citicbank.cyberpay.aidl.ICyberPayRegister;

public class PayClient
{
	/** Test-only: test code sets it to make startPay answer paid ("01"); this class never sets it. */
	public static volatile boolean paid = false;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private ICyberPayRegister callBack = null;

	public PayClient(Activity activity)
	{
	}

	public void registerCallBack(ICyberPayRegister callBack)
	{
		this.callBack = callBack;
	}

	public void unregisterCallBack(ICyberPayRegister callBack)
	{
		if (this.callBack == callBack)
		{
			this.callBack = null;
		}
	}

	/** Starts a payment for {"MERID","ORDERNO"}; the result comes later through payEnd. */
	public void startPay(String param)
	{
		final String result = paid ? "01" : "02";
		handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				if (callBack == null)
				{
					return;
				}
				try
				{
					callBack.payEnd(result);
				}
				catch (RemoteException e)
				{
					e.printStackTrace();
				}
			}
		});
	}
}
