/*
 * Static helpers that each perform one Android framework call, cast or field write, so callers
 * reach these APIs through a single method; the overloads of m are told apart only by parameter
 * types.
 */
package androidx.tracing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.media.MediaParser;
import android.view.WindowManager;

import androidx.media3.ui.DefaultTimeBar;

import dalvik.system.DelegateLastClassLoader;

import java.util.List;

public final class Trace$$ExternalSyntheticApiModelOutline0 {
    /**
     * Returns the count of bytes read into buffer from offset, or -1 once the input has ended.
     */
    public static int m(MediaParser.InputReader reader, byte[] buffer, int offset, int length) {
        return reader.read(buffer, offset, length);
    }

    /**
     * A non-null object of another type throws ClassCastException here.
     */
    public static MediaParser.InputReader m(Object object) {
        return (MediaParser.InputReader) object;
    }

    /**
     * The returned loader searches dexPath before asking parent, reversing the usual parent-first
     * order.
     */
    public static DelegateLastClassLoader m(String dexPath, ClassLoader parent) {
        return new DelegateLastClassLoader(dexPath, parent);
    }

    public static void m(BitmapFactory.Options options, Bitmap.Config config) {
        options.outConfig = config;
    }

    public static void m(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void m(WindowManager.LayoutParams layoutParams, int mode) {
        layoutParams.layoutInDisplayCutoutMode = mode;
    }

    public static void m(DefaultTimeBar timeBar, List rects) {
        timeBar.setSystemGestureExclusionRects(rects);
    }

    /**
     * Named m$1 because its parameter types match the overload above; this one writes the decoded
     * output colour space, not the preferred input one.
     */
    public static void m$1(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.outColorSpace = colorSpace;
    }
}
