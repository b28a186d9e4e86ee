/*
 * Writes a solid-colour 640x480 JPEG at quality 90, either to a file or to a content Uri. Both
 * public writers open their stream with try-with-resources and delegate to the private writer, so
 * the stream is closed even when compression throws. ID_CARD is a fixed colour that tests pass to
 * write.
 */
package com.telvovel.trioangle.profile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** A picture the test makes, as a camera would write it. */
public final class Pictures {
    private Pictures() {
    }

    public static void write(File file, int color) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            write(out, color);
        }
    }

    /** Into the content Uri a camera Intent hands over (its MediaStore.EXTRA_OUTPUT). */
    public static void write(Context context, Uri output, int color) throws IOException {
        // The stream comes from the content resolver, so the Uri must belong to a provider that
        // can open it for writing.
        try (OutputStream out = context.getContentResolver().openOutputStream(output)) {
            write(out, color);
        }
    }

    private static void write(OutputStream out, int color) {
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(color);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
    }

    public static final int ID_CARD = Color.rgb(30, 90, 160);
}
