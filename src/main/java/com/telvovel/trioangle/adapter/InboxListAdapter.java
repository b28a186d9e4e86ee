package com.telvovel.trioangle.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jatra.users.R;
import com.telvovel.trioangle.chat.FirebaseChatActivity;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.model.inbox.InboxDataModel;

import java.util.List;

/**
 * Conversation list of the Inbox tab: one row per reservation thread with the other party's name
 * and photo, the listing, the booking status and the last message. Unread threads show a dot.
 * Tapping a row opens the chat of that reservation. Binding the last row asks the load-more
 * listener for the next page.
 */
public class InboxListAdapter extends RecyclerView.Adapter<InboxListAdapter.InboxHolder> {

    public Context context;
    public List<InboxDataModel> inboxItems;
    public OnLoadMoreListener loadMoreListener;
    public boolean isLoading = false;
    public LocalSharedPreferences preferences;

    public InboxListAdapter(Context context, List<InboxDataModel> inboxItems) {
        this.context = context;
        this.inboxItems = inboxItems;
        this.preferences = new LocalSharedPreferences(context);
    }

    @Override
    public InboxHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inbox_item, parent, false);
        return new InboxHolder(view);
    }

    @Override
    public void onBindViewHolder(InboxHolder holder, @SuppressLint("RecyclerView") int position) {
        // The flag is set before the call so re-binding the last row does not ask again; the
        // fragment clears it when the page arrives.
        if (position >= getItemCount() - 1 && !isLoading && loadMoreListener != null) {
            isLoading = true;
            loadMoreListener.onLoadMore();
        }
        final InboxDataModel item = inboxItems.get(position);
        holder.userName.setText(item.getHostUserName());
        holder.lastMessage.setText(item.getLastMessage());
        holder.dateTime.setText(item.getLastMessageDateTime());
        holder.roomName.setText(item.getRoomName());
        holder.status.setText(item.getBookingStatus());
        // "0" means the last message has not been read yet.
        holder.unreadDot.setVisibility("0".equals(item.getIsMessageRead()) ? View.VISIBLE : View.INVISIBLE);
        if (item.getHostThumbImage() != null && !item.getHostThumbImage().isEmpty()) {
            Glide.with(context.getApplicationContext()).load(item.getHostThumbImage()).into(holder.userImage);
        } else {
            Glide.with(context.getApplicationContext()).clear(holder.userImage);
            holder.userImage.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setIsMessageRead("1");
                notifyDataSetChanged();
                // The other party is the guest who asked when this app runs as host, else the host.
                boolean hostMode = preferences.getPreferences().getInt("isHost", 0) == 1;
                Intent intent = new Intent(context, FirebaseChatActivity.class);
                intent.putExtra("reservationid", item.getReservationId());
                intent.putExtra("hostid", hostMode ? item.getRequestUserId() : item.getHostUserId());
                intent.putExtra("username", item.getHostUserName());
                intent.putExtra("roomname", item.getRoomName());
                intent.putExtra("fromNotification", false);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return inboxItems.size();
    }

    /** Empties the list, for a reload from page 1. */
    public void clear() {
        inboxItems.clear();
        isLoading = false;
        notifyDataSetChanged();
    }

    public static class InboxHolder extends RecyclerView.ViewHolder {
        public ImageView userImage;
        public View unreadDot;
        public TextView userName, lastMessage, dateTime, roomName, status;

        public InboxHolder(View view) {
            super(view);
            userImage = view.findViewById(R.id.inbox_user_image);
            unreadDot = view.findViewById(R.id.inbox_unread);
            userName = view.findViewById(R.id.inbox_user_name);
            lastMessage = view.findViewById(R.id.inbox_last_message);
            dateTime = view.findViewById(R.id.inbox_date_time);
            roomName = view.findViewById(R.id.inbox_room_name);
            status = view.findViewById(R.id.inbox_status);
        }
    }

    /** Called when the last row is bound. */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
