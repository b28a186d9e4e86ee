// Stand-in for the Google Places SDK (not served here): one autocomplete suggestion.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

public class AutocompletePrediction {
    private final String placeId;
    private final String primaryText;
    private final String secondaryText;
    /** Offset and length of the typed text inside the full text (length 0: no match span). */
    private final int matchOffset;
    private final int matchLength;

    public AutocompletePrediction(String placeId, String primaryText, String secondaryText,
                                  int matchOffset, int matchLength) {
        this.placeId = placeId;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText == null ? "" : secondaryText;
        this.matchOffset = matchOffset;
        this.matchLength = matchLength;
    }

    public String getPlaceId() {
        return placeId;
    }

    /** Primary text; the matched part is styled with matchStyle when one is given. */
    public SpannableString getPrimaryText(CharacterStyle matchStyle) {
        return styled(primaryText, 0, matchStyle);
    }

    public SpannableString getSecondaryText(CharacterStyle matchStyle) {
        return styled(secondaryText, primaryText.length() + 2, matchStyle);
    }

    /** "Primary, Secondary" (or the primary text alone when there is no secondary text). */
    public SpannableString getFullText(CharacterStyle matchStyle) {
        String full = secondaryText.isEmpty() ? primaryText : primaryText + ", " + secondaryText;
        return styled(full, 0, matchStyle);
    }

    private SpannableString styled(String text, int textOffsetInFull, CharacterStyle matchStyle) {
        SpannableString s = new SpannableString(text);
        if (matchStyle != null && matchLength > 0) {
            int start = matchOffset - textOffsetInFull;
            int end = start + matchLength;
            if (start >= 0 && end <= text.length()) {
                s.setSpan(CharacterStyle.wrap(matchStyle), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return s;
    }

    @Override
    public String toString() {
        return "AutocompletePrediction{placeId=" + placeId + ", fullText=" + primaryText
                + (secondaryText.isEmpty() ? "" : ", " + secondaryText) + "}";
    }
}
