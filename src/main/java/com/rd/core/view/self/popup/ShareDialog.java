/*
 * Shows a dialog with five share rows (WeChat friend, WeChat moments, Qzone, Weibo, QQ), and
 * tapping a row builds a Umeng ShareAction for that platform from the fields set by
 * setShareContent. The layout is inflated and the click handlers are wired in the constructor, but
 * the view is attached only in onCreate, when the dialog is first shown. Each handler reads url,
 * content and image at tap time, so setShareContent must be called before a row is tapped. The
 * WeChat and Weibo rows first check that the client app is installed and show a toast if it is
 * not, and every share reports success, failure or cancel through one shared listener that shows a
 * toast.
 */
package com.rd.core.view.self.popup;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.rd.app.utils.AppTools;
import com.rd.yangjs.R;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareDialog extends Dialog {

    /**
     * Fixed title sent with WeChat friend, moments and Weibo shares; the QQ and Qzone actions
     * never call withTitle, so they do not send it.
     */
    private String title = "还是一只忧虑的理财菜鸟？快来示例平台老司机带你上高速！";
    private String url;
    private String content;
    /**
     * Attached through withMedia on every platform; on Weibo it is also passed to withExtra.
     */
    private UMImage image;
    Activity act;
    /**
     * Built once in initLayout and reused as the content view in onCreate.
     */
    LinearLayout layout;
    Window mWindow;
    ViewHolder holder;

    private IWeiboShareAPI weiboApi;
    private IWXAPI wxApi;

    /**
     * initLayout runs before the two API objects exist. This works because the click handlers only
     * read wxApi and weiboApi when a row is tapped.
     */
    public ShareDialog(Activity act, int theme) {
        super(act, theme);
        this.act = act;
        initLayout();
        // The WeChat API is used only to check whether the WeChat app is installed.
        wxApi = WXAPIFactory.createWXAPI(act, "YOUR_WECHAT_APP_ID", true);
        weiboApi = WeiboShareSDK.createWeiboAPI(act, "YOUR_WEIBO_APP_KEY");
    }

    /**
     * Only stores the values and re-renders nothing, so a later call changes what the next tap
     * shares; null values go straight into the ShareAction builders.
     */
    public void setShareContent(String url, String content, UMImage image) {
        this.url = url;
        this.content = content;
        this.image = image;
    }

    private void initLayout() {
        LayoutInflater inflater = (LayoutInflater) act
                .getSystemService(act.LAYOUT_INFLATER_SERVICE);
        layout = (LinearLayout) inflater.inflate(R.layout.share_dialog, null);
        holder = new ViewHolder();
        ViewUtils.inject(holder, layout);

        holder.ll_share_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked on each tap, so installing WeChat while this dialog exists takes effect
                // without rebuilding it.
                if (!wxApi.isWXAppInstalled()) {
                    AppTools.toast("请先安装微信客户端");
                } else {
                    new ShareAction(act).setPlatform(SHARE_MEDIA.WEIXIN)//微信好友
                            .setCallback(umShareListener).withText(content).withTitle(title)
                            .withTargetUrl(url).withMedia(image)
                            .share();
                }
            }
        });

        holder.ll_share_wxcircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!wxApi.isWXAppInstalled()) {
                    AppTools.toast("请先安装微信客户端");
                } else {
                    new ShareAction(act).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//微信朋友圈
                            .setCallback(umShareListener).withText(content).withTitle(title)
                            .withTargetUrl(url).withMedia(image)
                            .share();
                }
            }
        });

        holder.ll_share_qzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the WeChat and Weibo rows, there is no install check here, so the share
                // goes straight to the Umeng action.
                new ShareAction(act).setPlatform(SHARE_MEDIA.QZONE)
                        .setCallback(umShareListener).withText(content)
                        .withTargetUrl(url).withMedia(image)
                        .share();
            }
        });

        holder.ll_share_sina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!weiboApi.isWeiboAppInstalled()) {
                    AppTools.toast("请先安装新浪微博客户端");
                } else {
                    // Weibo is the only platform whose action also passes the image to withExtra.
                    new ShareAction(act).setPlatform(SHARE_MEDIA.SINA)
                            .setCallback(umShareListener).withText(content).withTitle(title)
                            .withTargetUrl(url).withMedia(image).withExtra(image)
                            .share();
                }
            }
        });

        holder.ll_share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(act).setPlatform(SHARE_MEDIA.QQ)
                        .setCallback(umShareListener).withText(content)
                        .withTargetUrl(url).withMedia(image)
                        .share();
            }
        });

        // getWindow already returns the window here because the Dialog superclass constructor ran
        // before initLayout.
        mWindow = getWindow();
        // 设置窗口出现和消失的动画
        mWindow.setWindowAnimations(R.style.shareDialogWindowAnim);
        // 设置对话框的背景颜色
        mWindow.setBackgroundDrawableResource(R.color.share_dialog_background);
    }

    /**
     * The field initializer runs before the constructor body, so this listener already exists when
     * initLayout wires the handlers that use it.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            AppTools.toast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            AppTools.toast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            AppTools.toast("分享取消");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view inflated in the constructor is attached here, on first show.
        setContentView(layout);
    }

    /**
     * Non-static holder whose fields are filled only by ViewUtils.inject in initLayout.
     */
    class ViewHolder {
        @ViewInject(R.id.share_wechat)
        LinearLayout ll_share_wechat;
        @ViewInject(R.id.share_wxcircle)
        LinearLayout ll_share_wxcircle;
        @ViewInject(R.id.share_qzone)
        LinearLayout ll_share_qzone;
        @ViewInject(R.id.share_sina)
        LinearLayout ll_share_sina;
        @ViewInject(R.id.share_qq)
        LinearLayout ll_share_qq;
    }

}
