package com.rd.app.bean.s;

import com.rd.app.bean.r.RUserInfoBean;
import com.rd.app.custom.SharedInfo;

import java.io.Serializable;

/**
 * 登录后的请求: carries the logged-in user's token; none when logged out.
 */
public class STokenBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**登录凭证*/
	private String token;

	public STokenBean() {
		RUserInfoBean user = SharedInfo.getInstance().getUserInfoBean();
		if (user != null) {
			token = user.getToken();
		}
	}
}
