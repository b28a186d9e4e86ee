package com.telvovel.trioangle.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.TypedValue;

import androidx.annotation.ColorRes;

/**
 * Drawable that draws a single glyph of an icon font.
 *
 * It provides methods to set the color of the icon and its size
 */
public class FontIconDrawable extends Drawable {

    /**
     * The first character of iconText is measured in draw, so it must not be empty.
     */
    public final Context context;
    public final String iconText;
    public TextPaint paint;
    /**
     * Stays -1, meaning no intrinsic size, until setIconSize is called.
     */
    public int iconSize = -1;
    public int alpha = 255;


    public FontIconDrawable(Context context, String iconText, Typeface typeface) {
        this.context = context;
        this.iconText = iconText;

        paint = new TextPaint();
        paint.setTypeface(typeface);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setUnderlineText(false);
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);

    }

    /**
     * Takes a colour resource id, not a colour value; returns this for chaining.
     */
    public FontIconDrawable setIconColor(@ColorRes int color){


        paint.setColor(context.getResources().getColor(color));
        invalidateSelf();

        return this;
    }





    /**
     * This methods will modify the size of the drawable, you have to provide the DP
     * for the icon
     *
     * @param size the DP of the icon.
     * @return   the FontIconDrawable
     */
    public FontIconDrawable setIconSize(int size) {
        // Converts dp to pixels, e.g. 24 dp at density 2.0 gives 48 px.
        int sizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                                     size, context.getResources().getDisplayMetrics());

        iconSize = sizePx;
        setBounds(0, 0, sizePx, sizePx);
        invalidateSelf();

        return this;
    }





    //Do not use, make is consitent with the default drawable.
    @Override
    public void clearColorFilter() {
        paint.setColorFilter(null);
    }

    @Override
    public void draw(Canvas canvas) {
        // The glyph is sized to fill the bounds height, so it scales with setBounds.
        paint.setTextSize(getBounds().height());

        Rect textBounds = new Rect();
        String text = iconText;


        paint.getTextBounds(text, 0, 1, textBounds);

        int textHeight = textBounds.height();

        int bottomBounds = textBounds.bottom;

        // Centres the glyph vertically around the baseline, e.g. height 48, glyph height 30,
        // bottom 2 gives (48 - 30) / 2 + 30 - 2 = 37.
        float yPos = ((getBounds().height() - textHeight) / 2f)
                + textHeight
                - bottomBounds;
        canvas.drawText(text, (getBounds().width() / 2f), yPos, paint);
    }

    @Override
    public int getIntrinsicHeight() {
        return iconSize;
    }

    @Override
    public int getIntrinsicWidth() {
        return iconSize;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    //Use it to consilently handle touch effects
    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        // Kept as the full alpha that setState halves or restores.
        this.alpha = alpha;
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    //Halves the opacity when the drawable is not enabled
    @Override
    public boolean setState(int[] state) {
        int oldAlpha = paint.getAlpha();
        // Without state_enabled, including an empty state array, alpha is halved by integer
        // division, e.g. 255 becomes 127.
        int newAlpha = alpha / 2;
        for (int i : state) {
            if (i == android.R.attr.state_enabled) {
                newAlpha = alpha;
                break;
            } else {
                newAlpha = alpha / 2;
            }
        }

        paint.setAlpha(newAlpha);

        // Returns true only when the alpha changed, so the view redraws just then.
        return (oldAlpha != newAlpha);
    }
}
