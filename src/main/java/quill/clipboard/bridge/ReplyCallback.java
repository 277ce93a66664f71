/*
 * Converts the finished Outcome of a bridge call into a reply list and passes it to
 * PlatformBridge.sendEvent. A non-null Outcome.exceptionOf result marks a failure, which becomes a
 * three-element list of code, message and details. Otherwise the reply is ResultLists.wrapResult
 * of either null or the call's value. Kinds 5, 11, 13 and 14, and any unlisted kind, pass the
 * value on, cast to Long, String or List; the other kinds reply with null. Kind 0 formats errors
 * with ErrorLists.wrapError, kinds 1 to 12 recognise PluginError, and kind 13 and above recognise
 * ApiError.
 */
package quill.clipboard.bridge;

import android.util.Log;

import apierrors.ApiError;

import kotlin.collections.CollectionsKt;

import errors.PluginError;

import lang.Failure;
import lang.Outcome;
import kotlin.Unit;

import app.bridge2.PlatformBridge;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Turns the outcome of an API call into a reply list and sends it back;
 * {@code kind} selects which call is being answered.
 */
public final class ReplyCallback implements Function1 {
    /**
     * Chooses the reply shape in invoke. Values 0 to 14 have explicit cases, and any other value,
     * including a negative one, takes the default branch, which behaves like 13 and 14.
     */
    public final int kind;
    /**
     * Receives each reply list through sendEvent; every path in invoke calls it at most once per
     * completed call.
     */
    public final PlatformBridge continuation;

    public ReplyCallback(PlatformBridge platformBridge, int kind) {
        this.kind = kind;
        this.continuation = platformBridge;
    }

