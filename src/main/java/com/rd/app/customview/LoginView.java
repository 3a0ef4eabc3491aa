/*
 * Inflates a login form with name and password fields, a login button and two text links, and
 * wires the field behaviour inside the view. Each field shows its clear icon only while it has
 * focus, and tapping that icon empties the field. Login, forgot-password and register actions are
 * left to the host, which attaches listeners through the getters.
 */
package com.rd.app.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.yangjs.R;

public class LoginView extends LinearLayout {
	private Context context;
	private EditText etName;
	private ImageView ivClearName;
	private EditText etPassword;
	private ImageView ivClearPwd;
	private Button btnLogin;
	private TextView tvForgetPwd;
	private TextView tvOtherLogin;
	private LoginView loginView;

	public void setContext(Context context) {
		this.context = context;
	}

	@SuppressLint("NewApi")
	public LoginView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs, this);
	}

	public LoginView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, this);
	}

	public LoginView(Context context) {
		super(context);
		init(context, null, this);
	}

	/**
	 * All three constructors funnel into this method, with attrs null for the code-only
	 * constructor. It inflates view_login into this layout before looking up any child by id.
	 */
	private void init(Context context, AttributeSet attrs, LoginView loginView) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.loginView = loginView;
		inflater.inflate(R.layout.view_login, loginView);
		etName = (EditText) this.findViewById(R.id.login_et_name);
		ivClearName = (ImageView) this.findViewById(R.id.login_iv_clear_name);
		etPassword = (EditText) this.findViewById(R.id.login_et_pwd);
		ivClearPwd = (ImageView) this.findViewById(R.id.login_iv_clear_pwd);
		btnLogin = (Button) this.findViewById(R.id.login_btn_login);
		tvForgetPwd = (TextView) this.findViewById(R.id.login_tv_forget_pwd);
		tvOtherLogin = (TextView) this.findViewById(R.id.login_tv_register);
		bindEvent();
	}

	/**
	 * One Click instance serves both clear icons, and it tells them apart by view id.
	 */
	private void bindEvent() {
		Click click = new Click();
		ivClearName.setOnClickListener(click);
		ivClearPwd.setOnClickListener(click);
		// Clear icons are visible only while their field has focus, and GONE removes them from the
		// layout when focus leaves.
		etName.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View arg0, boolean focus) {
				if (focus) {
					ivClearName.setVisibility(View.VISIBLE);
				} else {
					ivClearName.setVisibility(View.GONE);
				}
			}
		});
		etPassword.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View arg0, boolean focus) {
				if (focus) {
					ivClearPwd.setVisibility(View.VISIBLE);
				} else {
					ivClearPwd.setVisibility(View.GONE);
				}

			}
		});
	}

	/**
	 * The switch matches R.id constants, so each case must be a distinct id from the inflated
	 * layout.
	 */
	class Click implements OnClickListener {
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.login_iv_clear_name:
				etName.setText("");
				break;
			case R.id.login_iv_clear_pwd:
				etPassword.setText("");
				break;
			default:
				break;
			}
		}
	}

	/**
	 * The host attaches the real login, forgot-password and register actions to the views these
	 * getters expose.
	 */
	public Button getBtnLogin() {
		return btnLogin;
	}

	public EditText getEtName() {
		return etName;
	}

	public EditText getEtPassword() {
		return etPassword;
	}

	public TextView getTvForgetPwd() {
		return tvForgetPwd;
	}

	public TextView getTvOtherLogin() {
		return tvOtherLogin;
	}
}
