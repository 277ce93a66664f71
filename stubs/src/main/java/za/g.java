// Stand-in for the messaging SDK's service.
package za;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class g {
    public final List<Intent> handled = new ArrayList<>();

    public void b(Intent intent) {
        handled.add(intent);
    }
}
