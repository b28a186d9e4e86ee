/*
 * Shows the country codes passed in by the launching screen in a vertical RecyclerView, using
 * Mobilecountrylistadapter with this activity as its Countrycodeclick listener. The screen closes
 * when the close icon is tapped.
 */
package com.telvovel.trioangle;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jatra.users.R;
import com.telvovel.trioangle.adapter.Mobilecountrylistadapter;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.interfaces.Countrycodeclick;
import com.telvovel.trioangle.model.countrycodedata;

import java.util.ArrayList;

public class mobilecountrycodepage extends BaseActivity implements Countrycodeclick {


    public RecyclerView countryCodeRecyclerView;
    public Mobilecountrylistadapter countryCodeAdapter;
    public RecyclerView.LayoutManager layoutManager;
    public LocalSharedPreferences localPreferences;
    public ArrayList<countrycodedata> countryCodes = new ArrayList<>();
    public ImageView closeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mobilecountrycodepage);

        countryCodeRecyclerView = (RecyclerView) findViewById(R.id.countrycoderecy);
        localPreferences = new LocalSharedPreferences(this);
        closeButton = findViewById(R.id.home_closecount);
        TextView lltSignup = findViewById(R.id.tv_create_account);
        RelativeLayout rltHeader = findViewById(R.id.rltHeader);

        // The caller must put an ArrayList of countrycodedata under "countrycodes". Without that
        // extra, getSerializableExtra returns null and the size check below throws.
        countryCodes = (ArrayList<countrycodedata>) getIntent().getSerializableExtra("countrycodes");
        String languageCode = localPreferences.getPreferences().getString("languageCode", null);
        // An empty list leaves the RecyclerView with no layout manager or adapter, so nothing is
        // drawn.
        if (countryCodes.size() > 0) {
            // 1 is LinearLayoutManager's vertical orientation, and false keeps the first item at
            // the top.
            layoutManager = new LinearLayoutManager(this, 1, false);
            countryCodeAdapter = new Mobilecountrylistadapter(mobilecountrycodepage.this, countryCodes, this);
            countryCodeRecyclerView.setLayoutManager(layoutManager);
            countryCodeRecyclerView.setAdapter(countryCodeAdapter);
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing returns to the previous screen without setting a result.
                finish();
            }
        });

    }
}
