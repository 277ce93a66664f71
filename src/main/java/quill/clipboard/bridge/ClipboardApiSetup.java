package quill.clipboard.bridge;

import channels.MessageChannel;

import lang.LazyValue;

import messaging.MessageCodec;
import messaging.Messenger;

import shared.LazyFactory;

public final class ClipboardApiSetup {
    public static final ClipboardApiSetup INSTANCE;
    /**
     * Shared by every channel. getCodec builds it on first use and returns the same instance
     * afterwards.
     */
    public static final LazyValue lazyCodec;

    public static MessageCodec getCodec() {
        return (MessageCodec) lazyCodec.getValue();
    }

    static {
        INSTANCE = new ClipboardApiSetup();
        lazyCodec = LazyFactory.create(new Providers(10));
    }

    /** Registers (or, for a null api, clears) the handlers of every bridge channel. */
    public static void setUp(
            ClipboardApiSetup inst,
            Messenger binaryMessenger,
            ApiHolder api
) {
        // The suffix is appended to every channel name below.
        String separatedMessageChannelSuffix = "";
        // "".length() is 0, so this branch never runs and the names are used exactly as written.
        if ("".length() > 0) {
            separatedMessageChannelSuffix = "." + "";
        }
        // The channel name and handler index form one pair. Indexes 0 to 6 follow channel order,
        // so keep each index with its name when adding or reordering channels.
        MessageChannel channel_00 = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.quill_native_bridge_android.QuillNativeBridgeApi.getClipboardHtml" + separatedMessageChannelSuffix, getCodec(), null);
        // A null api clears the handler on all seven channels, so messages on them are no longer
        // handled here.
        if (api != null) {
            channel_00.setHandler(new ApiMessageHandler(api, 0));
        } else {
            channel_00.setHandler(null);
        }

        MessageChannel channel_01 = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.quill_native_bridge_android.QuillNativeBridgeApi.copyHtmlToClipboard" + separatedMessageChannelSuffix, getCodec(), null);
        if (api != null) {
            channel_01.setHandler(new ApiMessageHandler(api, 1));
        } else {
            channel_01.setHandler(null);
        }

        MessageChannel channel_02 = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.quill_native_bridge_android.QuillNativeBridgeApi.getClipboardImage" + separatedMessageChannelSuffix, getCodec(), null);
        if (api != null) {
            channel_02.setHandler(new ApiMessageHandler(api, 2));
        } else {
            channel_02.setHandler(null);
        }

        MessageChannel channel_03 = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.quill_native_bridge_android.QuillNativeBridgeApi.copyImageToClipboard" + separatedMessageChannelSuffix, getCodec(), null);
        if (api != null) {
            channel_03.setHandler(new ApiMessageHandler(api, 3));
        } else {
            channel_03.setHandler(null);
        }

        MessageChannel channel_04 = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.quill_native_bridge_android.QuillNativeBridgeApi.getClipboardGif" + separatedMessageChannelSuffix, getCodec(), null);
        if (api != null) {
            channel_04.setHandler(new ApiMessageHandler(api, 4));
        } else {
            channel_04.setHandler(null);
        }

        MessageChannel channel_05 = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.quill_native_bridge_android.QuillNativeBridgeApi.openGalleryApp" + separatedMessageChannelSuffix, getCodec(), null);
        if (api != null) {
            channel_05.setHandler(new ApiMessageHandler(api, 5));
        } else {
            channel_05.setHandler(null);
        }

        MessageChannel channel_06 = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.quill_native_bridge_android.QuillNativeBridgeApi.saveImageToGallery" + separatedMessageChannelSuffix, getCodec(), null);
        if (api != null) {
            channel_06.setHandler(new ApiMessageHandler(api, 6));
        } else {
            channel_06.setHandler(null);
        }
    }
}
