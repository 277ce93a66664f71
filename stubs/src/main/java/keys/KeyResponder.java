// Stand-in for the Flutter engine's key responder.
package keys;

import android.view.KeyEvent;

public interface KeyResponder {
    void handleEvent(KeyEvent event, media.ResultCallback reply);
}
