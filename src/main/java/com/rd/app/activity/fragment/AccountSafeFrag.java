/*
 * Shows the account-security screen and lets the user change their avatar. Each time the screen
 * resumes, it fetches the security info and fills the rows from it. The loaded bean is kept for
 * the click handlers. To change the avatar, the user taps the head image and picks camera or
 * gallery from the photo dialog. Either choice goes to CropImageActivity, and the cropped path is
 * uploaded in two requests before the info is reloaded. Request codes link each activity result to
 * the step that started it. The camera file name is kept in saved state so it survives a restart.
 */
package com.rd.app.activity.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.rd.app.activity.MainTabAct;
import com.rd.app.activity.OpenAccountAct;
import com.rd.app.activity.PasswordManagerAct;
import com.rd.app.activity.PwdUpdateAct;
import com.rd.app.bean.r.RRealNameBean;
import com.rd.app.bean.s.STokenBean;
import com.rd.app.bean.s.SUploadAvatarBean;
import com.rd.app.bean.s.SuploadAvatar2;
import com.rd.app.cfg.AppConfig;
import com.rd.app.crop.CropImageActivity;
import com.rd.app.custom.MyApplication;
import com.rd.app.custom.SharedInfo;
import com.rd.app.lock.LockManager;
import com.rd.app.net.EasyRequset;
import com.rd.app.net.NetUtils;
import com.rd.app.net.QuickRequest;
import com.rd.app.utils.AppTools;
import com.rd.app.utils.ImageLoader;
import com.rd.framework.activity.ActivityUtils;
import com.rd.framework.log.Log;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Frag_account_safe;

import java.io.File;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账户安全
 * 
 */
public class AccountSafeFrag extends BasicFragment<Frag_account_safe> {

	/**
	 * Request codes that tell the three results apart in onActivityResult: 100 for the gallery
	 * pick, 200 for the camera capture and 300 for the crop step.
	 */
	private int FLAG_CHOOSE_IMG = 100;
	private int FLAG_CHOOSE_PHONE = 200;
	private int FLAG_MODIFY_FINISH = 300;

	public static String IMAGE_PATH = "cdjr";

	/**
	 * Camera photos are written under the external storage root, in cdjr/images/screenshots. The
	 * camera result rebuilds its path from these same constants.
	 */
	public static final File FILE_SDCARD = Environment
			.getExternalStorageDirectory();
	public static final File FILE_LOCAL = new File(FILE_SDCARD, IMAGE_PATH);
	public static final File FILE_PIC_SCREENSHOT = new File(FILE_LOCAL,
			"images/screenshots");

	/**
	 * Keeps the capture file name from launching the camera until its result arrives, across a
	 * restart of the app too (saved state). The result handler uses this name to find the photo.
	 */
	private String localTempImageFileName = "";

	/**
	 * Compared against "1" elsewhere in the code. It stays "0" until the first security-info
	 * response arrives, and it is forwarded as-is to the password manager screen.
	 */
	private String has_set_paypwd = "0";

