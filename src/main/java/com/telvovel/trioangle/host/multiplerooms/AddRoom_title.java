/*
 * Lets a host name a new sub room and moves on to its detail screen once the server has created
 * it. Setup reads the saved token and selected room id from shared preferences, and a TextWatcher
 * enables submit only while the title field holds text. Submit posts token, room id and title
 * through apiService.addSubRoomtitle, with this activity handed to RequestCallback as the
 * ServiceListener that gets the reply. A status code of "1" stores the new sub room id and title,
 * resets the sub room detail keys and opens RoomDetailActivity, while any other outcome shows a
 * message anchored on the title field.
 */
package com.telvovel.trioangle.host.multiplerooms;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.BaseActivity;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.Dialog_loading;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent;
import com.telvovel.trioangle.helper.CustomDialog;
import com.telvovel.trioangle.helper.RunTimePermission;
import com.telvovel.trioangle.host.multiplerooms.models.SubRoomModel;
import com.telvovel.trioangle.host.multiplerooms.rooms.RoomDetailActivity;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.util.CommonMethods;
import com.telvovel.trioangle.util.RequestCallback;

import java.util.HashMap;

public class AddRoom_title extends BaseActivity implements com.telvovel.trioangle.interfaces.ServiceListener,View.OnClickListener{


    /**
     * Set by AddRoom_title_MembersInjector inside initializeInjector; addroom relies on it being
     * non-null.
     */
    public ApiService apiService;
    @BindView(R.id.subRoom_back)
    public ImageView subRoom_back;
    @BindView(R.id.subRoom_submit)
    public Button submitBtn;
    @BindView(R.id.subRoom_cancel)
    public Button cancelBtn;
    @BindView(R.id.addtitle_edt)
    public EditText title_Edt;
    public RunTimePermission runTimePermission;
    public CustomDialog customDialog;
    /**
     * Injected in the same way and used by onSuccessRes to parse the raw reply string.
     */
    public Gson gson;
    public CommonMethods commonMethods;
    public Dialog_loading mydialog;
    public SubRoomModel subRoomModel;
    public boolean isInternetAvailable;
    public Handler handler;
    public String title;
    public Context context;
    /**
     * userid holds whatever is stored under "access_token" and is sent as the "token" parameter,
     * while roomid comes from "selectedroomid"; either is null when its key is absent.
     */
    public String roomid,userid,CategoryClicks,LastPage;
    public Intent i;
    public LocalSharedPreferences localSharedPreferences;

