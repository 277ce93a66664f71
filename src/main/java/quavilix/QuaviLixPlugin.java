/*
 * Serves the "app_data" method channel, whose only method wipes the app's private data directory.
 * onMethodCall builds a DataClearCallback and runs clearData on a new thread. clearData removes
 * each shared preference through the Context, then recursively deletes each data-directory entry
 * except "lib", and passes TRUE or FALSE with the exception to the callback. handle, the
 * RestartHandler side, answers true and may relaunch the app.
 */
package quavilix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.io.IOException;

import app.background.ActionRunnable;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.Result;

import kotlin.jvm.internal.Ref;

/**
 * Channel "app_data": "clearData" {restart: bool} deletes the app's data on a background thread,
 * answers true, then restarts the activity when asked.
 */
public final class QuaviLixPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler, RestartHandler {
	/**
	 * May be null, and handle then answers without restarting.
	 */
	private final Activity activity;
	private Context context;
	private MethodChannel channel;

	public QuaviLixPlugin(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
		// The application context, kept for clearData, which runs on the "data-clear" thread.
		context = binding.getApplicationContext();
		channel = new MethodChannel("app_data", binding.getBinaryMessenger());
		channel.setMethodCallHandler(this);
	}

	@Override
	public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
		channel.setMethodCallHandler(null);
		channel = null;
	}

	@Override
	public void onMethodCall(MethodCall call, MethodChannel.Result result) {
		if (!"clearData".equals(call.method)) {
			result.notImplemented();
			return;
		}
		// A missing or non-boolean restart argument counts as false, since only Boolean.TRUE
		// matches.
		DataClearCallback callback = new DataClearCallback(this, result, Boolean.TRUE.equals(call.argument("restart")));
		// The reply is not sent here; it is left to the callback that clearData invokes when it
		// finishes or fails.
		new Thread(() -> clearData(callback), "data-clear").start();
	}

	/**
	 * Deletes everything under the data directory except the native libraries, preferences through the
	 * context so that its cache drops them too; reports TRUE or FALSE with the failure.
	 */
	private void clearData(DataClearCallback callback) {
		try {
			File[] prefs = new File(context.getDataDir(), "shared_prefs").listFiles();
			if (prefs != null) {
				for (File pref : prefs) {
					// Going through the Context also drops its in-memory copy. For example, the
					// file "settings.xml" becomes the name "settings".
					context.deleteSharedPreferences(pref.getName().replace(".xml", ""));
				}
			}
			File[] children = context.getDataDir().listFiles();
			if (children != null) {
				for (File child : children) {
					if (!child.getName().equals("lib")) {
						delete(child);
					}
				}
			}
			callback.invoke(Boolean.TRUE, null);
		} catch (IOException | RuntimeException e) {
			callback.invoke(Boolean.FALSE, e);
		}
	}

	private static void delete(File file) throws IOException {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		// A failed delete counts as an error only while the file still exists, so an entry that is
		// already gone is not reported.
		if (!file.delete() && file.exists()) {
			throw new IOException("Could not delete " + file);
		}
	}

	@Override
	public void handle(Result result, boolean restart) {
		result.success(true);
		if (restart && activity != null) {
			Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
			Ref.ObjectRef holder = new Ref.ObjectRef();
			// Falls back to an explicit intent for the current activity class when the package has
			// no launch intent.
			holder.element = launch != null ? launch : new Intent(activity, activity.getClass());
			new ActionRunnable(holder, activity, false).run();
		}
	}
}
