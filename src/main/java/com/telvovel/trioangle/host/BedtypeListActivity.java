/*
 * Shows the bed list passed in the intent in a vertical RecyclerView through BedtypeAdapter, under
 * the passed title. The view binding made in onCreate is released in onDestroy.
 */
package com.telvovel.trioangle.host;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.adapter.BedtypeAdapter;
import com.telvovel.trioangle.model.homeModels.BedRoomBed;

import java.util.ArrayList;

/**
 * All the beds of one bedroom of a room page ("+N" on a sleeping-arrangement card): the title
 * comes in "bedtypetitle", the beds in "bedtypelist". The close icon goes back.
 */
public class BedtypeListActivity extends BaseActivity {

    public RecyclerView rvBedroomList;
    public TextView tvBedroom;
    public BedtypeAdapter bedtypeAdapter;
    /**
     * Stays empty when the extra is missing or not an ArrayList, so the adapter then shows no
     * rows.
     */
    public ArrayList<BedRoomBed> beds = new ArrayList<>();
    private BedtypeListActivity_ViewBinding binding;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bedtype_list);
        // tvBedroom and rvBedroomList are not assigned anywhere else in this class, so the binding
        // is created before they are used below.
        binding = new BedtypeListActivity_ViewBinding(this, getWindow().getDecorView());
        Object list = getIntent().getSerializableExtra("bedtypelist");
        // A missing extra fails the instanceof check; the element type is not checked, hence the
        // unchecked cast.
        if (list instanceof ArrayList) {
            beds = (ArrayList<BedRoomBed>) list;
        }
        String title = getIntent().getStringExtra("bedtypetitle");
        // A missing title shows an empty header.
        tvBedroom.setText(title != null ? title : "");
        bedtypeAdapter = new BedtypeAdapter(this, this, beds);
        rvBedroomList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvBedroomList.setAdapter(bedtypeAdapter);
    }

    @Override
    public void onDestroy() {
        if (binding != null) {
            binding.unbind();
            // Clearing the reference keeps a later onDestroy from unbinding twice.
            binding = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
