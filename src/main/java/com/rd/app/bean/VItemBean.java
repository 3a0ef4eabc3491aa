package com.rd.app.bean;

/**
 * 列表行 (更多/设置类页面, MoreAdapter + Item_more): 标题, 可选图标和右侧文字, 上下边框, 点击动作.
 */
public class VItemBean {

	/**
	 * 行的点击动作
	 */
	public interface MoreItemOnClickListener {
		void onClick();
	}

	private String title;
	/**标题左侧图标, -1 = 无*/
	private int drawImageId = -1;
	/**右侧文字, null = 不改*/
	private String rightText;
	/**右侧文字后是否带箭头*/
	private boolean arrow = true;
	/**是否分组的第一行 (上方留白和边线)*/
	private boolean top;
	/**是否分组的最后一行 (下方边线和留白)*/
	private boolean bottom;
	private MoreItemOnClickListener clickListener;

	public VItemBean(String title) {
		this.title = title;
	}

	/**
	 * @param drawImageId 图标, null = 无
	 * @param rightText   右侧文字, null = 无
	 */
	public VItemBean(String title, Integer drawImageId, String rightText, boolean top, boolean bottom) {
		this.title = title;
		this.drawImageId = drawImageId == null ? -1 : drawImageId;
		this.rightText = rightText;
		this.top = top;
		this.bottom = bottom;
	}

	public String getTitle() {
		return title;
	}

	public int getDrawImageId() {
		return drawImageId;
	}

	public String getRightText() {
		return rightText;
	}

	public boolean isArrow() {
		return arrow;
	}

	public boolean isTop() {
		return top;
	}

	public boolean isBottom() {
		return bottom;
	}

	public void setBottom(boolean bottom) {
		this.bottom = bottom;
	}

	public MoreItemOnClickListener getClickListener() {
		return clickListener;
	}

	public void setClickListener(MoreItemOnClickListener clickListener) {
		this.clickListener = clickListener;
	}
}
