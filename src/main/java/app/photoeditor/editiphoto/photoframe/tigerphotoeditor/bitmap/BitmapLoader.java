package app.photoeditor.editiphoto.photoframe.tigerphotoeditor.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/** Decodes images from files, assets and resources, sampled down to fit a maximum size. */
public class BitmapLoader {

    /** Decodes the file at filePath to fit maxSize[0] x maxSize[1]; null if it can't be decoded. */
    public static Bitmap load(Context context, int[] maxSize, String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels. The same options are
        // then reused for the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        if (!prepare(options, maxSize)) {
            return null;
        }
        return BitmapFactory.decodeFile(filePath, options);
    }

    /** Decodes the asset at assetPath to fit maxSize[0] x maxSize[1]; null if it can't be decoded. */
    public static Bitmap loadFromAsset(Context context, int[] maxSize, String assetPath) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = context.getAssets().open(assetPath);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            if (!prepare(options, maxSize)) {
                return null;
            }
            in = context.getAssets().open(assetPath);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (IOException e) {
            return null;
        }
    }

    /** Decodes the drawable resId, unscaled by density, to fit maxSize[0] x maxSize[1]; null if it can't be decoded. */
    public static Bitmap loadFromResource(Context context, int[] maxSize, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Without density scaling, maxSize applies to the resource's stored pixels.
        options.inScaled = false;
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        if (!prepare(options, maxSize)) {
            return null;
        }
        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }

    /**
     * Turns options that hold the decoded bounds into options for the real decode:
     * the smallest power-of-two sample size that fits maxSize, ARGB_8888.
     * Returns false if the bounds could not be read (not an image).
     */
    private static boolean prepare(BitmapFactory.Options options, int[] maxSize) {
        int width = options.outWidth;
        int height = options.outHeight;
        // The bounds stay unset or negative when the data isn't a decodable image.
        if (width <= 0 || height <= 0) {
            return false;
        }
        int sampleSize = 1;
        // Doubles until both sides fit. 3000x2000 into 1080x1080 tries 1 (3000), then 2 (1500),
        // then 4 (750x500), and takes 4. Each maxSize entry must be at least 1 for the loop to
        // end.
        while (divideRoundingUp(width, sampleSize) > maxSize[0] || divideRoundingUp(height, sampleSize) > maxSize[1]) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return true;
    }

    private static int divideRoundingUp(int size, int sampleSize) {
        // This is ceiling division, so 5 with sample size 2 counts as 3 pixels.
        return (size + sampleSize - 1) / sampleSize;
    }
}
