// Stand-in for the Flutter engine's key responder types and dead-key character combiner.
package io.flutter.embedding.android;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;

public final class KeyboardManager {
    public interface Responder {
        void handleEvent(KeyEvent event, OnKeyEventHandledCallback reply);

        interface OnKeyEventHandledCallback {
            void onKeyEventHandled(boolean handled);
        }
    }

    /**
     * Keeps a pending dead-key accent and combines it with the next character. Never returns null;
     * code point 0 gives the NUL character.
     */
    public static class CharacterCombiner {
        private int pendingAccent;

        public Character applyCombiningCharacterToBaseCharacter(int codePoint) {
            if ((codePoint & KeyCharacterMap.COMBINING_ACCENT) != 0) {
                int accent = codePoint & KeyCharacterMap.COMBINING_ACCENT_MASK;
                pendingAccent = pendingAccent != 0 ? KeyCharacterMap.getDeadChar(pendingAccent, accent) : accent;
                return (char) accent;
            }
            char character = (char) codePoint;
            if (pendingAccent != 0) {
                int combined = KeyCharacterMap.getDeadChar(pendingAccent, codePoint);
                if (combined > 0) {
                    character = (char) combined;
                }
                pendingAccent = 0;
            }
            return character;
        }
    }
}
