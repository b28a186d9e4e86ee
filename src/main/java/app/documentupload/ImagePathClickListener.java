/*
 * Click handler for an item in the image path list. It reaches the DocumentUpload screen through
 * the holder's adapter and calls deleteImage with an empty string.
 */
package app.documentupload;

import android.view.View;

/**
 * Listens for click on image.
 */
public final class ImagePathClickListener implements View.OnClickListener {

    public final com.telvovel.trioangle.DocumentUpload.ImagePathAdapter.ImagePathHolder holder;
    public ImagePathClickListener(com.telvovel.trioangle.DocumentUpload.ImagePathAdapter.ImagePathHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        this.holder.adapter.documentUpload.deleteImage("");
    }
}
