/*
 * One uploaded borrower document with its name and image URL; there are getters only, so nothing
 * in the class sets them.
 */
package com.rd.app.bean.r;

import java.io.Serializable;

/**
 * 借款资料图片 (borrowUploadList.html 的 upload_list)
 */
public class RBorrowUploadBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String name;// 资料名称
	private String imgUrl;// 图片地址, 绝对或相对站点根

	public String getName() {
		return name;
	}

	public String getImgUrl() {
		return imgUrl;
	}
}
