package com.rd.app.bean.s;

/**
 * 头像上传 (AppConfig.URL_UPLOAD, multipart): file 是本地图片路径, 作为文件发送
 */
public class SUploadAvatarBean extends STokenBean {
	private static final long serialVersionUID = 1L;
	/**本地图片路径*/
	private String file;
	/**上传类别, 头像为 "avatar"*/
	private String nid;

	public SUploadAvatarBean(String file) {
		this.file = file;
	}

	public void setFile(String file) {
		this.file = file;
	}

	public void setNid(String nid) {
		this.nid = nid;
	}
}
