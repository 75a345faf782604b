/*
 * Holds the download state shared with DownloadHandler and starts two external activities. One is
 * the package installer for a downloaded APK; the other is the Initialize payment activity, fed
 * from a four-part packet.
 */
package com.eldato.download;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.eldato.activity.BaseActivity;
import com.eldato.data.entity.UsmpayPacket;
import com.hxcr.umspay.activity.Initialize;
import com.hxcr.umspay.util.Utils;

import java.io.File;

public class ApkDownloader {
	private BaseActivity activity;
	String downloadDir = Environment.getExternalStorageDirectory().getPath()
			+ "/download";

	/**
	 * Package-private so DownloadHandler can compute percent progress from them.
	 */
	int totalSize;
	int downloadedSize;

	ProgressDialog progressDialog;

	/**
	 * Bound to the main looper, so its messages update the dialog on the UI thread.
	 */
	private final Handler handler = new DownloadHandler(this,
			Looper.getMainLooper());

	public ApkDownloader(BaseActivity activity) {
		this.activity = activity;
		Utils.setPackageName(this.activity.getPackageName());
		File dir = new File(downloadDir);
		if (!dir.exists()) {
			// mkdir creates only this last folder, so the storage root must already exist.
			dir.mkdir();
		}
	}

	void installApk(String apkPath) {
		File apkfile = new File(apkPath); // 要安装的apk路径
		Intent i = new Intent();
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.setAction(android.content.Intent.ACTION_VIEW);
		i.setDataAndType(Uri.fromFile(apkfile),
				"application/vnd.android.package-archive");
		activity.startActivity(i);
		if (progressDialog != null) {
			progressDialog.cancel();
		}
	}

	/**
	 * 启动银联支付控件
	 * 
	 * @param usmpayPacket
	 */
	public void startPayment(UsmpayPacket usmpayPacket) {
		if (usmpayPacket.getMerSign() == null
				|| usmpayPacket.getChrCode() == null
				|| usmpayPacket.getTransId() == null
				|| usmpayPacket.getMerchantId() == null) {
			activity.showShortToast("对不起，发生错误，报文组装错误");
			return;
		}
		// Joins the four fields with a bar, for example sign|code|id|merchant, and passes the
		// result as the xml extra with istest set to 0.
		String xml = usmpayPacket.getMerSign() + "|"
				+ usmpayPacket.getChrCode() + "|"
				+ usmpayPacket.getTransId() + "|"
				+ usmpayPacket.getMerchantId();
		Intent intent = new Intent(activity, Initialize.class);
		intent.putExtra("xml", xml);
		intent.putExtra("istest", "0");
		activity.startActivity(intent);
	}
}