	@Override
	public void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);
		// Restores the name written in onSaveInstanceState. It falls back to "" when the key is
		// absent.
		if (bundle != null) {
			localTempImageFileName = bundle.getString("localTempImageFileName", "");
		}

		// Only the dialog and listeners are set up here; the security info is requested in
		// onResume.
		initDialog();
		bindEvent();

	}

	/**
	 * Fills every row from one security-info response. For realname_status 1 and email_status 1 it
	 * shows the masked value and removes the row's arrow and click listener. bindEvent only runs
	 * from onActivityCreated, so a removed listener stays removed until the fragment is recreated.
	 */
	private void setView(RRealNameBean bean) {

		ImageLoader.getInstances(getActivity()).stub_id = R.drawable.ico_avatar;
		ImageLoader.getInstances(getActivity()).DisplayImage(bean.getAvatar(),
				viewHolder.account_riv_head);
		viewHolder.account_safe_tv_bind_phone.setText(bean.getHide_phone());

		String name = bean.getUsername();
		viewHolder.account_safe_tv_user_name.setText(name);

		if (bean.getRealname_status() == 1) {
			viewHolder.account_safe_tv_pay_account.setText(bean
					.getHide_realname());
			// 去掉图标
			viewHolder.account_safe_tv_pay_account
					.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
							null);
			// 去掉点击监听
			viewHolder.account_safe_rl_pay_account.setOnClickListener(null);
		} else {
			viewHolder.account_safe_tv_pay_account
					.setText(getString(R.string.account_safe_tv_no_confirm));
		}
		// The value is compared as a string, so a null or "0" value shows the set-password text.
		if ("1".equals(bean.getHas_set_paypwd())) {// 已设置交易密码
			viewHolder.account_safe_tv_pay
					.setText(getString(R.string.pwd_manager_tv_update_pay_pwd));

		}else{
			viewHolder.account_safe_tv_pay.setText(getString(R.string.pwd_manager_tv_set));
		}
		
		if (bean.getEmail_status() == 1) {// 已绑定邮箱
			viewHolder.account_safe_tv_bind_email.setText(bean.getHide_email());
			viewHolder.account_safe_rl_bind_email.setOnClickListener(null);
			viewHolder.account_safe_tv_bind_email
			.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
					null);
		} else {// 未绑定邮箱
			viewHolder.account_safe_tv_bind_email
					.setText("请登录网页版绑定");
		}

		
		// Copied so the password-manager row can forward it without reading the bean.
		has_set_paypwd = bean.getHas_set_paypwd();

		// Stored last; the click handlers read it and treat null as not yet loaded.
		this.bean = bean;

	}

	private RRealNameBean bean;

	private Dialog dialog;

	private String path;

	private Dialog pwdDialog;

	private void bindEvent() {
		
		setHeader(true, getString(R.string.account_safe_title), "", null);

		viewHolder.account_riv_head.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				photoDialog.show();
			}
		});

		// 账户实名认证
		viewHolder.account_safe_rl_pay_account
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {// 账户实名认证
						Intent intent = new Intent();
						ActivityUtils.push(getActivity(),
								OpenAccountAct.class, intent);
					}
				});

		// 支付密码设置/更改
		viewHolder.account_safe_rl_update_pay_pwd
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {

						if (bean == null) return;// 安全信息尚未返回
						Intent intent = new Intent();
						// Any value other than "1", including null, opens the set flow. Only the
						// change flow also gets the masked phone.
						if (!"1".equals(bean.getHas_set_paypwd())) {// 设置支付密码
							intent.putExtra("type", "setPayPwd");
						} else {// 更改支付密码
							intent.putExtra("type", "payPwd");
							intent.putExtra("hide_phone", bean.getHide_phone());
						}
						ActivityUtils.push(getActivity(), PwdUpdateAct.class,
								intent);

					}
				});

		/** 密码管理 */
		viewHolder.account_safe_rl_pwd_manager
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {

						Intent i = new Intent();
						// Before the first response arrives, this sends the default "0" and leaves
						// out hide_phone.
						i.putExtra("has_set_paypwd", has_set_paypwd);
						if (bean != null)
							i.putExtra("hide_phone", bean.getHide_phone());
						ActivityUtils.push(getActivity(),
								PasswordManagerAct.class, i);

					}
				});

		// 注销账号
		viewHolder.account_safe_btn_login_out
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// Kept in a field so the confirm listener inside can dismiss it. On
						// confirm, the lock password and stored user info are cleared before
						// MainTabAct is opened.
						dialog = dia.getHintDialog(getActivity(),
								new OnClickListener() {
									@Override
									public void onClick(View arg0) {
										SharedInfo sharedInfo = SharedInfo
												.getInstance();
										LockManager.getInstance()
												.setPassword(null);
										sharedInfo.setUserInfoBean(null);
										MyApplication.getInstance().isHome = true;
										ActivityUtils.push(getActivity(),
												MainTabAct.class);
										dialog.dismiss();
									}
								}, getString(R.string.other_dialog_exit), true);
						dialog.show();
					}
				});

		// 绑定邮箱
		viewHolder.account_safe_rl_bind_email
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// 请登录网页版绑定
					}
				});

	}

	/***
	 * 获取个人信息
	 */
	private void initRealInfo() {
		// Posts a token bean to account/securityInfo.html and passes the parsed RRealNameBean to
		// setView. It runs on every resume and again after an avatar save.
		NetUtils.send("account/securityInfo.html", new STokenBean(),
				RRealNameBean.class,

				new QuickRequest<RRealNameBean>(getActivity()) {
					protected void onDataBean(RRealNameBean bean) {
						setView(bean);
					}

				});
	}

	private Dialog photoDialog;

	private void initDialog() {
		// 设置图片
		photoDialog = dia.getPhotoDialog(getActivity(), new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				photoDialog.dismiss();
				// When external storage is not mounted, the dialog just closes and no camera is
				// opened.
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					try {
						localTempImageFileName = "";
						// The name comes from the current time in milliseconds. For example, a
						// reading of 1500000000000 gives 1500000000000.jpg.
						localTempImageFileName = String.valueOf((new Date())
								.getTime()) + ".jpg";
						File filePath = FILE_PIC_SCREENSHOT;
						// Creates the whole cdjr/images/screenshots chain when it is missing.
						if (!filePath.exists()) {
							filePath.mkdirs();
						}
						Intent intent = new Intent(
								MediaStore.ACTION_IMAGE_CAPTURE);
						File imageFile = new File(filePath, localTempImageFileName);

						Uri imageUri = Uri.fromFile(imageFile);
						intent.putExtra("orientation", 0);
						// The camera app writes to this file. The FLAG_CHOOSE_PHONE branch later
						// finds it again from localTempImageFileName and does not use the returned
						// intent.
						intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);// 指定拍照图片的存储地址
						startActivityForResult(intent, FLAG_CHOOSE_PHONE);
					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
						AppTools.toast("没有可用的相机");
					}
				}
			}
		}, new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				photoDialog.dismiss();
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_PICK);
				intent.setType("image/*");
				// The chosen image comes back as a URI in the FLAG_CHOOSE_IMG branch.
				startActivityForResult(intent, FLAG_CHOOSE_IMG);
			}
		});
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Without this, a camera result delivered after the process restarts would look for an
		// empty file name.
		outState.putString("localTempImageFileName", localTempImageFileName);
	}

	@SuppressLint("ShowToast")
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Each branch requires RESULT_OK, so a cancelled pick, capture or crop does nothing.
		if (requestCode == FLAG_CHOOSE_IMG
				&& resultCode == Activity.RESULT_OK) {
			if (data != null) {
				Uri uri = data.getData();
				if (!TextUtils.isEmpty(uri.getAuthority())) {
					// 查询选择图片
					Cursor cursor = getActivity().getContentResolver().query(
							uri, new String[] { MediaStore.Images.Media.DATA },
							null, null, null);
					// 返回 没找到选择图片
					if (null == cursor) {
						Toast.makeText(getActivity(),
								getString(R.string.none_picture),
								Toast.LENGTH_SHORT).show();
						return;
					}
					// 光标移动至开头 获取图片路径; 没有行或没有该列时按没找到处理
					int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
					String path = cursor.moveToFirst() && column >= 0 ? cursor.getString(column) : null;
					cursor.close();
					if (path == null) {
						Toast.makeText(getActivity(),
								getString(R.string.none_picture),
								Toast.LENGTH_SHORT).show();
						return;
					}
					Intent intent = new Intent(getActivity(),
							CropImageActivity.class);
					intent.putExtra("path", path);
					startActivityForResult(intent, FLAG_MODIFY_FINISH);
				} else {
					Intent intent = new Intent(getActivity(),
							CropImageActivity.class);
					intent.putExtra("path", uri.getPath());
					startActivityForResult(intent, FLAG_MODIFY_FINISH);
				}
			}
		} else if (requestCode == FLAG_CHOOSE_PHONE
				&& resultCode == Activity.RESULT_OK) {
			// 去裁剪
			File file = new File(FILE_PIC_SCREENSHOT, localTempImageFileName);
			// Rebuilds the same path that was given to the camera as EXTRA_OUTPUT.
			Intent intent = new Intent(getActivity(), CropImageActivity.class);
			intent.putExtra("path", file.getAbsolutePath());
			startActivityForResult(intent, FLAG_MODIFY_FINISH);
		} else if (requestCode == FLAG_MODIFY_FINISH
				&& resultCode == Activity.RESULT_OK && data != null) {

			// The crop screen returns the cropped file's path in the "path" extra.
			String path = data.getStringExtra("path");
			System.out.println("zuihou " + path);
			requestToImage(path);

		}
	}

	/***
	 * 设置图片
	 * 
	 * @param path
	 */

	private void requestToImage(String path) {
		File file = new File(path);
		// This check only logs; the upload goes ahead even when the file is missing.
		if (file.exists()) {
			Log.d("File", "true");
		} else {
			Log.d("File", "false");
		}
		// 上传图片
		SUploadAvatarBean bean = new SUploadAvatarBean(path);

		// Tags the upload as an avatar image.
		bean.setNid("avatar");

		// The first request uploads the file to AppConfig.URL_UPLOAD and returns imgUrl. The
		// second request saves that URL to the account.
		NetUtils.send(AppConfig.URL_UPLOAD, bean, new EasyRequset() {
			protected void onData(JSONObject data) throws JSONException {

				// Throws JSONException when imgUrl is absent, and then the save request is never
				// sent.
				String url = data.getString("imgUrl");

				SuploadAvatar2 sBean = new SuploadAvatar2();
				sBean.setImgUrl(url);

				// 保存头像地址
				NetUtils.send("account/uploadAvatar.html", sBean,
						new EasyRequset() {
							@Override
							protected void onData(JSONObject data)
									throws JSONException {
								// The screen may have been left while uploading: the text comes
								// from the application, and only a shown screen reloads its info.
								AppTools.toast(MyApplication.getInstance().getString(R.string.account_safe_tv_upload_success));
								if (isAdded()) initRealInfo();
							}
						});

			}
		}, true);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads on every resume, so changes made in pushed screens, such as a newly set pay
		// password or real name, appear on return.
		initRealInfo();
	}

}
