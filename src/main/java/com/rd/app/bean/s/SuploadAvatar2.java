/*
 * Saves the image URL that the avatar upload returned, and carries the login token.
 */
package com.rd.app.bean.s;

/**
 * 保存头像地址 (account/uploadAvatar.html)
 */
public class SuploadAvatar2 extends STokenBean {
	private static final long serialVersionUID = 1L;
	/**上传后得到的图片地址*/
	private String imgUrl;

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
}
