package com.dradavik.tmidy.service;

// 后台服务ServiceSystem的控制接口(onBind返回ServiceSystem.ServiceBinder)
interface ServiceSystemInterface {
	void stop();
	void start();
	boolean isStarted();
	void addIcon();
	void deleteIcon();
	void shouInfo(String info);
}
