/*
 * Exercises the account security screens in Robolectric, with a user logged in by loggedIn before
 * each test. A change made on a screen is checked both by its toast or finishing flag and by
 * querying the server directly with api or post under the current token, so the test shows it
 * reached the server. Sub-screens started for a result are driven by hand through ShadowActivity:
 * the pending intent is taken and receiveResult is called with a made-up result. The last test
 * calls stopServer so no reply comes, and calls server() again at its end.
 */
package com.rd.app.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;

import com.rd.app.crop.CropImageActivity;
import com.rd.app.custom.MyApplication;
import com.rd.app.custom.SharedInfo;
import com.rd.yangjs.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;

import static com.rd.app.AppTestSupport.api;
import static com.rd.app.AppTestSupport.loggedIn;
import static com.rd.app.AppTestSupport.next;
import static com.rd.app.AppTestSupport.post;
import static com.rd.app.AppTestSupport.screenText;
import static com.rd.app.AppTestSupport.server;
import static com.rd.app.AppTestSupport.stopServer;
import static com.rd.app.AppTestSupport.tap;
import static com.rd.app.AppTestSupport.token;
import static com.rd.app.AppTestSupport.type;
import static com.rd.app.AppTestSupport.waitForToast;
import static com.rd.app.AppTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Account security: profile and avatar, logout, the login password and the trade password,
 * through the screens against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest {

    /**
     * The phone loggedIn returned; accountSafe waits for it on screen as the sign the security
     * info has loaded.
     */
    private String phone;

    @Before
    public void setUp() throws Exception {
        server();
        phone = loggedIn();
    }

    /** The account security screen, once its info has loaded. */
    private ActivityController<AccountSafeAct> accountSafe() throws Exception {
        ActivityController<AccountSafeAct> safe = Robolectric.buildActivity(AccountSafeAct.class).setup();
        waitForText(safe.get(), phone);
        return safe;
    }

    /**
     * Passwords go to user/doLogin.html Base64-encoded from the string's default-charset bytes;
     * DEFAULT also ends the text with a line break.
     */
    private static String b64(String s) {
        return Base64.encodeToString(s.getBytes(), Base64.DEFAULT);
    }

    @Test
    public void newAvatarIsUploadedAndLogoutLeavesTheAppLoggedOut() throws Exception {
        ActivityController<AccountSafeAct> controller = accountSafe();
        AccountSafeAct safe = controller.get();

        // The picked image: a small real JPEG.
        File img = File.createTempFile("avatar", ".jpg");
        // An 8x8 single-colour bitmap saved as JPEG; its bytes are kept to compare with what the
        // server serves back.
        Bitmap bmp = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xff3366cc);
        FileOutputStream out = new FileOutputStream(img);
        bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        byte[] bytes = java.nio.file.Files.readAllBytes(img.toPath());

        // avatar → 相册 → the gallery gives the file → the crop screen gives it back cropped.
        tap(safe, R.id.account_riv_head);
        // The head tap opens a dialog whose album option starts an ACTION_PICK for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_album).performClick();
        ShadowActivity shadow = shadowOf(safe);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returning the file's URI makes the screen start CropImageActivity with the file path in
        // "path"; the crop result is faked by returning that same path.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(img)));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(img.getAbsolutePath(), crop.getStringExtra("path"));
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("path", img.getAbsolutePath()));
        controller.pause().stop().destroy();   // left while it uploads
        // The toast must come even though the screen is already destroyed, so the upload is
        // checked not to need the activity alive.
        waitForToast("头像上传成功");

        // The avatar URL is downloaded and must equal the uploaded JPEG byte for byte; the loop
        // stops when read returns -1 at end of stream.
        String avatar = api("account/securityInfo.html", "token", token()).getString("avatar");
        assertFalse(avatar.isEmpty());
        InputStream in = new URL(avatar).openStream();
        ByteArrayOutputStream served = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) served.write(buf, 0, n);
        in.close();
        assertTrue(Arrays.equals(bytes, served.toByteArray()));

        // 退出登录, confirmed.
        safe = accountSafe().get();
        shadow = shadowOf(safe);
        tap(safe, R.id.account_safe_btn_login_out);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(screenText(confirm).contains("确定退出当前账号吗？"));
        // Confirming must clear isLand and the stored user at once and start MainTabAct.
        confirm.findViewById(R.id.dialog_btn_ensure).performClick();
        assertFalse(MyApplication.getInstance().isLand);
        assertNull(SharedInfo.getInstance().getUserInfoBean());
        assertEquals(MainTabAct.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changedLoginPasswordReplacesTheOldOne() throws Exception {
        PasswordManagerAct manager = passwordManager();
        tap(manager, R.id.account_safe_rl_update_pwd);
        PwdUpdateAct update = next(manager, PwdUpdateAct.class);
        // The "pwd" type puts PwdUpdateAct in its login password mode.
        assertEquals("pwd", update.getIntent().getStringExtra("type"));

        type(update, R.id.pwd_update_et_old_pwd, "wrong9876");
        type(update, R.id.pwd_update_et_new_pwd, "newpass123");
        type(update, R.id.pwd_update_et_confirm_pwd, "newpass123");
        tap(update, R.id.update_btn_confirm);
        // A wrong old password is refused with the server's message and the screen stays open.
        waitForToast("原密码错误");
        assertFalse(update.isFinishing());

        type(update, R.id.pwd_update_et_old_pwd, "abc12345");
        tap(update, R.id.update_btn_confirm);
        waitForToast("修改成功");
        assertTrue(update.isFinishing());

        // Logging in through api with the new password, and a raw post with the old one whose
        // status must be "0", show the server swapped them.
        api("user/doLogin.html", "id", phone, "pwd", b64("newpass123"));
        assertEquals("0", new JSONObject(post("user/doLogin.html", "id", phone, "pwd", b64("abc12345"))).getString("status"));
    }

    @Test
    public void tradePasswordIsSet() throws Exception {
        PasswordManagerAct manager = passwordManager();
        // Before any trade password exists the row offers to set one.
        assertTrue(screenText(manager).contains("设置交易密码"));
        tap(manager, R.id.account_safe_tv_paypwd);
        PwdUpdateAct update = next(manager, PwdUpdateAct.class);
        assertEquals("setPayPwd", update.getIntent().getStringExtra("type"));

        type(update, R.id.pwd_update_et_new_pwd, "trade1234");
        type(update, R.id.pwd_update_et_confirm_pwd, "trade1234");
        tap(update, R.id.update_btn_confirm);
        waitForToast("设置交易密码成功！");
        assertTrue(update.isFinishing());
        // The server's has_set_paypwd flag turning 1 shows the set request reached it.
        assertEquals(1, api("account/basic.html", "token", token()).getInt("has_set_paypwd"));

        // The manager relabels its row when the set screen returns OK.
        ShadowActivity shadow = shadowOf(update);
        // As in registration, the set screen's result is passed to the manager by hand.
        shadowOf(manager).receiveResult(shadowOf(manager).getNextStartedActivityForResult().intent,
                shadow.getResultCode(), shadow.getResultIntent());
        assertTrue(screenText(manager).contains("修改交易密码"));
        // and now opens the change flow.
        tap(manager, R.id.account_safe_tv_paypwd);
        // After relabelling, the same row starts PwdUpdateAct in "payPwd" mode instead of
        // "setPayPwd".
        assertEquals("payPwd", next(manager, PwdUpdateAct.class).getIntent().getStringExtra("type"));
    }

    @Test
    public void payPasswordRowWaitsForTheSecurityInfo() throws Exception {
        stopServer();   // the info does not come
        AccountSafeAct safe = Robolectric.buildActivity(AccountSafeAct.class).setup().get();
        waitForToast(safe.getString(R.string.app_neterr));
        // With no security info loaded, tapping the pay password row must start no activity.
        tap(safe, R.id.account_safe_rl_update_pay_pwd);
        assertNull(shadowOf(safe).getNextStartedActivity());
        // server() is called again so the stopped server does not carry into what runs next.
        server();
    }

    /** 账户安全 → 密码管理. */
    private PasswordManagerAct passwordManager() throws Exception {
        AccountSafeAct safe = accountSafe().get();
        // Opens the password manager from a loaded account security screen.
        tap(safe, R.id.account_safe_rl_pwd_manager);
        return next(safe, PasswordManagerAct.class);
    }
}
