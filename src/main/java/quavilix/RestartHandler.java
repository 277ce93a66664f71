package quavilix;

import io.flutter.plugin.common.MethodChannel.Result;

public interface RestartHandler {
	/** Called on the main looper after a successful clear. */
	void handle(Result result, boolean restart);
}
