/*
 * Shows the host's reservations after a fixed block of header rows. The header list is used only
 * for its size: the first header.size() positions are headers, and every later position maps to
 * items at position minus that count. A reservation row's click starts CommonTripDetailsActivity
 * as host with the payout price. Paging goes through requestMore, which calls the listener once
 * until the owner resets isLoading.
 */
package com.telvovel.trioangle.adapter.host;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jatra.users.R;
import com.telvovel.trioangle.commontripdetail.CommonTripDetailsActivity;
import com.telvovel.trioangle.model.host.ReservationDetailsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Reservations of the host's rooms (host home tab): the header row(s) first, then one row per
 * reservation, and a "load" row while the next page is fetched. Tapping a reservation opens its
 * details as host.
 */
public class ReservationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Asked for the next page when the list is scrolled to its end.
     */
    public interface OnLoadMoreListener {
        /**
         * Runs on the caller's thread when requestMore passes its guard.
         */
        void onLoadMore();
    }

    /**
     * Numbered differently from the other adapters: here the header is 0 and the item is 1.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_LOAD = 2;

    /**
     * Only its size is used. Header rows bind none of its strings.
     */
    public ArrayList<String> header;
    public Context context;
    public List<ReservationDetailsModel> items;
    public OnLoadMoreListener loadMoreListener;
    /**
     * Set by requestMore; the owner must reset it once the page is added, or no further page is
     * requested.
     */
    public boolean isLoading;

    public ReservationListAdapter(ArrayList<String> header, Context context, List<ReservationDetailsModel> items) {
        this.header = header;
        this.context = context;
        this.items = items;
    }

    public class ReservationHolder extends RecyclerView.ViewHolder {
        public RelativeLayout reservationLayout;
        public ImageView guestImage;
        public TextView guestName;
        public TextView roomName;
        public TextView dates;
        public TextView status;
        public TextView price;

        public ReservationHolder(View view) {
            super(view);
            reservationLayout = view.findViewById(R.id.reservation_lay);
            guestImage = view.findViewById(R.id.reservation_guest_image);
            guestName = view.findViewById(R.id.reservation_guest_name);
            roomName = view.findViewById(R.id.reservation_room_name);
            dates = view.findViewById(R.id.reservation_dates);
            status = view.findViewById(R.id.reservation_status);
            price = view.findViewById(R.id.reservation_price);
        }
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public HeaderHolder(View view) {
            super(view);
        }
    }

    public static class LoadHolder extends RecyclerView.ViewHolder {
        public LoadHolder(View view) {
            super(view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_HEADER) {
            return new HeaderHolder(inflater.inflate(R.layout.host_reservation_header, parent, false));
        } else if (viewType == TYPE_ITEM) {
            return new ReservationHolder(inflater.inflate(R.layout.host_reservation_item, parent, false));
        }
        return new LoadHolder(inflater.inflate(R.layout.row_load, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and load rows have nothing to bind.
        if (getItemViewType(position) != TYPE_ITEM) {
            return;
        }
        final ReservationHolder reservationHolder = (ReservationHolder) holder;
        // Headers come first, so the item index is offset by their count. Example: with 1 header,
        // position 3 binds items.get(2).
        final ReservationDetailsModel reservation = items.get(position - header.size());
        reservationHolder.guestName.setText(reservation.getGuestUserName());
        reservationHolder.roomName.setText(reservation.getRoomName());
        reservationHolder.dates.setText(reservation.getCheckin() + " - " + reservation.getCheckout());
        reservationHolder.status.setText(reservation.getReservationStatus());
        String symbol = reservation.getCurrencySymbol() == null ? "" : Html.fromHtml(reservation.getCurrencySymbol()).toString();
        // The symbol shows only with a total; a null total leaves the field blank.
        reservationHolder.price.setText(reservation.getTotalCost() == null ? "" : symbol + reservation.getTotalCost());
        if (reservation.getGuestThumbImage() != null && !reservation.getGuestThumbImage().isEmpty()) {
            Glide.with(context.getApplicationContext()).load(reservation.getGuestThumbImage()).into(reservationHolder.guestImage);
        } else {
            // Clearing through Glide stops any pending load and removes the previous guest's photo
            // from a recycled row.
            Glide.with(context.getApplicationContext()).clear(reservationHolder.guestImage);
        }
        reservationHolder.reservationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CommonTripDetailsActivity.class);
                intent.putExtra("reservationid", reservation.getReservationId());
                // 1 opens the details as host; guest trips pass 0.
                intent.putExtra("isHost", 1);
                intent.putExtra("payout_price", reservation.getPayoutPrice());
                // Without an Activity context a new task is needed to start the activity.
                if (!(context instanceof android.app.Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Headers plus reservations, including any "load" row the owner appended.
        return header.size() + items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 2 headers and 5 items, positions 0 and 1 are headers and positions 2 to 6
        // read items 0 to 4.
        if (position < header.size()) return TYPE_HEADER;
        return "load".equals(items.get(position - header.size()).getType()) ? TYPE_LOAD : TYPE_ITEM;
    }

    /**
     * Asks for the next page once, until the caller clears isLoading after the page arrived.
     */
    public void requestMore() {
        // A call while a page is pending, or with no listener set, does nothing.
        if (!isLoading && loadMoreListener != null) {
            isLoading = true;
            loadMoreListener.onLoadMore();
        }
    }
}
