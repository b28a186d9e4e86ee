/*
 * Stand-in for the image cropper library's crop screen, without interaction: it cuts the largest
 * centred part of the source image that has the requested aspect ratio (when fixAspectRatio),
 * scales it down to the requested output size, saves it as JPEG in the cache folder and returns a
 * CropImage.ActivityResult with the file's Uri (RESULT_OK), or an error result
 * (CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE).
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Finishes inside onCreate without showing any view, so the caller gets its result at once; the
 * library's crop screen instead shows the image and waits for the user to move the crop window and
 * confirm.
 */
public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE);
        Uri source = bundle == null ? null : (Uri) bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        CropImageOptions options = bundle == null ? null : (CropImageOptions) bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS);
        if (options == null) {
            options = new CropImageOptions();
        }
        Intent result = new Intent();
        try {
            Uri cropped = crop(source, options);
            result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(cropped, null));
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(null, String.valueOf(e.getMessage())));
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        }
        finish();
    }

    public Uri crop(Uri source, CropImageOptions options) throws Exception {
        if (source == null) {
            throw new IllegalArgumentException("No image to crop");
        }
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IllegalArgumentException("Not an image: " + source);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        if (options.fixAspectRatio) {
            if ((long) width * options.aspectRatioY > (long) height * options.aspectRatioX) {
                cropWidth = (int) ((long) height * options.aspectRatioX / options.aspectRatioY);
            } else {
                cropHeight = (int) ((long) width * options.aspectRatioY / options.aspectRatioX);
            }
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2,
                Math.max(1, cropWidth), Math.max(1, cropHeight));
        if (options.outputRequestWidth > 0 && options.outputRequestHeight > 0
                && (cropped.getWidth() > options.outputRequestWidth || cropped.getHeight() > options.outputRequestHeight)) {
            float scale = Math.min(options.outputRequestWidth / (float) cropped.getWidth(),
                    options.outputRequestHeight / (float) cropped.getHeight());
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropped.getWidth() * scale)),
                    Math.max(1, Math.round(cropped.getHeight() * scale)), true);
        }
        File out = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, options.outputCompressQuality, stream);
        }
        return Uri.fromFile(out);
    }
}
