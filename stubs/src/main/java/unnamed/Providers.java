// Stand-in for a kind-switched provider of the generated bridge code.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class Providers implements Function0 {
    public final int kind;

    public Providers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 10:
                // The message codec of the clipboard channels.
                return new messaging.StandardCodec();
            default:
                throw new IllegalStateException("Unknown provider kind " + kind);
        }
    }
}
