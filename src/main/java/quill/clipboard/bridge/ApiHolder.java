/*
 * Declares the clipboard and gallery operations the bridge serves; all but saveImageToGallery
 * return directly and may throw, while saveImageToGallery reports only through its callback.
 */
package quill.clipboard.bridge;

public interface ApiHolder {
    ClipboardApiSetup inst = ClipboardApiSetup.INSTANCE;

    String getClipboardHtml() throws Throwable;

    void copyHtmlToClipboard(String html) throws Throwable;

    byte[] getClipboardImage() throws Throwable;

    void copyImageToClipboard(byte[] imageBytes) throws Throwable;

    byte[] getClipboardGif() throws Throwable;

    void openGalleryApp() throws Throwable;

    /** Completes through callback.invoke(new lang.Outcome(value or lang.Failure)). */
    void saveImageToGallery(byte[] imageBytes, String name, String albumName, kotlin.jvm.functions.Function1 callback);
}
