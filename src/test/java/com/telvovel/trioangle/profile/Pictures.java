package com.telvovel.trioangle.profile;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** A picture the test makes, as a camera would write it. */
public final class Pictures {
    private Pictures() {
    }

    public static void write(File file, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    public static final int ID_CARD = Color.rgb(30, 90, 160);
}
