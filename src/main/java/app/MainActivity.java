package app;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugins.GeneratedPluginRegistrant;

/**
 * The app's main window: starts the engine and registers the plugins on it.
 */
public class MainActivity extends Activity {

    public FlutterEngine engine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        engine = new FlutterEngine(this);
        GeneratedPluginRegistrant.registerWith(engine);
    }

    /** Key events go to the framework through the engine's key responder. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        engine.keyResponder.handleEvent(event, handled -> { });
        return true;
    }

    @Override
    protected void onDestroy() {
        engine.destroy();
        super.onDestroy();
    }
}
