/*
 * Builds a two-step sign-up form from the view_register layout and handles the field-level
 * interactions itself, leaving the get-code, next, register and agreement actions to the caller.
 * Construction inflates the layout into this view, looks up every child and wires the internal
 * click and focus listeners. The caller then supplies the four action handlers through the
 * setters, reads input through the EditText getters and switches between the two containers from
 * getLlOne and getLlTwo. The password eye toggles load drawables through the Context passed to
 * setContext, so that call must come before the user taps them.
 */
package com.rd.app.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.yangjs.R;

/**
 * 注册视图
 */
public class RegisterView extends LinearLayout {
    /**
     * Always this same instance, kept as the root the layout is inflated into.
     */
    private RegisterView registerView;

    /**
     * Invitation-code row, hidden and shown by tapping tvHaveInvitation, with the current state
     * tracked in invitationOpen.
     */
    private RelativeLayout rlInvitation;
    private TextView tvHaveInvitation, tvGetCode, tvAgree, tvAgreement;
    private Button btnNext, btnRegister;

    private EditText etUsername, etPhone, etVerificationCode, etPassword, etPasswordAgain, etInvitation;
    private ImageView ivClearUserName, ivClearPhone, ivClearCode, ivEye, ivEye1, ivClearPwd, ivClearAgainPwd, ivClearInvitation;

    /**
     * Two containers from the layout; this class never changes their visibility, which is left to
     * the caller through getLlOne and getLlTwo.
     */
    private LinearLayout llOne, llTwo;
    // 本地数据
    private Context context;
    /**
     * eyeOpen and eyeOpen1 are true while the first and second password fields show plain text;
     * invitationOpen is true while the invitation row is visible. All start false, so the first
     * tap on each toggle unmasks or shows.
     */
    private Boolean eyeOpen = false,
            eyeOpen1 = false,
            invitationOpen = false;
    /**
     * Starts true, so the agreement counts as accepted until the user taps tvAgree once.
     */
    private boolean isAgree = true;
    // 点击事件
    private OnClickListener getCodeClick, verificeCodeClick, registerClick, agreementClick;

    /**
     * Every constructor ends in init, so all child views exist before any setter or getter can
     * run.
     */
    public RegisterView(Context context) {
        super(context);
        init(context, null, this);
    }

