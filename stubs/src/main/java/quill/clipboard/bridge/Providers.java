// Stand-in for a kind-switched provider of the generated bridge code.
package quill.clipboard.bridge;

import io.flutter.plugin.common.StandardMethodCodec;

import kotlin.jvm.functions.Function0;

/** The tree uses kind 10 only: a new message codec for the clipboard channels. */
public final class Providers implements Function0 {
    public Providers(int kind) {
    }

    @Override
    public Object invoke() {
        return new StandardMethodCodec();
    }
}
