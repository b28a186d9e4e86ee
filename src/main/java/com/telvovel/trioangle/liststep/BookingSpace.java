/*
 * Lets the host choose between instant booking and request to book for the listing. onViewCreated
 * restores the stored choice and falls back to request to book. The public update methods change
 * bookingType and redraw the two check boxes, and a tap on the back image sends bookingType to the
 * server. The boxes are set only from bookingType in showBookingType, so that field alone holds
 * the choice. The reply comes through RequestCallback, and only a success stores the type and
 * closes the activity.
 */
package com.telvovel.trioangle.liststep;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.jatra.users.R;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.util.CommonMethods;
import com.telvovel.trioangle.util.RequestCallback;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Step 5 of StepActivity: how guests book the listing, instant book or request to book. The two
 * check boxes exclude each other; the title rows save the choice to the listing
 * (updateBookingType) and, once saved, as "listroombooktype" ("instant_book" / "request_to_book",
 * the value RoomDetailActivity shows), and close the step.
 */
public class BookingSpace extends Fragment implements ServiceListener {

    /**
     * Values sent to updateBookingType and kept under "listroombooktype".
     */
    public static final String INSTANT_BOOK = "instant_book";
    public static final String REQUEST_TO_BOOK = "request_to_book";

    public ApiService apiService;
    public CommonMethods commonMethods;
    public RelativeLayout bookTitle;
    public RelativeLayout bookTypeTitle;
    public RelativeLayout instantbookLay;
    public RelativeLayout requestBookLay;
    public ImageView bookTypeBack;
    public ImageView bookDotLoader;
    public CheckBox requestBookCheck;
    public CheckBox instantBookCheck;
    public EditText edt;
    public LocalSharedPreferences preferences;
    public Unbinder unbinder;
    /**
     * The current choice. It is set from preferences in onViewCreated; after that, the update
     * methods set it only to one of the two constants.
     */
    public String bookingType;

    /**
     * Public no-argument constructor that the framework uses when it recreates the fragment.
     */
    public BookingSpace() {
    }

    public BookingSpace(Bundle bundle) {
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_booking_space, container, false);
        apiService = AppController.getAppComponent().getApiService();
        commonMethods = AppController.getAppComponent().getCommonMethods();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        preferences = new LocalSharedPreferences(requireContext());
        // The loader stays hidden until a save starts.
        bookDotLoader.setVisibility(View.GONE);
        bookingType = preferences.getPreferences().getString("listroombooktype", null);
        // A stored choice that is null or empty counts as request to book; a listing saved without
        // a type shows the request box checked.
        if (bookingType == null || bookingType.isEmpty()) {
            bookingType = REQUEST_TO_BOOK;
        }
        showBookingType();
        // The back image doubles as the save action, so leaving the step sends the current choice.
        bookTypeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateBooking();
            }
        });
    }

    public void showBookingType() {
        // Any value other than "instant_book" counts as request to book, so exactly one box is
        // checked whatever bookingType holds.
        boolean instant = INSTANT_BOOK.equals(bookingType);
        instantBookCheck.setChecked(instant);
        requestBookCheck.setChecked(!instant);
    }

    /**
     * Saves the chosen booking type and closes the step.
     */
    public void updateBooking() {
        // The loader is shown for the request; both callbacks hide it.
        bookDotLoader.setVisibility(View.VISIBLE);
        // The token and room id are read from preferences at send time, not cached in fields.
        apiService.updateBookingType(preferences.getPreferences().getString("access_token", null),
                preferences.getPreferences().getString("selectedroomid", null), bookingType)
                .enqueue(new RequestCallback(this));
    }

    @Override
    public void onSuccess(JsonResponse jsonResponse, String data) {
        bookDotLoader.setVisibility(View.GONE);
        if (jsonResponse.isSuccess()) {
            // Stores the value the server accepted, so the next opening restores the same box.
            preferences.getPreferences().edit().putString("listroombooktype", bookingType).apply();
            // The activity may be gone by the time the reply arrives.
            if (getActivity() != null) getActivity().finish();
        } else if (!TextUtils.isEmpty(jsonResponse.getStatusMsg())) {
            // The server refused. Its message shows in a snackbar anchored to edt, and the step
            // stays open.
            StepActivity.Companion.snackBar(jsonResponse.getStatusMsg(), requireContext(), edt);
        }
    }

    @Override
    public void onFailure(JsonResponse jsonResponse, String data) {
        bookDotLoader.setVisibility(View.GONE);
        // The reply may be null here, so it is checked before its message is read.
        if (jsonResponse != null && !TextUtils.isEmpty(jsonResponse.getStatusMsg())) {
            StepActivity.Companion.snackBar(jsonResponse.getStatusMsg(), requireContext(), edt);
        }
    }

    /** Instant-book row. */
    public void updateInstant() {
        // Delegates to updateInstantBooking, so the row and the check box set the same state.
        updateInstantBooking();
    }

    /** Instant-book check box. */
    public void updateInstantBooking() {
        bookingType = INSTANT_BOOK;
        showBookingType();
    }

    /** Request-to-book row and check box. */
    public void updateRequestBooking() {
        bookingType = REQUEST_TO_BOOK;
        showBookingType();
    }

    /** Request-to-book row: shows the choice (again) after updateRequestBooking. */
    public void updateRequest() {
        // Does not change bookingType. If updateRequestBooking has not run, the type that is
        // current stays checked.
        showBookingType();
    }

    @Override
    public void onDestroyView() {
        // Unbinds before the superclass tears down the view; the null check covers a view that was
        // never bound.
        if (unbinder != null) unbinder.unbind();
        super.onDestroyView();
    }
}
