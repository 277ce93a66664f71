package quavilix;

import channel.ChannelResult;

public interface RestartHandler {
	/** Called on the main looper after a successful clear. */
	void handle(ChannelResult result, boolean restart);
}
