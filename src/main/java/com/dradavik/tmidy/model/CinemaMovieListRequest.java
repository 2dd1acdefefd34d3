/*
 * Builds the request for one cinema's film list: BaseRequest gets the command as hex text
 * (0x10051001 gives "10051001"), and the cinema id is kept.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseRequest;

/**
 * 影院上映影片列表请求
 */
public class CinemaMovieListRequest extends BaseRequest {
	private int cinemaid = -1;// 影院ID

	public CinemaMovieListRequest(int command, int cinemaid) {
		super(Integer.toHexString(command));
		this.cinemaid = cinemaid;
	}
}
