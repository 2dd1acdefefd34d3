// Stand-in for the Alipay SDK's PayResult: parses the result string of PayTask.pay
// ("resultStatus={9000};memo={...};result={...}").
package com.alipay.android.app.lib;

public class PayResult
{
	private String resultStatus;

	public PayResult(String rawResult)
	{
		if (rawResult == null)
		{
			return;
		}
		for (String item : rawResult.split(";"))
		{
			if (item.startsWith("resultStatus={") && item.endsWith("}"))
			{
				resultStatus = item.substring("resultStatus={".length(), item.length() - 1);
			}
		}
	}

	public String getResultStatus()
	{
		return resultStatus;
	}
}
