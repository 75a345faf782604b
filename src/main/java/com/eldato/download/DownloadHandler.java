/*
 * Turns download status codes into progress-dialog updates on the main thread, and on completion
 * launches the installer for umspay.apk in the download folder.
 */
package com.eldato.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

class DownloadHandler extends Handler {
	final ApkDownloader downloader;

	DownloadHandler(ApkDownloader downloader, Looper looper) {
		super(looper);
		this.downloader = downloader;
	}

	@Override
	public void handleMessage(Message msg) {
		if (!Thread.currentThread().isInterrupted()) {
			Log.i("msg what", String.valueOf(msg.what));
			switch (msg.what) {
			case 0:
				downloader.progressDialog.setMax(100);
				break;
			case -1:
				String errormsg = msg.getData().getString("error");
				downloader.progressDialog.setMessage(errormsg);
				break;
			case 1:
				// Integer percent: 512 of 2048 bytes gives 51200/2048 = 25; totalSize must be
				// above zero first.
				int progress = downloader.downloadedSize * 100
						/ downloader.totalSize;
				downloader.progressDialog.setProgress(progress);
				break;
			case 2:
				downloader.progressDialog.setMessage("文件下载完成");
				downloader.installApk(downloader.downloadDir + "/umspay.apk");
				break;
			}
		}
		super.handleMessage(msg);
	}
}
