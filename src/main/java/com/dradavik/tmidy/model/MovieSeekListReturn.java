/*
 * Holds one film entry of a film-list response: identifiers, cover image links, descriptive text,
 * view and comment counters, release and pricing details, and cinema, showing and order totals. It
 * only stores values; nothing here derives the ratio strings or any count from another field. The
 * no-argument constructor keeps the -1 and empty-string starting values, while the full
 * constructor sets all 28 fields at once. Equality and hashing cover all 28 fields on top of the
 * superclass result, with null strings handled explicitly.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseReturn;

/**
 * 获取影片列表接口返回对象
 */
public class MovieSeekListReturn extends BaseReturn {
    /**
     * Every int field starts at -1 and every String field at an empty string, so a default-built
     * instance keeps these values until a setter or the full constructor replaces them; 0 remains
     * a distinct value that can be set.
     */
    private int filmid = -1;//影片ID
    private String filmno = "";// 影片编号
    private String imgurl = "";// 影片封面地址
    private String imgurlformobile = "";// 移动端专用影片封面地址
    private String filmname = "";// 影片名称
    private String introduction = "";// 影片介绍
    private String remark = "";// 简介
    /**
     * The view base, raw count and displayed count are separate fields with no link enforced here;
     * setting browsecount does not update browseratio or showbrowsecount.
     */
    private int browsebase = -1;// 在线观察基数
    private int browsecount = -1;// 在线观察数
    /**
     * Kept as text, so a combined figure arrives already formatted and is compared by string
     * equality, not by numeric value.
     */
    private String browseratio = "";// 在线观察数 (含基数)
    private int showbrowsecount = -1;// 影片浏览数
    /**
     * Like the view fields, commentbase, commentcount, commentratio and showcommentcount are
     * independent, and this class never derives one from another.
     */
    private int commentbase = -1;// 评论基数
    private String commentratio = "";// 总评论数 (含基数)
    private int commentcount = -1;// 评论数
    private int showcommentcount = -1;// 影片评论数
    /**
     * The release date is plain text; no format is parsed or checked, and equality compares the
     * exact characters.
     */
    private String startplaydate = "";// 上映日期
    private int version = -1;// 版本号
    private String type = "";// 类型
    private int speech = -1;// 语言编号
    /**
     * duration is an int taken as given; this class assigns no unit to it.
     */
    private int duration = -1;// 影片时长
    /**
     * minprice is taken as given and negative values are not rejected; -1 is only the starting
     * value.
     */
    private int minprice = -1;// 影片最低票价
    private String director = "";// 导演
    private String leadactor = "";// 主演
    /**
     * The score is text, so "8.5" and "8.50" are unequal in equals and hash differently.
     */
    private String score = "";// 影片评分
    private String publishstatus = "";//影片发行地区状态
    /**
     * cinemacount, showcount and ordercount are plain totals set from outside; nothing here counts
     * them.
     */
    private int cinemacount = -1;// 影院数量
    private int showcount = -1;// 影片场次数量
    private int ordercount = -1;// 影片订单数

    public MovieSeekListReturn() {
        super();
    }

