/*
 * Investment request sent after invest/toInvest. It carries the one-time session_id from that
 * call, the amount, an optional red envelope and rate coupon, and the pay password. The boxed
 * fields start null, and the token is read from the stored user only when the bean is created, so
 * build it after login.
 */
package com.rd.app.bean.s;

/**
 * 投标 (invest/doInvest.html), 需登录。未设的字段不发送。
 */
public class SDoInvestBean extends STokenBean {
	private static final long serialVersionUID = 1L;
	private Integer id;
	private String uuid;
	/**定向密码 (Base64)*/
	private String pwd;
	/**投资金额*/
	private Double money;
	/**所用红包 id, 无则 null*/
	private String red_envelope_ids;
	/**所用加息券 id, 0 为无*/
	private Long up_rate_id;
	/**toInvest 给的一次性会话*/
	private String session_id;
	/**支付密码*/
	private String paypwd;

	public void setId(int id) {
		this.id = id;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	public void setRed_envelope_ids(String red_envelope_ids) {
		this.red_envelope_ids = red_envelope_ids;
	}

	/**
	 * The primitive parameter means the coupon id can be set to 0 but never back to null.
	 */
	public void setUp_rate_id(long up_rate_id) {
		this.up_rate_id = up_rate_id;
	}

	public void setSession_id(String session_id) {
		this.session_id = session_id;
	}

	public void setPaypwd(String paypwd) {
		this.paypwd = paypwd;
	}
}
