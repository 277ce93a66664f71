package app.dispatch;

/**
 * Receives the result of BluetoothPlugin's permission check.
 */
public interface PermissionCallback {
    void onPermissionResult(String permission, boolean granted);
}
