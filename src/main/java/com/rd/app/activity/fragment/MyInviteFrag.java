/*
 * Shows an invite-friends screen. Three banner images are loaded from the server, and each is
 * stretched to the screen width while keeping its aspect ratio. Tapping the middle banner opens a
 * share sheet at the bottom of the screen. On the first tap the fragment fetches the invite link,
 * then builds the dialog, sets its share content and shows it; later taps reuse the cached link
 * and dialog. Share results that come back to the activity are handed to the Umeng share API.
 */
package com.rd.app.activity.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.rd.app.bean.s.SRecordBean;
import com.rd.app.cfg.AppConfig;
import com.rd.app.custom.SharedInfo;
import com.rd.app.net.EasyRequset;
import com.rd.app.net.NetUtils;
import com.rd.core.view.self.popup.ShareDialog;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Frag_myinvite;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;

import org.json.JSONException;
import org.json.JSONObject;

public class MyInviteFrag extends BasicFragment<Frag_myinvite>
{
	/**
	 * An empty string means the link has not been fetched yet; onData fills it, and the click
	 * handler checks it to choose between sending a request and just showing the dialog again.
	 */
	private String inviteLink = "";
	private String shareContent = "示例平台，最最专业的互联网理财平台，我们带给你最高的收益最低的风险！";
	/**
	 * Created only once the link arrives; initShare and defaultDisplayDialog both assume it has
	 * already been set.
	 */
	private ShareDialog mShareDialog;// 分享-弹出框

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		setHeader(true, "邀请好友", null);
		// Read once so that all three image callbacks size their views to the same screen width.
		final int width = getResources().getDisplayMetrics().widthPixels;
		ImageLoader.getInstance().loadImage(AppConfig.URL + "themes/theme_default/wx/images/huodong_hyyq01.png", new SimpleImageLoadingListener()
		{
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
			{
				// The height follows the image's aspect ratio: a 750x300 image on a
				// 1080-pixel-wide screen gives 1080 * 1.0 / 750 * 300 = 432. The 1.0 forces
				// floating-point division, so 1080/750 is not cut down to 1.
				LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width, (int) (width * 1.0 / loadedImage.getWidth() * loadedImage.getHeight()));
				viewHolder.myinvite_iv1.setLayoutParams(linearParams);
				viewHolder.myinvite_iv1.setBackgroundDrawable(new BitmapDrawable(loadedImage));
			}
		});
		ImageLoader.getInstance().loadImage(AppConfig.URL + "themes/theme_default/wx/images/huodong_hyyq02.png", new SimpleImageLoadingListener()
		{
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
			{
				LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width, (int) (width * 1.0 / loadedImage.getWidth() * loadedImage.getHeight()));
				viewHolder.myinvite_iv2.setLayoutParams(linearParams);
				viewHolder.myinvite_iv2.setBackgroundDrawable(new BitmapDrawable(loadedImage));
			}
		});
		ImageLoader.getInstance().loadImage(AppConfig.URL + "themes/theme_default/wx/images/huodong_hyyq03.png", new SimpleImageLoadingListener()
		{
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
			{
				LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width, (int) (width * 1.0 / loadedImage.getWidth() * loadedImage.getHeight()));
				viewHolder.myinvite_iv3.setLayoutParams(linearParams);
				viewHolder.myinvite_iv3.setBackgroundDrawable(new BitmapDrawable(loadedImage));
			}
		});
		// Only the second banner responds to taps.
		viewHolder.myinvite_iv2.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if ("".equals(inviteLink))
				{
					// A logged-in user's request carries a record bean set to page 1, while a
					// guest's request sends an empty object; both callbacks then do the same work.
					if (SharedInfo.getInstance().getUserInfoBean() != null)
					{
						SRecordBean requestBean = new SRecordBean();
						requestBean.setPage(1);
						NetUtils.send("extra/userInvite.html", requestBean, new EasyRequset(getActivity())
						{
							@Override
							protected void onData(JSONObject object) throws JSONException
							{
								inviteLink = object.getString("web_register_url");
								// The order matters: the dialog must exist before initShare puts
								// content on it and before it is shown.
								showCustomUI();
								initShare();
								defaultDisplayDialog();
							}
						});
					}
					else
					{
						NetUtils.send("extra/userInvite.html", new Object(), new EasyRequset(getActivity())
						{
							@Override
							protected void onData(JSONObject object) throws JSONException
							{
								inviteLink = object.getString("web_register_url");
								showCustomUI();
								initShare();
								defaultDisplayDialog();
							}
						});
					}
				}
				else
				{
					// The link is already cached, so the existing dialog and its content are shown
					// again without a new request.
					defaultDisplayDialog();
				}
			}
		});
	}

	private void showCustomUI()
	{
		mShareDialog = new ShareDialog(getActivity(), R.style.share_dialog_style);
	}

	private void defaultDisplayDialog()
	{
		// The dialog is shown before its window attributes are read and changed; the window is
		// then widened to the full display width and anchored to the bottom.
		mShareDialog.show();
		WindowManager windowManager = getActivity().getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		Window dialogWindow = mShareDialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = display.getWidth();
		dialogWindow.setGravity(Gravity.BOTTOM);
		mShareDialog.getWindow().setAttributes(lp);
	}

	private void initShare()
	{
		// The share thumbnail is the app's bundled icon, not one of the downloaded banners.
		UMImage image = new UMImage(getActivity(), BitmapFactory.decodeResource(getResources(), R.drawable.share_icon));
		mShareDialog.setShareContent(inviteLink, shareContent, image);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		/**
		 * 委托Activity转交响应
		 */
		UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
	}
}
