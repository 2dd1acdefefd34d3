package com.google.framework.util;

/**
 * 文件系统工具
 */
public class MyFileSystemManager {

	/**
	 * URL 中的文件名:最后一个 "/" 之后、"?" 或 "#" 之前的部分。
	 * 例:http://host/video/trailer.mp4?x=1 得 trailer.mp4
	 */
	public static String getUrlFileName(String url) {
		if (url == null) {
			return "";
		}
		String path = url.split("[?#]", 2)[0];
		return path.substring(path.lastIndexOf('/') + 1);
	}
}
