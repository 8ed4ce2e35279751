// Stand-in for NativeStackBlur (com.commit451.nativestackblur), whose native code can't be had here: lets the app run here, blurring in plain Java.
package com.commit451.nativestackblur;

import android.graphics.Bitmap;

/** Blurs a bitmap with a box blur across the rows, then down the columns; edges are clamped. */
public class NativeStackBlur {

    /** Returns a new, blurred ARGB_8888 copy of original; original is left as it is. */
    public static Bitmap process(Bitmap original, int radius) {
        int w = original.getWidth();
        int h = original.getHeight();
        int[] pixels = new int[w * h];
        int[] transposed = new int[w * h];
        original.getPixels(pixels, 0, w, 0, 0, w, h);
        blurRows(pixels, transposed, w, h, radius);
        blurRows(transposed, pixels, h, w, radius);
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /**
     * Blurs each row of src (w wide, h high) with a sliding window of 2 * radius + 1 pixels
     * and writes the result transposed into dst (h wide, w high).
     */
    private static void blurRows(int[] src, int[] dst, int w, int h, int radius) {
        // Every pixel in the window counts the same; a stack blur weights nearer pixels more.
        int div = radius * 2 + 1;
        for (int y = 0; y < h; y++) {
            int row = y * w;
            int a = 0;
            int r = 0;
            int g = 0;
            int b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = src[row + clamp(i, w)];
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int x = 0; x < w; x++) {
                dst[x * h + y] = ((a / div) << 24) | ((r / div) << 16) | ((g / div) << 8) | (b / div);
                int in = src[row + clamp(x + radius + 1, w)];
                int out = src[row + clamp(x - radius, w)];
                a += (in >>> 24) - (out >>> 24);
                r += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int clamp(int i, int size) {
        return i < 0 ? 0 : (i >= size ? size - 1 : i);
    }
}
