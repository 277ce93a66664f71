// Stand-in for the Kotlin coroutines intrinsics (the suspended marker).
package intrinsics;

public final class Suspension {
    public static final Object COROUTINE_SUSPENDED =
            kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
