/*
 * Shows a list of titled sections, each with a nested two-column grid of its detail items drawn by
 * ItemAdapter and a show-all button. Each bind builds a fresh grid layout manager and ItemAdapter
 * for that row, and a tap on show-all passes the row's position back through OnItemClickListener.
 * CommonMethods, taken from the app's dependency component, draws the arrow icon next to the
 * button.
 */
package com.telvovel.trioangle.newhome.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.jatra.users.R;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent;
import com.telvovel.trioangle.newhome.models.Lists;
import com.telvovel.trioangle.newhome.utils.SpacesItemDecoration;
import com.telvovel.trioangle.util.CommonMethods;

import java.util.ArrayList;

public class DetailAdapter extends RecyclerView.Adapter {

    public ArrayList<Lists> items;
    public Context context;
    /**
     * Replaced on every bind, so it refers only to the grid adapter of the row bound last.
     */
    public ItemAdapter itemAdapter;
    public CommonMethods commonMethods;
    public final OnItemClickListener itemClickListener;

    public DetailAdapter(ArrayList<Lists> items, Context ctx,OnItemClickListener listener) {
        this.items = items;
        context = ctx;

        // Takes CommonMethods from the app component's provider by casting to the generated
        // component class, so AppController.getAppComponent() must already return that component
        // when an adapter is made.
        commonMethods = ((DaggerAppComponent.AppComponentImpl) AppController.getAppComponent()).commonMethodsProvider.get();
        this.itemClickListener = listener;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("xxxDetailAdapter", "onCreateViewHolder: row_details_list");


        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_details_list, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        final Lists item = items.get(position);
        viewHolder.titleView.setText(item.getTitle());

        // A new manager and adapter are needed per bind because a layout manager can serve only
        // one RecyclerView and a recycled row must show its new section's items; a section with 5
        // details fills 3 grid rows of 2.
        final GridLayoutManager mLayoutManager = new GridLayoutManager(context, 2, OrientationHelper.VERTICAL, false);
        itemAdapter = new ItemAdapter(item.getDetails(), context);

        viewHolder.itemList.setHasFixedSize(true);
        // With nested scrolling off, the inner grid moves with the outer list instead of scrolling
        // by itself.
        viewHolder.itemList.setNestedScrollingEnabled(false);
        viewHolder.itemList.setLayoutManager(mLayoutManager);
        viewHolder.itemList.setAdapter(itemAdapter);

        commonMethods.setArrowIcon(viewHolder.nextView,context);


        viewHolder.showAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when the row was bound, not the holder's current
                // adapter position.
                itemClickListener.onItemClick(position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return items.size();

    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView titleView;
        public RecyclerView itemList;
        public TextView showAllView;
        public ImageView nextView;

        public ViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tvTitle);
            showAllView = itemView.findViewById(R.id.btnShowAll);
            nextView = itemView.findViewById(R.id.iv_next);

            itemList=itemView.findViewById(R.id.rvItemList);

            // Added once per holder here rather than on each bind, so recycled rows do not stack
            // extra spacing.
            itemList.addItemDecoration(new SpacesItemDecoration(15,"detailAdapter"));

        }

    }
    /**
     * Supplied by the caller to learn which section's show-all button was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
