// Stand-in for the messaging SDK's service.
package com.google.firebase.messaging;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class EnhancedIntentService {
    public final List<Intent> handled = new ArrayList<>();

    /**
     * Only records the intent, while in the messaging SDK this method is abstract.
     */
    public void handleIntent(Intent intent) {
        handled.add(intent);
    }
}
