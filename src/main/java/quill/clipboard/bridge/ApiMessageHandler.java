/*
 * Dispatches one clipboard channel message to the ApiHolder by the handler's code. Codes 0, 2 and
 * 4 read HTML, image and GIF; 1 and 3 copy HTML and image bytes from args[0]; 5 opens the gallery;
 * and any other code saves an image. The synchronous cases wrap the return value, or null for void
 * calls, and send exactly one reply.
 */
package quill.clipboard.bridge;

import app.bridge2.PlatformBridge;
import app.channel.ChannelHandler;

import java.util.List;

/**
 * Handler of one clipboard channel; {@code code} is the channel index given by ClipboardApiSetup.
 * Replies [result] on success and the wrapError list on failure.
 */
public final class ApiMessageHandler implements ChannelHandler {
    public final ApiHolder api;
    public final int code;

    public ApiMessageHandler(ApiHolder api, int code) {
        this.api = api;
        this.code = code;
    }

    @Override
    public void handle(Object message, PlatformBridge reply) {
        // The message is the list of call arguments; cases 0, 2, 4 and 5 never read it.
        List args = (List) message;
        List wrapped;
        try {
            switch (this.code) {
                case 0:
                    wrapped = ResultLists.wrapResult(this.api.getClipboardHtml());
                    break;
                case 1:
                    this.api.copyHtmlToClipboard((String) args.get(0));
                    wrapped = ResultLists.wrapResult(null);
                    break;
                case 2:
                    wrapped = ResultLists.wrapResult(this.api.getClipboardImage());
                    break;
                case 3:
                    this.api.copyImageToClipboard((byte[]) args.get(0));
                    wrapped = ResultLists.wrapResult(null);
                    break;
                case 4:
                    wrapped = ResultLists.wrapResult(this.api.getClipboardGif());
                    break;
                case 5:
                    this.api.openGalleryApp();
                    wrapped = ResultLists.wrapResult(null);
                    break;
                default:
                    // 6, saveImageToGallery: asynchronous, the callback sends the reply.
                    this.api.saveImageToGallery((byte[]) args.get(0), (String) args.get(1),
                            (String) args.get(2), new ReplyCallback(reply, 0));
                    return;
            }
        } catch (Throwable exception) {
            // Catching Throwable turns even Errors into a wrapError reply instead of letting them
            // propagate out of handle.
            wrapped = ErrorLists.wrapError(exception);
        }
        reply.sendEvent(wrapped);
    }
}
