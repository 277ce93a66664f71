/*
 * Static wrappers that each make one platform call: a keystore key spec that needs an unlocked
 * device or StrongBox backing, lock-task features set for a device admin, precomputed-text params,
 * and the software allocator for image decoding.
 */
package app.usbprinter;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.graphics.ImageDecoder;
import android.security.keystore.KeyGenParameterSpec;
import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class ApiCompat {

    /**
     * Returns the same builder it was given, so callers can chain further setters;
     * applyUnlockedDeviceRequired below changes the builder the same way but returns nothing.
     */
    public static KeyGenParameterSpec.Builder withUnlockedDeviceRequired(KeyGenParameterSpec.Builder b) {
        return b.setUnlockedDeviceRequired(true);
    }

    public static void applyUnlockedDeviceRequired(KeyGenParameterSpec.Builder b) {
        b.setUnlockedDeviceRequired(true);
    }

    public static void enableStrongBox(KeyGenParameterSpec.Builder b) {
        b.setIsStrongBoxBacked(true);
    }

    public static void setLockTaskFeaturesNone(DevicePolicyManager dpm, ComponentName admin) {
        // Passing the NONE flag turns off every optional lock-task UI feature for this admin.
        dpm.setLockTaskFeatures(admin, DevicePolicyManager.LOCK_TASK_FEATURE_NONE);
    }

    public static PrecomputedText.Params.Builder newTextParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    /**
     * The built params are not returned, so callers get no value back from this call.
     */
    public static void buildTextParams(PrecomputedText.Params.Builder b) {
        b.build();
    }

    public static void setSoftwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
