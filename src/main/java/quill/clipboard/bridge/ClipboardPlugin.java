package quill.clipboard.bridge;

import messaging.Messenger;

import plugins.EngineBinding;
import plugins.EnginePlugin;

/** Sets up the clipboard bridge's channels on attach and clears them on detach. */
public final class ClipboardPlugin implements EnginePlugin {

    @Override
    public void onAttachedToEngine(EngineBinding binding) {
        ClipboardApiSetup.setUp(ClipboardApiSetup.INSTANCE, (Messenger) binding.binaryMessenger,
                new ClipboardApi(binding.applicationContext));
    }

    @Override
    public void onDetachedFromEngine(EngineBinding binding) {
        ClipboardApiSetup.setUp(ClipboardApiSetup.INSTANCE, (Messenger) binding.binaryMessenger, null);
    }
}
