/*
 * Stateless failure listener for a Google Play services task. It prints the exception's stack
 * trace and does nothing more.
 */
package app.travel.listeners;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.telvovel.trioangle.travelling.Search_anywhere;

public final class SearchAnywherePlacesFailureListener
        implements OnFailureListener {
    /**
     * One shared instance is enough because the listener keeps no state.
     */
    public static final SearchAnywherePlacesFailureListener INSTANCE =
            new SearchAnywherePlacesFailureListener();

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        int i = Search_anywhere.placeRequestCode;
        if (exc instanceof ApiException) {
            ApiException apiException = (ApiException) exc;
        }
        exc.printStackTrace();
    }
}
