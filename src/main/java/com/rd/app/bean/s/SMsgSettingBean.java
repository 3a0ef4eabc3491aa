package com.rd.app.bean.s;

/**
 * 消息设置 (extra/messageSetting.html): 标为已读或删除所选消息
 */
public class SMsgSettingBean extends STokenBean {
	private static final long serialVersionUID = 1L;
	/** type 的取值: 标为已读 */
	public static final String TYPE_READ = "read";
	/** type 的取值: 删除 */
	public static final String TYPE_DELETE = "delete";

	/**消息编号, 逗号分隔*/
	private String ids;
	/**read 或 delete*/
	private String type;

	public void setIds(String ids) {
		this.ids = ids;
	}

	public void setType(String type) {
		this.type = type;
	}
}
