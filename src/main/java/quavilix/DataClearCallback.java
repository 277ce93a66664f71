/*
 * Handles the end of a data-clearing run as a Kotlin two-argument function that receives a Boolean
 * and a Throwable. On failure it logs and reports DATA_CLEAR_ERROR to the Flutter result; on
 * success it hands the plugin, result and restart flag to an ActionRunnable.
 */
package quavilix;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.background.ActionRunnable;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import io.flutter.plugin.common.MethodChannel.Result;

public final class DataClearCallback implements Function2 {
	public final  QuaviLixPlugin plugin;
	public final  Result result;
	public final  boolean restart;
	
	public DataClearCallback(QuaviLixPlugin plugin, Result result, boolean restart) {
		this.plugin = plugin;
		this.result = result;
		this.restart = restart;
	}
	
	@Override
	public final Object invoke(Object p1, Object p2) {
		((Boolean) p1).booleanValue();
		Throwable throwable = (Throwable) p2;
		Result result = this.result;
		if (throwable != null) {
			Log.e("QuaviLixPlugin", "Data clearing failed: " + throwable);
			result.error("DATA_CLEAR_ERROR", throwable.getMessage(), null);
		} else {
			Log.d("QuaviLixPlugin", "Data clearing completed successfully");
			// Posting to the main looper runs the follow-up on the main thread, whichever thread
			// called back.
			Handler mainHandler = new Handler(Looper.getMainLooper());
			mainHandler.post(new ActionRunnable(1, plugin, result, restart));
		}
		return Unit.INSTANCE;
	}
}
