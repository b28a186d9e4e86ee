/*
 * Binds the photo step's views to PhotoFragment and connects four click targets to its back,
 * delete, camera and gallery methods. The constructor resolves each required view by id and stores
 * six of them on the fragment. The camera and gallery views are looked up only to receive
 * listeners and are held only by this binding. unbind may be called once; it nulls the fragment's
 * fields and detaches all four listeners.
 */
package com.telvovel.trioangle.liststep;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jatra.users.R;

public final class PhotoFragment_ViewBinding implements Unbinder {
    private PhotoFragment target;
    /**
     * These are the four views with listeners, held here so unbind can reach them after clearing
     * the fragment's fields; the camera and gallery views are referenced only here.
     */
    private View addPhotoBackView;
    private View deletePhotoView;
    private View addPhotoCameraView;
    private View addPhotoGalleryView;

    public PhotoFragment_ViewBinding(PhotoFragment target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException when the id is absent, and castView throws
        // when the view is not an ImageView.
        target.addPhotoBack = Utils.castView(Utils.findRequiredView(source, R.id.addphoto_back, "field 'addPhotoBack' and method 'backPress'"), R.id.addphoto_back, "field 'addPhotoBack'", ImageView.class);
        addPhotoBackView = target.addPhotoBack;
        target.addPhotoBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backPress();
            }
        });
        target.deletePhoto = Utils.castView(Utils.findRequiredView(source, R.id.delete_photo, "field 'deletePhoto' and method 'deletePhoto'"), R.id.delete_photo, "field 'deletePhoto'", ImageView.class);
        deletePhotoView = target.deletePhoto;
        target.deletePhoto.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.deletePhoto();
            }
        });
        // The two title layouts, the grid and the text view get no listener, so unbind only nulls
        // them.
        target.addPhotoTitleShow = Utils.castView(Utils.findRequiredView(source, R.id.addphoto_title_show, "field 'addPhotoTitleShow'"), R.id.addphoto_title_show, "field 'addPhotoTitleShow'", RelativeLayout.class);
        target.addPhotoTitleHide = Utils.castView(Utils.findRequiredView(source, R.id.addphoto_title_hide, "field 'addPhotoTitleHide'"), R.id.addphoto_title_hide, "field 'addPhotoTitleHide'", RelativeLayout.class);
        target.gridGallery = Utils.castView(Utils.findRequiredView(source, R.id.gridGallery, "field 'gridGallery'"), R.id.gridGallery, "field 'gridGallery'", GridView.class);
        target.addPhoto = Utils.castView(Utils.findRequiredView(source, R.id.addphoto, "field 'addPhoto'"), R.id.addphoto, "field 'addPhoto'", TextView.class);
        // There is no castView here: the view serves only as a click source, so any View type is
        // accepted and no fragment field is set.
        View view = Utils.findRequiredView(source, R.id.addphoto_camera, "method 'openCamera'");
        addPhotoCameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openCamera();
            }
        });
        // The same local variable is reused, which works because addPhotoCameraView already holds
        // the camera view.
        view = Utils.findRequiredView(source, R.id.addphoto_galary, "method 'openGallery'");
        addPhotoGalleryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openGallery();
            }
        });
    }

    @Override
    public void unbind() {
        PhotoFragment target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.addPhotoBack = null;
            target.deletePhoto = null;
            target.addPhotoTitleShow = null;
            target.addPhotoTitleHide = null;
            target.gridGallery = null;
            target.addPhoto = null;
            // Each listener is removed through the binding's own reference; for the camera and
            // gallery views this is the only reference available.
            addPhotoBackView.setOnClickListener(null);
            addPhotoBackView = null;
            deletePhotoView.setOnClickListener(null);
            deletePhotoView = null;
            addPhotoCameraView.setOnClickListener(null);
            addPhotoCameraView = null;
            addPhotoGalleryView.setOnClickListener(null);
            addPhotoGalleryView = null;
        }
    }
}
