/*
 * A Button that, when inflated from XML, replaces its typeface with a font loaded from the app's
 * assets at the path given by the fonts_logo string.
 */
package com.telvovel.trioangle.palette.Button;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import com.jatra.users.R;

public class TelvovelAwesomeButton extends Button {

    public TelvovelAwesomeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface font = Typeface.createFromAsset(context.getAssets(),getResources().getString(R.string.fonts_logo));
        this.setTypeface(font);
    }
}
