/*
 * Registers a ClipboardApi on the application context with ClipboardApiSetup on attach, and passes
 * null on detach.
 */
package quill.clipboard.bridge;

import io.flutter.plugin.common.BinaryMessenger;

import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.embedding.engine.plugins.FlutterPlugin;

/** Sets up the clipboard bridge's channels on attach and clears them on detach. */
public final class ClipboardPlugin implements FlutterPlugin {

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        ClipboardApiSetup.setUp(ClipboardApiSetup.INSTANCE, binding.getBinaryMessenger(),
                new ClipboardApi(binding.getApplicationContext()));
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        // Uses the same setUp call as attach, with a null API in place of ClipboardApi, on the
        // binding's messenger.
        ClipboardApiSetup.setUp(ClipboardApiSetup.INSTANCE, binding.getBinaryMessenger(), null);
    }
}
