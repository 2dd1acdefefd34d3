/*
 * String constants for a named data file: the file name and fifteen key names.
 */
package com.google.framework.constants;

/**
 * 常量定义
 */
public class SharedFile {

	/**
	 * Names the file itself rather than a key.
	 */
	public static final String SHARED_FILE_NAME = "UserInfo";
	public static final String SHARED_FILE_USER_ID = "userId";
	public static final String SHARED_FILE_JSON_DATA = "jsonData";
	public static final String SHARED_FILE_URL = "url";
	public static final String SHARED_FILE_PHONE_MODEL = "phoneModel";
	public static final String SHARED_FILE_PHONE_NUMBER = "phoneNumber";
	public static final String SHARED_FILE_VERSION_SYSTEM = "versionSystem";
	public static final String SHARED_FILE_VERSION_SDK = "versionSdk";
	public static final String SHARED_FILE_CITY_CODE = "cityCode";
	public static final String SHARED_FILE_CITY_NAME = "cityName";
	public static final String SHARED_FILE_VERSION_APP = "versionApp";
	/**
	 * As with every key here, the value is the constant's name after its prefix in lower camel
	 * case; for example, SESSION_ID gives sessionId.
	 */
	public static final String SHARED_FILE_SESSION_ID = "sessionId";
	public static final String SHARED_FILE_TYPE = "type";
	public static final String SHARED_FILE_HTML_CODE = "htmlCode";
	public static final String SHARED_FILE_POST_PARAMS = "postParams";
	public static final String SHARED_FILE_LANGUAGE = "language";

}
