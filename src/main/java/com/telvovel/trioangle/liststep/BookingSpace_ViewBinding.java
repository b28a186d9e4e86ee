/*
 * Binds the booking-type screen's views from an inflated layout into a BookingSpace instance and
 * routes their clicks to its update methods. The constructor looks up each view by id, casts it to
 * the declared widget type and stores it on the target, then attaches debouncing click listeners.
 * It keeps its own reference to every view that got a listener. unbind may be called once, after
 * the constructor, and reverses both steps: it nulls the target's view fields and detaches each
 * listener so the views no longer call into the target.
 */
package com.telvovel.trioangle.liststep;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jatra.users.R;

public final class BookingSpace_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private BookingSpace target;
    /**
     * These six views carry click listeners. The binding holds them separately because unbind
     * clears the target's fields before it detaches the listeners.
     */
    private View bookTitleView;
    private View bookTypeTitleView;
    private View instantbookLayView;
    private View requestBookLayView;
    private View requestBookCheckView;
    private View instantBookCheckView;

    public BookingSpace_ViewBinding(BookingSpace target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException naming the quoted field and method if the
        // layout lacks this id, and castView throws if the view is not a RelativeLayout, so a
        // layout mismatch fails here rather than later on a null field.
        target.bookTitle = Utils.castView(Utils.findRequiredView(source, R.id.book_title, "field 'bookTitle' and method 'updateBooking'"), R.id.book_title, "field 'bookTitle'", RelativeLayout.class);
        bookTitleView = target.bookTitle;
        // ButterKnife's DebouncingOnClickListener ignores repeat clicks in quick succession, so a
        // burst of taps calls updateBooking once.
        target.bookTitle.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.updateBooking();
            }
        });
        // Both title views route to the same updateBooking handler.
        target.bookTypeTitle = Utils.castView(Utils.findRequiredView(source, R.id.booktype_title, "field 'bookTypeTitle' and method 'updateBooking'"), R.id.booktype_title, "field 'bookTypeTitle'", RelativeLayout.class);
        bookTypeTitleView = target.bookTypeTitle;
        target.bookTypeTitle.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.updateBooking();
            }
        });
        target.instantbookLay = Utils.castView(Utils.findRequiredView(source, R.id.instantbook_lay, "field 'instantbookLay' and method 'updateInstant'"), R.id.instantbook_lay, "field 'instantbookLay'", RelativeLayout.class);
        instantbookLayView = target.instantbookLay;
        target.instantbookLay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.updateInstant();
            }
        });
        target.requestBookLay = Utils.castView(Utils.findRequiredView(source, R.id.requestbook_lay, "field 'requestBookLay', method 'updateRequestBooking', and method 'updateRequest'"), R.id.requestbook_lay, "field 'requestBookLay'", RelativeLayout.class);
        requestBookLayView = target.requestBookLay;
        // One click runs updateRequestBooking and then updateRequest, in that order; the request
        // check box below runs only the first.
        target.requestBookLay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.updateRequestBooking();
                target.updateRequest();
            }
        });
        // bookTypeBack, edt and bookDotLoader get no listener, so they are not tracked for unbind.
        target.bookTypeBack = Utils.castView(Utils.findRequiredView(source, R.id.booktype_back, "field 'bookTypeBack'"), R.id.booktype_back, "field 'bookTypeBack'", ImageView.class);
        target.requestBookCheck = Utils.castView(Utils.findRequiredView(source, R.id.requestbook_check, "field 'requestBookCheck' and method 'updateRequestBooking'"), R.id.requestbook_check, "field 'requestBookCheck'", CheckBox.class);
        requestBookCheckView = target.requestBookCheck;
        target.requestBookCheck.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.updateRequestBooking();
            }
        });
        target.instantBookCheck = Utils.castView(Utils.findRequiredView(source, R.id.instantbook_check, "field 'instantBookCheck' and method 'updateInstantBooking'"), R.id.instantbook_check, "field 'instantBookCheck'", CheckBox.class);
        instantBookCheckView = target.instantBookCheck;
        target.instantBookCheck.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.updateInstantBooking();
            }
        });
        target.edt = Utils.castView(Utils.findRequiredView(source, R.id.edt, "field 'edt'"), R.id.edt, "field 'edt'", EditText.class);
        target.bookDotLoader = Utils.castView(Utils.findRequiredView(source, R.id.book_dot_loader, "field 'bookDotLoader'"), R.id.book_dot_loader, "field 'bookDotLoader'", ImageView.class);
    }

    @Override
    public void unbind() {
        BookingSpace target = this.target;
        // A second call finds target null and throws instead of touching fields that are already
        // cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.bookTitle = null;
            target.bookTypeTitle = null;
            target.instantbookLay = null;
            target.requestBookLay = null;
            target.bookTypeBack = null;
            target.requestBookCheck = null;
            target.instantBookCheck = null;
            target.edt = null;
            target.bookDotLoader = null;
            // Detaching goes through the binding's own view references, since the target fields
            // were nulled above.
            bookTitleView.setOnClickListener(null);
            bookTitleView = null;
            bookTypeTitleView.setOnClickListener(null);
            bookTypeTitleView = null;
            instantbookLayView.setOnClickListener(null);
            instantbookLayView = null;
            requestBookLayView.setOnClickListener(null);
            requestBookLayView = null;
            requestBookCheckView.setOnClickListener(null);
            requestBookCheckView = null;
            instantBookCheckView.setOnClickListener(null);
            instantBookCheckView = null;
        }
    }
}
