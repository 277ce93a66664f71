// Stand-in for the crash reporter's native scope observer (the native scope is kept in memory).
package io.sentry.android.ndk;

import io.sentry.Breadcrumb;
import io.sentry.SpanContext;
import io.sentry.protocol.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NdkScopeObserver {
    public final NativeScope nativeScope = new NativeScope();

    /** The native-scope sink the hooks write into. */
    public static final class NativeScope {
        public String traceId;
        public String spanId;
        public User user;
        public final List<Breadcrumb> breadcrumbs = new ArrayList<>();
        public final Map<String, byte[]> attachments = new LinkedHashMap<>();
    }

    public static void setTrace(NdkScopeObserver observer, SpanContext spanContext) {
        NativeScope scope = observer.nativeScope;
        synchronized (scope) {
            scope.traceId = spanContext.getTraceId().toString();
            scope.spanId = spanContext.getSpanId().toString();
        }
    }

    public static void addBreadcrumb(NdkScopeObserver observer, Breadcrumb breadcrumb) {
        NativeScope scope = observer.nativeScope;
        synchronized (scope) {
            scope.breadcrumbs.add(breadcrumb);
        }
    }

    // A null user removes the one set before.
    public static void setUser(NdkScopeObserver observer, User user) {
        NativeScope scope = observer.nativeScope;
        synchronized (scope) {
            scope.user = user;
        }
    }

    public static void addAttachment(NdkScopeObserver observer, byte[] bytes, String name) {
        NativeScope scope = observer.nativeScope;
        synchronized (scope) {
            scope.attachments.put(name, bytes);
        }
    }
}
