package quill.clipboard.bridge;

public interface ApiHolder {
    /**
     * Interface fields are implicitly static and final, so this is the same shared
     * ClipboardApiSetup instance.
     */
    ClipboardApiSetup inst = ClipboardApiSetup.INSTANCE;
}
