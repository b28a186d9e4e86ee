/*
 * The share screen is assembled entirely in onCreate. It fills the header from the two intent
 * extras, loading the image with Glide, then asks the PackageManager which activities accept a
 * plain-text ACTION_SEND. Each match becomes one Telvovel_model row, and the rows are handed to
 * ShareAdapter with the type "room". The close arrow and the system back both end in
 * onBackPressed, which finishes the screen with a right-slide transition.
 */
package com.telvovel.trioangle.travelling;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.adapter.host.ShareAdapter;
import com.telvovel.trioangle.model.Telvovel_model;
import com.telvovel.trioangle.util.CommonMethods;

import java.util.ArrayList;
import java.util.List;

/**
 * Shares the room open in Room_details: shows its cover image ("imagetoshare") and name
 * ("nametoshare") above the apps that can send text; ShareAdapter sends the room's link to the
 * tapped one.
 */
public class ShareActivity extends BaseActivity {

    public ImageView closeButton, roomImage;
    public TextView roomNameText;
    public RecyclerView shareList;
    public ShareAdapter shareAdapter;
    /**
     * Filled once in onCreate and passed by reference to ShareAdapter, so rows appear in the order
     * the PackageManager returned them.
     */
    public List<Telvovel_model> shareItems = new ArrayList<>();
    public CommonMethods commonMethods;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        commonMethods = new CommonMethods();
        closeButton = findViewById(R.id.share_close);
        roomImage = findViewById(R.id.share_room_image);
        roomNameText = findViewById(R.id.share_room_name);
        shareList = findViewById(R.id.rv_share);
        commonMethods.setupBackArrow(closeButton, this);

        roomNameText.setText(getIntent().getStringExtra("nametoshare"));
        // Glide is bound to the application context here, so the load is not tied to this
        // activity's lifecycle.
        Glide.with(getApplicationContext()).load(getIntent().getStringExtra("imagetoshare")).into(roomImage);

        PackageManager packageManager = getPackageManager();
        // This intent is never started. It only serves as the pattern for queryIntentActivities,
        // and the "text/plain" type limits the result to apps that take shareable text.
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // Passing flags 0 applies no extra filter such as MATCH_DEFAULT_ONLY. If no app matches,
        // the list stays empty and the screen shows only the room header.
        for (ResolveInfo info : packageManager.queryIntentActivities(sendIntent, 0)) {
            Telvovel_model item = new Telvovel_model();
            item.setShareName(String.valueOf(info.loadLabel(packageManager)));
            item.setShareIcon(info.loadIcon(packageManager));
            // The ResolveInfo itself is kept on the row, not just its label and icon, so the
            // adapter can address that specific app when it is tapped.
            item.setShareItem(info);
            shareItems.add(item);
        }
        // The "room" string tells ShareAdapter which kind of content is being shared.
        shareAdapter = new ShareAdapter(this, shareItems, "room");
        shareList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        shareList.setAdapter(shareAdapter);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
        // overridePendingTransition must come right after finish() to replace the default exit
        // animation.
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }
}