    /**
     * Arguments are positional in field-declaration order. Runs of adjacent ints such as
     * browsebase and browsecount, or adjacent Strings such as imgurl and imgurlformobile, can be
     * swapped by a caller without any compile error. Each value, null included, is stored as
     * given.
     */
    public MovieSeekListReturn(int filmid, String filmno, String imgurl, String imgurlformobile, String filmname, String introduction, String remark, int browsebase, int browsecount,
            String browseratio, int showbrowsecount, int commentbase, String commentratio, int commentcount, int showcommentcount, String startplaydate, int version, String type, int speech,
            int duration, int minprice, String director, String leadactor, String score, String publishstatus, int cinemacount, int showcount, int ordercount) {
        // Only the superclass no-argument constructor runs here; none of these arguments reaches
        // the superclass.
        super();
        this.filmid = filmid;
        this.filmno = filmno;
        this.imgurl = imgurl;
        this.imgurlformobile = imgurlformobile;
        this.filmname = filmname;
        this.introduction = introduction;
        this.remark = remark;
        this.browsebase = browsebase;
        this.browsecount = browsecount;
        this.browseratio = browseratio;
        this.showbrowsecount = showbrowsecount;
        this.commentbase = commentbase;
        this.commentratio = commentratio;
        this.commentcount = commentcount;
        this.showcommentcount = showcommentcount;
        this.startplaydate = startplaydate;
        this.version = version;
        this.type = type;
        this.speech = speech;
        this.duration = duration;
        this.minprice = minprice;
        this.director = director;
        this.leadactor = leadactor;
        this.score = score;
        this.publishstatus = publishstatus;
        this.cinemacount = cinemacount;
        this.showcount = showcount;
        this.ordercount = ordercount;
    }

    /**
     * Getters return the stored value directly, which is -1 or an empty string if it was never
     * set.
     */
    public int getFilmid() {
        return filmid;
    }

    /**
     * Setters store the value without checks, so negative ints and null Strings are accepted; a
     * null String makes toString print "null" and is matched only by another null in equals.
     */
    public void setFilmid(int filmid) {
        this.filmid = filmid;
    }

    public String getFilmno() {
        return filmno;
    }

