package app.dispatch;

/**
 * Log levels of BluetoothPlugin.log, from quietest to most verbose.
 */
public enum LogLevel {
    NONE,
    ERROR,
    WARNING,
    INFO,
    DEBUG,
    VERBOSE
}
