/*
 * Dialog fragment base class that inflates the layout named by layoutId and passes the view to
 * setupView, which subclasses override to fill in widgets. Subclasses set layoutId and
 * useShareStyle in their constructors, because onCreate picks the theme from useShareStyle and
 * onCreateView then inflates layoutId.
 */
package com.telvovel.trioangle.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.jatra.users.R;

public class BaseDialogFragment  extends DialogFragment {
    public Activity activity;
    public int layoutId;
    public boolean useShareStyle = true;

    public void setupView(View view) {
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stays null when the host context is not an Activity, so subclasses must check it before
        // use.
        activity = (context instanceof Activity) ? (Activity) context : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(
                STYLE_NO_TITLE,
                useShareStyle ? R.style.share_dialog : R.style.progress_dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with attachToRoot false lets the dialog attach the view itself.
        View view = inflater.inflate(layoutId, container, false);
        setupView(view);
        return view;
    }

}
