// Stand-in for ML Kit's InputImage: a camera frame (NV21 bytes) or a bitmap, with how far it must turn to be upright; the barcode stand-in reads its brightness.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.ByteBuffer;

public class InputImage {
    public static final int IMAGE_FORMAT_NV21 = 17;

    private final byte[] luminance;
    private final int width;
    private final int height;
    private final int rotationDegrees;

    private InputImage(byte[] luminance, int width, int height, int rotationDegrees) {
        // Any multiple of 90 passes and is normalized below, e.g. -90 becomes ((-90 % 360) + 360)
        // % 360 = 270; ML Kit accepts only 0, 90, 180 and 270 and throws on anything else.
        if (rotationDegrees % 90 != 0) throw new IllegalArgumentException("Invalid rotation: " + rotationDegrees);
        this.luminance = luminance;
        this.width = width;
        this.height = height;
        this.rotationDegrees = ((rotationDegrees % 360) + 360) % 360;
    }

    /** A frame in NV21 layout: its first width*height bytes are the brightness of each pixel. */
    public static InputImage fromByteBuffer(ByteBuffer byteBuffer, int width, int height, int rotationDegrees, int format) {
        // Only NV21 is taken here; ML Kit's fromByteBuffer also accepts YV12.
        if (format != IMAGE_FORMAT_NV21) throw new IllegalArgumentException("Unsupported image format: " + format);
        byte[] y = new byte[width * height];
        byteBuffer.duplicate().get(y);
        return new InputImage(y, width, height, rotationDegrees);
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] y = new byte[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            y[i] = (byte) ((Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000);
        }
        return new InputImage(y, width, height, rotationDegrees);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }

    /** The brightness of each pixel of the upright image, row by row. */
    public byte[] getUprightLuminance() {
        if (rotationDegrees == 0) return luminance;
        boolean quarter = rotationDegrees % 180 != 0;
        int outWidth = quarter ? height : width;
        byte[] out = new byte[luminance.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int ox;
                int oy;
                if (rotationDegrees == 90) {
                    ox = height - 1 - y;
                    oy = x;
                } else if (rotationDegrees == 180) {
                    ox = width - 1 - x;
                    oy = height - 1 - y;
                } else {
                    ox = y;
                    oy = width - 1 - x;
                }
                out[oy * outWidth + ox] = luminance[y * width + x];
            }
        }
        return out;
    }

    public int getUprightWidth() {
        return rotationDegrees % 180 == 0 ? width : height;
    }

    public int getUprightHeight() {
        return rotationDegrees % 180 == 0 ? height : width;
    }
}
