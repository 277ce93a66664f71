/*
 * Runs one of four unrelated jobs chosen by kind, reading its target and argument by cast. Kind 0
 * writes a print job to a UsbPrinterChannel with one reconnect retry and always releases its
 * pending-job count. Kind 1 prints a string through a PrinterConnection. Kind 2 checks whether a
 * camera session supports every requested stream use case, and any other kind builds a map from
 * alternative JSON names to element indexes. Any throwable, checked or not, leaves invoke
 * unchanged through sneakyThrow.
 */
package app.usbprinter;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.util.Log;

import androidx.camera.core.impl.StreamConfig;

import kotlin.Unit;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import r.f1_2;
import androidx.camera.camera2.internal.CameraSession;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.internal.JsonNamesMapKt;

import printer.connection.PrinterConnection;

public final class SwitchTask implements Function0 {
    public final Object target;
    public final Object argument;
    public final int kind;

    /**
     * The caller must pair kind with matching target and argument types; a mismatch shows up as a
     * ClassCastException thrown from invoke.
     */
    public SwitchTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0: {
                    UsbPrinterChannel channel = (UsbPrinterChannel) this.target;
                    byte[] data = (byte[]) this.argument;
                    try {
                        try {
                            // writeBytes opens the connection or reuses the cached one, so the
                            // retry below makes a fresh open after closeConnection has cleared the
                            // cached state.
                            channel.writeBytes(data);
                        } catch (PrinterException e) {
                            // A failure raised after part of the job reached the printer is not
                            // retryable and propagates, so that part is never sent twice.
                            if (!e.retryable) {
                                throw e;
                            }
                            // Retry once on a fresh connection
                            Log.w("UsbPrinter", "Reopening printer after " + e.getMessage());
                            channel.closeConnection();
                            // A second failure here is not caught and propagates, which limits
                            // each job to one retry.
                            channel.writeBytes(data);
                        }
                    } finally {
                        // The decrement runs after success, failure or a failed retry, and
                        // balances the increment made in onMethodCall before the task was queued.
                        channel.pendingJobs.decrementAndGet();
                    }
                    return Unit.INSTANCE;
                }
                case 1:
                    return ((PrinterConnection) this.target).print((String) this.argument, null);
                case 2: {
                    CameraSession session = (CameraSession) this.target;
                    List configs = (List) this.argument;
                    CameraCharacteristicsCompat characteristics = session.characteristics;
                    e0.g config = f1_2.a;
                    Intrinsics.checkNotNullParameter(characteristics, "characteristicsCompat");
                    boolean supported = false;
                    // The stream use-case key exists only from API 33, so on older versions the
                    // result stays false.
                    if (Build.VERSION.SDK_INT >= 33) {
                        long[] useCases = (long[]) characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES);
                        // A missing or empty use-case list also gives false. A non-empty list with
                        // an empty configs list gives true, because the loop below never runs.
                        if (useCases != null && useCases.length != 0) {
                            HashSet set = new HashSet<>();
                            for (long useCase : useCases) {
                                set.add(useCase);
                            }
                            // True only when every requested use case is available
                            supported = true;
                            Iterator iterator = configs.iterator();
                            while (iterator.hasNext()) {
                                if (!set.contains(((StreamConfig) iterator.next()).spec.getStreamUseCase())) {
                                    supported = false;
                                    break;
                                }
                            }
                        }
                    }
                    // Example: the device lists use cases {0, 1}. Configs asking for 1 and 1 give
                    // true, while one config asking for 3 gives false.
                    return supported;
                }
                default: {
                    SerialDescriptor descriptor = (SerialDescriptor) this.target;
                    Json json = (Json) this.argument;
                    Map map = new LinkedHashMap<>();
                    JsonNamesMapKt.namingStrategy(descriptor, json);
                    int elementCount = descriptor.getElementsCount();
                    // Each element index is visited once, and every alternative name maps to the
                    // index of the element that declares it.
                    for (int i = 0; i < elementCount; i++) {
                        Iterable annotations = descriptor.getElementAnnotations(i);
                        ArrayList nameAnnotations = new ArrayList<>();
                        for (Object annotation : annotations) {
                            if (annotation instanceof kotlinx.serialization.json.JsonNames) {
                                nameAnnotations.add(annotation);
                            }
                        }
                        // Names apply only when exactly one JsonNames annotation is present. Elements
                        // with zero or several are skipped.
                        kotlinx.serialization.json.JsonNames names = (kotlinx.serialization.json.JsonNames) (nameAnnotations.size() == 1 ? nameAnnotations.get(0) : null);
                        if (names != null) {
                            String[] alternatives = names.names();
                            if (alternatives != null) {
                                for (String name : alternatives) {
                                    String entryKind = Intrinsics.areEqual(descriptor.getKind(), SerialKind.ENUM.INSTANCE) ? "enum value" : "property";
                                    // A name that is already taken, whether by another element or
                                    // repeated in the same annotation, aborts with a
                                    // SerializationException naming both elements. Example: if
                                    // elements 0 and 2 both list "id", the message cites both
                                    // element names.
                                    if (map.containsKey(name)) {
                                        String message = "The suggested name '" + name + "' for " + entryKind + " "
                                                + descriptor.getElementName(i) + " is already one of the names for " + entryKind + " "
                                                + descriptor.getElementName(((Number) MapsKt.getValue(map, name)).intValue()) + " in " + descriptor;
                                        Intrinsics.checkNotNullParameter(message, "message");
                                        throw new SerializationException(message);
                                    }
                                    map.put(name, i);
                                }
                            }
                        }
                    }
                    // When no element declares alternatives, the shared empty map is returned
                    // instead. Otherwise entries keep insertion order, by element index and then
                    // by name order.
                    return map.isEmpty() ? MapsKt.emptyMap() : map;
                }
            }
        } catch (Throwable th) {
            // Rethrowing through sneakyThrow lets checked exceptions such as PrinterException or
            // InterruptedException leave invoke, whose signature declares none.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        // The generic cast is erased at runtime, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) th;
    }
}