    public void setFilmno(String filmno) {
        this.filmno = filmno;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getImgurlformobile() {
        return imgurlformobile;
    }

    public void setImgurlformobile(String imgurlformobile) {
        this.imgurlformobile = imgurlformobile;
    }

    public String getFilmname() {
        return filmname;
    }

    public void setFilmname(String filmname) {
        this.filmname = filmname;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getBrowsebase() {
        return browsebase;
    }

    public void setBrowsebase(int browsebase) {
        this.browsebase = browsebase;
    }

    public int getBrowsecount() {
        return browsecount;
    }

    public void setBrowsecount(int browsecount) {
        this.browsecount = browsecount;
    }

    /**
     * Returns the combined figure exactly as stored; no arithmetic on browsebase and browsecount
     * happens here.
     */
    public String getBrowseratio() {
        return browseratio;
    }

    public void setBrowseratio(String browseratio) {
        this.browseratio = browseratio;
    }

    public int getShowbrowsecount() {
        return showbrowsecount;
    }

    public void setShowbrowsecount(int showbrowsecount) {
        this.showbrowsecount = showbrowsecount;
    }

    public int getCommentbase() {
        return commentbase;
    }

    public void setCommentbase(int commentbase) {
        this.commentbase = commentbase;
    }

    /**
     * As with browseratio, the string is returned unchanged and is not recomputed from commentbase
     * and commentcount.
     */
    public String getCommentratio() {
        return commentratio;
    }

    public void setCommentratio(String commentratio) {
        this.commentratio = commentratio;
    }

    public int getCommentcount() {
        return commentcount;
    }

    public void setCommentcount(int commentcount) {
        this.commentcount = commentcount;
    }

    public int getShowcommentcount() {
        return showcommentcount;
    }

    public void setShowcommentcount(int showcommentcount) {
        this.showcommentcount = showcommentcount;
    }

    public String getStartplaydate() {
        return startplaydate;
    }

    /**
     * Any string is stored, including one that is not a date.
     */
    public void setStartplaydate(String startplaydate) {
        this.startplaydate = startplaydate;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getSpeech() {
        return speech;
    }

    public void setSpeech(int speech) {
        this.speech = speech;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getMinprice() {
        return minprice;
    }

    public void setMinprice(int minprice) {
        this.minprice = minprice;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getLeadactor() {
        return leadactor;
    }

    public void setLeadactor(String leadactor) {
        this.leadactor = leadactor;
    }

    public String getScore() {
        return score;
    }

    /**
     * Accepts any text; no numeric range is checked.
     */
    public void setScore(String score) {
        this.score = score;
    }

    public String getPublishstatus() {
        return publishstatus;
    }

    public void setPublishstatus(String publishstatus) {
        this.publishstatus = publishstatus;
    }

    public int getCinemacount() {
        return cinemacount;
    }

    public void setCinemacount(int cinemacount) {
        this.cinemacount = cinemacount;
    }

    public int getShowcount() {
        return showcount;
    }

    public void setShowcount(int showcount) {
        this.showcount = showcount;
    }

    public int getOrdercount() {
        return ordercount;
    }

    public void setOrdercount(int ordercount) {
        this.ordercount = ordercount;
    }

    /**
     * Builds the hash from the superclass hash, then mixes in all 28 fields in alphabetical order.
     * Each step multiplies by 31 and adds the field's contribution, and int overflow wraps
     * silently. A null String contributes 0.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Example of the first step: with superclass hash 1 and browsebase -1, the result is 31 *
        // 1 + (-1) = 30 before browsecount is mixed in.
        result = prime * result + browsebase;
        result = prime * result + browsecount;
        result = prime * result + ((browseratio == null) ? 0 : browseratio.hashCode());
        result = prime * result + cinemacount;
        result = prime * result + commentbase;
        result = prime * result + commentcount;
        result = prime * result + ((commentratio == null) ? 0 : commentratio.hashCode());
        result = prime * result + ((director == null) ? 0 : director.hashCode());
        result = prime * result + duration;
        // The fields covered here must be the same set that equals compares; adding a field to one
        // method without the other would let equal objects hash differently.
        result = prime * result + filmid;
        result = prime * result + ((filmname == null) ? 0 : filmname.hashCode());
        result = prime * result + ((filmno == null) ? 0 : filmno.hashCode());
        result = prime * result + ((imgurl == null) ? 0 : imgurl.hashCode());
        result = prime * result + ((imgurlformobile == null) ? 0 : imgurlformobile.hashCode());
        result = prime * result + ((introduction == null) ? 0 : introduction.hashCode());
        result = prime * result + ((leadactor == null) ? 0 : leadactor.hashCode());
        result = prime * result + minprice;
        result = prime * result + ordercount;
        result = prime * result + ((publishstatus == null) ? 0 : publishstatus.hashCode());
        result = prime * result + ((remark == null) ? 0 : remark.hashCode());
        result = prime * result + ((score == null) ? 0 : score.hashCode());
        result = prime * result + showbrowsecount;
        result = prime * result + showcommentcount;
        result = prime * result + showcount;
        result = prime * result + speech;
        result = prime * result + ((startplaydate == null) ? 0 : startplaydate.hashCode());
        result = prime * result + ((type == null) ? 0 : type.hashCode());
        result = prime * result + version;
        return result;
    }

    /**
     * Compares the same 28 fields as hashCode and stops at the first difference.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The superclass check runs first, so two entries with identical fields still differ when
        // their superclass state differs.
        if (!super.equals(obj)) {
            return false;
        }
        // An exact runtime class match is required, so a subclass instance never equals an
        // instance of this class.
        if (getClass() != obj.getClass()) {
            return false;
        }
        MovieSeekListReturn other = (MovieSeekListReturn) obj;
        if (browsebase != other.browsebase) {
            return false;
        }
        if (browsecount != other.browsecount) {
            return false;
        }
        // Every String field uses this null-aware pattern: two nulls are equal, null and non-null
        // are not, and otherwise String.equals compares the characters, so an empty string and
        // null differ.
        if (browseratio == null) {
            if (other.browseratio != null) {
                return false;
            }
        }
        else if (!browseratio.equals(other.browseratio)) {
            return false;
        }
        if (cinemacount != other.cinemacount) {
            return false;
        }
        if (commentbase != other.commentbase) {
            return false;
        }
        if (commentcount != other.commentcount) {
            return false;
        }
        if (commentratio == null) {
            if (other.commentratio != null) {
                return false;
            }
        }
        else if (!commentratio.equals(other.commentratio)) {
            return false;
        }
        if (director == null) {
            if (other.director != null) {
                return false;
            }
        }
        else if (!director.equals(other.director)) {
            return false;
        }
        if (duration != other.duration) {
            return false;
        }
        // filmid is only one of 28 compared values, so two entries with the same film ID but
        // different counters are not equal.
        if (filmid != other.filmid) {
            return false;
        }
        if (filmname == null) {
            if (other.filmname != null) {
                return false;
            }
        }
        else if (!filmname.equals(other.filmname)) {
            return false;
        }
        if (filmno == null) {
            if (other.filmno != null) {
                return false;
            }
        }
        else if (!filmno.equals(other.filmno)) {
            return false;
        }
        if (imgurl == null) {
            if (other.imgurl != null) {
                return false;
            }
        }
        else if (!imgurl.equals(other.imgurl)) {
            return false;
        }
        if (imgurlformobile == null) {
            if (other.imgurlformobile != null) {
                return false;
            }
        }
        else if (!imgurlformobile.equals(other.imgurlformobile)) {
            return false;
        }
        if (introduction == null) {
            if (other.introduction != null) {
                return false;
            }
        }
        else if (!introduction.equals(other.introduction)) {
            return false;
        }
        if (leadactor == null) {
            if (other.leadactor != null) {
                return false;
            }
        }
        else if (!leadactor.equals(other.leadactor)) {
            return false;
        }
        if (minprice != other.minprice) {
            return false;
        }
        if (ordercount != other.ordercount) {
            return false;
        }
        if (publishstatus == null) {
            if (other.publishstatus != null) {
                return false;
            }
        }
        else if (!publishstatus.equals(other.publishstatus)) {
            return false;
        }
        if (remark == null) {
            if (other.remark != null) {
                return false;
            }
        }
        else if (!remark.equals(other.remark)) {
            return false;
        }
        if (score == null) {
            if (other.score != null) {
                return false;
            }
        }
        else if (!score.equals(other.score)) {
            return false;
        }
        if (showbrowsecount != other.showbrowsecount) {
            return false;
        }
        if (showcommentcount != other.showcommentcount) {
            return false;
        }
        if (showcount != other.showcount) {
            return false;
        }
        if (speech != other.speech) {
            return false;
        }
        if (startplaydate == null) {
            if (other.startplaydate != null) {
                return false;
            }
        }
        else if (!startplaydate.equals(other.startplaydate)) {
            return false;
        }
        if (type == null) {
            if (other.type != null) {
                return false;
            }
        }
        else if (!type.equals(other.type)) {
            return false;
        }
        // Reaching the final check means the superclass and all 28 fields have agreed.
        if (version != other.version) {
            return false;
        }
        return true;
    }

    /**
     * Lists all 28 fields in declaration order without superclass state; null Strings print as
     * "null", and the output includes the whole introduction text.
     */
    @Override
    public String toString() {
        return "MovieSeekListReturn [filmid=" + filmid + ", filmno=" + filmno + ", imgurl=" + imgurl + ", imgurlformobile=" + imgurlformobile + ", filmname=" + filmname + ", introduction=" + introduction
                + ", remark=" + remark + ", browsebase=" + browsebase + ", browsecount=" + browsecount + ", browseratio=" + browseratio + ", showbrowsecount=" + showbrowsecount + ", commentbase="
                + commentbase + ", commentratio=" + commentratio + ", commentcount=" + commentcount + ", showcommentcount=" + showcommentcount + ", startplaydate=" + startplaydate + ", version="
                + version + ", type=" + type + ", speech=" + speech + ", duration=" + duration + ", minprice=" + minprice + ", director=" + director + ", leadactor=" + leadactor + ", score=" + score
                + ", publishstatus=" + publishstatus + ", cinemacount=" + cinemacount + ", showcount=" + showcount + ", ordercount=" + ordercount + "]";
    }

}
