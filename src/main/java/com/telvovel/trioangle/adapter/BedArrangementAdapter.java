/*
 * Lists sleeping arrangements as one card per room, where each room is a list of beds shown in a
 * nested two-column grid by BedsTypeAdapter. Card titles come from the parallel bedCounts list,
 * except the last card, which may be titled as the common space depending on flags read from the
 * listener, which must be a Room_details. Cards with more than four beds show a "+N" badge that
 * opens BedtypeListActivity with that room's full bed list.
 */
package com.telvovel.trioangle.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jatra.users.R;
import com.telvovel.trioangle.host.BedtypeListActivity;
import com.telvovel.trioangle.interfaces.CommonBedsAvailabilityListner;
import com.telvovel.trioangle.model.homeModels.BedRoomBed;
import com.telvovel.trioangle.travelling.Room_details;

import java.util.ArrayList;

@SuppressLint("ViewHolder")
public class BedArrangementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Static, so each new adapter overwrites the activity seen by every instance; it is passed on
     * to each nested BedsTypeAdapter.
     */
    public static Activity activity;
    public ArrayList<ArrayList<BedRoomBed>> roomBeds;
    public CommonBedsAvailabilityListner listener;
    public boolean isCommonSpace = false;
    /**
     * Also static and replaced by the constructor, so the most recently built adapter's counts
     * apply to all instances; entries must parse as integers and line up with roomBeds by
     * position.
     */
    public static ArrayList<String> bedCounts = new ArrayList<>();

    public BedArrangementAdapter(Activity activity, Context context, ArrayList<ArrayList<BedRoomBed>> roomBeds,ArrayList<String> bedCounts, CommonBedsAvailabilityListner listener,boolean isCommonSpace) {
        this.context = context;
        this.activity = activity;
        this.roomBeds = roomBeds;
        this.isCommonSpace = isCommonSpace;
        this.bedCounts = bedCounts;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
         // Inflated without a parent, so the root's XML layout params are dropped; they are
         // replaced below with wrap_content in both directions.
         @SuppressLint("InflateParams")
         final View view = LayoutInflater.from(context).inflate(R.layout.sleeping_arrangement_layout, null, false);
         RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view.setLayoutParams(lp);
                int direction = view.getLayoutDirection();
        return new BedTypeHolder(view);

    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BedTypeHolder bedTypeHolder = (BedTypeHolder) holder;
        final ArrayList<BedRoomBed> bedroomBedModel = roomBeds.get(position);

        // bedCounts is read by position although getItemCount uses roomBeds, so it needs an entry
        // for every room.
        int bedCount = Integer.parseInt(bedCounts.get(position));
        boolean isAssingned = (getItemCount() - 1) == position;
        // Only the last card can become the common space: an adapter built for common space checks
        // hasSubBeds, otherwise it checks hasCommonBeds; the cast throws if the listener is not a
        // Room_details.
        if (isAssingned && (isCommonSpace ? ((Room_details) listener).hasSubBeds : ((Room_details) listener).hasCommonBeds)) {
            bedTypeHolder.titleView.setText(context.getResources().getString(R.string.common_space));
        } else {
            bedTypeHolder.titleView.setText(context.getResources().getString(R.string.bedroom_count) + bedCount);
        }
           // Up to four beds fit without a badge; for example 6 beds shows "+2", while 4 or fewer
           // hides the badge with INVISIBLE, so its space stays reserved.
           if ((bedroomBedModel.size() - 4) > 0) {
            bedTypeHolder.countView.setVisibility(View.VISIBLE);
            bedTypeHolder.countView.setText("+" + (bedroomBedModel.size() - 4));
           }
          else {
               bedTypeHolder.countView.setVisibility(View.INVISIBLE);
           }
        // The room's bed list goes as a Serializable extra, together with the title the card
        // currently shows.
        bedTypeHolder.countView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BedtypeListActivity.class);
                intent.putExtra("bedtypelist", bedroomBedModel);
                intent.putExtra("bedtypetitle", bedTypeHolder.titleView.getText().toString());
                context.startActivity(intent);
            }
        });
        System.out.println("Bed type model : One " + bedCount);
        // Nested scrolling is off, so the inner grid moves with the outer list instead of
        // scrolling on its own.
        bedTypeHolder.bedList.setNestedScrollingEnabled(false);
        bedTypeHolder.bedList.setHasFixedSize(false);
        // A fresh inner adapter and grid layout are set on each bind, so a recycled card never
        // keeps the previous room's beds.
        bedTypeHolder.bedsAdapter = new BedsTypeAdapter(activity, context, bedroomBedModel);
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        manager.setAutoMeasureEnabled(true);
        bedTypeHolder.bedList.setLayoutManager(new GridLayoutManager(context, 2));
        bedTypeHolder.bedList.setAdapter(bedTypeHolder.bedsAdapter);
    }

    @Override
    public int getItemCount() {
        return roomBeds.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public static class BedTypeHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView countView;
        public RecyclerView bedList;
        public BedsTypeAdapter bedsAdapter;

        public BedTypeHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_bed_title);
            countView = itemView.findViewById(R.id.tv_bed_count);
            bedList = itemView.findViewById(R.id.rv_bed);
        }
    }
}
