package app.media.fragments;

/**
 * Sample-description encryption box.
 */
public final class TrackEncryptionBox
{
    // Whether samples are encrypted.
    public boolean isEncrypted;

    // Per-sample vector size; 0 means the constant vector defaultInitializationVector is used.
    public int perSampleIvSize;

    public byte[] defaultInitializationVector;
}
