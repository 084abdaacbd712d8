/*
 * Builds Picasso transformations. The one here copies the image into a new bitmap of the same size
 * with rounded corners and an optional border, and names the result by all its parameters so
 * Picasso caches each combination apart.
 */
package fr.zenberel.modules.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public final class PicassoUtil {

    private PicassoUtil() {
    }

    /**
     * Rounds the image's corners by radius pixels, and draws a border of borderWidth pixels in
     * borderColor around it when borderWidth is positive.
     */
    public static Transformation roundRectTransformation(final int borderWidth, final int borderColor, final int radius) {
        return new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(output);
                RectF rect = new RectF(0, 0, source.getWidth(), source.getHeight());

                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // The shader fills the rounded shape with the source's own pixels; the shape and
                // the bitmap have the same size, so the image is not stretched.
                paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                canvas.drawRoundRect(rect, radius, radius, paint);

                if (borderWidth > 0) {
                    Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
                    border.setStyle(Paint.Style.STROKE);
                    border.setStrokeWidth(borderWidth);
                    border.setColor(borderColor);
                    // A stroke is centred on its path, so the rectangle is inset by half the width
                    // to keep the whole border inside the bitmap: a borderWidth of 4 shrinks it by
                    // 2 px on each side.
                    rect.inset(borderWidth / 2f, borderWidth / 2f);
                    canvas.drawRoundRect(rect, radius, radius, border);
                }
                // Picasso expects a transformation that returns a new bitmap to recycle the
                // source, which is not used after this line.
                source.recycle();
                return output;
            }

            @Override
            public String key() {
                // The key must differ whenever the output differs, otherwise Picasso's cache would
                // return an image with another border or radius.
                return "roundRect(" + borderWidth + "," + borderColor + "," + radius + ")";
            }
        };
    }
}
