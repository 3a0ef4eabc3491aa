/*
 * Screen for setting or changing a password, with the mode taken from the launching Intent's
 * "type" extra: "setPayPwd" sets a new pay password, "pwd" changes the login password, and any
 * other value changes the pay password. bindEvent runs once from onActivityCreated. It picks the
 * header and hidden rows for the mode, then wires the field filters, clear icons, visibility
 * toggles and the submit button. The submit handler checks the three fields in a fixed order,
 * Base64-encodes the passwords and posts them to one of two account endpoints, closing the screen
 * on success. The type field is read again at submit and in the response callbacks.
 */
package com.rd.app.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.Base64;
import android.view.View;

import com.rd.app.activity.ForgetPwdAct;
import com.rd.app.bean.s.SUpdatePayPwdBean;
import com.rd.app.bean.s.SUpdatePwdBean;
import com.rd.app.net.EasyRequset;
import com.rd.app.net.NetUtils;
import com.rd.app.utils.AppTools;
import com.rd.framework.activity.ActivityUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Frag_pwd_update;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 修改密码
 */

public class PwdUpdateFrag extends BasicFragment<Frag_pwd_update> {
    /**
     * Mode string read once in bindEvent; when the extra is absent it is null, which falls into
     * the pay-password-update branch.
     */
    private String type;
    /**
     * Whether the new-password field currently shows plain text; each tap on its eye icon flips
     * it.
     */
    private boolean eyeOpen = false;
    /**
     * Same flag for the confirm field, kept separately so the two eye icons toggle independently.
     */
    private boolean confirmEyeOpen = false;
    /**
     * Masked phone number, read only in the pay-password-update branch and forwarded to the
     * forgot-password screen; the link that uses it is hidden in the other two modes.
     */
    private String hide_phone;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindEvent();
    }

    private void bindEvent() {
        // Must be set before any click, because the submit handler and its response callbacks
        // branch on this value.
        type = getActivity().getIntent().getStringExtra("type");
        if ("setPayPwd".equals(type)) {
            setHeader(true, getString(R.string.pwd_manager_tv_set), null);
            // Setting a first pay password has no old password, so the old-password row is hidden
            // and the submit check for it is skipped.
            viewHolder.update_rl_old_pwd.setVisibility(View.GONE);
            viewHolder.pay_tv_forget_pwd.setVisibility(View.GONE);  //设置密码隐藏  忘记密码
        } else if ("pwd".equals(type)) {
            setHeader(true, getString(R.string.pwd_manager_tv_update_login_pwd), null);
            viewHolder.pay_tv_forget_pwd.setVisibility(View.GONE);  //设置密码隐藏  忘记密码
            InputFilter filter_space = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // Returns null to keep the input as typed; only an insertion that is exactly
                    // one space is replaced by an empty string, so a longer paste containing
                    // spaces passes through.
                    if ("".equals(source.toString()))
                        return null;
                    if (" ".equals(source.toString()))
                        return "";
                    return null;
                }
            };
            viewHolder.pwd_update_et_new_pwd.setFilters(new InputFilter[]{filter_space});
            viewHolder.pwd_update_et_old_pwd.setFilters(new InputFilter[]{filter_space});

        } else {
            hide_phone = getActivity().getIntent().getStringExtra("hide_phone");
            setHeader(true, getString(R.string.pwd_manager_tv_update_pay_pwd), null);
        }
        // Every field gets the same two filters, applied in array order: MyFilter strips unwanted
        // characters first, then LengthFilter caps the field at 16 characters.
        InputFilter filter = new MyFilter();
        viewHolder.pwd_update_et_old_pwd.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(16)});
        viewHolder.pwd_update_et_new_pwd.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(16)});
        viewHolder.pwd_update_et_confirm_pwd.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(16)});
        viewHolder.update_iv_clear_old.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.pwd_update_et_old_pwd.setText("");
            }
        });
        viewHolder.update_iv_clear_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.pwd_update_et_new_pwd.setText("");
            }
        });
        viewHolder.update_iv_clear_confirm_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.pwd_update_et_confirm_pwd.setText("");
            }
        });
        // Each clear icon is shown only while its own field has focus, so a tap clears the field
        // the user is editing.
        viewHolder.pwd_update_et_new_pwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    viewHolder.update_iv_clear_new.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.update_iv_clear_new.setVisibility(View.GONE);
                }
            }
        });
        viewHolder.pwd_update_et_confirm_pwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    viewHolder.update_iv_clear_confirm_new.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.update_iv_clear_confirm_new.setVisibility(View.GONE);

                }

            }
        });

        viewHolder.pwd_update_iv_eye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching between TYPE_TEXT_VARIATION_PASSWORD and plain TYPE_CLASS_TEXT masks
                // or reveals the new password; the drawable changes in step so the icon matches
                // the current state.
                if (eyeOpen) {
                    eyeOpen = false;
                    viewHolder.pwd_update_iv_eye.setImageDrawable(getResources().getDrawable(R.drawable.signup_bxs));
                    viewHolder.pwd_update_et_new_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    eyeOpen = true;
                    viewHolder.pwd_update_iv_eye.setImageDrawable(getResources().getDrawable(R.drawable.signup_xs));
                    viewHolder.pwd_update_et_new_pwd.setInputType(InputType.TYPE_CLASS_TEXT);
                }
            }
        });
        viewHolder.pwd_update_iv_confirm_eye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmEyeOpen) {
                    confirmEyeOpen = false;
                    viewHolder.pwd_update_iv_confirm_eye.setImageDrawable(getResources().getDrawable(R.drawable.signup_bxs));
                    viewHolder.pwd_update_et_confirm_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    confirmEyeOpen = true;
                    viewHolder.pwd_update_iv_confirm_eye.setImageDrawable(getResources().getDrawable(R.drawable.signup_xs));
                    viewHolder.pwd_update_et_confirm_pwd.setInputType(InputType.TYPE_CLASS_TEXT);
                }
            }
        });
        viewHolder.pwd_update_et_old_pwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    viewHolder.update_iv_clear_old.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.update_iv_clear_old.setVisibility(View.GONE);

                }

            }
        });

        viewHolder.update_btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String oldPwd = viewHolder.pwd_update_et_old_pwd.getText().toString();
                String newPwd = viewHolder.pwd_update_et_new_pwd.getText().toString();
                String confirmPwd = viewHolder.pwd_update_et_confirm_pwd.getText().toString();
                // Checks stop at the first failure with a toast, in this order: old password
                // (skipped when setting a pay password), new, confirm, the rule in
                // AppTools.checkPwd, then equality. For example, new "abc12345" with confirm
                // "abc12346" passes the first four checks and fails the match.
                if (!"setPayPwd".equals(type) && !AppTools.checkStringNoNull(oldPwd)) {
                    AppTools.toast(getString(R.string.pwd_update_et_old_pwd_hint));
                    return;
                }
                if (!AppTools.checkStringNoNull(newPwd)) {
                    AppTools.toast(getString(R.string.pwd_update_et_new_pwd_hint));
                    return;
                }
                if (!AppTools.checkStringNoNull(confirmPwd)) {
                    AppTools.toast(getString(R.string.pwd_update_et_confirm_pwd_hint));
                    return;
                }
                if (!AppTools.checkPwd(newPwd)) {
                    AppTools.toast("密码由8-16位字符组成，且至少包含一个字母和一个数字");
                    return;
                }
                if (!newPwd.equals(confirmPwd)) {
                    AppTools.toast("两次输入的密码不一致");
                    return;
                }

                if ("pwd".equals(type)) {
                    SUpdatePwdBean bean = new SUpdatePwdBean();
                    // Passwords are sent Base64-encoded with Base64.DEFAULT, which ends the output
                    // with a line break; getBytes uses the platform default charset.
                    bean.setOld_pwd(Base64.encodeToString(oldPwd.getBytes(), Base64.DEFAULT));
                    bean.setNew_pwd(Base64.encodeToString(newPwd.getBytes(), Base64.DEFAULT));
                    NetUtils.send("account/modifyPwd.html", bean, new EasyRequset(getActivity()) {
                        @Override
                        protected void onData(JSONObject data) throws JSONException {



                            AppTools.toast(getString(R.string.pwd_update_update_success_toast));
                            // The screen closes only inside the success callback, after the server
                            // has answered.
                            ActivityUtils.pop(getActivity());
                        }
                    });

                } else {
                    SUpdatePayPwdBean bean = new SUpdatePayPwdBean();
                    // The pay-password endpoint receives the mode itself, so one request serves
                    // both setting and changing it.
                    bean.setType(type);
                    bean.setOld_paypwd(Base64.encodeToString(oldPwd.getBytes(), Base64.DEFAULT));
                    bean.setNew_paypwd(Base64.encodeToString(newPwd.getBytes(), Base64.DEFAULT));
                    NetUtils.send("account/modifyPaypwd.html", bean, new EasyRequset(getActivity()) {
                        @Override
                        protected void onData(JSONObject data) throws JSONException {



                            // The set flow passes an Intent to pop while the change flow does not,
                            // and each shows its own success toast.
                            if ("setPayPwd".equals(type)) {
                                AppTools.toast("设置交易密码成功！");
                                ActivityUtils.pop(getActivity(), new Intent());
                            } else {
                                AppTools.toast(getString(R.string.pwd_update_update_success_toast));
                                ActivityUtils.pop(getActivity());
                            }
                        }
                    });
                }
            }
        });
        viewHolder.pay_tv_forget_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {// 忘记交易密码
                Intent intent = new Intent();
                // The forgot-password screen opens in pay mode and receives the masked phone.
                intent.putExtra("type", "pay");
                intent.putExtra("hide_phone", hide_phone);
                ActivityUtils.push(getActivity(), ForgetPwdAct.class, intent);
            }
        });
    }

    /**
     * Removes spaces and every character whose code is strictly between 0x4e00 and 0x9fff, so
     * 0x4e00 and 0x9fff themselves pass. Kept characters are packed into a buffer as long as the
     * input, and unused slots keep char value 0. trim() then drops those trailing zero chars,
     * along with any leading or trailing control characters. Example: typing "a 1" fills the
     * buffer as 'a', '1', 0, which trims to "a1" and replaces the typed text.
     */
    private class MyFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // An empty source means a deletion, so null leaves it untouched.
            if (source.length() < 1) {
                return null;
            }
            char[] sourceChars = source.toString().toCharArray();
            char[] keptChars = new char[sourceChars.length];
            int j = 0;
            for (int i = 0; i < sourceChars.length; i++) {
                if (sourceChars[i] == ' ') {
                    continue;
                } else if (sourceChars[i] > 0x4e00 && sourceChars[i] < 0x9fff) {
                    continue;
                } else {
                    keptChars[j++] = sourceChars[i];
                }
            }

            return String.valueOf(keptChars).trim();

        }

    }

}
