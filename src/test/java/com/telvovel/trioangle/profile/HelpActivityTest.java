package com.telvovel.trioangle.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.jatra.users.R;
import com.telvovel.trioangle.AppTest;

import org.junit.Test;

public class HelpActivityTest extends AppTest {

    @Test
    public void helpPageLoadsTheHelpLink() {
        // nothing in the app starts HelpActivity; it is opened as its binding implies
        HelpActivity help = start(HelpActivity.class, null);
        assertEquals(help.getString(R.string.helplink), shadowOf(help.webView).getLastLoadedUrl());
    }
}
