/*
 * Shows the rooms of a host's listing from JSON listing data saved in shared preferences, and
 * sends the host either to add a room or to the listing's property-name step. onCreate binds
 * views, injects services through the members injector's static methods and sets layout direction
 * from the stored language code. It then reads the navigation flags (OPT, OPT1, GET_LastPage,
 * CategoryClicks) and only after that calls initRecyclerViews, which needs both gson and those
 * flags. Each way out of the screen writes flags back into the same preferences, so the next
 * screen and later visits to this one act on them.
 */
package com.telvovel.trioangle.host.multiplerooms.rooms;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent$AppComponentImpl;
import com.telvovel.trioangle.host.LYS_Home;
import com.telvovel.trioangle.host.multiplerooms.AddRoom_title;
import com.telvovel.trioangle.host.multiplerooms.adapter.MultipleRoomAdapter;
import com.telvovel.trioangle.host.multiplerooms.adapter.SubRoomAdapter;
import com.telvovel.trioangle.host.multiplerooms.models.MultiRoomModel;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.model.host.MutliRoomListModel;
import com.telvovel.trioangle.model.list.ListData;
import com.telvovel.trioangle.util.CommonMethods;

import app.prefs.CommonUtils;

import java.util.ArrayList;

public class SelectRoomActivity extends BaseActivity {

    private static final String TAG = "##SelectRoomActivity";
    @BindView(R.id.select_room_back)
    public ImageView select_room_back;

    @BindView(R.id.im_next_property_name)
    public ImageView im_next_property_name;

    @BindView(R.id.bt_add_room)
    public Button bt_add_room;

    @BindView(R.id.rv_rooms_show)
    public RecyclerView rv_rooms_show;

    @BindView(R.id.select_room_back_lay)
    public RelativeLayout select_room_back_lay;

    public ApiService apiService;

    public Gson gson;

    public CommonMethods commonMethods;

    @BindView(R.id.CL_Property_Parent)
    public ConstraintLayout CL_Property_Parent;

    @BindView(R.id.select_room_lay)
    public RelativeLayout select_room_lay;

    public LocalSharedPreferences localSharedPreferences;

    public SubRoomAdapter subRoomAdapter;

    /**
     * Rooms shown by the adapter; filled once, in initRecyclerViews, and not reloaded on resume.
     */
    public ArrayList<MutliRoomListModel> multiRoomList = new ArrayList<>();

    public String is_multiple = "";

    private String CategoryClicks = "";
    private String LastPage = "";

    public MultiRoomModel multiRoomModel;
    public MultipleRoomAdapter multipleRoomAdapter;

    @BindView(R.id.tv_property_name)
    public TextView tv_property_name;

