package com.dradavik.tmidy.model;

import com.google.framework.model.BaseRequest;

/**
 * 影院评论请求
 */
public class CinemaReviewRequest extends BaseRequest {
	private int cinemaid = -1;// 影院ID
	private int score = -1;// 综合评分
	private int servicescore = -1;// 服务评分
	private int viewscore = -1;// 观影效果评分
	/**
	 * The "" default never survives construction, because the only constructor overwrites it, null
	 * included.
	 */
	private String content = "";// 评论内容

	public CinemaReviewRequest(int command, int cinemaid, int score, int servicescore, int viewscore, String content) {
		super(Integer.toHexString(command));
		this.cinemaid = cinemaid;
		this.score = score;
		this.servicescore = servicescore;
		this.viewscore = viewscore;
		this.content = content;
	}
}
