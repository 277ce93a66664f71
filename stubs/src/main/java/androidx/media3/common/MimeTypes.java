// Stand-in for the media library's MIME type helpers.
package androidx.media3.common;

import android.media.AudioFormat;

public final class MimeTypes {
    /** The AudioFormat encoding of an audio MIME type, 0 when there is none. */
    public static int getEncoding(String mimeType, String codecs) {
        switch (mimeType) {
            case "audio/mpeg":
                return AudioFormat.ENCODING_MP3;
            case "audio/raw":
                return AudioFormat.ENCODING_PCM_16BIT;
            case "audio/ac3":
                return AudioFormat.ENCODING_AC3;
            case "audio/eac3":
                return AudioFormat.ENCODING_E_AC3;
            case "audio/eac3-joc":
                return AudioFormat.ENCODING_E_AC3_JOC;
            case "audio/ac4":
                return AudioFormat.ENCODING_AC4;
            case "audio/vnd.dts":
                return AudioFormat.ENCODING_DTS;
            case "audio/vnd.dts.hd":
                return AudioFormat.ENCODING_DTS_HD;
            case "audio/true-hd":
                return AudioFormat.ENCODING_DOLBY_TRUEHD;
            case "audio/opus":
                return AudioFormat.ENCODING_OPUS;
            case "audio/mp4a-latm":
                // A null codecs string gives AAC LC here, while media3 returns an invalid encoding
                // when the AAC codec string is missing.
                if (codecs == null || codecs.equals("mp4a.40.2")) {
                    return AudioFormat.ENCODING_AAC_LC;
                }
                return codecs.equals("mp4a.40.5") ? AudioFormat.ENCODING_AAC_HE_V1
                        : codecs.equals("mp4a.40.29") ? AudioFormat.ENCODING_AAC_HE_V2 : 0;
            default:
                return 0;
        }
    }
}
