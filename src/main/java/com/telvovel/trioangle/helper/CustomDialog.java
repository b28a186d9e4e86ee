package com.telvovel.trioangle.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jatra.users.R;

import app.documentupload.DeleteImageDenyListener;

/**
 * Class <code>CustomDialog</code> provide common dialog using the two button or one button.
 * Call {@link #CustomDialog(String, String, String, String, btnAllowClick, btnDenyClick)} constructor
 * if you want to display the two button
 * or Call {@link #CustomDialog(String, String, String, btnAllowClick)} constructor
 * if you want to display one button.
 * Implement {@link btnAllowClick} or {@link btnDenyClick} listener in calling activity
 */
@SuppressLint("ValidFragment")
public class CustomDialog extends BaseDialogFragment {

    public String title = "", message = "";
    public TextView denyButton, allowButton;
    public RelativeLayout alertLayout, progressLayout;

    public String allowText = "";

    public String denyText = "";

    public String singleButtonText = "";

    public btnAllowClick allowListener;

    public btnDenyClick denyListener;

    public int allowTextColor = -1;

    public boolean showProgress = false;

    /**
     * Progress-only dialog: no title or message is set, so the message view shows an empty string.
     */
    public CustomDialog(boolean showProgress) {
        this.showProgress = showProgress;
        activity = null;
        allowTextColor = -1;
        useShareStyle = false;
        layoutId = R.layout.activity_custom_dialog;
    }


    /**
     * Call this constructor if you want to display the one button.
     *
     * @param title           set the title of dialog.
     * @param message         set the message of dialog.
     * @param allowText       set the button text of dialog.
     * @param allowListener   implement the ok button click listener
     */
    public CustomDialog(String title, String message, String allowText, btnAllowClick allowListener) {
        this.title = title;
        this.message = message;
        // Only singleButtonText is filled, which is what makes setupView hide the deny button.
        this.singleButtonText = allowText;
        this.allowListener = allowListener;
        activity = null;
        allowTextColor = -1;
        layoutId = R.layout.activity_custom_dialog;
    }

    /**
     * Call this constructor if you want to display the two button.
     *
     * @param title           set the title of dialog.
     * @param message         set the message of dialog.
     * @param allowText       set the allow button text of dialog.
     * @param denyText        set the deny button text of dialog.
     * @param allowListener   implement the ok button click listener
     * @param denyListener    implement the cancel button click listener
     */
    public CustomDialog(String title, String message, String allowText, String denyText, btnAllowClick allowListener, btnDenyClick denyListener) {
        this.title = title;
        this.message = message;
        // Kept empty so setupView shows both buttons with allowText and denyText.
        this.singleButtonText = "";
        this.allowText = allowText;
        this.denyText = denyText;
        this.allowListener = allowListener;
        this.denyListener = denyListener;
        activity = null;
        allowTextColor = -1;
        layoutId = R.layout.activity_custom_dialog;
    }


    /**
     * Needed by the framework to recreate the fragment; all fields except the layout keep their defaults.
     */
    public CustomDialog() {
        layoutId = R.layout.activity_custom_dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (context instanceof Activity) ? (Activity) context : null;
    }

    @Override
    public void setupView(View view) {
        getDialog().setCanceledOnTouchOutside(false);

        TextView dialogTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        TextView tMessageTxt = (TextView) view.findViewById(R.id.tv_message);
        allowButton = (TextView) view.findViewById(R.id.tv_allow);
        denyButton = (TextView) view.findViewById(R.id.tv_deny);
        alertLayout = (RelativeLayout) view.findViewById(R.id.rlt_alert_dialog_layout);
        progressLayout = (RelativeLayout) view.findViewById(R.id.llt_progress_dialog);
        // Set in both modes; with the progress constructor it stays empty.
        tMessageTxt.setText(message);

        if (showProgress) {
            progressLayout.setVisibility(View.VISIBLE);
            alertLayout.setVisibility(View.GONE);
        } else {
            progressLayout.setVisibility(View.GONE);
            alertLayout.setVisibility(View.VISIBLE);
            // An empty or null title leaves the title view at its layout visibility.
            if (!TextUtils.isEmpty(title)) {
                dialogTitle.setText(title);
                dialogTitle.setVisibility(View.VISIBLE);
            }
            // A non-empty singleButtonText selects one-button mode; allowText and denyText are
            // then ignored.
            if (!TextUtils.isEmpty(singleButtonText)) {
                denyButton.setVisibility(View.GONE);
                allowButton.setVisibility(View.VISIBLE);
                allowButton.setText(singleButtonText);
            } else {
                allowButton.setVisibility(View.VISIBLE);
                denyButton.setVisibility(View.VISIBLE);
                allowButton.setText(allowText);
                denyButton.setText(denyText);
            }

            // The default -1 leaves the layout colour; any value of zero or more applies the
            // background colour resource, which needs activity to be attached.
            if (allowTextColor >= 0) {
                allowButton.setTextColor(
                        ContextCompat.getColor(activity, R.color.background));
            }
        }

        allowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the dialog closes; with no listener the button only
                // closes it.
                if (allowListener != null)
                    allowListener.onAllowClick();
                dismiss();
            }
        });
        denyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The deny listener closes the dialog held by its host before this one closes
                if (denyListener instanceof DeleteImageDenyListener)
                    ((DeleteImageDenyListener) denyListener).documentUpload.customDialog.dismiss();
                dismiss();
            }
        });
        setCancelable(false);
        if (getDialog() != null) {
            // With touch-outside cancelling already off, this also blocks the back key, so only
            // the buttons close the dialog.
            getDialog().setCancelable(false);
        }
    }

    public interface btnAllowClick {
        void onAllowClick();
    }

    public interface btnDenyClick {
    }
}
