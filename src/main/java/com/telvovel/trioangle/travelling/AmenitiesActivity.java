/*
 * Lists amenities built from two parallel string arrays passed in the intent extras, one holding
 * names and one holding images. Each index becomes one Telvovel_model. The models go into the list
 * that AmenitiesListAdapter already holds, and the adapter is notified once after the loop. The
 * TelvovelListView has pull-to-load-more turned off and its footer collapsed to zero height.
 * Tapping the root layout finishes the activity.
 */
package com.telvovel.trioangle.travelling;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.adapter.AmenitiesListAdapter;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent$AppComponentImpl;
import com.telvovel.trioangle.model.Telvovel_model;
import com.telvovel.trioangle.palette.ListView.TelvovelListView;
import com.telvovel.trioangle.palette.ListView.TelvovelListViewFooter;
import com.telvovel.trioangle.util.CommonMethods;

import java.util.ArrayList;
import java.util.List;

public class AmenitiesActivity extends BaseActivity implements TelvovelListView.IXListViewListener {
    public TelvovelListView amenitiesList;
    public AmenitiesListAdapter amenitiesAdapter;
    /**
     * This is the adapter's backing list. Rows exist only after they are added here and
     * notifyDataSetChanged is called.
     */
    public List<Telvovel_model> amenityModels = new ArrayList<>();
    /**
     * The rows of the list (the same list as amenityModels); TelvovelListView clears it on a pull
     * to refresh.
     */
    public List<Telvovel_model> itemList = amenityModels;
    /**
     * The amenities list view (the same view as amenitiesList), as TelvovelListView reaches it.
     */
    public TelvovelListView listView;
    public TextView closeView;
    /**
     * Names are read in parallel with amenityImages by index. There must be at least as many
     * images as names, or the loop throws ArrayIndexOutOfBoundsException; extra images are
     * ignored.
     */
    public String[] amenityNames;
    public String[] amenityImages;

    public static int counter;
    /**
     * How many pull-to-refresh gestures the amenities list has seen.
     */
    public static int refreshCount;
    public ArrayList<String> selectedAmenities = new ArrayList<>();

    public CommonMethods commonMethods;

    @BindView(R.id.mainLay)
    public RelativeLayout mainLay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amenities);

        // Binding must happen before mainLay is used further down, and it throws if the layout
        // lacks a view with that id.
        ButterKnife.bind(this, getWindow().getDecorView());

        DaggerAppComponent$AppComponentImpl appComponent = (DaggerAppComponent$AppComponentImpl) AppController.getAppComponent();

        commonMethods = appComponent.commonMethodsProvider.get();

        commonMethods = new CommonMethods();

        // The intent must carry both the "amenities" and "amenitiesimages" arrays, since both are
        // dereferenced without a check.
        Bundle bundle = getIntent().getExtras();

        amenityNames = bundle.getStringArray("amenities");
        amenityImages = bundle.getStringArray("amenitiesimages");

        amenitiesList = (TelvovelListView) findViewById(R.id.amenities_list);
        // Aliasing lets code that reaches the list through listView act on the same view.
        listView = amenitiesList;
        amenitiesAdapter = new AmenitiesListAdapter(this, amenityModels);
        amenitiesList.setAdapter(amenitiesAdapter);
        System.out.print("listView" + amenitiesList.getCount());

        amenitiesList.setItemsCanFocus(false);
        amenitiesList.setPullLoadEnable(false);   //auto loading trigger
        amenitiesList.setXListViewListener(this);
        // A cache colour hint of 0 is transparent, so the list keeps the background behind it
        // while scrolling.
        amenitiesList.setCacheColorHint(0);

        amenitiesList.setSmoothScrollbarEnabled(true);
        amenitiesList.setScrollingCacheEnabled(false);

        // Collapse the list footer
        TelvovelListViewFooter footer = amenitiesList.footer;
        // The cast assumes the footer content sits in a LinearLayout. A height of 0 leaves the
        // footer taking no space even though it stays attached.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) footer.contentView.getLayoutParams();
        layoutParams.height = 0;
        footer.contentView.setLayoutParams(layoutParams);

        for (int i = 0; i < amenityNames.length; i++) {
            Telvovel_model mTelvovelModel = new Telvovel_model();
            mTelvovelModel.setAmenities(amenityNames[i]);
            mTelvovelModel.setAmenities_image(amenityImages[i]);
            amenityModels.add(mTelvovelModel);
        }
        // A single notification after the loop redraws all rows at once rather than once per add.
        amenitiesAdapter.notifyDataSetChanged();

        closeView = (TextView) findViewById(R.id.amenities_close);
        commonMethods.setCloseView(closeView, this);

        mainLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }
}
