/*
 * Becomes the default handler for uncaught exceptions. On a crash it shows a toast from its own
 * thread and gathers device, app and Build values into one shared map. It saves the report to
 * external storage when that is mounted, submits it as an ErrorLog through DataHelper, then
 * restarts the app at its loading screen and kills the process. init must run first, as every
 * later step uses the context it stores.
 */
package com.eldato.crash;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.eldato.activity.ActivityApp;
import com.eldato.activity.LoadingActivity_;
import com.eldato.data.DataHelper;
import com.eldato.data.DataHelper_;
import com.eldato.data.InfoFile_;
import com.eldato.data.entity.ErrorLog;
import com.eldato.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * 
 * 异常处理类
 * 
 * 
 * 
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	/**
	 * Created eagerly; the private constructor leaves getInstance as the only way in, so init and
	 * the crash path share these fields.
	 */
	private static final CrashHandler instance = new CrashHandler();

	private CrashHandler() {
	}

	/* 系统默认的UncaughtException处理类 */
	private Thread.UncaughtExceptionHandler defaultHandler;
	/* 上下文 */
	Context context;
	/* 存储设备信息和异常信息 */
	private Map<String, String> deviceInfo = new HashMap<String, String>();
	/* 用来格式化日期,作为日志文件名的一部分 */
	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * Looked up in uncaughtException just before handleException submits through it.
	 */
	private DataHelper dataHelper;

	/**
	 * 获取CrashHandler实例 ,单例模式
	 */
	public static CrashHandler getInstance() {
		return instance;
	}

	/**
	 * 捕获异常
	 * 
	 * @param ex
	 *            异常
	 * @return true: 表示处理该异常，不再向上抛异常, false: 不处理该异常，向上抛异常
	 */
	private boolean handleException(Throwable ex) {
		// Only a null throwable returns false; any other is reported, which sends
		// uncaughtException to the restart branch.
		if (ex == null)
			return false;
		// 1.显示提示
		new CrashToastThread(this).start();
		// 2.收集设备参数信息
		collectDeviceInfo(context);
		// 3.把错误的报告保存的sd卡中
		String errorStr = writeCrashLog(ex);
		// 4.提交错误报告
		Log.e("CrashHandler", errorStr);
		// These keys are filled by collectDeviceInfo and writeCrashLog above, so this must come
		// after both.
		ErrorLog errorLog = new ErrorLog();
		errorLog.setUsername(deviceInfo.get("username"));
		errorLog.setDeviceId(deviceInfo.get("deviceId"));
		errorLog.setDeviceSystem(deviceInfo.get("deviceSystem"));
		errorLog.setVersionName(deviceInfo.get("versionName"));
		errorLog.setErrorMessage(errorStr);
		errorLog.setOccurTime(deviceInfo.get("occurTime"));
		dataHelper.commitErrorLog(errorLog);
		return true;
	}

	/**
	 * 保存错误信息到文件中
	 * 
	 * @param ex
	 * @return 返回错误报告内容
	 */
	private String writeCrashLog(Throwable ex) {
		// The report starts with each map entry as a key=value line, in the map's unspecified
		// order, then the stack traces.
		StringBuffer sb = new StringBuffer();
		for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
			String key = entry.getKey();
			String value = entry.getValue();
			sb.append(key + "=" + value + "\n");
		}

		StringWriter writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		ex.printStackTrace(printWriter);
		Throwable cause = ex.getCause();
		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}
		printWriter.close();
		sb.append(writer.toString());
		String fileName = null;
		try {
			String time = dateFormat.format(new Date());
			// Colons become hyphens, so a time of 12:30:05 ends the name as 12-30-05.log.
			fileName = "crash-" + time.replaceAll(":", "-") + ".log";
			// Stored after the text is built, so occurTime reaches the ErrorLog but not the report
			// lines.
			deviceInfo.put("occurTime", time);
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				String path = Environment.getExternalStorageDirectory() + "/eldato/crash/";
				File dir = new File(path);
				if (!dir.exists()) {
					dir.mkdirs();
				}
				FileOutputStream fos = new FileOutputStream(path + fileName);
				fos.write(sb.toString().getBytes());
				fos.close();
			}
		} catch (Exception e) {
			// Write failures are only logged; the report is still returned and submitted, just as
			// it is when storage is unmounted.
			Log.e("CrashHandler", "an error occured while writing file...", e);
		}
		return sb.toString();
	}

	/**
	 * 初始化
	 * 
	 * @param context
	 */
	public void init(Context context) {
		this.context = context;
		// The previous handler is kept for the null-throwable case.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	/**
	 * 收集设置参数
	 * 
	 * @param ctx
	 */
	public void collectDeviceInfo(Context ctx) {
		// Built from the context saved by init, while the telephony and package lookups use ctx.
		InfoFile_ infoFile = new InfoFile_(context);
		TelephonyManager tm = (TelephonyManager) ctx
				.getSystemService(Context.TELEPHONY_SERVICE);
		String username = infoFile.infoUsername().get();
		String deviceId = infoFile.pushDeviceId().get();
		String deviceSystem = Build.VERSION.RELEASE;
		// A stored id wins; otherwise the telephony id is used, and an empty or all-zero one
		// becomes EMU plus a random long seeded with the current time.
		if (StringUtils.isEmpty(deviceId)) {
			deviceId = tm.getDeviceId();
			if (StringUtils.isEmpty(deviceId) || deviceId.matches("0+")) {
				deviceId = "EMU" + (new Random(System.currentTimeMillis()))
						.nextLong();
			}
		}
		// Saving it lets later crashes reuse the same id instead of drawing a new random one.
		infoFile.edit().pushDeviceId().put(deviceId).pushDeviceSystem()
				.put(deviceSystem).apply();
		deviceInfo.put("deviceId", deviceId);
		deviceInfo.put("deviceSystem", deviceSystem);
		deviceInfo.put("username", username);
		try {

			PackageManager pm = ctx.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(),
					PackageManager.GET_ACTIVITIES);

			if (pi != null) {
				// A null name becomes the text null, so this key never holds null.
				String versionName = pi.versionName == null ? "null"
						: pi.versionName;
				String versionCode = pi.versionCode + "";
				deviceInfo.put("versionName", versionName);
				deviceInfo.put("versionCode", versionCode);
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("CrashHandler", "an error occured when collect package info",
					e);
		}
		// Copies each Build field by name; one whose read or toString throws is logged and skipped
		// without stopping the rest.
		Field[] fields = Build.class.getDeclaredFields();
		for (Field field : fields) {
			try {
				field.setAccessible(true);
				deviceInfo.put(field.getName(), field.get(null).toString());
			} catch (Exception e) {
				Log.e("CrashHandler", "an error occured when collect crash info",
						e);
			}
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// Clearing first keeps an earlier report's values out of this one.
		deviceInfo.clear();
		dataHelper = DataHelper_.getInstance_(context);

		if (!handleException(ex) && defaultHandler != null) {
			// 如果用户没有处理则让系统默认的异常处理器来处理
			defaultHandler.uncaughtException(thread, ex);
		} else {
			// Sleep一会后结束程序
			try {
				// Gives the toast thread time to show its message before the process ends.
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				Log.e("CrashHandler", "error : ", e);
			}

			((ActivityApp) context.getApplicationContext()).finishAll();

			// 重新启动程序
			Intent intent = new Intent();
			intent.setClass(context, LoadingActivity_.class);
			// NEW_TASK lets the start succeed even when context is not an Activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}
}
