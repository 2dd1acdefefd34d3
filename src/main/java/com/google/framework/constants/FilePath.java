/*
 * Path constants: a font asset path, cache directory paths, an update file name template with one
 * %s placeholder, and the location of an error page among the app's assets.
 */
package com.google.framework.constants;

/**
 * 文件路径
 */
public class FilePath {
	public static final String FILE_PATH_TEXT_FONT_LIQUID = "fonts/number_english_liquid.ttf";

	// ====== LianTong本地文件路径 ======
	public static final String FILE_PATH_LIANTONG_CACHE_ROOT = "/liantong_cache";
	/**
	 * Subdirectory paths end with a slash so a file name can be appended directly; the root path
	 * has none.
	 */
	public static final String FILE_PATH_LIANTONG_CACHE_UPDATE = "/liantong_cache/update/";
	public static final String FILE_PATH_LIANTONG_CACHE_IMAGES = "/liantong_cache/images/";
	public static final String FILE_PATH_LIANTONG_CACHE_PHOTO = "/liantong_cache/photo/";
	public static final String FILE_PATH_LIANTONG_CACHE_DOWNLOAD = "/liantong_cache/download/";

	// ====== 模板 ======
	// app更新
	public static final String FILE_PATH_LIANTONG_CACHE_UPDATE_FILE_NAME = "liantong_tmidy_client_android_v%s.apk";
	// 错误页面
	public static final String FILE_PATH_ASSET_HTML_ERROR = "file:///android_asset/html_res/html_rece_error.html";

}
