// Stand-in for the crash reporter's replay screenshot strategy.
package io.sentry.android.replay.screenshot;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PixelCopyStrategy {
    public volatile View lastView;
    public volatile List lastNodes;

    // Capture step: keeps the root view and a copy of the view nodes masked in this frame.
    public static void keepFrame(PixelCopyStrategy strategy, View view, List nodes) {
        synchronized (strategy) {
            strategy.lastView = view;
            strategy.lastNodes = new ArrayList(nodes);
        }
    }
}
