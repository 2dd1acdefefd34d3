/*
 * Static helpers for the framework: a package identity check, QR bitmap generation, dp/px and date
 * conversion, shared-preference access, URL coding, version comparison, locale switching, logging,
 * install/uninstall/dial/SMS intents, MD5 hex and gzip round trips. Several helpers build on each
 * other: checkPass hashes with stringToMD5 and expands with zipOutput, isNewVersion pads with
 * subStringCount, and getStringDate chains getDateFromString and getStringFromDate. getSessionId,
 * getString and logCat take the global context from GlobeObject. Preference reads and writes go
 * through the one SharedFile.SHARED_FILE_NAME file in private mode. Failures are mostly printed
 * and answered with a fallback such as null, the input, or a default.
 */
package com.google.framework.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.google.framework.activity.ActivityBase;
import com.google.framework.constants.CommandCode;
import com.google.framework.constants.GlobeObject;
import com.google.framework.constants.SharedFile;
import com.google.framework.res.ResourceMap;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class MySystemTools{
	
	/**
	 * 验证包名是否合法
	 * @return
	 * boolean
	 */
	public static boolean checkPass(Context context){
		boolean rst = false;
		if(context != null) {
			// The app's own package name is hashed to a 32-character lowercase hex MD5 for
			// comparison.
			String app_md5 = stringToMD5(context.getPackageName());
			byte pass_normal[] = {31,-117,8,0,0,0,0,0,0,0,75,54,49,49,48,53,77,76,77,54,51,54,-75,76,73,54,72,76,51,52,50,-79,48,49,74,51,55,76,-78,72,54,78,4,0,-68,57,66,116,32,0,0,0};
			byte pass_consult[] = {31,-117,8,0,0,0,0,0,0,0,-77,52,48,52,76,50,52,77,77,-77,52,53,79,50,51,54,72,52,55,48,75,53,50,-74,48,48,79,54,55,74,77,74,4,0,-23,-6,17,-26,32,0,0,0};
			// Each byte array is gzip data; zipOutput expands it, the bytes become a string in the
			// default charset, and a match with either of the two passes.
			if(app_md5.equals(new String(zipOutput(pass_normal))) || app_md5.equals(new String(zipOutput(pass_consult)))){
				rst = true;
			}
		}
		// False for a null context or when neither expanded value equals the hash.
		return rst;
	}
	
	/**
	 * 创建一个二维码图片
	 */
	public static Bitmap createQRImage(Context context, String url,final int width, final int height, int black, int white) {
		// black and white are color resource ids, resolved to ARGB ints before the URL is checked.
		int qr_code_black = context.getResources().getColor(black);
		int qr_code_white = context.getResources().getColor(white);
		Bitmap bitmap = null;
		try {
			// 判断URL合法性
			if (url == null || "".equals(url) || url.length() < 1) {
				// Null or empty input returns null without encoding anything.
				return null;
			}
			Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
			// Encoding as UTF-8 lets non-ASCII text go into the code.
			hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
			// 图像数据转换，使用了矩阵转换
			BitMatrix bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, width, height, hints);
			// One int per pixel in row-major order at index y * width + x; for width 200 the
			// module at x 5, y 2 lands at 405.
			int[] pixels = new int[width * height];
			// 下面这里按照二维码的算法，逐个生成二维码的图片，
			// 两个for循环是图片横列扫描的结果
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					// Set modules take the black color and clear ones the white color.
					if (bitMatrix.get(x, y))
						pixels[y * width + x] = qr_code_black;
					else
						pixels[y * width + x] = qr_code_white;
				}
			}
			// 生成二维码图片的格式，使用ARGB_8888
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			// Stride equals width because the array holds exactly width pixels per row.
			bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
			
		} catch (WriterException e) {
			// On an encoding failure the trace is printed and the method returns null.
			e.printStackTrace();
		}
		return bitmap;
	}
	
	/**
	 * @param context
	 * @param dpValue
	 * @return
	 * int
	 */
	public static int dpToPx(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Rounds to nearest by adding 0.5 before truncating: 10 dp at density 1.5 gives 15.5 and
		// so 15; 3 dp at density 2.75 gives 8.25 + 0.5 = 8.75 and so 8.
		return (int) (dpValue * scale + 0.5f);
	}

	public static String getChannel(Context context) {
		// Returned when the context is null, the package is not found or there is no meta-data
		// bundle.
		String channelName = "ErrorChannel";
		if(context != null){
			try {
				ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
				if (appInfo != null && appInfo.metaData != null) {
					// String.valueOf turns a missing key into the text "null" rather than the
					// fallback, and a numeric entry into its decimal text.
					channelName = String.valueOf(appInfo.metaData.get("TIANMAI_CHANNEL"));
				}
			} catch (NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		return channelName;
	}
	
	public static Date getDateFromString(String format, String source){
		// A new formatter per call, since SimpleDateFormat instances are not thread-safe; the
		// default locale is used.
		SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
        Date date = null;
		try {
			date = formatter.parse(source);
		} catch (ParseException e) {
			e.printStackTrace();
		}
        // Null when source does not match format.
        return date;
	}
	
	public static int getImageQuality() {
		return 2;
	}
	/**
	 * 获取当前的APP版本号（例如：1.2.0）
	 * @param context
	 * @return
	 * String
	 */
	public static String getNowAppVersion(Context context){
		// Returned when the context is null or the package info cannot be read.
		String versionName = "0.0.0";
		if(context != null){
			try {
				PackageInfo packInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
				if (packInfo != null){
					versionName = packInfo.versionName;
				}
			} catch (NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		return versionName;
	}
	
	public static String getOldAppVersion(Context context){
		String versionName = "0.0.0";
		if(context != null){
			SharedPreferences preferences = context.getSharedPreferences(SharedFile.SHARED_FILE_NAME, Context.MODE_PRIVATE);
			// Reads the version last saved in preferences, not the installed one; "0.0.0" when
			// nothing was saved.
			versionName = preferences.getString(SharedFile.SHARED_FILE_VERSION_APP, "0.0.0");
		}
		return versionName;
	}

	/**
	 * 将json格式的字符串转化成List
	 * 
	 * @param json
	 * @return
	 */
	public static List getParamsList(String json) {
		List<BasicNameValuePair> _list = new ArrayList<BasicNameValuePair>();
		try {
			// Malformed JSON throws here, before any pair is added, so the method then returns an
			// empty list.
			JSONObject _json = new JSONObject(json);
			Iterator<String> _iterator = _json.keys();
			while (_iterator.hasNext()) {
				String _key = _iterator.next();
				// Each top-level key becomes one pair; nested objects and arrays are kept as their
				// JSON text.
				String _value = _json.get(_key).toString();
				BasicNameValuePair _nameValuePair = new BasicNameValuePair(_key, _value);
				_list.add(_nameValuePair);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return _list;
	}
	
	/**
	 * 获取手机号码
	 * @param context
	 * @return
	 * String
	 */
	public static String getPhoneNumber(Context context){
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// A null number from the telephony service becomes the empty string.
		String phoneNumber = tm.getLine1Number();
		if(phoneNumber == null) {
			phoneNumber = "";
		}else{
			if(!phoneNumber.equals("")){
				// Every "+86" occurrence is removed, e.g. "+86123" becomes "123".
				phoneNumber = phoneNumber.replace("+86", "");
			}
		}
		return phoneNumber;
	}
	
	/**
	 * @param context
	 * @param key
	 * @param value
	 * @return
	 * String
	 */
	public static String getPreferences(Context context, String key, String value){
		if(context != null){
			SharedPreferences preferences = context.getSharedPreferences(SharedFile.SHARED_FILE_NAME, Context.MODE_PRIVATE);
			// value is the default returned when key is absent; a null context returns "" instead
			// of that default.
			value = preferences.getString(key, value);
		}else{
			value = "";
		}
		return value;
	}
	
	public static String getSessionId(){
		String sessionId = "";
		Context context = GlobeObject.getInstance().getGlobeContext();
		if(context != null){
			// Yields "" until GlobeObject holds a context, or when no session id is stored.
			sessionId = MySystemTools.getPreferences(context, SharedFile.SHARED_FILE_SESSION_ID, "");
		}
		return sessionId;
	}
	
	/**
	 * 获取简单的字符，带"..."
	 * @param ori
	 * @param maxLength
	 * @return
	 */
	public static String getShortString(String ori, int maxLength){
		String to = "...";
		// Delegates with "..." as the suffix appended after truncation.
		return getShortString(ori, to, maxLength);
	}
	
	/**
	 * @param ori
	 * @param to
	 * @param maxLength
	 * @return
	 * String
	 */
	public static String getShortString(String ori, String to, int maxLength){
		// Cuts to exactly maxLength characters and appends the suffix, so the result can be longer
		// than maxLength: ("abcdef", "...", 4) gives "abcd..."; shorter strings are returned as
		// they are.
		if(ori.length() > maxLength){
			return ori.substring(0, maxLength) + to;
		}else{
			return ori;
		}
	}
	
	public static String getString(int id){
		Context context = GlobeObject.getInstance().getGlobeContext();
		// Null instead of an exception when no global context has been set.
		if (context == null) {
			return null;
		} else {
			return context.getResources().getString(id);
		}
	}
	
	public static String getStringDate(String fromFormat, String toFormat, String source){
		Date date = MySystemTools.getDateFromString(fromFormat, source);
		if (date == null) {
			// Input that does not parse with fromFormat is returned unchanged rather than
			// reformatted.
			return source;
		}
		return MySystemTools.getStringFromDate(toFormat, date);
	}
	
	/**
	 * @param format
	 * @param date
	 * @return
	 * String
	 */
	public static String getStringFromDate(String format,Date date){
		SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
        return formatter.format(date);
	}
	
	public static String getSystemTimeFlag(){
		// Seventeen digits from year to millisecond in local time; two calls in the same
		// millisecond give the same value.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault());
        return formatter.format(new Date());
	}
	
	public static String getURLDecode(String source){
		return MySystemTools.getURLDecode(source, "UTF-8");
	}
	
	public static String getURLDecode(String source, String encode){
		try {
			// Form decoding: "+" becomes a space and %XX sequences become bytes in the given
			// charset.
			return URLDecoder.decode(source, encode);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Reached only for an unknown charset name; the input is then returned unchanged.
		return source;
	}
	
	public static String getURLEncode(String source){
		return MySystemTools.getURLEncode(source, "UTF-8");
	}
	
	public static String getURLEncode(String source, String encode){
		try {
			// Form encoding: a space becomes "+", and characters outside letters, digits and a few
			// marks become %XX.
			return URLEncoder.encode(source, encode);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return source;
	}
	
	/**
	 * 通过消息队列传递消息
	 * @param currCommand
	 * void
	 */
	public static void handlerSwitch(Message currCommand){
		// Hands the message to the shared handler in ActivityBase, so it is processed on that
		// handler's thread rather than the caller's.
		ActivityBase.myHandler.sendMessage(currCommand);
	}

	/**
	 * 初始化程序参数
	 * @param is_debug  是否是debug模式
	 * @param channel
	 * @param md5_key
	 * @param register_channel
	 */
	public static void initFramework(boolean is_debug,String channel,String md5_key,int register_channel){
		// 设置是否调试模式
		GlobeObject.init(is_debug);
		// GlobeObject gets the debug flag first, then CommandCode receives the channel, key and
		// register channel.
		CommandCode.init(channel, md5_key , register_channel);
	}
	
	public static void installAPK(String sPAPKPath, Context context){
		if(context != null && sPAPKPath != null){
			File file = new File(sPAPKPath);
			// A missing file or null argument does nothing and reports no error.
			if (file.exists()) {
				Uri uri = Uri.fromFile(file);
				Intent install = new Intent(Intent.ACTION_VIEW);
				// The package-archive MIME type routes the intent to the system installer.
				install.setDataAndType(uri, "application/vnd.android.package-archive");
				context.startActivity(install);
			}
		}
	}
	
	/**
	 * 检查程序是否安装
	 * @param packageName
	 * @param context
	 * @return
	 * boolean
	 */
	public static boolean isInstallAPK(String packageName, Context context){
		ApplicationInfo appInfo = null;
		try {
			// NameNotFoundException means not installed and leaves appInfo null; the flag also
			// counts packages removed with their data kept.
			appInfo = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
		} catch (NameNotFoundException e) {
			// 未安装
		}
		return appInfo != null;
	}
	
	/**
	 * 验证是否是新版本
	 * @param oldV
	 * @param newV
	 * @return true代表要更新
	 * boolean
	 */
	public static boolean isNewVersion(String oldV, String newV){
		// Dots are counted so the shorter version is padded with ".0" parts to equal length: "1.2"
		// against "1.2.1" pads the old one to "1.2.0".
		int oldNum = subStringCount(oldV, ".");
		int newNum = subStringCount(newV, ".");
		if(oldNum > newNum){
			for(int ii=0; ii<(oldNum-newNum); ii++){
				newV += ".0";
			}
		}else{
			for(int ii=0; ii<(newNum-oldNum); ii++){
				oldV += ".0";
			}
		}
		String[] oldArray = oldV.split("\\.");
		String[] newArray = newV.split("\\.");
		
		boolean rst = false;
		// Parts are compared numerically from the left and the first difference decides: "1.2.0"
		// vs "1.2.1" gives true at the third part, "1.10" vs "1.9" gives false, and equal versions
		// give false.
		for(int ii=0, jj=oldArray.length; ii<jj; ii++){
			
			// 判断到新的
			if(Integer.parseInt(newArray[ii]) > Integer.parseInt(oldArray[ii])){
				// 当前版本号旧
				rst = true;
				break;
			}
			// 判断到旧的: 当前版本号新
			if(Integer.parseInt(newArray[ii]) < Integer.parseInt(oldArray[ii])){
				break;
			}
		}
		return rst;
	}
	
	/** 
	 * 语言变化
	 * @param context
	 * @param lang 
	 * @param country 
	 * @return boolean
	 */
	public static boolean languageChange(Context context, String lang, String country, String variant) {

		boolean bChange = false;
		if (null != context) {
			Resources resources = context.getResources();
			Configuration configuration = resources.getConfiguration();
			DisplayMetrics metrics = resources.getDisplayMetrics();
			Locale current_lang = configuration.locale;
			Locale input_lang = new Locale(lang, country, variant);

			// The configuration is updated only when the locale differs, and the result says
			// whether it did; a null context returns false.
			if (!current_lang.equals(input_lang)) {
				configuration.locale = input_lang;
				// updateConfiguration changes the context's Resources in place for later resource
				// lookups.
				resources.updateConfiguration(configuration, metrics);
				bChange = true;
			}
		}
		return bChange;
	}
	
	/** 
	 * 语言变化
	 * @param context
	 * @param input_lang 
	 * @return boolean
	 */
	public static boolean languageChange(Context context, Locale input_lang) {

		boolean bChange = false;
		if (null != context) {
			Resources resources = context.getResources();
			Configuration configuration = resources.getConfiguration();
			DisplayMetrics metrics = resources.getDisplayMetrics();
			Locale current_lang = configuration.locale;

			// Same as the string variant, but the caller supplies a ready Locale.
			if (!current_lang.equals(input_lang)) {
				configuration.locale = input_lang;
				resources.updateConfiguration(configuration, metrics);
				bChange = true;
			}
		}
		return bChange;
	}
	
	/**
	 * 调试打印
	 * @param message
	 * void
	 */
	public static void logCat(String message){
		if(GlobeObject.DEBUG){
			// Logs only in debug mode, with the app name as the tag.
			Log.d(MySystemTools.getString(ResourceMap.app_name()), message);
		}
	}
	
	/**
	 * @param message
	 * @param context
	 * @param message_log
	 * void
	 */
	public static void logCat(String message, Context context,boolean message_log){
		// 如果是调试模式
		if (GlobeObject.DEBUG) {
			// Debug mode always logs and shows a toast; release mode does both only when
			// message_log is true.
			Log.d(MySystemTools.getString(ResourceMap.app_name()), message);
			// 弹出 LOG 消息
			Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
			// The toast is centered on the screen.
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}else{
			// 如果是发布模式
			if(message_log){
				Log.d(MySystemTools.getString(ResourceMap.app_name()), message);
				// 弹出 LOG 消息
				Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		}
	}
	
	/**
	 * @param context
	 * @param phoneNumber
	 * void
	 */
	public static void phoneCall(Context context, String phoneNumber) {
		// ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
		Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
		((Activity) context).startActivity(dialIntent);
	}
	
	public static int pxToDp(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Inverse of dpToPx with the same rounding: 15 px at density 1.5 gives 10.5 and so 10.
		return (int) (pxValue / scale + 0.5f);
	}
	
	public static Bitmap resizeBitmap(Bitmap bitmap, int new_width) {
		// 获得图片的宽高
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// 计算缩放比例
		float scaleWidth = ((float) new_width) / width;
		// The new height is truncated to an int before its scale is derived, keeping the aspect
		// ratio: 400x300 to width 200 gives height 150 and scales 0.5 and 0.5.
		float scaleHeight = ((float) (int) ((float) height / width * new_width)) / height;
		// 取得想要缩放的matrix参数
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		// 得到新的图片
		Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
		// 已是该宽度的不可变图片时 createBitmap 返回原图, 不能回收
		if (newbm != bitmap) {
			bitmap.recycle();
		}
		// Unless the same object came back, the input bitmap is recycled and must not be used
		// after this call.
		return newbm;
	}

	/**
	 * @param context
	 * @param key
	 * @param value
	 * @return boolean
	 */
	public static boolean savePreferences(Context context, String key, String value){
		boolean rst = false;
		if(context != null){
			SharedPreferences preferences = context.getSharedPreferences(SharedFile.SHARED_FILE_NAME, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			if(editor != null){
				editor.putString(key, value);
				// commit writes synchronously and returns whether the write succeeded; a null
				// context gives false.
				rst = editor.commit();
			}
		}
		return rst;
	}
	
	/**
	 * @param context
	 * @param phoneNumber
	 * @param message
	 * void
	 */
	public static void smsSend(Context context, String phoneNumber, String message) {
		Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber));
		// The sms_body extra prefills the text; sending still happens in the messaging app.
		smsIntent.putExtra("sms_body", message);
		((Activity) context).startActivity(smsIntent);
	}

	public static String stringToMD5(String plainText){
		String tip = "";
		char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
		try {
			// getBytes uses the platform default charset, so non-ASCII input is hashed in that
			// encoding.
			byte[] btInput = plainText.getBytes();
			// 获得 MD5 摘要算法的 MessageDigest 对象
			MessageDigest mdInst = MessageDigest.getInstance("MD5");
			mdInst.update(btInput);
			// 获得密文
			byte[] md = mdInst.digest();
			// 把密文转换成十六进制的字符串形式
			int j = md.length;
			// Each of the 16 digest bytes yields two hex characters, giving 32 lowercase
			// characters.
			char str[] = new char[j * 2];
			int k = 0;
			for (int i = 0; i < j; i++) {
				byte byte0 = md[i];
				// The byte is widened to int before the shift, and the 0xf mask keeps only the
				// high nibble: byte -75 (0xB5) gives 'b' and then '5'.
				str[k++] = hexDigits[byte0 >>> 4 & 0xf];
				str[k++] = hexDigits[byte0 & 0xf];
			}
			tip = new String(str);
		} catch (Exception eE) {
		}
		// Empty string if hashing fails.
		return tip;
	}
	
	/**
	 * 计算起始字符串中含有几个特征字符(例如：计算版本号中含有多少个"."点)
	 * @param ori
	 * @param sub
	 * @return
	 * int
	 */
	public static int subStringCount(String ori, String sub){
		int num = 0;
		int subLength = sub.length();
		int fromIndex = 0;
		// Matches do not overlap because the search moves past each match by sub's length: "aaa"
		// contains "aa" once.
		while ((fromIndex = ori.indexOf(sub, fromIndex)) >= 0) {
			fromIndex += subLength;
			num++;
		}
		return num;
	}
	
	/**
	 * @param packageName
	 * @param context
	 * void
	 */
	public static void unInstallAPK(String packageName, Context context){
		if(context != null && packageName != null){
			// Opens the system uninstall prompt for the package; null arguments do nothing.
			Uri packageURI = Uri.parse("package:" + packageName);
			Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
			context.startActivity(uninstallIntent);
		}
	}
	
	/** 
	 * 压缩 
	 * @param byte[] data 
	 * @return 
	 */ 
	public static byte[] zipInput(byte[] data){ 
	     byte[] output = null; 
	     try { 
	          ByteArrayOutputStream bos = new ByteArrayOutputStream();
	          GZIPOutputStream gos = new GZIPOutputStream(bos);
	          gos.write(data);
	          // finish writes the gzip trailer, and the bytes are read only after close, so the
	          // output is complete.
	          gos.finish();
	          gos.close();
	          output = bos.toByteArray();
	          bos.close();
	     } catch (Exception ex) {
	    	 ex.printStackTrace();
	     } 
	     // Null if compression fails.
	     return output;
	} 
	
	/** 
	 * 解压"压缩"内容 
	 * @param byte[] data 
	 * @return 
	 */ 
	public static byte[] zipOutput(byte[] data){ 
	     byte[] output = null; 
	     try { 
	          ByteArrayInputStream bis = new ByteArrayInputStream(data);
	          GZIPInputStream gis = new GZIPInputStream(bis);
	          byte[] buf = new byte[1024]; 
	          int num = -1; 
	          ByteArrayOutputStream baos = new ByteArrayOutputStream();
	          // Reads 1024-byte chunks until the end of stream, so output of any size is
	          // collected.
	          while((num = gis.read(buf, 0, buf.length)) != -1){ 
	               baos.write(buf, 0, num);
	          } 
	          output = baos.toByteArray();
	          baos.flush();
	          baos.close();
	          gis.close();
	          bis.close();
	     } catch (Exception ex) {
	    	 ex.printStackTrace();
	     } 
	     // Null for data that is not valid gzip or on any read error.
	     return output;
	} 
	 
	/**
	 * 将View转换成Bitmap
	 * @param view
	 * @return
	 * Bitmap
	 */
	public Bitmap getViewBitmap(View view) {
		// Focus and pressed state are cleared so the capture shows the view at rest.
		view.clearFocus();
		view.setPressed(false);
		boolean willNotCache = view.willNotCacheDrawing();
		view.setWillNotCacheDrawing(false);
		int color = view.getDrawingCacheBackgroundColor();
		// The capture uses background 0; a cache built with another color is destroyed first so it
		// is rebuilt.
		view.setDrawingCacheBackgroundColor(0);
		if (color != 0) {
			view.destroyDrawingCache();
		}
		view.buildDrawingCache();
		Bitmap cacheBitmap = view.getDrawingCache();
		// When no cache could be built, the settings are restored before returning null.
		if (cacheBitmap == null) {
			view.setWillNotCacheDrawing(willNotCache);
			view.setDrawingCacheBackgroundColor(color);
			return null;
		}
		// The cache bitmap is copied because destroyDrawingCache below releases the original.
		Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);
		view.destroyDrawingCache();
		// Restores the caching flag and background color the view had before the capture.
		view.setWillNotCacheDrawing(willNotCache);
		view.setDrawingCacheBackgroundColor(color);
		return bitmap;
	}
}
