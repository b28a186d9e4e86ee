/*
 * Builds the review summary once, in onCreate, from the room detail JSON cached in SQLite, parsed
 * into RoomResult with Gson. It returns early and leaves the views as laid out when there is no
 * cached row, and shows only the no-reviews text when the count is empty or "0". Otherwise it
 * fills the count, the rating and the latest reviewer's name, date, text and picture.
 */
package com.telvovel.trioangle.travelling;

import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.model.roomModels.RoomResult;
import com.telvovel.trioangle.util.CommonMethods;
import com.telvovel.trioangle.util.SqLiteDb;

/**
 * Reviews of the room open in Room_details (room id in the "selectedroomid" preference): the
 * overall rating, the number of reviews and the latest review, read from the room detail answer
 * Room_details cached under "roomDetails" + room id.
 */
public class ReviewActivityHome extends BaseActivity {

    public ImageView closeButton, reviewerImage;
    public TextView reviewCountText, reviewerNameText, reviewDateText, reviewMessageText;
    public RatingBar ratingBar;
    public CommonMethods commonMethods;
    public LocalSharedPreferences localSharedPreferences;
    public SqLiteDb sqLiteDb;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_home);
        commonMethods = new CommonMethods();
        localSharedPreferences = new LocalSharedPreferences(this);
        sqLiteDb = new SqLiteDb(this);
        closeButton = findViewById(R.id.review_home_close);
        reviewCountText = findViewById(R.id.review_home_count);
        ratingBar = findViewById(R.id.review_home_rating);
        reviewerImage = findViewById(R.id.review_home_user_image);
        reviewerNameText = findViewById(R.id.review_home_user_name);
        reviewDateText = findViewById(R.id.review_home_date);
        reviewMessageText = findViewById(R.id.review_home_message);
        commonMethods.setupBackArrow(closeButton, this);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // A missing preference yields null, which the concatenation below turns into the text
        // "null" inside the lookup key.
        String roomId = localSharedPreferences.getPreferences().getString("selectedroomid", null);
        String json = null;
        // Only the first column of the first row is read, and the cursor is closed whether or not
        // a row came back.
        Cursor cursor = sqLiteDb.getData("roomDetails" + roomId);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                json = cursor.getString(0);
            }
            cursor.close();
        }
        if (json == null) {
            return;
        }
        RoomResult room = new Gson().fromJson(json, RoomResult.class);
        String count = room.getReviewCount();
        // Returning here skips the rating and reviewer fields, so they keep their layout defaults.
        if (TextUtils.isEmpty(count) || "0".equals(count)) {
            reviewCountText.setText(getResources().getString(R.string.review_none));
            return;
        }
        // The singular text is used only for the exact string "1": "1" gives "1 " plus
        // review_s_one, while "3" or "01" take review_s.
        reviewCountText.setText(count + " " + getResources().getString("1".equals(count) ? R.string.review_s_one : R.string.review_s));
        // parseFloat throws on a null or non-numeric rating; the exception is swallowed and the
        // bar keeps its current value.
        try {
            ratingBar.setRating(Float.parseFloat(room.getRatingValue()));
        } catch (Exception ignored) {
        }
        reviewerNameText.setText(room.getReviewUserName());
        reviewDateText.setText(room.getReviewDate());
        reviewMessageText.setText(room.getReviewMessage());
        Glide.with(getApplicationContext()).load(room.getReviewUserImage()).into(reviewerImage);
    }

    @Override
    public void onBackPressed() {
        finish();
        // Runs after finish so that closing the screen uses the right-slide animation.
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }
}
