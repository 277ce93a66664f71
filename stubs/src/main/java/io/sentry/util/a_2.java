// Stand-in for compiled lambdas of outside libraries (key-event reply, analytics event).
package io.sentry.util;

import androidx.media3.common.util.ListenerSet;

import app.media.fragments.DispatchAdapter;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.function.BiConsumer;

import org.json.JSONObject;

/**
 * Kind 13 (adapter): the key-event channel reply, hands the decoded "handled" flag to the
 * adapter. Kind 5 (eventTime, counters): an analytics event, hands both to a BiConsumer listener.
 */
public final class a_2 implements BasicMessageChannel.Reply, ListenerSet.Event {
    public final int kind;
    public final Object first;
    public final Object second;

    public a_2(int kind, Object first) {
        this(kind, first, null);
    }

    public a_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void reply(Object reply) {
        boolean handled = reply instanceof JSONObject && ((JSONObject) reply).optBoolean("handled", false);
        ((DispatchAdapter) first).accept(Boolean.valueOf(handled));
    }

    @Override
    public void invoke(Object listener) {
        ((BiConsumer) listener).accept(first, second);
    }
}
