/*
 * Drives registration, login and password reset through the real screens in Robolectric, typing
 * into views and tapping buttons, then waiting on toasts or on an activity finishing as the sign
 * that a reply from the server returned by server() has arrived. register is the shared first
 * step: it builds LoginAct, opens RegisterAct from it, reads the SMS code the server recorded for
 * the phone, and hands RegisterAct's result back to LoginAct, which then logs in by itself. Tests
 * that need a second login clear the stored user bean first, so the next LoginAct starts logged
 * out.
 */
package com.rd.app.activity;

import android.app.Activity;
import android.content.Intent;

import com.rd.app.custom.MyApplication;
import com.rd.app.custom.SharedInfo;
import com.rd.app.lock.LockManager;
import com.rd.app.lock.LockSetupActivity;
import com.rd.app.lock.LockTest;
import com.rd.app.lock.LockPatternView;
import com.rd.yangjs.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import standin.server.StandInServer;

import static com.rd.app.AppTestSupport.newPhone;
import static com.rd.app.AppTestSupport.next;
import static com.rd.app.AppTestSupport.server;
import static com.rd.app.AppTestSupport.tap;
import static com.rd.app.AppTestSupport.type;
import static com.rd.app.AppTestSupport.waitForToast;
import static com.rd.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Register, log in, forgot password, through the screens against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountEntryTest {

    /**
     * Kept so the tests can read, with smsSentTo, the verification code the server recorded for a
     * phone.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = server();
    }

    /** Registers the phone through RegisterAct, opened from LoginAct; returns LoginAct. */
    private LoginAct register(String phone, String pwd) throws Exception {
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        tap(login, R.id.login_tv_register);
        final RegisterAct reg = next(login, RegisterAct.class);
        type(reg, R.id.register_et_phone, phone);
        // Asking for a code must both show the success toast and leave the button unclickable
        // while it counts down.
        tap(reg, R.id.register_tv_get_code);
        waitForToast(reg.getString(R.string.register_et_verification_success));
        assertFalse("counting down", reg.findViewById(R.id.register_tv_get_code).isClickable());
        // The code is read from the server instead of typed as a constant, so it matches whatever
        // was sent.
        type(reg, R.id.register_et_verification_code, server.smsSentTo(phone));
        type(reg, R.id.register_et_pwd, pwd);
        // A confirm that differs is refused before any request.
        type(reg, R.id.register_et_pwd_again, pwd + "9");
        tap(reg, R.id.register_btn_register);
        // The mismatch toast is checked at once with no wait, which only holds if the check runs
        // before any request is made.
        assertEquals(reg.getString(R.string.register_et_pwd_not_equals_hint), ShadowToast.getTextOfLatestToast());
        type(reg, R.id.register_et_pwd_again, pwd);
        tap(reg, R.id.register_btn_register);
        // RegisterAct finishing is the sign the register request succeeded; its result code must
        // then be RESULT_OK.
        waitUntil("register", new Callable<Boolean>() {
            public Boolean call() {
                return reg.isFinishing();
            }
        });
        ShadowActivity shadow = shadowOf(reg);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The two activities are built separately, so the result is delivered by hand: LoginAct's
        // pending for-result intent is paired with RegisterAct's code and data and passed to
        // LoginAct.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent,
                shadow.getResultCode(), shadow.getResultIntent());
        return login;
    }

    @Test
    public void registerThenLogInAndSetThePattern() throws Exception {
        String phone = newPhone();
        final LoginAct login = register(phone, "abc12345");
        // LoginFrag logs in with what RegisterFrag handed back.
        waitUntil("login", new Callable<Boolean>() {
            public Boolean call() {
                return login.isFinishing();
            }
        });
        // isLand on the application and the stored user bean are where a successful login shows.
        assertTrue(MyApplication.getInstance().isLand);
        assertEquals(phone, SharedInfo.getInstance().getUserInfoBean().getUsername());

        LockSetupActivity setup = next(login, LockSetupActivity.class);
        // After login LoginAct opens the pattern setup in its "set" mode.
        assertEquals("set", setup.getIntent().getStringExtra("type"));
        LockPatternView pattern = (LockPatternView) setup.findViewById(R.id.lock_change_pattern);
        // The pattern is drawn twice, entry then confirmation; dots 0, 1, 2 and 5 give the
        // password "0125" checked below.
        LockTest.drawPattern(pattern, 0, 1, 2, 5);
        LockTest.drawPattern(pattern, 0, 1, 2, 5);
        assertTrue(setup.isFinishing());
        assertTrue(LockManager.getInstance().checkPassword("0125"));
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        String phone = newPhone();
        final LoginAct login = register(phone, "abc12345");
        waitUntil("login", new Callable<Boolean>() {
            public Boolean call() {
                return login.isFinishing();
            }
        });
        // Clearing the stored user lets the next LoginAct start logged out; the final assertNull
        // then shows the failed login stored nothing.
        SharedInfo.getInstance().setUserInfoBean(null);

        LoginAct again = Robolectric.buildActivity(LoginAct.class).setup().get();
        type(again, R.id.login_et_name, phone);
        type(again, R.id.login_et_pwd, "wrong1234");
        tap(again, R.id.login_btn_login);
        waitForToast("用户名或密码错误");
        assertFalse(again.isFinishing());
        assertNull(SharedInfo.getInstance().getUserInfoBean());
    }

    @Test
    public void emptyNameIsRefusedBeforeAnyRequest() throws Exception {
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        type(login, R.id.login_et_pwd, "abc12345");
        tap(login, R.id.login_btn_login);
        assertEquals(login.getString(R.string.login_toast1), ShadowToast.getTextOfLatestToast());
        // Waits and drains the main looper so a reply to any request would have shown its own
        // toast; the count staying at 1 shows only the local empty-name check ran.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(login.isFinishing());
    }

    @Test
    public void forgotPasswordResetsAndTheNewPasswordLogsIn() throws Exception {
        String phone = newPhone();
        final LoginAct login = register(phone, "abc12345");
        waitUntil("login", new Callable<Boolean>() {
            public Boolean call() {
                return login.isFinishing();
            }
        });
        SharedInfo.getInstance().setUserInfoBean(null);

        LoginAct again = Robolectric.buildActivity(LoginAct.class).setup().get();
        tap(again, R.id.login_tv_forget_pwd);
        final ForgetPwdAct forget = next(again, ForgetPwdAct.class);
        type(forget, R.id.forget_pwd_et_phone, phone);
        tap(forget, R.id.forget_pwd_tv_get_code);
        waitForToast("验证码发送成功！");
        String code = server.smsSentTo(phone);
        // Picks a code that always differs from the real one: "111111" when the real code is
        // "000000", otherwise "000000".
        type(forget, R.id.forget_pwd_et_code, code.equals("000000") ? "111111" : "000000");
        tap(forget, R.id.forget_pwd_btn_next);
        waitForToast("验证码错误");
        type(forget, R.id.forget_pwd_et_code, server.smsSentTo(phone));
        tap(forget, R.id.forget_pwd_btn_next);
        waitForToast("验证成功！");
        type(forget, R.id.forget_pwd_et_pwd, "new12345");
        type(forget, R.id.forget_pwd_et_confpwd, "new12345");
        tap(forget, R.id.forget_pwd_btn_confirm);
        waitUntil("reset", new Callable<Boolean>() {
            public Boolean call() {
                return forget.isFinishing();
            }
        });

        // The old password must now be refused before the new one is accepted.
        final LoginAct third = Robolectric.buildActivity(LoginAct.class).setup().get();
        type(third, R.id.login_et_name, phone);
        type(third, R.id.login_et_pwd, "abc12345");
        tap(third, R.id.login_btn_login);
        waitForToast("用户名或密码错误");
        type(third, R.id.login_et_pwd, "new12345");
        tap(third, R.id.login_btn_login);
        waitUntil("login with the new password", new Callable<Boolean>() {
            public Boolean call() {
                return third.isFinishing();
            }
        });
        assertEquals(phone, SharedInfo.getInstance().getUserInfoBean().getUsername());
    }
}
