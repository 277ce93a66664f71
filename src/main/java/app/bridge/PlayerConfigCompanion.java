package app.bridge;

public final class PlayerConfigCompanion {
    public static final PlayerConfigCompanion INSTANCE = new PlayerConfigCompanion();

    /**
     * Channel name suffixes; the index is the MethodCallHandler code.
     */
    private static final String[] OPERATIONS = {"setRange", "setLooping", "setVolume", "setPlaybackSpeed", "play",
            "pause", "seekTo", "position", "bufferedPosition", "state"};

    private PlayerConfigCompanion() {
    }

    /**
     * Registers (or, for a null api, clears) the handler of each player channel. The codec reads
     * every whole number back as Long, as the handler's casts expect.
     */
    public static void setUp(messaging.Messenger messenger, PlayerApi api) {
        for (int code = 0; code < OPERATIONS.length; code++) {
            channels.MessageChannel channel = new channels.MessageChannel(messenger,
                    "app.player.PlayerApi." + OPERATIONS[code], messaging.StandardCodec.WHOLE_AS_LONG, null);
            channel.setHandler(api != null ? new MethodCallHandler(api, code) : null);
        }
    }
}
