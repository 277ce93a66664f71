// Stand-in for the Flutter engine's plugin binding.
package plugins;

import android.content.Context;

public class EngineBinding {
    public final Context applicationContext;
    public final channels.Messenger binaryMessenger;

    public EngineBinding(Context applicationContext, channels.Messenger binaryMessenger) {
        this.applicationContext = applicationContext;
        this.binaryMessenger = binaryMessenger;
    }
}