    /**
     * Flags read from the OPT and OPT1 preferences; only the exact string "1" changes which saved
     * JSON initRecyclerViews reads.
     */
    public String Opt = "";
    public String Opt1 = "";
    public String istData1;
    public String propertyTitle = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_room);
        // View fields stay null until this bind, so it must come before the layout-direction and
        // adapter code below.
        ButterKnife.bind(this, getWindow().getDecorView());
        // Inject dependencies from the application component
        DaggerAppComponent$AppComponentImpl appComponent = (DaggerAppComponent$AppComponentImpl) AppController.getAppComponent();
        // gson must be set here, before initRecyclerViews parses the saved listing with it.
        SelectRoomActivity_MembersInjector.injectApiService(this, appComponent.apiServiceProvider.get());
        SelectRoomActivity_MembersInjector.injectCommonMethods(this, appComponent.commonMethodsProvider.get());
        SelectRoomActivity_MembersInjector.injectGson(this, appComponent.gsonProvider.get());
        commonMethods = new CommonMethods();
        localSharedPreferences = new LocalSharedPreferences(this);
        String languageCode = localSharedPreferences.getPreferences().getString("languageCode", null);
        commonMethods.setArrowDirection(select_room_back, this);
        commonMethods.setArrowDirection(im_next_property_name, this);

        // A missing language code also takes this branch, because "ar".equals(null) is false; 0 is
        // left-to-right and 1 is right-to-left in View's layout-direction constants.
        if (!"ar".equals(languageCode)) {
            select_room_lay.setLayoutDirection(0);
            CL_Property_Parent.setLayoutDirection(0);
            rv_rooms_show.setLayoutDirection(0);
        } else {
            select_room_lay.setLayoutDirection(1);
            CL_Property_Parent.setLayoutDirection(1);
            rv_rooms_show.setLayoutDirection(1);
        }

        // This listener replaces the debouncing one ButterKnife attached during bind, so taps
        // reach addRoom through this plain listener.
        bt_add_room = findViewById(R.id.bt_add_room);
        bt_add_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addRoom();

            }
        });

        is_multiple = localSharedPreferences.getPreferences().getString("ISMULTIPLE", null);
        LastPage = localSharedPreferences.getPreferences().getString("GET_LastPage", null);
        CategoryClicks = localSharedPreferences.getPreferences().getString("CategoryClicks", null);
        CommonUtils.appendAndLog(CommonUtils.newStringBuilder("onCreate: CategoryClicks = ").append(CategoryClicks).append("  LastPage ="), LastPage, TAG);

        Opt = localSharedPreferences.getPreferences().getString("OPT", null);

        Opt1 = localSharedPreferences.getPreferences().getString("OPT1", null);

        // Runs after Opt and Opt1 are read, because it branches on their values.
        initRecyclerViews();

        propertyTitle = localSharedPreferences.getPreferences().getString("listroomtitle", null);

        tv_property_name.setText(propertyTitle);
    }

    // Fills the room list from the saved listing data
    private void initRecyclerViews() {
        // Picks the JSON source from the flags. With OPT1 "1" it reads "listdata" and copies it to
        // "List5". With OPT "1" and any other OPT1 it reads the "List5" copy. Otherwise it reads
        // "listdata". For example, after onBackPressed has stored OPT1 as "OPT1" and OPT is "1",
        // the second branch shows the "List5" snapshot. In every branch rooms are added only when
        // the parsed list is non-empty, so an empty list leaves an empty screen.
        ListData list;
        String istData = localSharedPreferences.getPreferences().getString("listdata", null);

        if (Opt1.equals("1")) {
            istData1 = localSharedPreferences.getPreferences().getString("listdata", null);
            // Keeps a snapshot under "List5" so a later visit that takes the second branch can
            // rebuild the same list.
            CommonUtils.savePreferenceString(localSharedPreferences, "List5", istData1);
            list = gson.fromJson(istData, ListData.class);
            if (list.getMutliRoomListModels() != null && list.getMutliRoomListModels().size() > 0) {
                multiRoomList.addAll(list.getMutliRoomListModels());
            }
            subRoomAdapter = new SubRoomAdapter(SelectRoomActivity.this, multiRoomList);

            // Orientation 1 is RecyclerView's vertical constant; setOrientation repeats what the
            // constructor already set.
            LinearLayoutManager linearLayoutManager =
                    new LinearLayoutManager(SelectRoomActivity.this, 1, false);
            linearLayoutManager.setOrientation(1);
            rv_rooms_show.setLayoutManager(linearLayoutManager);
            // Tells RecyclerView that its own size does not change with the adapter's contents, so
            // item changes do not force a re-layout of the list view itself.
            rv_rooms_show.setHasFixedSize(true);
            rv_rooms_show.setAdapter(subRoomAdapter);

        } else if (Opt.equals("1") && !Opt1.equals("1")) {
            istData1 = localSharedPreferences.getPreferences().getString("List5", null);
            list = gson.fromJson(istData1, ListData.class);
            if (list.getMutliRoomListModels() != null && list.getMutliRoomListModels().size() > 0) {
                multiRoomList.addAll(list.getMutliRoomListModels());
            }
            subRoomAdapter = new SubRoomAdapter(SelectRoomActivity.this, multiRoomList);

            LinearLayoutManager linearLayoutManager =
                    new LinearLayoutManager(SelectRoomActivity.this, 1, false);
            linearLayoutManager.setOrientation(1);
            rv_rooms_show.setLayoutManager(linearLayoutManager);
            rv_rooms_show.setHasFixedSize(true);
            rv_rooms_show.setAdapter(subRoomAdapter);

        } else {
            list = gson.fromJson(istData, ListData.class);
            if (list.getMutliRoomListModels() != null && list.getMutliRoomListModels().size() > 0) {
                multiRoomList.addAll(list.getMutliRoomListModels());
            }

            subRoomAdapter = new SubRoomAdapter(SelectRoomActivity.this, multiRoomList);

            LinearLayoutManager linearLayoutManager =
                    new LinearLayoutManager(SelectRoomActivity.this, 1, false);
            linearLayoutManager.setOrientation(1);
            rv_rooms_show.setLayoutManager(linearLayoutManager);
            rv_rooms_show.setHasFixedSize(true);
            rv_rooms_show.setAdapter(subRoomAdapter);
        }

    }

    @Override
    public void onBackPressed() {
        CommonUtils.savePreferenceString(localSharedPreferences, "GET_LastPage", "LYS_Home");
        CommonUtils.savePreferenceString(localSharedPreferences, "CategoryClicks", "AddRoomOption");
        CommonUtils.savePreferenceString(localSharedPreferences, "OPT1", "OPT1");
        CommonUtils.savePreferenceString(localSharedPreferences, "OPT2", "1");

        super.onBackPressed();
    }

    @OnClick(R.id.im_next_property_name)
    public void propertyNameClick() {
        ActivityOptions options
                = ActivityOptions.makeCustomAnimation(getApplicationContext(),
                R.anim.trans_left_in,
                R.anim.trans_left_out);

        Intent intent = new Intent(SelectRoomActivity.this, LYS_Home.class);
        intent.putExtra("from", "newlist");
        intent.putExtra("lastPage", "SelectRoomActivity");
        intent.putExtra("CategoryClicks", "PropertyName");
        CommonUtils.savePreferenceString(localSharedPreferences, "GET_LastPage", "SelectRoomActivity");
        CommonUtils.savePreferenceString(localSharedPreferences, "CategoryClicks", "PropertyName");
        startActivity(intent, options.toBundle());
        finish();
    }

    @OnClick(R.id.select_room_back_lay)
    public void roomBackPress() {
        onBackPressed();
    }

    @OnClick(R.id.bt_add_room)
    public void addRoom() {
        ActivityOptions options
                = ActivityOptions.makeCustomAnimation(getApplicationContext(),
                R.anim.trans_left_in,
                R.anim.trans_left_out);

        Intent intent = new Intent(SelectRoomActivity.this, AddRoom_title.class);
        intent.putExtra("from", "newlist");
        intent.putExtra("lastPage", "SelectRoomActivity");
        intent.putExtra("CategoryClicks", "AddRoomOption");
        startActivity(intent, options.toBundle());
    }

    @Override
    public void onResume() {
        super.onResume();
        LastPage = localSharedPreferences.getPreferences().getString("GET_LastPage", null);
        CategoryClicks = localSharedPreferences.getPreferences().getString("CategoryClicks", null);
        Opt = localSharedPreferences.getPreferences().getString("OPT", null);
    }
}
