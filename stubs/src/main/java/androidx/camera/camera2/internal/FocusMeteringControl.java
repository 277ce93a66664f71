// Stand-in for the camera library's focus-metering control.
package androidx.camera.camera2.internal;

import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.Rational;

import androidx.camera.core.impl.utils.executor.SequentialScheduledExecutor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

public class FocusMeteringControl {
    public static final MeteringRectangle[] EMPTY_RECTANGLES = new MeteringRectangle[0];
    /** Camera active. */
    public boolean isActive;
    public Camera2CameraControlImpl cameraControl;
    /** Preview aspect ratio; null = the crop region's. */
    public Rational previewAspectRatio;
    public SequentialScheduledExecutor executor;
    /** Pending request: its completer and result listener. */
    public CallbackToFutureAdapter.Completer runningActionCompleter;
    public FocusResultListener sessionListenerForFocus;
    /** Auto-cancel and timeout tasks. */
    public Future autoCancelHandle;
    public Future autoFocusTimeoutHandle;
    /** AF, AE, AWB regions. */
    public MeteringRectangle[] afRects = EMPTY_RECTANGLES;
    public MeteringRectangle[] aeRects = EMPTY_RECTANGLES;
    public MeteringRectangle[] awbRects = EMPTY_RECTANGLES;
    /** isInAfAutoMode: AF triggered; isAutoFocusCompleted: done without AF. */
    public boolean isInAfAutoMode;
    public boolean isAutoFocusCompleted;
    /** Capture template. */
    public int template = 1;
    public int currentAfState;
    /** Sequence number of the latest request. */
    public long focusTimeoutCounter;

    /**
     * Turns at most maxRegions normalised points (PointF, 0..1 of a preview with the given ratio)
     * into regions of the crop rect; points outside the preview are skipped. The mode (1 AF,
     * 2 AE, 4 AWB) does not change the regions.
     */
    public List getMeteringRectangles(List points, int maxRegions, Rational ratio, Rect crop, int mode) {
        List<MeteringRectangle> regions = new ArrayList<>();
        // The preview shows the centre of the crop rect with the preview's ratio.
        Rect area = new Rect(crop);
        float wanted = ratio.floatValue();
        float cropRatio = crop.width() / (float) crop.height();
        if (wanted > cropRatio) {
            int height = Math.round(crop.width() / wanted);
            area.top = crop.centerY() - height / 2;
            area.bottom = area.top + height;
        } else if (wanted < cropRatio) {
            int width = Math.round(crop.height() * wanted);
            area.left = crop.centerX() - width / 2;
            area.right = area.left + width;
        }
        int half = Math.min(area.width(), area.height()) / 10;
        for (Object item : points) {
            PointF point = (PointF) item;
            if (regions.size() >= maxRegions) {
                break;
            }
            if (point.x < 0 || point.x > 1 || point.y < 0 || point.y > 1) {
                continue;
            }
            int x = area.left + Math.round(point.x * area.width());
            int y = area.top + Math.round(point.y * area.height());
            Rect region = new Rect(x - half, y - half, x + half, y + half);
            region.intersect(crop);
            regions.add(new MeteringRectangle(region, MeteringRectangle.METERING_WEIGHT_MAX));
        }
        return regions;
    }
}