    /**
     * Runs once per completed call. It always sends one reply list and returns Unit.INSTANCE,
     * which Function1 requires as a result.
     */
    @Override
    public final Object invoke(Object realResult) {
        // An argument that is not an Outcome fails this cast with ClassCastException before any
        // reply is sent.
        Outcome outcome = (Outcome) realResult;
        List wrapped;
        Object value;
        Throwable throwError;
        // Each case repeats the same steps: detect a failure, build the list, send it, and return
        // Unit. The cases differ only in which error type gets the code-and-message form and
        // whether the value is passed on.
        switch (this.kind) {
            case 0:
                // A non-null result here means the call failed, and the returned Throwable is the
                // one reported.
                throwError = Outcome.exceptionOf(outcome.value);
                if (throwError != null) {
                    // Only kind 0 hands the error to ErrorLists.wrapError; every other kind builds
                    // its error list inline.
                    wrapped = ErrorLists.wrapError(throwError);
                } else {
                    // Kind 0 passes no value, so a successful call replies with wrapResult(null)
                    // whatever outcome.value holds.
                    wrapped = ResultLists.wrapResult(null);
                }
                this.continuation.sendEvent(wrapped);
                return Unit.INSTANCE;
            case 1:
                throwError = Outcome.exceptionOf(outcome.value);
                Throwable throwError_1 = throwError;
                if (throwError_1 != null) {
                    // A PluginError supplies its own code and message, and the details slot is
                    // always null.
                    if (throwError_1 instanceof PluginError) {
                        wrapped = CollectionsKt.listOf(new Object[]{((PluginError) throwError_1).code, ((PluginError) throwError_1).message, null});
                    } else {

                        // Any other Throwable is described by its simple class name, its toString,
                        // and a details string with its cause and stack trace. For example, an
                        // IllegalStateException("boom") with no cause gives
                        // ["IllegalStateException", "java.lang.IllegalStateException: boom",
                        // "Cause: null, Stacktrace: ..."]. The array is a String[] even though the
                        // variable is typed Object[].
                        Object[] objectArray = new String[]{throwError_1.getClass().getSimpleName(), throwError_1.toString(), "Cause: " + throwError_1.getCause() + ", Stacktrace: " + Log.getStackTraceString(throwError_1)};
                        wrapped = CollectionsKt.listOf(objectArray);
                    }
                } else {
                    // Kinds 1 to 4 pass no value on success, so the reply carries null.
                    wrapped = ResultLists.wrapResult(null);
                }

                // The list is complete before this call, and the return that follows ensures one
                // reply per invoke.
                this.continuation.sendEvent(wrapped);
                return Unit.INSTANCE;
            case 2:
                throwError = Outcome.exceptionOf(outcome.value);
                Throwable throwError_2 = throwError;
                if (throwError_2 != null) {
                    if (throwError_2 instanceof PluginError) {
                        wrapped = CollectionsKt.listOf(new Object[]{((PluginError) throwError_2).code, ((PluginError) throwError_2).message, null});
                    } else {

                        Object[] objectArray = new String[]{throwError_2.getClass().getSimpleName(), throwError_2.toString(), "Cause: " + throwError_2.getCause() + ", Stacktrace: " + Log.getStackTraceString(throwError_2)};
                        wrapped = CollectionsKt.listOf(objectArray);
                    }
                } else {
                    wrapped = ResultLists.wrapResult(null);
                }

                this.continuation.sendEvent(wrapped);
                return Unit.INSTANCE;
            case 3:
                throwError = Outcome.exceptionOf(outcome.value);
                Throwable throwError_3 = throwError;
                if (throwError_3 != null) {
                    if (throwError_3 instanceof PluginError) {
                        wrapped = CollectionsKt.listOf(new Object[]{((PluginError) throwError_3).code, ((PluginError) throwError_3).message, null});
                    } else {

                        Object[] objectArray = new String[]{throwError_3.getClass().getSimpleName(), throwError_3.toString(), "Cause: " + throwError_3.getCause() + ", Stacktrace: " + Log.getStackTraceString(throwError_3)};
                        wrapped = CollectionsKt.listOf(objectArray);
                    }
                } else {
                    wrapped = ResultLists.wrapResult(null);
                }

                this.continuation.sendEvent(wrapped);
                return Unit.INSTANCE;
            case 4:
                throwError = Outcome.exceptionOf(outcome.value);
                Throwable throwError_4 = throwError;
                if (throwError_4 != null) {
                    if (throwError_4 instanceof PluginError) {
                        wrapped = CollectionsKt.listOf(new Object[]{((PluginError) throwError_4).code, ((PluginError) throwError_4).message, null});
                    } else {

                        Object[] objectArray = new String[]{throwError_4.getClass().getSimpleName(), throwError_4.toString(), "Cause: " + throwError_4.getCause() + ", Stacktrace: " + Log.getStackTraceString(throwError_4)};
                        wrapped = CollectionsKt.listOf(objectArray);
                    }
                } else {
                    wrapped = ResultLists.wrapResult(null);
                }

                this.continuation.sendEvent(wrapped);
                return Unit.INSTANCE;
            case 5:
                // Kind 5 formats errors like kinds 1 to 4 but passes its value on when the call
                // succeeds.
                throwError = Outcome.exceptionOf(outcome.value);
                Throwable throwError_5 = throwError;
                if (throwError_5 != null) {
                    if (throwError_5 instanceof PluginError) {
                        wrapped = CollectionsKt.listOf(new Object[]{((PluginError) throwError_5).code, ((PluginError) throwError_5).message, null});
                    } else {

                        Object[] objectArray = new String[]{throwError_5.getClass().getSimpleName(), throwError_5.toString(), "Cause: " + throwError_5.getCause() + ", Stacktrace: " + Log.getStackTraceString(throwError_5)};
                        wrapped = CollectionsKt.listOf(objectArray);
                    }
                } else {
                    // Reached only when exceptionOf found no error, so the value is normally the
                    // call's own result.
                    value = outcome.value;

                    // A Failure maps to null, and any other value must be a Long or null. A value
                    // of another type throws ClassCastException here, and no reply is sent. A
                    // successful 42L replies wrapResult(42L), and a null value replies
                    // wrapResult(null).
                    wrapped = ResultLists.wrapResult((Long) (!(value instanceof Failure) ? value : null));
                }

                this.continuation.sendEvent(wrapped);
                return Unit.INSTANCE;
            // Kinds 6 to 10 and 12 repeat kind 1 exactly: they send a PluginError list or the
            // generic three-string list on failure, and wrapResult(null) on success.
            case 6:
                throwError = Outcome.exceptionOf(outcome.value);
                Throwable throwError_6 = throwError;
                if (throwError_6 != null) {
                    if (throwError_6 instanceof PluginError) {
                        wrapped = CollectionsKt.listOf(new Object[]{((PluginError) throwError_6).code, ((PluginError) throwError_6).message, null});
                    } else {

                        Object[] objectArray = new String[]{throwError_6.getClass().getSimpleName(), throwError_6.toString(), "Cause: " + throwError_6.getCause() + ", Stacktrace: " + Log.getStackTraceString(throwError_6)};
                        wrapped = CollectionsKt.listOf(objectArray);
                    }
                } else {
                    wrapped = ResultLists.wrapResult(null);
                }

                this.continuation.sendEvent(wrapped);
                return Unit.INSTANCE;
            case 7:
                throwError = Outcome.exceptionOf(outcome.value);
                Throwable throwError_7 = throwError;
                if (throwError_7 != null) {
                    if (throwError_7 instanceof PluginError) {
                        wrapped = CollectionsKt.listOf(new Object[]{((PluginError) throwError_7).code, ((PluginError) throwError_7).message, null});
                    } else {

                        Object[] objectArray = new String[]{throwError_7.getClass().getSimpleName(), throwError_7.toString(), "Cause: " + throwError_7.getCause() + ", Stacktrace: " + Log.getStackTraceString(throwError_7)};
                        wrapped = CollectionsKt.listOf(objectArray);
                    }
                } else {
                    wrapped = ResultLists.wrapResult(null);
                }

                this.continuation.sendEvent(wrapped);
                return Unit.INSTANCE;
            case 8:
                throwError = Outcome.exceptionOf(outcome.value);
                Throwable throwError_8 = throwError;
                if (throwError_8 != null) {
                    if (throwError_8 instanceof PluginError) {
                        wrapped = CollectionsKt.listOf(new Object[]{((PluginError) throwError_8).code, ((PluginError) throwError_8).message, null});
                    } else {

                        Object[] objectArray = new String[]{throwError_8.getClass().getSimpleName(), throwError_8.toString(), "Cause: " + throwError_8.getCause() + ", Stacktrace: " + Log.getStackTraceString(throwError_8)};
                        wrapped = CollectionsKt.listOf(objectArray);
                    }
                } else {
                    wrapped = ResultLists.wrapResult(null);
                }

                this.continuation.sendEvent(wrapped);
                return Unit.INSTANCE;
            case 9:
                throwError = Outcome.exceptionOf(outcome.value);
                Throwable throwError_9 = throwError;
                if (throwError_9 != null) {
                    if (throwError_9 instanceof PluginError) {
                        wrapped = CollectionsKt.listOf(new Object[]{((PluginError) throwError_9).code, ((PluginError) throwError_9).message, null});
                    } else {

                        Object[] objectArray = new String[]{throwError_9.getClass().getSimpleName(), throwError_9.toString(), "Cause: " + throwError_9.getCause() + ", Stacktrace: " + Log.getStackTraceString(throwError_9)};
                        wrapped = CollectionsKt.listOf(objectArray);
                    }
                } else {
                    wrapped = ResultLists.wrapResult(null);
                }

                this.continuation.sendEvent(wrapped);
                return Unit.INSTANCE;
            case 10:
                throwError = Outcome.exceptionOf(outcome.value);
                Throwable throwError_10 = throwError;
                if (throwError_10 != null) {
                    if (throwError_10 instanceof PluginError) {
                        wrapped = CollectionsKt.listOf(new Object[]{((PluginError) throwError_10).code, ((PluginError) throwError_10).message, null});
                    } else {

                        Object[] objectArray = new String[]{throwError_10.getClass().getSimpleName(), throwError_10.toString(), "Cause: " + throwError_10.getCause() + ", Stacktrace: " + Log.getStackTraceString(throwError_10)};
                        wrapped = CollectionsKt.listOf(objectArray);
                    }
                } else {
                    wrapped = ResultLists.wrapResult(null);
                }

                this.continuation.sendEvent(wrapped);
                return Unit.INSTANCE;
            case 11:
                throwError = Outcome.exceptionOf(outcome.value);
                Throwable throwError_11 = throwError;
                if (throwError_11 != null) {
                    if (throwError_11 instanceof PluginError) {
                        wrapped = CollectionsKt.listOf(new Object[]{((PluginError) throwError_11).code, ((PluginError) throwError_11).message, null});
                    } else {

                        Object[] objectArray = new String[]{throwError_11.getClass().getSimpleName(), throwError_11.toString(), "Cause: " + throwError_11.getCause() + ", Stacktrace: " + Log.getStackTraceString(throwError_11)};
                        wrapped = CollectionsKt.listOf(objectArray);
                    }
                } else {
                    // As in kind 5, this runs only on success; the Failure guard below still maps
                    // a failure value to null.
                    value = outcome.value;

                    // Kind 11 passes its value on as a String. A value of any other non-null type
                    // fails the cast before sendEvent, so that call gets no reply.
                    wrapped = ResultLists.wrapResult((String) (!(value instanceof Failure) ? value : null));
                }

                this.continuation.sendEvent(wrapped);
                return Unit.INSTANCE;
            case 12:
                throwError = Outcome.exceptionOf(outcome.value);
                Throwable throwError_12 = throwError;
                if (throwError_12 != null) {
                    if (throwError_12 instanceof PluginError) {
                        wrapped = CollectionsKt.listOf(new Object[]{((PluginError) throwError_12).code, ((PluginError) throwError_12).message, null});
                    } else {

                        Object[] objectArray = new String[]{throwError_12.getClass().getSimpleName(), throwError_12.toString(), "Cause: " + throwError_12.getCause() + ", Stacktrace: " + Log.getStackTraceString(throwError_12)};
                        wrapped = CollectionsKt.listOf(objectArray);
                    }
                } else {
                    wrapped = ResultLists.wrapResult(null);
                }

                this.continuation.sendEvent(wrapped);
                return Unit.INSTANCE;
            case 13:
                throwError = Outcome.exceptionOf(outcome.value);
                Throwable throwError_13 = throwError;
                if (throwError_13 != null) {
                    // From kind 13 on, ApiError rather than PluginError gets the code-and-message
                    // form. A PluginError here falls through to the generic three-string list with
                    // its class name and stack trace.
                    if (throwError_13 instanceof ApiError) {
                        wrapped = CollectionsKt.listOf(new Object[]{((ApiError) throwError_13).code, ((ApiError) throwError_13).message, null});
                    } else {

                        Object[] objectArray = new String[]{throwError_13.getClass().getSimpleName(), throwError_13.toString(), "Cause: " + throwError_13.getCause() + ", Stacktrace: " + Log.getStackTraceString(throwError_13)};
                        wrapped = CollectionsKt.listOf(objectArray);
                    }
                } else {
                    value = outcome.value;

                    // Kind 13 passes a List value on; a value of another type fails the cast
                    // before the reply is sent.
                    wrapped = ResultLists.wrapResult((List) (!(value instanceof Failure) ? value : null));
                }

                this.continuation.sendEvent(wrapped);
                return Unit.INSTANCE;
            // Kind 14 matches kind 13 step for step, including the ApiError check and the List
            // cast.
            case 14:
                throwError = Outcome.exceptionOf(outcome.value);
                Throwable throwError_14 = throwError;
                if (throwError_14 != null) {
                    if (throwError_14 instanceof ApiError) {
                        wrapped = CollectionsKt.listOf(new Object[]{((ApiError) throwError_14).code, ((ApiError) throwError_14).message, null});
                    } else {

                        Object[] objectArray = new String[]{throwError_14.getClass().getSimpleName(), throwError_14.toString(), "Cause: " + throwError_14.getCause() + ", Stacktrace: " + Log.getStackTraceString(throwError_14)};
                        wrapped = CollectionsKt.listOf(objectArray);
                    }
                } else {
                    value = outcome.value;

                    wrapped = ResultLists.wrapResult((List) (!(value instanceof Failure) ? value : null));
                }

                this.continuation.sendEvent(wrapped);
                return Unit.INSTANCE;
            // Any kind outside 0 to 14 lands here and is answered exactly like kinds 13 and 14, so
            // an unexpected kind still gets a reply rather than an exception.
            default:
                throwError = Outcome.exceptionOf(outcome.value);
                Throwable throwError_15 = throwError;
                if (throwError_15 != null) {
                    // The ApiError's code and message fill the first two slots, and details is
                    // always null.
                    if (throwError_15 instanceof ApiError) {
                        wrapped = CollectionsKt.listOf(new Object[]{((ApiError) throwError_15).code, ((ApiError) throwError_15).message, null});
                    } else {

                        Object[] objectArray = new String[]{throwError_15.getClass().getSimpleName(), throwError_15.toString(), "Cause: " + throwError_15.getCause() + ", Stacktrace: " + Log.getStackTraceString(throwError_15)};
                        wrapped = CollectionsKt.listOf(objectArray);
                    }
                } else {
                    value = outcome.value;

                    // A Failure maps to null, and a non-List value throws ClassCastException
                    // before sendEvent, as in kinds 13 and 14.
                    wrapped = ResultLists.wrapResult((List) (!(value instanceof Failure) ? value : null));
                }

                this.continuation.sendEvent(wrapped);
                return Unit.INSTANCE;
        }
    }
}
