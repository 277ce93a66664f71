package app.channel;

import app.bridge2.PlatformBridge;

/**
 * Handler of a basic message channel: gets each decoded message and the bridge that answers it.
 */
public interface ChannelHandler {
    void handle(Object message, PlatformBridge reply);
}
