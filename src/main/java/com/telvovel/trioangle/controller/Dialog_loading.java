/*
 * Dialog that, on creation, shows the loading_anim_dialog layout and has Glide load the
 * jatra_loader drawable into its image view.
 */
package com.telvovel.trioangle.controller;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jatra.users.R;

public class Dialog_loading extends Dialog {

    public Context context;
    public Dialog_loading(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_anim_dialog);
        // findViewById only finds the view after setContentView, so this order is required.
        ImageView loadinggifImageView = findViewById(R.id.loadinggifImageView);

        Glide.with(context).load(R.drawable.jatra_loader).into(loadinggifImageView);

    }
}
