/*
 * Renders a string into an ARGB_8888 bitmap and caches it in a static map keyed by all inputs but
 * the resources helper. Text is drawn with a 4-pixel margin into a scratch bitmap, cropped to its
 * non-transparent pixels and, when padding or a background is asked for, copied onto a larger
 * bitmap filled with that color.
 */
package com.evtevia.skypicker.utils.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.draviria.android.core.helper.ResourcesHelper;

import java.util.HashMap;
import java.util.Map;

public class FontUtils {

    /**
     * Entries are only ever added; a hit returns the same Bitmap object to every caller, so a
     * caller that recycles it also recycles the cached entry.
     */
    private static Map<String, Bitmap> bitmapCache;

    static {
        bitmapCache = new HashMap<>();
    }

    public static Bitmap render(ResourcesHelper resourcesHelper, String string, Typeface typeface,
            float textSizeSp, int textColor) {
        return render(resourcesHelper, string, typeface, Typeface.NORMAL, textSizeSp, textColor, Color.TRANSPARENT, 0);
    }

    @SuppressWarnings({"ConstantConditions", "NewApi"})
    public static Bitmap render(ResourcesHelper resourcesHelper, String string, Typeface typeface, int style,
            float textSizeSp, int textColor, int backgroundColor, float paddingDip) {

        final String hash = createHash(string, typeface, style, textSizeSp, textColor, backgroundColor, paddingDip);

        if (bitmapCache.containsKey(hash)) {
            return bitmapCache.get(hash);
        }

        final float density = resourcesHelper.getDensity();

        // Round half up: 4 dip at density 2.625 gives 10.5 + 0.5 = 11 pixels; text size uses the
        // same density, not a font scale.
        final int padding = (int)(paddingDip * density + 0.5f);
        final int textSizePixels = (int)(textSizeSp * density + 0.5f);

        final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSizePixels);
        textPaint.setTypeface(Typeface.create(typeface, style));

        final Rect bounds = new Rect();
        textPaint.getTextBounds(string, 0, string.length(), bounds);

        // Bounds are relative to the baseline, so top is usually negative; the extra 8 leaves 4
        // pixels on each side for the crop to remove.
        final int safeWidth = bounds.right - bounds.left + 8;
        final int safeHeight = bounds.bottom - bounds.top + 8;
        final Bitmap safeBitmap = Bitmap.createBitmap(safeWidth, safeHeight, Bitmap.Config.ARGB_8888);

        // Moves the bounds' top-left onto (4, 4): with left 1 and top -20 the text is drawn at x
        // 3, baseline y 24.
        final int offsetX = 4 - bounds.left;
        final int offsetY = 4 - bounds.top;

        final Canvas safeCanvas = new Canvas(safeBitmap);
        safeCanvas.drawText(string, offsetX, offsetY, textPaint);

        final Bitmap croppedBitmap = cropBitmapTransparency(safeBitmap);
        safeBitmap.recycle();

        // Null means nothing visible was drawn, as for an empty string; this fallback is not
        // cached.
        if (croppedBitmap == null) {
            // Bitmaps need a positive size, so use a single transparent pixel
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }

        if (padding != 0 || backgroundColor != Color.TRANSPARENT) {

            final int croppedWidth = croppedBitmap.getWidth();
            final int croppedHeight = croppedBitmap.getHeight();
            // A 50 by 20 crop with 11 pixels of padding becomes 72 by 42.
            final int widthWithPadding = croppedWidth + padding * 2;
            final int heightWithPadding = croppedHeight + padding * 2;
            final Bitmap paddedBitmap = Bitmap.createBitmap(widthWithPadding, heightWithPadding, Bitmap.Config.ARGB_8888);
            final Canvas paddedCanvas = new Canvas(paddedBitmap);

            paddedCanvas.drawColor(backgroundColor);
            paddedCanvas.drawBitmap(croppedBitmap, padding, padding, null);

            croppedBitmap.recycle();

            bitmapCache.put(hash, paddedBitmap);

            return paddedBitmap;

        } else {
            bitmapCache.put(hash, croppedBitmap);
            return croppedBitmap;
        }
    }

    private static String createHash(String string, Typeface typeface, int style, float textSizeSp, int textColor,
            int backgroundColor, float paddingDip) {

        // The typeface counts only through its hashCode, so typefaces with equal hash codes share
        // entries.
        return "Text: " + string + ", typeface: " + typeface.hashCode() + ", style: " + style +
                ", textSize: " + textSizeSp + ", textColor: " + textColor + ", bgColor: " + backgroundColor +
                ", padding: " + paddingDip;
    }

    private static Bitmap cropBitmapTransparency(Bitmap sourceBitmap) {

        // Min starts past the last index and max at -1, so a single visible pixel sets all four;
        // with none, max stays below min and null follows.
        int minX = sourceBitmap.getWidth();
        int minY = sourceBitmap.getHeight();
        int maxX = -1;
        int maxY = -1;

        for (int y = 0; y < sourceBitmap.getHeight(); y++) {

            for (int x = 0; x < sourceBitmap.getWidth(); x++) {

                final int alpha = (sourceBitmap.getPixel(x, y) >> 24) & 255;

                if (alpha > 0) {

                    if (x < minX) {
                        minX = x;
                    }
                    if (x > maxX) {
                        maxX = x;
                    }
                    if (y < minY) {
                        minY = y;
                    }
                    if (y > maxY) {
                        maxY = y;
                    }
                }
            }
        }

        if ((maxX < minX) || (maxY < minY)) {
            return null; // Bitmap is entirely made of transparent pixels
        }

        // Bounds are inclusive: minX 3 and maxX 52 give width 50.
        return Bitmap.createBitmap(sourceBitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
    }
}
