/*
 * Extends DataHelper as one shared instance bound to the application context and moves each of its
 * network, web-service and download methods onto BackgroundExecutor. Each override wraps the
 * matching DataHelper method in a Runnable, so the caller returns at once while the work runs on
 * another thread. Runtime exceptions from that work are logged and dropped rather than reaching
 * the caller. init_ fills the inherited infoFile and context fields while the instance is built.
 */
package com.eldato.data;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.lang.reflect.Type;
import java.util.Map;

public final class DataHelper_ extends DataHelper {
	/**
	 * getInstance_ always passes the result of getApplicationContext here.
	 */
	private Context context_;

	private static DataHelper_ instance_;

	private DataHelper_(Context context) {
		context_ = context;
		init_();
	}

	/**
	 * Creates the instance lazily on the first call; later calls ignore their context argument and
	 * return the same object.
	 */
	public static DataHelper_ getInstance_(Context context) {
		if (instance_ == null) {
			instance_ = new DataHelper_(context.getApplicationContext());
		}
		return instance_;
	}

	private void init_() {
		Context context_ = this.context_;
		if (context_ instanceof Activity) {
			Activity activity = (Activity) context_;
		}
		// Set in the constructor, so both inherited fields are filled before getInstance_ returns.
		infoFile = new InfoFile_(context_);
		context = context_;
	}

	public void afterSetContentView_() {
		Context context_ = this.context_;
		if (context_ instanceof Activity) {
			Activity activity = (Activity) context_;
		}
	}

	public View findViewById(int id) {
		return ((Activity) context_).findViewById(id);
	}

	/**
	 * DataHelper_.super reaches the DataHelper version from inside the anonymous Runnable; calling
	 * the method by its plain name would reach this override again and queue itself endlessly.
	 */
	@Override
	public void DownLoadAPKBackground(final Context context, final String url,
			final String showName) {

		// The parameters are final so the Runnable can capture them; this method returns before
		// the download starts.
		BackgroundExecutor.execute(new Runnable() {

			@Override
			public void run() {
				try {
					DataHelper_.super.DownLoadAPKBackground(context, url,
							showName);
				} catch (RuntimeException e) {
					// Only RuntimeException is caught; an Error still escapes on the executor
					// thread.
					Log.e("DataHelper_",
							"A runtime exception was thrown while executing code in a runnable",
							e);
				}
			}

		});

	}

	/**
	 * Same wrapping for the GET overload that takes a separate URL prefix and path.
	 */
	@Override
	public void doHttpGetInBackground(final int flag,
			final String urlPrefix, final String path,
			final Map<String, Object> params) {

		BackgroundExecutor.execute(new Runnable() {

			@Override
			public void run() {
				try {
					DataHelper_.super.doHttpGetInBackground(flag, urlPrefix,
							path, params);
				} catch (RuntimeException e) {
					Log.e("DataHelper_",
							"A runtime exception was thrown while executing code in a runnable",
							e);
				}
			}

		});

	}

	/**
	 * As above, also passing a Type on to DataHelper.
	 */
	@Override
	public void doHttpGetInBackground(final int flag,
			final String urlPrefix, final String path,
			final Map<String, Object> params, final Type type) {

		BackgroundExecutor.execute(new Runnable() {

			@Override
			public void run() {
				try {
					DataHelper_.super.doHttpGetInBackground(flag, urlPrefix,
							path, params, type);
				} catch (RuntimeException e) {
					Log.e("DataHelper_",
							"A runtime exception was thrown while executing code in a runnable",
							e);
				}
			}

		});

	}

	/**
	 * GET overload that takes a whole URL.
	 */
	@Override
	public void doHttpGetInBackground(final int flag, final String url,
			final Map<String, Object> params) {

		BackgroundExecutor.execute(new Runnable() {

			@Override
			public void run() {
				try {
					DataHelper_.super.doHttpGetInBackground(flag, url, params);
				} catch (RuntimeException e) {
					Log.e("DataHelper_",
							"A runtime exception was thrown while executing code in a runnable",
							e);
				}
			}

		});

	}

	/**
	 * The POST runs off the calling thread the same way.
	 */
	@Override
	public void doHttpPostInBackground(final int flag, final String url,
			final Map<String, Object> params) {

		BackgroundExecutor.execute(new Runnable() {

			@Override
			public void run() {
				try {
					DataHelper_.super.doHttpPostInBackground(flag, url, params);
				} catch (RuntimeException e) {
					Log.e("DataHelper_",
							"A runtime exception was thrown while executing code in a runnable",
							e);
				}
			}

		});

	}

	/**
	 * Web-service call by method name, queued the same way.
	 */
	@Override
	public void doWsInBackground(final int flag, final String wsUrl,
			final String methodName, final Map<String, Object> params) {

		BackgroundExecutor.execute(new Runnable() {

			@Override
			public void run() {
				try {
					DataHelper_.super.doWsInBackground(flag, wsUrl, methodName,
							params);
				} catch (RuntimeException e) {
					Log.e("DataHelper_",
							"A runtime exception was thrown while executing code in a runnable",
							e);
				}
			}

		});

	}

	/**
	 * Variant that passes a Class on to DataHelper.
	 */
	@Override
	public void doWsInBackground(final int flag, final String wsUrl,
			final String methodName, final Map<String, Object> params,
			final Class<?> clazz) {

		BackgroundExecutor.execute(new Runnable() {

			@Override
			public void run() {
				try {
					DataHelper_.super.doWsInBackground(flag, wsUrl, methodName,
							params, clazz);
				} catch (RuntimeException e) {
					Log.e("DataHelper_",
							"A runtime exception was thrown while executing code in a runnable",
							e);
				}
			}

		});

	}

	/**
	 * Variant that passes a Type on to DataHelper.
	 */
	@Override
	public void doWsInBackground(final int flag, final String wsUrl,
			final String methodName, final Map<String, Object> params,
			final Type type) {

		BackgroundExecutor.execute(new Runnable() {

			@Override
			public void run() {
				try {
					DataHelper_.super.doWsInBackground(flag, wsUrl, methodName,
							params, type);
				} catch (RuntimeException e) {
					Log.e("DataHelper_",
							"A runtime exception was thrown while executing code in a runnable",
							e);
				}
			}

		});

	}

	/**
	 * File download to filePath, queued like the rest.
	 */
	@Override
	public void downLoadInBackground(final int flag, final String url,
			final String filePath) {

		BackgroundExecutor.execute(new Runnable() {

			@Override
			public void run() {
				try {
					DataHelper_.super.downLoadInBackground(flag, url, filePath);
				} catch (RuntimeException e) {
					Log.e("DataHelper_",
							"A runtime exception was thrown while executing code in a runnable",
							e);
				}
			}

		});

	}

	/**
	 * Empty, so the instance stays bound to the application context it was built with.
	 */
	public void rebind(Context context) {
	}

}
