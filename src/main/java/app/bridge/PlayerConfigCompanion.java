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
    public static void setUp(io.flutter.plugin.common.BinaryMessenger messenger, PlayerApi api) {
        for (int code = 0; code < OPERATIONS.length; code++) {
            io.flutter.plugin.common.BasicMessageChannel channel = new io.flutter.plugin.common.BasicMessageChannel(messenger,
                    "app.player.PlayerApi." + OPERATIONS[code], io.flutter.plugin.common.StandardMethodCodec.WHOLE_AS_LONG, null);
            channel.setMessageHandler(api != null ? new MethodCallHandler(api, code) : null);
        }
    }
}
