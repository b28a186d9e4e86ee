/*
 * Lists rooms by name in a RecyclerView, one list_of_multiple_room row per MutliRoomListModel.
 * Taps on a row go to a MultipleRoomClickListener built from this adapter and the row's position,
 * so the listener can reach the adapter's public fields such as multiRoomList. The constructor
 * neither copies the list nor fills gson, which is set through
 * MultipleRoomAdapter_MembersInjector.
 */
package com.telvovel.trioangle.host.multiplerooms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.model.host.HostEarlyBirdRulesModel;
import com.telvovel.trioangle.model.host.MutliRoomListModel;

import host.multiroom.click.MultipleRoomClickListener;

import java.util.ArrayList;

import javax.inject.Inject;

public class MultipleRoomAdapter extends RecyclerView.Adapter<MultipleRoomAdapter.MultipleRoomHolder> {

    public LocalSharedPreferences localSharedPreferences;
    public MutliRoomListModel mutliRoomListModel;
    /**
     * The caller's list object; changes to it appear on screen only after a notify call on this
     * adapter.
     */
    public ArrayList<MutliRoomListModel> multiRoomList;
    public ArrayList<HostEarlyBirdRulesModel> jaEarlyBird;
    public int subroom;
    public Context context;
    @Inject
    public Gson gson;

    private static final String TAG = "##" + MultipleRoomAdapter.class.getSimpleName();

    public MultipleRoomAdapter(Context context, ArrayList<MutliRoomListModel> multiRoomList) {
        this.context = context;
        this.multiRoomList = multiRoomList;
        localSharedPreferences = new LocalSharedPreferences(context);
    }

    @Override
    public MultipleRoomHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.list_of_multiple_room, parent, false);
        MultipleRoomHolder viewHolder = new MultipleRoomHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MultipleRoomHolder holder, final int position) {




        // A new listener is created on each bind, carrying position as it was at bind time.
        holder.CL_Room_Parent.setOnClickListener(new MultipleRoomClickListener(MultipleRoomAdapter.this, position));
        holder.tv_room_name.setText(multiRoomList.get(position).getName());

    }

    @Override
    public int getItemCount() {
        // One row per room model.
        return multiRoomList.size();
    }


    /**
     * Looks up the three row views once per holder, so binding does not search the view tree
     * again.
     */
    public class MultipleRoomHolder extends RecyclerView.ViewHolder {


        public ConstraintLayout CL_Room_Parent;
        public ImageView im_tag_room;
        public TextView tv_room_name;

        public MultipleRoomHolder(View convertView) {
            super(convertView);

            CL_Room_Parent = (ConstraintLayout) convertView.findViewById(R.id.CL_Room_Parent);
            im_tag_room = (ImageView) convertView.findViewById(R.id.im_tag_room);
            tv_room_name = (TextView) convertView.findViewById(R.id.tv_room_name);
        }
    }


}
