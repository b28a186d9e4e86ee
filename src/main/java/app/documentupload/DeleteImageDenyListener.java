package app.documentupload;

import com.telvovel.trioangle.DocumentUpload;
import com.telvovel.trioangle.helper.CustomDialog;

/**
 * Listens for cancellation from deleting the document upload image.
 */
public final class DeleteImageDenyListener implements CustomDialog.btnDenyClick {

    /**
     * Only keeps a reference to the DocumentUpload screen.
     */
    public final DocumentUpload documentUpload;
    public DeleteImageDenyListener(DocumentUpload documentUpload) {
        this.documentUpload = documentUpload;
    }
}
