// Stand-in for the event transport library's dropped-event metrics of one log source.
package com.google.android.datatransport.runtime.firebase.transport;

import java.util.List;

public record LogSourceMetrics(String logSource, List<LogEventDropped> dropped) {
}
