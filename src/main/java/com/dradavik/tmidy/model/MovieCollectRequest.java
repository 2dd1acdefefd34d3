/*
 * Request naming one film id; the constructor hex-encodes the command for BaseRequest, so 255
 * becomes "ff".
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseRequest;

/**
 * 影片收藏请求
 */
public class MovieCollectRequest extends BaseRequest {
	private int filmid = -1;// 影片ID

	public MovieCollectRequest(int command, int filmid) {
		super(Integer.toHexString(command));
		this.filmid = filmid;
	}
}
