/*
 * Takes an image path, decodes it downsampled and upright, and lets the user rotate it while the
 * preview always shows the centered square crop. decode runs once in onCreate and sets source.
 * Each rotate replaces source and rebuilds preview through crop, and save writes that same preview
 * bitmap, so what is shown is what is saved. A missing or undecodable path ends the activity with
 * RESULT_CANCELED.
 */
package com.rd.app.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.rd.app.utils.AppTools;
import com.rd.framework.activity.ActivityUtils;
import com.rd.yangjs.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 裁剪头像: extra "path" 为原图路径。预览即裁剪结果 (居中正方形), 可左右旋转;
 * 保存时写成 JPEG 到缓存目录, 以 RESULT_OK 返回, extra "path" 为裁剪后的文件。
 */
public class CropImageActivity extends Activity implements View.OnClickListener {

	/** 读入原图的最长边, 超出则按 2 的倍数缩小 */
	private static final int MAX_DECODE_SIZE = 1024;
	/** 输出头像的边长 */
	private static final int OUTPUT_SIZE = 400;

	private ImageView ivImage;
	/** 当前 (已旋转) 的原图 */
	private Bitmap source;
	/** 预览 = 居中正方形 */
	private Bitmap preview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityUtils.registerActivityOnCreate(this);
		setContentView(R.layout.gl_modify_avatar);
		ivImage = (ImageView) findViewById(R.id.gl_modify_avatar_image);
		findViewById(R.id.gl_modify_avatar_rotate_left).setOnClickListener(this);
		findViewById(R.id.gl_modify_avatar_rotate_right).setOnClickListener(this);
		findViewById(R.id.gl_modify_avatar_save).setOnClickListener(this);
		findViewById(R.id.gl_modify_avatar_cancel).setOnClickListener(this);

		String path = getIntent().getStringExtra("path");
		// decode returns null both for a path that is not a file and for an undecodable image, and
		// both cases reach the cancel branch below.
		source = path == null ? null : decode(path);
		if (source == null) {
			AppTools.toast(getString(R.string.none_picture));
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		showPreview();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gl_modify_avatar_rotate_left:
			rotate(-90);
			break;
		case R.id.gl_modify_avatar_rotate_right:
			rotate(90);
			break;
		case R.id.gl_modify_avatar_save:
			save();
			break;
		case R.id.gl_modify_avatar_cancel:
			setResult(RESULT_CANCELED);
			finish();
			break;
		default:
			break;
		}
	}

	/** 按采样读入, 并按 EXIF 方向转正 */
	private Bitmap decode(String path) {
		File file = new File(path);
		if (!file.isFile()) {
			return null;
		}
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, bounds);
		int sample = 1;
		// Doubles the sample until both sides fit MAX_DECODE_SIZE. For example, a 4000x3000 photo
		// gives sample 4, which decodes to 1000x750.
		while (bounds.outWidth / sample > MAX_DECODE_SIZE || bounds.outHeight / sample > MAX_DECODE_SIZE) {
			sample *= 2;
		}
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
		if (bitmap == null) {
			return null;
		}
		int degrees = 0;
		try {
			// An unreadable EXIF block counts as no rotation. Orientations other than 90, 180 and
			// 270 also leave degrees at 0.
			int orientation = new ExifInterface(path).getAttributeInt(
					ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
				degrees = 90;
			} else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
				degrees = 180;
			} else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
				degrees = 270;
			}
		} catch (IOException e) {
			degrees = 0;
		}
		return degrees == 0 ? bitmap : rotated(bitmap, degrees);
	}

	private static Bitmap rotated(Bitmap bitmap, int degrees) {
		Matrix m = new Matrix();
		m.postRotate(degrees);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
	}

	private void rotate(int degrees) {
		// Rotations accumulate on source, so two right taps give 180 degrees, and the preview is
		// rebuilt after each tap.
		source = rotated(source, degrees);
		showPreview();
	}

	/** 居中正方形, 边长不超过 OUTPUT_SIZE */
	private Bitmap crop(Bitmap bitmap) {
		// A 1000x750 source gives side 750, x 125 and y 0, and the square is then scaled to
		// 400x400. A 300x500 source stays a 300x300 square.
		int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
		int x = (bitmap.getWidth() - side) / 2;
		int y = (bitmap.getHeight() - side) / 2;
		Bitmap square = Bitmap.createBitmap(bitmap, x, y, side, side);
		if (side > OUTPUT_SIZE) {
			square = Bitmap.createScaledBitmap(square, OUTPUT_SIZE, OUTPUT_SIZE, true);
		}
		return square;
	}

	private void showPreview() {
		preview = crop(source);
		ivImage.setImageBitmap(preview);
	}

	private void save() {
		File dir = getCacheDir();
		// The millisecond timestamp keeps file names distinct between saves in the app cache
		// directory.
		File out = new File(dir, "avatar_" + System.currentTimeMillis() + ".jpg");
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(out);
			// Only an IOException, here from opening the stream, leads to the toast. The activity
			// then stays open.
			preview.compress(Bitmap.CompressFormat.JPEG, 90, fos);
		} catch (IOException e) {
			AppTools.toast(getString(R.string.none_picture));
			return;
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					// ignore
				}
			}
		}
		Intent data = new Intent();
		// The caller reads the cropped file's absolute path back under the same key "path" that it
		// passed in.
		data.putExtra("path", out.getAbsolutePath());
		setResult(RESULT_OK, data);
		finish();
	}
}
