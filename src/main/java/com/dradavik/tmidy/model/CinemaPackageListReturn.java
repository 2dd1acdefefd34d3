/*
 * Holds one entry of a cinema's package list as a plain value object extending BaseReturn. The
 * no-argument constructor fills marker values and the full constructor copies eight values in
 * declaration order. Getters and setters read and write fields directly with no checks. hashCode
 * and equals cover the same eight fields plus base class state, and toString prints the eight
 * fields.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseReturn;

/**
 * 影院套餐列表返回参数对象
 */
public class CinemaPackageListReturn extends BaseReturn {

	/**	 * 套餐id 	 */
	private int id;
	/**	 * 套餐名称	 */
	private String name;
	/**	 * 套餐详细内容	 */
	private String pkgcontent;
	/**	 * 会员价	 */
	private int memberprice;
	/**	 * 标准价	 */
	private int standprice;
	/**	 * 影院套餐总数	 */
	private int count;
	/**	 * 影院套餐余量	 */
	private int leftamount;
	/**	 * 图片路径	 */
	private String imgurl;

	/**
	 * Numbers start at -1 except count, which starts at 0, so -1 cannot be used to tell that count
	 * was never set.
	 */
	public CinemaPackageListReturn() {
		this.id = -1;
		this.name = "";
		this.pkgcontent = "";
		this.memberprice = -1;
		this.standprice = -1;
		this.count = 0;
		this.leftamount = -1;
		this.imgurl = "";
	}

	/**
	 * Stores the arguments as given, including null strings. Nothing checks that leftamount stays
	 * within count or that any price is non-negative.
	 */
	public CinemaPackageListReturn(int id, String name, String pkgcontent,
			int memberprice, int standprice, int count, int leftamount,
			String imgurl) {
		super();
		this.id = id;
		this.name = name;
		this.pkgcontent = pkgcontent;
		this.memberprice = memberprice;
		this.standprice = standprice;
		this.count = count;
		this.leftamount = leftamount;
		this.imgurl = imgurl;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPkgcontent() {
		return pkgcontent;
	}

	public void setPkgcontent(String pkgcontent) {
		this.pkgcontent = pkgcontent;
	}

	public int getMemberprice() {
		return memberprice;
	}

	public void setMemberprice(int memberprice) {
		this.memberprice = memberprice;
	}

	public int getStandprice() {
		return standprice;
	}

	public void setStandprice(int standprice) {
		this.standprice = standprice;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getLeftamount() {
		return leftamount;
	}

	public void setLeftamount(int leftamount) {
		this.leftamount = leftamount;
	}

	public String getImgurl() {
		return imgurl;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	/**
	 * Starts from super.hashCode() and folds the fields in alphabetical order as result = 31 *
	 * result + value, with int overflow wrapping. A null string adds 0, the same as "".hashCode(),
	 * so a null name and an empty name hash alike while equals still tells them apart.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + count;
		result = prime * result + id;
		result = prime * result + ((imgurl == null) ? 0 : imgurl.hashCode());
		result = prime * result + leftamount;
		result = prime * result + memberprice;
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result
				+ ((pkgcontent == null) ? 0 : pkgcontent.hashCode());
		result = prime * result + standprice;
		return result;
	}

	/**
	 * Follows hashCode field for field. The base class check must pass first, then the exact
	 * runtime class must match, so a subclass instance never equals this class. Each comparison
	 * returns false at the first difference, and two null strings count as equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj){
			return true;
		}
		if (!super.equals(obj)){
			return false;
		}
		if (getClass() != obj.getClass()){
			return false;
		}
		CinemaPackageListReturn other = (CinemaPackageListReturn) obj;
		if (count != other.count){
			return false;
		}
		if (id != other.id){
			return false;
		}
		if (imgurl == null) {
			if (other.imgurl != null){
				return false;
			}
		} else if (!imgurl.equals(other.imgurl)){
			return false;
		}
		if (leftamount != other.leftamount){
			return false;
		}
		if (memberprice != other.memberprice){
			return false;
		}
		if (name == null) {
			if (other.name != null){
				return false;
			}
		} else if (!name.equals(other.name)){
			return false;
		}
		if (pkgcontent == null) {
			if (other.pkgcontent != null){
				return false;
			}
		} else if (!pkgcontent.equals(other.pkgcontent)){
			return false;
		}
		if (standprice != other.standprice){
			return false;
		}
		return true;
	}

	/**
	 * Prints only this class's fields, not base class state; a null string appears as the text
	 * null.
	 */
	@Override
	public String toString() {
		return "CinemaPackageListReturn [id=" + id + ", name=" + name
				+ ", pkgcontent=" + pkgcontent + ", memberprice=" + memberprice
				+ ", standprice=" + standprice + ", count=" + count
				+ ", leftamount=" + leftamount + ", imgurl=" + imgurl + "]";
	}

	
}
