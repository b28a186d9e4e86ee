/*
 * Handles the confirm button of the delete-image dialog on the document upload screen. If an image
 * id is stored in preferences, it asks the API to delete that image and passes the reply to a
 * RequestCallback built with code 122 and the screen. Otherwise it only clears the saved upload
 * path and redraws the document image view.
 */
package app.documentupload;

import app.prefs.CommonUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.jatra.users.R;
import com.telvovel.trioangle.DocumentUpload;
import com.telvovel.trioangle.DocumentImageTarget;
import com.telvovel.trioangle.helper.CustomDialog;
import com.telvovel.trioangle.util.RequestCallback;

/**
 * Listens for confirmation to delete the document upload image.
 */
public final class DeleteImageAllowListener implements CustomDialog.btnAllowClick {

    public final DocumentUpload documentUpload;
    public DeleteImageAllowListener(DocumentUpload documentUpload) {
        this.documentUpload = documentUpload;
    }

    @Override
    public final void onAllowClick() {
        DocumentUpload documentUpload = this.documentUpload;

        documentUpload.commonMethods.hideProgressDialog();
        // The id defaults to 0 when the preference is missing, and 0 selects the local-only branch
        // below.
        documentUpload.nidImageId = documentUpload.localPrefs.getPreferences().getInt("IMAGE_NID_ID", 0);
        if (documentUpload.nidImageId != 0) {
            documentUpload.commonMethods.showProgressDialog(documentUpload, documentUpload.customDialog);

            String lang = documentUpload.localPrefs.getPreferences().getString("languageCode", null);
            // Sends the stored access token, the image id and the stored language code, and
            // delivers the result to the callback.
            documentUpload.apiService.deleteDocuImage(documentUpload.localPrefs.getPreferences().getString("access_token", null), documentUpload.nidImageId, lang)
                    .enqueue(new RequestCallback(122, documentUpload));
        }
        else {
            documentUpload.commonMethods.hideProgressDialog();
            CommonUtils.savePreferenceString(documentUpload.localPrefs, "DOCUMENT_UPLOAD_PATH", "");
            // documentPath is read back from preferences so the field holds the value just stored.
            documentUpload.documentPath = documentUpload.localPrefs.getPreferences().getString("DOCUMENT_UPLOAD_PATH", null);

            // Glide loads the cleared path, showing ic_imupload as the placeholder, into a target
            // bound to img_document.
            RequestBuilder requestbuilder = (RequestBuilder) Glide.with(documentUpload.getApplicationContext()).load(documentUpload.documentPath).placeholder(R.drawable.ic_imupload);
            DocumentImageTarget documentUpload$1 = new DocumentImageTarget(documentUpload, documentUpload.img_document);
            requestbuilder.into(documentUpload$1);
        }
    }
}
