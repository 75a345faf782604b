/*
 * Shows a stored card as a QR image together with the hospital name and the owner's name and card
 * number, all read from prefs. initViews reads the size from dimension resources, rejects card
 * text that contains characters in the range checked, and renders the rest through createQrBitmap.
 * createQrBitmap relies on qrWidth and qrHeight being set first, which initViews does before
 * calling it.
 */
package com.eldato.activity;

import com.eldato.R;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldato.data.InfoFile_;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.activity_ecards)
public class ECardsActivity extends BaseActivity {

	@ViewById
	ImageView qrImageView;

	@ViewById
	TextView nameView;

	@ViewById
	TextView hospitalView;

	@Pref
	InfoFile_ prefs;

	/**
	 * Requested QR size in pixels, set in initViews before createQrBitmap runs; the returned
	 * matrix may be a different size.
	 */
	int qrWidth;
	int qrHeight;

	/**
	 * Encodes str as a QR matrix and copies it into an ARGB bitmap pixel by pixel; throws
	 * WriterException if encoding fails.
	 */
	public Bitmap createQrBitmap(String str) throws WriterException {

		BitMatrix matrix = new MultiFormatWriter().encode(str, BarcodeFormat.QR_CODE, qrWidth,
				qrHeight);

		int width = matrix.getWidth();
		int height = matrix.getHeight();

		// Entries left at 0 are fully transparent, so only the set modules become visible (opaque
		// black).
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				if (matrix.get(x, y)) {
					// Row-major index: in a matrix 3 wide, module (x=1, y=1) goes to 1*3+1 = 4.
					pixels[y * width + x] = 0xff000000;
				}
			}
		}

		Bitmap bitmap = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;

	}

	@AfterViews
	void initViews() {
		hospitalView.setText(prefs.registHospitalName().get());
		nameView.setText(prefs.registFamilyName().get() + " "
				+ prefs.registCureCard().get());

		qrWidth = getResources().getDimensionPixelSize(
				R.dimen.barcode_width);
		qrHeight = getResources().getDimensionPixelSize(
				R.dimen.barcode_height);
		String content = prefs.registCureCard().get();
		// 条码内容不能包含中文字符
		boolean isChinese = false;
		char chineseLower = '\u4E00', chineseHeight = '\u9eaf';
		int length = content.length();
		for (int i = 0;i<length;i++) {
			 char c = content.charAt(i);
			 if(c>=chineseLower&&c<chineseHeight){
			   isChinese = true;
			   break;
			   }
			}
		// With such a character the method returns after the toast, leaving qrImageView unchanged.
		if (isChinese) {
			showShortToast("生成条形码的时刻不能是中文");
			return;
		}
		Bitmap bitmap = null;
		
		try {
			// Empty content is skipped, so no bitmap is made and the image keeps its layout
			// default.
			if (content != null && !"".equals(content)) {
				bitmap = createQrBitmap(content);
			}
		} catch (WriterException e) {
			e.printStackTrace();
		}

		if (bitmap != null) {
			qrImageView.setImageBitmap(bitmap);
		}

	}



	@Click
	void goBack() {
		finish();
	}
}
