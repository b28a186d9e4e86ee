/*
 * Renders a chat thread and picks an own-message layout or a peer layout for each item from its
 * sender message status. getItemViewType chooses the layout. onBindViewHolder then fills one
 * shared ViewHolder from either the sender or the receiver side of the same ChatData and shows or
 * hides an optional status strip. It decides whether to show the avatar by comparing the item's
 * previous-message type with the item before it. The avatar image is loaded as a circular bitmap
 * only for items whose receiver message status is "1".
 */
package com.telvovel.trioangle.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.jatra.users.R;
import com.telvovel.trioangle.model.inbox.ChatData;

import java.util.ArrayList;

public class ConversationListAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<ChatData> chats;
    /**
     * View type for rows whose sender message status is "1". Every other row gets type 0 and the
     * chat_other layout.
     */
    public int ownViewType = 1;

    public ConversationListAdapter(Context context, ArrayList<ChatData> chats) {
        this.context = context;
        this.chats = chats;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;

        // User View
        if (viewType == ownViewType) {
            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.chat_own, parent, false);
        }

        // Peer View
        else {
            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.chat_other, parent, false);

        }
        // Both layouts must contain every id the ViewHolder looks up, since one holder class
        // serves both.
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder chatHolder = (ViewHolder) holder;
        ChatData model = chats.get(position);
        // Stays empty unless a thumbnail URL is picked below. On the sender side it is set only
        // when the item did not come from the socket and its sender details have a non-empty
        // status.
        String url = "";

        // A null sender status is handled like any value other than "1" and sends the item to the
        // receiver branch, matching getItemViewType.
        if ((model.getSenderMessageStatus() != null) && model.getSenderMessageStatus().equalsIgnoreCase("1")) {

            if(model.getSenderMessages().trim().isEmpty()){
                chatHolder.userMsgLayout.setVisibility(View.GONE);
            }else{
                chatHolder.userMsgLayout.setVisibility(View.VISIBLE);
            }

            chatHolder.messageText.setText(model.getSenderMessages());
            chatHolder.timeText.setText(model.getSenderMessagesDatetime());
            // Items that arrived over the socket never show the status strip. Every path sets the
            // strip's visibility explicitly because a recycled holder may still show it from an
            // earlier item.
            if(!model.isFromSocket()){
                // When sender details are present, getStatus() must be non-null, since isEmpty is
                // called on it directly.
                if (model.getSenderDetails()!=null && !model.getSenderDetails().getStatus().isEmpty()) {
                    if (model.getSenderDetails().getTitle() != null && !model.getSenderDetails().getTitle().isEmpty()) {
                        chatHolder.statusView.setVisibility(View.VISIBLE);
                        chatHolder.titleText.setText(model.getSenderDetails().getTitle());
                        chatHolder.statusText.setText(model.getSenderDetails().getDateTime());
                    }else{
                        chatHolder.statusView.setVisibility(View.GONE);
                    }
                    url = model.getSenderThumbImage();

                } else {
                    chatHolder.statusView.setVisibility(View.GONE);
                }
            }else{
                chatHolder.statusView.setVisibility(View.GONE);
            }
        }
        else {
            chatHolder.messageText.setText(model.getReceiverMessages());
            System.out.println("###-->Inside Adapter"+ model.getReceiverMessages());
            chatHolder.timeText.setText(model.getReceiverMessagesDatetime());
            url = model.getReceiverThumbImage();
            if(!model.isFromSocket()){
                // Same rule as the sender side, except that the receiver thumbnail URL was already
                // taken above whatever the details hold.
                if (model.getReceiverDetails()!=null && !model.getReceiverDetails().getStatus().isEmpty()) {
                    if (model.getReceiverDetails().getTitle() != null && !model.getReceiverDetails().getTitle().isEmpty()) {
                        chatHolder.statusView.setVisibility(View.VISIBLE);
                        chatHolder.titleText.setText(model.getReceiverDetails().getTitle());
                        chatHolder.statusText.setText(model.getReceiverDetails().getDateTime());
                    }else{
                        chatHolder.statusView.setVisibility(View.GONE);
                    }


                } else {
                    chatHolder.statusView.setVisibility(View.GONE);
                }
            }else{
                chatHolder.statusView.setVisibility(View.GONE);
            }
        }

        // getPrevMessageType must be non-null for this item and the one before it. For example, if
        // item 4 is "Receiver" and item 3 is "Sender", item 4 shows its avatar. If item 3 is also
        // "Receiver", item 4's avatar is INVISIBLE and keeps its space, so only the first of a run
        // shows a picture. Position 0 always shows it.
        if (model.getPrevMessageType().equalsIgnoreCase("Receiver") && position > 0) {
            if (chats.get(position-1).getPrevMessageType().equalsIgnoreCase("Sender")) {
                chatHolder.profileImage.setVisibility(View.VISIBLE);
            }else{
                chatHolder.profileImage.setVisibility(View.INVISIBLE);
            }
        } else {
            chatHolder.profileImage.setVisibility(View.VISIBLE);
        }

        // This runs after both branches, so only the receiver status decides whether the avatar is
        // loaded and whether the message layout is checked again.
        if(model.getReceiverMessageStatus().equalsIgnoreCase("1")) {
            Glide.with(context.getApplicationContext()).asBitmap().load(url).into(new BitmapImageViewTarget(chatHolder.profileImage) {
                @Override
                public void setResource(Bitmap resource) {
                    Resources res = context.getResources();
                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(res, resource);
                    circularBitmapDrawable.setCircular(true);
                    chatHolder.profileImage.setImageDrawable(circularBitmapDrawable);
                }
            });
            // A blank receiver message hides both the bubble and the avatar, overriding the
            // visibility set earlier in this method.
            if(model.getReceiverMessages().trim().isEmpty()){
                chatHolder.userMsgLayout.setVisibility(View.GONE);
                chatHolder.profileImage.setVisibility(View.INVISIBLE);
            }
            else{
                chatHolder.userMsgLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public int getItemCount() {
        return chats.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Note that unlike in ListView adapters, types don't have to be contiguous
        ChatData model = chats.get(position);
        // Must match the check in onBindViewHolder so that each item's bind branch agrees with the
        // layout it was inflated with.
        if ((model.getSenderMessageStatus() != null) && model.getSenderMessageStatus().equalsIgnoreCase("1")) {
            return ownViewType;
        } else {
            return 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView messageText, timeText, titleText, statusText;
        public ImageView profileImage;
        public View statusView;
        public FrameLayout userMsgLayout;

        public ViewHolder(View view) {
            super(view);
            messageText = (TextView) view.findViewById(R.id.textViewMessage);
            timeText = (TextView) view.findViewById(R.id.textViewTime);
            titleText = (TextView) view.findViewById(R.id.tvTitle);
            statusText = (TextView) view.findViewById(R.id.tvStatusMessage);
            profileImage = (ImageView) view.findViewById(R.id.profile_image);
            statusView = view.findViewById(R.id.vStatus);
            userMsgLayout = (FrameLayout) view.findViewById(R.id.userMsg);
        }
    }
}
