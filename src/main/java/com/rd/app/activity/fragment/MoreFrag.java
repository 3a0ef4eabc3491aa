/*
 * Builds the "more" screen: it shows the app's version name and sends taps on six rows to their
 * actions. The invite row first checks the app-wide login flag. A guest gets a hint dialog leading
 * to the login screen. A logged-in user triggers a single fetch of the invite link, after which a
 * share dialog is built and shown at the bottom of the screen; later taps reuse the cached link
 * and dialog. Other rows open the about or notice screens, or a web view given title and URL
 * extras. The version row asks the update manager whether a newer build exists and offers to
 * download it.
 */
package com.rd.app.activity.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.pgyersdk.javabean.AppBean;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.rd.app.activity.AboutAct;
import com.rd.app.activity.LoginAct;
import com.rd.app.activity.NewAct;
import com.rd.app.activity.WebViewMark2Act;
import com.rd.app.bean.s.SRecordBean;
import com.rd.app.cfg.AppConfig;
import com.rd.app.custom.MyApplication;
import com.rd.app.custom.SharedInfo;
import com.rd.app.net.EasyRequset;
import com.rd.app.net.NetUtils;
import com.rd.app.utils.AppTools;
import com.rd.core.view.self.popup.GetDialog;
import com.rd.core.view.self.popup.ShareDialog;
import com.rd.framework.activity.ActivityUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Frag_more;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;

import org.json.JSONException;
import org.json.JSONObject;

public class MoreFrag extends BasicFragment<Frag_more>  implements View.OnClickListener {

    /**
     * Kept in a field so the anonymous click listener inside onClick can dismiss the same dialog
     * it was shown from.
     */
    private Dialog dialog;
    /**
     * An empty string means the link has not been fetched yet; onClick compares against "" to
     * decide whether to call the server or reuse the dialog already built.
     */
    private String inviteLink = "";
    private String shareContent="示例平台，最最专业的互联网理财平台，我们带给你最高的收益最低的风险！";
    /**
     * Created only once a server response arrives, in showCustomUI, so defaultDisplayDialog must
     * not be reached before the invite link has been loaded at least once.
     */
    private ShareDialog mShareDialog;
    private boolean isUpdate;
    private String update;
    private String updateNo;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(false, getString(R.string.bottom_tv_more), null);
        init();
    }

    private void init() {
        // The version text is set once when the activity is created and is not refreshed
        // afterwards.
        viewHolder.more_tv_version.setText(getVersionName());

        viewHolder.more_tv_invite.setOnClickListener(this);
        viewHolder.more_tv_about.setOnClickListener(this);
        viewHolder.more_tv_activity.setOnClickListener(this);
        viewHolder.more_tv_notice.setOnClickListener(this);
        viewHolder.more_tv_help.setOnClickListener(this);
        viewHolder.more_rl_version.setOnClickListener(this);
    }

    private void showCustomUI(){
        mShareDialog = new ShareDialog(getActivity(), R.style.share_dialog_style);
    }

    /**
     * Shows the dialog first, then stretches its window to the full display width and pins it to
     * the bottom edge, so it reads as a sheet rising from below.
     */
    private void defaultDisplayDialog() {
        mShareDialog.show();
        WindowManager windowManager = getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();  //为获取屏幕宽、高
        Window dialogWindow = mShareDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = display.getWidth(); //设置宽度
        dialogWindow.setGravity(Gravity.BOTTOM);
        mShareDialog.getWindow().setAttributes(lp);
    }

    /**
     * Needs mShareDialog already created and inviteLink already set: it decodes the share icon
     * into a thumbnail and passes the link, the fixed promo text and the thumbnail to the dialog.
     */
    private void initShare() {
        UMImage thumb = new UMImage(getActivity(), BitmapFactory.decodeResource(
                this.getResources(), R.drawable.share_icon));
        mShareDialog.setShareContent(inviteLink, shareContent, thumb);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Looks up this app's own package with flags 0 and returns its versionName; a lookup failure
     * is only printed.
     */
    private String getVersionName() {
        // 获取packagemanager的实例
        PackageManager packageManager = getActivity().getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packInfo.versionName;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.more_tv_invite:
                // isLand false is treated as not logged in; the hint dialog's button opens the
                // login screen and then closes the hint.
                if(MyApplication.getInstance().isLand == false) {
                    dialog = new GetDialog().getHintDialog(getActivity(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityUtils.push(getActivity(), LoginAct.class);
                            dialog.dismiss();
                        }
                    }, getString(R.string.login_frist1),true);
                    dialog.show();
                } else {
                    // Only an empty cached link triggers a request; once a response has stored the
                    // link, later taps skip straight to showing the existing dialog.
                    if("".equals(inviteLink)) {
                        //已登录
                        if(SharedInfo.getInstance().getUserInfoBean() != null) {
                            SRecordBean bean = new SRecordBean();
                            bean.setPage(1);
                            NetUtils.send("extra/userInvite.html", bean, new EasyRequset(getActivity()) {
                                @Override
                                protected void onData(JSONObject data) throws JSONException {
                                    inviteLink = data.getString("web_register_url");
                                    showCustomUI();
                                    initShare();
                                    defaultDisplayDialog();
                                }
                            });
                        } else {
                            NetUtils.send("extra/userInvite.html", new Object(), new EasyRequset(getActivity()) {
                                @Override
                                protected void onData(JSONObject data) throws JSONException {
                                    inviteLink = data.getString("web_register_url");
                                    showCustomUI();
                                    initShare();
                                    defaultDisplayDialog();
                                }
                            });
                        }
                    } else {
                        // Reuses the dialog and share content built on the first successful fetch.
                        defaultDisplayDialog();
                    }
                }
                break;
            case R.id.more_tv_about:
                //关于我们
                ActivityUtils.push(getActivity(), AboutAct.class);
                break;
            case R.id.more_tv_activity:
                //活动详情
                Intent intent_activity = new Intent();
                intent_activity.putExtra("title", "平台活动");
                // Both web pages are built by appending a fixed path to the configured base URL.
                intent_activity.putExtra("url", AppConfig.URL + "wx/open/app_activity.html?nid=activity");
                ActivityUtils.push(getActivity(), WebViewMark2Act.class, intent_activity);
                break;
            case R.id.more_tv_notice:
                //平台公告
                ActivityUtils.push(getActivity(), NewAct.class);
                break;
            case R.id.more_tv_help:
                //常见问题
                Intent intent_help = new Intent();
                intent_help.putExtra("title", "常见问题");
                intent_help.putExtra("url", AppConfig.URL + "wx/open/app_questions.html");
                ActivityUtils.push(getActivity(), WebViewMark2Act.class, intent_help);
                break;
            case R.id.more_rl_version:
                //检测新版本
                PgyUpdateManager.register(getActivity(), new UpdateManagerListener() {

                    @Override
                    public void onUpdateAvailable(String result) {
                        // Declared final so the button listener below can read the download URL
                        // from it.
                        final AppBean appBean = getAppBeanFromString(result);
                        new AlertDialog.Builder(getActivity())
                                .setTitle("更新")
                                .setMessage("检测到有最新版本，是否更新")
                                .setNegativeButton(
                                        "确定",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                startDownloadTask(
                                                        getActivity(),
                                                        appBean.getDownloadURL());
                                            }
                                        }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                    }

                    @Override
                    public void onNoUpdateAvailable() {
                        AppTools.toast("已经是最新版本了");
                    }
                });
                break;
        }
    }
}
