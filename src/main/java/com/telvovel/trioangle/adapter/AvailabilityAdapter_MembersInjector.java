package com.telvovel.trioangle.adapter;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

import dagger.internal.Preconditions;

/**
 * Small helpers shared by the app start and the photo step: the module check AppController makes
 * before building the component, and the pixel size of an image picked for cropping.
 */
public final class AvailabilityAdapter_MembersInjector {
    private AvailabilityAdapter_MembersInjector() {
    }

    /**
     * Throws IllegalStateException naming the module class when the module is null.
     */
    public static <T> void checkBuilderRequirement(T requirement, Class<T> clazz) {
        Preconditions.checkBuilderRequirement(requirement, clazz);
    }

    /**
     * Width and height in pixels of the image at uri, read from its header only; {0, 0} when it
     * cannot be read.
     */
    public static int[] getImageSize(Uri uri, Activity activity) {
        int[] size = new int[]{0, 0};
        if (uri == null || activity == null) {
            return size;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            e.printStackTrace();
            return size;
        }
        size[0] = Math.max(options.outWidth, 0);
        size[1] = Math.max(options.outHeight, 0);
        return size;
    }
}
