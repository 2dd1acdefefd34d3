/*
 * Protocol constants: integer codes 0 to 6 for message kinds, JSON field names for commands and
 * replies, and three non-final static fields filled in at run time.
 */
package com.google.framework.constants;

// 通讯协议相关的常量等

public class CommandCode {
	// 成功
	public static final int COMMAND_SYSTEM_CODE_ZERO = 0;
	// 提示信息
	public static final int COMMAND_SYSTEM_INFO = 1;
	// 错误提示
	public static final int COMMAND_SYSTEM_ERROR = 2;
	// 显示等待窗口
	public static final int COMMAND_SYSTEM_SHOW_WAIT = 3;
	// 关闭等待窗口
	public static final int COMMAND_SYSTEM_CLOSE_WAIT = 4;
	// 提示没有网络
	public static final int COMMAND_SYSTEM_INTERNET_ERROR = 5;
	// 系统错误(错误提示)
	public static final int COMMAND_SYSTEM_MESSAGE = 6;

	// 命令
	public static final String JSON_COMMAND = "command";
	// 参数
	public static final String JSON_ARGS = "args";
	// 结果
	public static final String JSON_RESULT = "result";
	// 是否成功
	public static final String JSON_IS_SUCCESS = "isSuccess";
	// 是否错误
	public static final String JSON_IS_ERROR = "isError";
	// 成功消息
	public static final String JSON_MSG_SUCCESS = "msgSuccess";
	// 错误消息
	public static final String JSON_MSG_ERROR = "msgError";
	// 渠道
	public static String JSON_CHANNELNO_VALUE;
	public static String JSON_MD5_KEY_VALUE;
	public static int JSON_REGISTER_CHANNEL;

	/**
	 * Must run before the three fields are read; until then the strings are null and the register
	 * channel is 0. Each later call overwrites all three.
	 */
	public static void init(String strChannel, String strMD5, int nRegisterChannel) {
		JSON_CHANNELNO_VALUE = strChannel;
		JSON_MD5_KEY_VALUE = strMD5;
		JSON_REGISTER_CHANNEL = nRegisterChannel;
	}
}
