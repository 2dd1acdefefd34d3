// Stand-in for com.zn.view.CustomToast: shows the text as a plain Android Toast.
package com.zn.view;

import android.content.Context;
import android.widget.Toast;

public class CustomToast
{
	public static void showToast(Context context, String text, int duration)
	{
		Toast.makeText(context, text, duration).show();
	}
}