    /**
     * Class name
     */
    private static final String TAG = "##AddRoom_title";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before any view or click handler exists, so apiService and gson are ready
        // before a submit or a reply can need them.
        initializeInjector();
        setContentView(R.layout.activity_add_room_title);
        // ButterKnife locates AddRoom_title_ViewBinding for this class and fills the four bound
        // view fields from the decor view, failing if the layout lacks any of those ids.
        ButterKnife.bind(this, getWindow().getDecorView());
        localSharedPreferences = new LocalSharedPreferences(this);
        i = getIntent();
        CategoryClicks = i.getStringExtra("CategoryClicks");
        LastPage = i.getStringExtra("lastPage");
        Log.d(TAG, "onCreate: CategoryClicks =" + CategoryClicks + " | LastPage =" + LastPage);
        context = getApplicationContext();
        // From here on commonMethods is this new instance, not the one set in initializeInjector.
        commonMethods = new CommonMethods();
        mydialog = new Dialog_loading(this);
        // The loading dialog cannot be dismissed by the user, so it stays up until onSuccess,
        // onFailure or onSuccessRes dismisses it.
        mydialog.setCancelable(false);
        mydialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        initViews();
    }

    /*---- initializeInjector()------ To Inject the componet from Dagger ------ */
    private void initializeInjector() {
        // The cast gives access to the component's provider fields, which are read one by one and
        // passed to the injector's static setters.
        DaggerAppComponent.AppComponentImpl appComponent = (DaggerAppComponent.AppComponentImpl) AppController.getAppComponent();
        AddRoom_title_MembersInjector.injectApiService(this, appComponent.apiServiceProvider.get());
        AddRoom_title_MembersInjector.injectCommonMethods(this, appComponent.commonMethodsProvider.get());
        AddRoom_title_MembersInjector.injectRunTimePermission(this, appComponent.runTimePermissionProvider.get());
        AddRoom_title_MembersInjector.injectCustomDialog(this, appComponent.customDialogProvider.get());
        AddRoom_title_MembersInjector.injectGson(this, appComponent.gsonProvider.get());
    }

    /*---- initViews()------ Id fetching ------ */
    private void initViews()
    {
        submitBtn=(Button)findViewById(R.id.subRoom_submit);
        cancelBtn=(Button)findViewById(R.id.subRoom_cancel);
        title_Edt=(EditText)findViewById(R.id.addtitle_edt);
        subRoom_back=(ImageView)findViewById(R.id.subRoom_back);
        commonMethods.setupBackButton(subRoom_back, this);
        SharedPreferences sharedPreferences=localSharedPreferences.getPreferences();
        // The stored values are read once here, so a token or room change made while this screen
        // is open is not picked up.
        userid=sharedPreferences.getString("access_token", null);
        roomid=sharedPreferences.getString("selectedroomid", null);
        title_Edt.addTextChangedListener(this.textWatcher);
        submitBtn.setOnClickListener(this);
        // A View keeps a single OnClickListener, so this replaces any click listener set on
        // subRoom_back before it, and taps on it reach onClick.
        subRoom_back.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);

    }

    /*---- TextWatcher()------ to validate TextBox ------ */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // The text is read from the EditText itself and kept in title, which addroom sends and
            // onSuccessRes saves. For example, typing "A" enables submit at full opacity, and
            // deleting it back to "" disables submit and dims it to alpha 0.5.
            title = title_Edt.getText().toString();
            if (!(title.isEmpty()) && title.length()>=1) {
                submitBtn.setEnabled(true);
                submitBtn.setAlpha(1);
            } else {
                submitBtn.setEnabled(false);
                submitBtn.setAlpha((float) 0.5);
            }
        }
        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen returns to the foreground, the extras are reread from the intent
        // that started it.
        i = getIntent();
        CategoryClicks = i.getStringExtra("CategoryClicks");
        LastPage = i.getStringExtra("lastPage");
        Log.d(TAG, "onCreate: CategoryClicks =" + CategoryClicks + " | LastPage =" + LastPage);
    }

    @Override
    public void onFailure(JsonResponse jsonResponse, String apiName) {
        // Covers a request that did not complete, such as a network error. The user only ever sees
        // the generic server error text here.
        if(mydialog.isShowing())
            mydialog.dismiss();
        commonMethods.showMessage( getResources().getString(R.string.internal_server_error),"", false, 2, title_Edt,getResources(),AddRoom_title.this);
    }

    @Override
    public void onSuccess(JsonResponse jsonResponse, String apiName) {
        if(mydialog.isShowing())
            mydialog.dismiss();
        // When the reply is not a success and carries no status message, nothing is shown; the
        // dialog is simply closed.
        if (jsonResponse.isSuccess())
            onSuccessRes(jsonResponse);
        else if (!TextUtils.isEmpty(jsonResponse.getStatusMsg()))
            commonMethods.showMessage( jsonResponse.getStatusMsg(),"", false, 2, title_Edt,getResources(),AddRoom_title.this);

    }

    /*---- onSuccessRes()------ to call when success event ------ */
    public void onSuccessRes(JsonResponse jsonResponse) {
        // The raw response string is parsed into a local SubRoomModel, separate from the
        // subRoomModel field.
        SubRoomModel subRoomModel = gson.fromJson(jsonResponse.getStrResponse(), SubRoomModel.class);
        if(mydialog.isShowing())
            mydialog.dismiss();
        // The price keys are cleared before the status code is checked, so they are emptied even
        // when creation is refused.
        savePreferenceString( localSharedPreferences,"ListSubRoomPrice","");
        SharedPreferences.Editor sub_room_editor = localSharedPreferences.getPreferences().edit();
        sub_room_editor.putString("sub_room_price", "");
        sub_room_editor.apply();
        // Only the string "1" counts as created; any other code falls through to the message
        // branch.
        if (subRoomModel.getStatusCode().equals("1")) {
            String subroom_id = subRoomModel.getSubRoomId();
            // The id and title are saved under two key names each, because other screens read the
            // sub room under different keys.
            savePreferenceString( localSharedPreferences,"SubRoomId",subroom_id);
            savePreferenceString( localSharedPreferences,"sub_room_id",subroom_id);
            savePreferenceString( localSharedPreferences,"ListSubRoomTitle", title);
            savePreferenceString( localSharedPreferences,"sub_room_name",title);
            savePreferenceString( localSharedPreferences,"ListSubRoomSummary","");
            savePreferenceString( localSharedPreferences,"sub_room_summary","");
            savePreferenceString( localSharedPreferences,"sub_room_image","");
            // Image lists are reset to an empty JSON array and counts to "0", so the new sub room
            // starts with no photos or text left over from an earlier one.
            savePreferenceString( localSharedPreferences,"ListSubRoomImageId","[]");
            savePreferenceString( localSharedPreferences,"ListSubRoomImage","[]");
            savePreferenceString( localSharedPreferences,"ListSubRoomImageCount","0");
            savePreferenceString( localSharedPreferences,"sub_room_image_count","0");
            savePreferenceString( localSharedPreferences,"spacemsg","");
            savePreferenceString( localSharedPreferences,"guestmsg","");
            savePreferenceString( localSharedPreferences,"guestinteractionmsg","");
            savePreferenceString( localSharedPreferences,"overviewmsg","");
            savePreferenceString( localSharedPreferences,"gettingarroundmsg","");
            savePreferenceString( localSharedPreferences,"otherthings","");
            savePreferenceString( localSharedPreferences,"housemsg","");
            savePreferenceString( localSharedPreferences,"listisenable","");
            // The currency code is also copied to "roomcurrencycode" just below, so both the
            // multi-currency keys and the room currency key follow this reply.
            savePreferenceString(localSharedPreferences, "MULTI_CURENCY_CODE",subRoomModel.getUserCurrency());
            savePreferenceString(localSharedPreferences, "MULTI_CURENCY_SYMBOL",subRoomModel.getUserCurrencySymbol());
            SharedPreferences.Editor currency_editor = localSharedPreferences.getPreferences().edit();
            currency_editor.putString("roomcurrencycode", subRoomModel.getUserCurrency());
            currency_editor.apply();
            Log.d("SUBROOMID",subroom_id);
            Intent user_profile=new Intent(AddRoom_title.this,RoomDetailActivity.class);
            // This builds a slide-in transition bundle for the detail screen.
            Bundle mBundle=ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.trans_left_in,
                    R.anim.trans_left_out).toBundle();
            user_profile.putExtra("from", "newlist");
            user_profile.putExtra("lastPage", "AddRoom_title");
            // The same origin values go both into the intent extras and into preferences, so the
            // detail screen can read them either way.
            savePreferenceString( localSharedPreferences,"GET_LastPage","AddRoom_title");
            savePreferenceString( localSharedPreferences,"CategoryClicks","AddRoomOption");
            savePreferenceString( localSharedPreferences,"ClickOnBackpress","AddRoom_title");
            user_profile.putExtra("CategoryClicks", "AddRoomOption");
            startActivity(user_profile, mBundle);
            // Closing this screen means back navigation from the detail screen does not return to
            // the title form.
            finish();
        } else {
            // On refusal the server's message is preferred; the generic error is used only when
            // that message is empty or null.
            if(!TextUtils.isEmpty(subRoomModel.getSuccessMessage())){
                commonMethods.showMessage( subRoomModel.getSuccessMessage(),"", false, 2, title_Edt,getResources(),AddRoom_title.this);
            }
            else
                commonMethods.showMessage( getResources().getString(R.string.internal_server_error),"", false, 2, title_Edt,getResources(),AddRoom_title.this);
        }
    }

    /*---- savePreferenceString()------ stores a string value in the shared preferences ------ */
    private static void savePreferenceString(LocalSharedPreferences preferences, String key, String value) {
        // Each call makes and applies its own editor. apply updates the in-memory preferences at
        // once, so reads made right after see the new value even before the disk write ends.
        SharedPreferences.Editor editor = preferences.getPreferences().edit();
        editor.putString(key, value);
        editor.apply();
    }

    /*---- addroom()------ to call add sub room api using retofit ------ */
    private void addroom() {
        // show is called only when the dialog is hidden, so a repeated submit does not reopen it.
        if(!mydialog.isShowing())
            mydialog.show();
        /*===Api calling to add sub room=== */
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", userid);
        params.put("room_id", roomid);
        // title is the last text seen by the watcher and stays null if the field was never edited.
        params.put("sub_title", title);

        // The call is asynchronous; this method returns at once and the reply arrives through the
        // RequestCallback wrapping this activity.
        apiService.addSubRoomtitle(params).enqueue(new RequestCallback(this));
    }



    @Override
    public void onClick(View view) {

        // Submit sends the request, while cancel and back both leave through onBackPressed.
        if(view.getId()==R.id.subRoom_submit)
        {
            addroom();
        }
        else if(view.getId()==R.id.subRoom_cancel || view.getId()==R.id.subRoom_back)
        {
            onBackPressed();
        }

    }
}
