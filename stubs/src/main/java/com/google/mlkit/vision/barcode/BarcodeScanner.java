// Stand-in for ML Kit's barcode scanner: finds a code in the image with ZXing's readers. A test delivers a scan as the camera would: a frame (or bitmap) showing the code, e.g. drawn with ZXing's writer.
package com.google.mlkit.vision.barcode;

import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class BarcodeScanner {
    private final MultiFormatReader reader = new MultiFormatReader();
    private boolean closed;

    BarcodeScanner() {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
    }

    /** The codes found, none when the image shows none; fails once the scanner is closed. */
    public synchronized Task<List<Barcode>> process(InputImage image) {
        if (closed) return Tasks.forException(new IllegalStateException("This detector is already closed!"));
        int width = image.getUprightWidth();
        int height = image.getUprightHeight();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(
                image.getUprightLuminance(), width, height, 0, 0, width, height, false);
        try {
            // Reports at most one code per image, unlike ML Kit's scanner, which can return every
            // code it finds; the task is also already complete when returned, rather than
            // finishing later in the background.
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return Tasks.forResult(Collections.singletonList(new Barcode(result.getText(), bounds(result.getResultPoints()))));
        } catch (ReaderException e) {
            return Tasks.forResult(Collections.emptyList());
        } finally {
            reader.reset();
        }
    }

    public synchronized void close() {
        closed = true;
    }

    private static Rect bounds(ResultPoint[] points) {
        if (points == null || points.length == 0) return null;
        float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
        for (ResultPoint p : points) {
            if (p == null) continue;
            left = Math.min(left, p.getX());
            top = Math.min(top, p.getY());
            right = Math.max(right, p.getX());
            bottom = Math.max(bottom, p.getY());
        }
        return new Rect((int) left, (int) top, (int) Math.ceil(right), (int) Math.ceil(bottom));
    }
}
