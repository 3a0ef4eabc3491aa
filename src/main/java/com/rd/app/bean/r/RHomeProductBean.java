/*
 * Carries the home-page payload: a notice banner plus two lists of product summaries, each entry a
 * HomeProduct. The outer bean only holds the lists, and the nested class holds the per-product
 * fields.
 */
package com.rd.app.bean.r;

import java.io.Serializable;
import java.util.List;

/**
 * 首页数据 (index/newestBorrow.html): 公告条, 新手标/体验标, 推荐产品列表
 */
public class RHomeProductBean implements Serializable {
	/**
	 * A fixed serialVersionUID keeps the serialized form compatible across builds as long as the
	 * fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	/**最新公告编号, 0 = 无公告*/
	private int notice_id;
	/**最新公告标题*/
	private String notice_title;
	/**新手标 (type 4) 和体验标, 0 到 2 个*/
	private List<HomeProduct> new_list;
	/**推荐产品*/
	private List<HomeProduct> index_list;

	public int getNotice_id() {
		return notice_id;
	}

	public void setNotice_id(int notice_id) {
		this.notice_id = notice_id;
	}

	public String getNotice_title() {
		return notice_title;
	}

	public void setNotice_title(String notice_title) {
		this.notice_title = notice_title;
	}

	/**
	 * Returns the stored list as it is, which is null if it was never set.
	 */
	public List<HomeProduct> getNew_list() {
		return new_list;
	}

	public void setNew_list(List<HomeProduct> new_list) {
		this.new_list = new_list;
	}

	public List<HomeProduct> getIndex_list() {
		return index_list;
	}

	public void setIndex_list(List<HomeProduct> index_list) {
		this.index_list = index_list;
	}

	/**
	 * 首页产品
	 */
	public static class HomeProduct implements Serializable {
		/**
		 * HomeProduct is a static nested class, so it can be created without an enclosing
		 * RHomeProductBean, which a reflective parser building list entries needs.
		 */
		private static final long serialVersionUID = 1L;
		private int id;
		private String uuid;
		/**1 央金财猫, 2 央金麒麟, 3 央金貔貅, 4 新手标*/
		private int type;
		private String name;
		/**年化利率 %*/
		private double apr;
		/**1 = 期限按天, 其他按月*/
		private int borrow_time_type;
		/**
		 * Days when borrow_time_type is 1, otherwise months, so 6 reads as 6 days or 6 months.
		 */
		private int time_limit;
		/**起投金额*/
		private String lowest_account;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getUuid() {
			return uuid;
		}

		public void setUuid(String uuid) {
			this.uuid = uuid;
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public double getApr() {
			return apr;
		}

		public void setApr(double apr) {
			this.apr = apr;
		}

		public int getBorrow_time_type() {
			return borrow_time_type;
		}

		public void setBorrow_time_type(int borrow_time_type) {
			this.borrow_time_type = borrow_time_type;
		}

		public int getTime_limit() {
			return time_limit;
		}

		public void setTime_limit(int time_limit) {
			this.time_limit = time_limit;
		}

		/**
		 * Kept as a String, so parse it before comparing it with an amount.
		 */
		public String getLowest_account() {
			return lowest_account;
		}

		public void setLowest_account(String lowest_account) {
			this.lowest_account = lowest_account;
		}
	}
}
