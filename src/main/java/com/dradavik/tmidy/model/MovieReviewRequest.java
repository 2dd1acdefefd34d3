/*
 * Film review request holding a film id, a score and text, all stored unchecked; the command goes
 * to BaseRequest as hex, e.g. 16 as "10".
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseRequest;

/**
 * 影片评论请求
 */
public class MovieReviewRequest extends BaseRequest {
	private int filmid = -1;// 影片ID
	private int score = -1;// 评分
	private String content = "";// 评论内容

	public MovieReviewRequest(int command, int filmid, int score, String content) {
		super(Integer.toHexString(command));
		this.filmid = filmid;
		this.score = score;
		this.content = content;
	}
}
