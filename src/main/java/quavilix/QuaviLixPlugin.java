package quavilix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.io.IOException;

import app.background.ActionRunnable;

import channel.ChannelResult;

import kotlin.jvm.internal.Ref;

/**
 * Channel "app_data": "clearData" {restart: bool} deletes the app's data on a background thread,
 * answers true, then restarts the activity when asked.
 */
public final class QuaviLixPlugin implements kd.b_2, od.n_2, RestartHandler {
	private final Activity activity;
	private Context context;
	private od.p_2 channel;

	public QuaviLixPlugin(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onAttachedToEngine(kd.a_2 binding) {
		context = binding.a;
		channel = new od.p_2("app_data", binding.c);
		channel.b(this);
	}

	@Override
	public void onDetachedFromEngine(kd.a_2 binding) {
		channel.b(null);
		channel = null;
	}

	@Override
	public void onMethodCall(od.m_2 call, od.o result) {
		ChannelResult reply = (ChannelResult) result;
		if (!"clearData".equals(call.a)) {
			reply.notImplemented();
			return;
		}
		DataClearCallback callback = new DataClearCallback(this, reply, Boolean.TRUE.equals(call.a("restart")));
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
		if (!file.delete() && file.exists()) {
			throw new IOException("Could not delete " + file);
		}
	}

	@Override
	public void handle(ChannelResult result, boolean restart) {
		result.success(true);
		if (restart && activity != null) {
			Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
			Ref.ObjectRef holder = new Ref.ObjectRef();
			holder.element = launch != null ? launch : new Intent(activity, activity.getClass());
			new ActionRunnable(holder, activity, false).run();
		}
	}
}
