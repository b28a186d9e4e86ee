/*
 * Seeds an identity document with status Verified for a signed-in user in the fake API store. It
 * then checks that the profile tab shows the verified marker and that the trust verification
 * screen lists that status. Finally, tapping the document row must open the upload screen.
 */
package com.telvovel.trioangle.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.jatra.users.R;
import com.telvovel.trioangle.DocumentUpload;
import com.telvovel.trioangle.travelling.HomeActivity;

import org.junit.Test;

public class TrustVerificationTest extends SignedIn {

    @Test
    public void statusShowsTheDocumentStateOfTheStandIn() {
        JsonObject user = api.store().userByEmail("ravi@example.test");
        JsonObject document = new JsonObject();
        document.addProperty("user_id", user.get("id").getAsInt());
        document.addProperty("image", "images/nid_ravi.png");
        document.addProperty("status", "Verified");
        api.store().add("nid_documents", document);

        HomeActivity home = openProfileTab("ravi@example.test");
        assertEquals(View.VISIBLE, home.findViewById(R.id.view_verified).getVisibility());
        click(home.findViewById(R.id.trust_verification));
        TrustVerification trust = follow(home, TrustVerification.class);
        // The document layout only becomes visible once the screen has loaded, so the test polls
        // for it before reading the status text.
        waitUntil(() -> trust.documentLayout.getVisibility() == View.VISIBLE);
        assertTrue(texts(trust.statusText).contains("Verified"));

        click(trust.documentLayout);
        follow(trust, DocumentUpload.class);
    }
}