    public RegisterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, this);
    }

    /**
     * Suppresses the lint warning about the API level that this three-argument LinearLayout
     * constructor needs.
     */
    @SuppressLint("NewApi")
    public RegisterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, this);
    }

    /**
     * Supplies the Context that the eye toggles in Click use to load drawables; the constructor's
     * Context is not stored here, so this field stays null until this method is called.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Inflates view_register with this view as the root and attach enabled, so the layout's
     * children become children of this LinearLayout and findViewById can resolve them directly.
     * bindEvent must run after the lookups, because it dereferences every field.
     */
    private void init(Context context, AttributeSet attrs, RegisterView registerView) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.registerView = registerView;
        inflater.inflate(R.layout.view_register, registerView);

        llOne = (LinearLayout) findViewById(R.id.register_ll_one);
        etPhone = (EditText) findViewById(R.id.register_et_phone);
        ivClearPhone = (ImageView) findViewById(R.id.register_iv_clear_phone);
        etVerificationCode = (EditText) findViewById(R.id.register_et_verification_code);
        ivClearCode = (ImageView) findViewById(R.id.register_iv_clear_code);
        tvGetCode = (TextView) findViewById(R.id.register_tv_get_code);
        btnNext = (Button) findViewById(R.id.register_btn_next);

        llTwo = (LinearLayout) findViewById(R.id.register_ll_two);
        etUsername = (EditText) findViewById(R.id.register_et_username);
        ivClearUserName = (ImageView) findViewById(R.id.register_iv_clear_username);
        etPassword = (EditText) findViewById(R.id.register_et_pwd);
        etPasswordAgain = (EditText) findViewById(R.id.register_et_pwd_again);
        ivEye = (ImageView) findViewById(R.id.register_iv_eye);
        ivClearPwd = (ImageView) findViewById(R.id.register_iv_clear_pwd);
        ivEye1 = (ImageView) findViewById(R.id.register_iv_eye1);
        ivClearAgainPwd = (ImageView) findViewById(R.id.register_iv_clear_pwd_again);
        tvHaveInvitation = (TextView) findViewById(R.id.register_tv_invitation_have);
        rlInvitation = (RelativeLayout) findViewById(R.id.register_rl_invitation);
        etInvitation = (EditText) findViewById(R.id.register_et_invitation);
        ivClearInvitation = (ImageView) findViewById(R.id.register_iv_clear_invitation);
        tvAgree = (TextView) findViewById(R.id.register_tv_agree);
        tvAgreement = (TextView) findViewById(R.id.register_tv_agreement);
        btnRegister = (Button) findViewById(R.id.register_btn_register);

        bindEvent();
    }

    /**
     * One shared Click instance serves all clear and toggle icons by dispatching on the view id.
     */
    private void bindEvent() {
        Click click = new Click();
        ivClearUserName.setOnClickListener(click);
        ivClearPhone.setOnClickListener(click);
        ivClearCode.setOnClickListener(click);
        ivClearPwd.setOnClickListener(click);
        ivClearInvitation.setOnClickListener(click);
        tvHaveInvitation.setOnClickListener(click);
        ivEye.setOnClickListener(click);
        ivEye1.setOnClickListener(click);
        ivClearAgainPwd.setOnClickListener(click);

        // These four listener fields are still null during construction, so these calls leave the
        // views without handlers; the public setters attach the real ones later.
        tvGetCode.setOnClickListener(getCodeClick);
        btnNext.setOnClickListener(verificeCodeClick);
        btnRegister.setOnClickListener(registerClick);
        tvAgreement.setOnClickListener(agreementClick);
        // Each clear icon is visible only while its own field has focus and is hidden again when
        // focus leaves.
        etUsername.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ivClearUserName.setVisibility(View.VISIBLE);
                } else {
                    ivClearUserName.setVisibility(View.GONE);
                }
            }
        });
        etPhone.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ivClearPhone.setVisibility(View.VISIBLE);
                } else {
                    ivClearPhone.setVisibility(View.GONE);
                }
            }
        });
        etVerificationCode.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ivClearCode.setVisibility(View.VISIBLE);
                } else {
                    ivClearCode.setVisibility(View.GONE);
                }
            }
        });
        etPassword.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ivClearPwd.setVisibility(View.VISIBLE);
                } else {
                    ivClearPwd.setVisibility(View.GONE);
                }
            }
        });
        etPasswordAgain.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ivClearAgainPwd.setVisibility(View.VISIBLE);
                } else {
                    ivClearAgainPwd.setVisibility(View.GONE);
                }
            }
        });
        etInvitation.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ivClearInvitation.setVisibility(View.VISIBLE);
                } else {
                    ivClearInvitation.setVisibility(View.GONE);
                }
            }
        });
        // Flips isAgree and swaps the left compound drawable to mirror it; the other three
        // drawable slots are cleared by passing 0.
        tvAgree.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                isAgree = !isAgree;
                if (isAgree) {
                    tvAgree.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_register_checked, 0, 0, 0);
                } else {
                    tvAgree.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_register_unchecked, 0, 0, 0);
                }
            }
        });
    }

    /**
     * Getters for the two containers, so the caller can show one and hide the other.
     */
    public LinearLayout getLlOne() {
        return llOne;
    }

    public LinearLayout getLlTwo() {
        return llTwo;
    }


    /**
     * Dispatches by view id: clear icons empty their own field, the eye icons toggle masking, and
     * the invitation label toggles the invitation row. Any other id falls to default and does
     * nothing.
     */
    class Click implements OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.register_iv_clear_phone:
                    etPhone.setText("");
                    break;
                case R.id.register_iv_clear_code:
                    etVerificationCode.setText("");
                    break;
                case R.id.register_iv_clear_username:
                    etUsername.setText("");
                    break;
                // When open, restores the password variation and the signup_bxs icon; when closed,
                // sets plain TEXT so the characters show, with the signup_xs icon.
                case R.id.register_iv_eye:
                    if (eyeOpen) {
                        eyeOpen = false;
                        ivEye.setImageDrawable(context.getResources().getDrawable(R.drawable.signup_bxs));
                        // setInputType replaces the whole type, so the text class must be combined
                        // with the password variation here to keep the keyboard class.
                        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    } else {
                        eyeOpen = true;
                        ivEye.setImageDrawable(context.getResources().getDrawable(R.drawable.signup_xs));
                        etPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                    }
                    break;
                case R.id.register_iv_clear_pwd:
                    etPassword.setText("");
                    break;
                // Same toggle as the first eye, applied to the repeat-password field with its own
                // flag eyeOpen1.
                case R.id.register_iv_eye1:
                    if (eyeOpen1) {
                        eyeOpen1 = false;
                        ivEye1.setImageDrawable(context.getResources().getDrawable(R.drawable.signup_bxs));
                        etPasswordAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    } else {
                        eyeOpen1 = true;
                        ivEye1.setImageDrawable(context.getResources().getDrawable(R.drawable.signup_xs));
                        etPasswordAgain.setInputType(InputType.TYPE_CLASS_TEXT);
                    }
                    break;
                case R.id.register_iv_clear_pwd_again:
                    etPasswordAgain.setText("");
                    break;
                // Shows or hides the invitation row; etInvitation keeps its text while hidden, so
                // whatever was typed is still returned by getEtInvitation.
                case R.id.register_tv_invitation_have:
                    if (invitationOpen) {
                        invitationOpen = false;
                        rlInvitation.setVisibility(View.GONE);
                    } else {
                        invitationOpen = true;
                        rlInvitation.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.register_iv_clear_invitation:
                    etInvitation.setText("");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Each setter both stores the listener and attaches it right away, because bindEvent has
     * already run during construction and does not run again.
     */
    public void setGetCodeClick(OnClickListener getCodeClick) {
        this.getCodeClick = getCodeClick;
        tvGetCode.setOnClickListener(getCodeClick);
    }

    public void setVerificeCodeClick(OnClickListener verificeCodeClick) {
        this.verificeCodeClick = verificeCodeClick;
        btnNext.setOnClickListener(verificeCodeClick);
    }

    public void setRegisterClick(OnClickListener registerClick) {
        this.registerClick = registerClick;
        btnRegister.setOnClickListener(registerClick);
    }

    public void setAgreementClick(OnClickListener agreementClick) {
        this.agreementClick = agreementClick;
        tvAgreement.setOnClickListener(agreementClick);
    }

    /**
     * Current agreement state, true unless the user has toggled it off an odd number of times.
     */
    public boolean getIsAgree() {
        return isAgree;
    }

    /**
     * Exposes the raw EditTexts so the caller reads and validates input itself; this class does no
     * validation.
     */
    public EditText getEtPasswordAgain() {
        return etPasswordAgain;
    }

    public EditText getEtUserName() {
        return etUsername;
    }

    public EditText getEtPhone() {
        return etPhone;
    }

    public EditText getEtVerificationCode() {
        return etVerificationCode;
    }

    public EditText getEtPassword() {
        return etPassword;
    }

    public EditText getEtInvitation() {
        return etInvitation;
    }

    /**
     * Exposed so the caller can update the get-code label itself.
     */
    public TextView getTvGetCode() {
        return tvGetCode;
    }

}
