/*
 * Shows one card per sub-room price entry in a RecyclerView, with its thumbnail, room name and
 * counts of guests, adults, children and infants, each with a singular or plural label. On each
 * bind it first reapplies the language stored under languageCode to the application resources, so
 * the labels come out in that language. Tapping a thumbnail clears the stored selectedroomprice
 * value and opens Room_details. All rows are read from the list given to the constructor, and
 * getItemCount reports its size.
 */
package com.telvovel.trioangle.host.multiplerooms.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.jatra.users.R;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.host.multiplerooms.models.previewsubroom.TotalSubPrice;
import com.telvovel.trioangle.model.PrePaymentModel;
import com.telvovel.trioangle.travelling.Room_details;

import java.util.ArrayList;
import java.util.Locale;

public class SubroomDetailAdapter extends RecyclerView.Adapter<SubroomDetailAdapter.ViewHolder>
{
    /**
     * Holds the application context set by the constructor; because the field is static, every
     * instance of this adapter shares the last one assigned.
     */
    public static Context context;

    public ArrayList<Integer> spin = new ArrayList<Integer>();
    public ArrayList<Integer> spin1 = new ArrayList<Integer>();
    public String searchguest, adultGuest, childGuest, infantGuest;
    public String no_of_rooms;
    public LocalSharedPreferences localSharedPreferences;
    private ArrayAdapter<PrePaymentModel> aa;

    private ArrayList<TotalSubPrice> totalSubPrices;
    private ArrayList<PrePaymentModel> prePaymentModel;
    private Boolean selected = false;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvReservationName, tvReservationGuestCount, tvAdultCount, tvChildCount, tvInfantCount;
        public ImageView ivReservationImage;

        public ViewHolder(View itemView) {
            super(itemView);

            tvReservationName = itemView.findViewById(R.id.tvReservationName);
            tvReservationGuestCount = itemView.findViewById(R.id.tvReservationGuestCount);
            tvAdultCount = itemView.findViewById(R.id.tvAdultCount);
            tvChildCount = itemView.findViewById(R.id.tvChildCount);
            tvInfantCount = itemView.findViewById(R.id.tvInfantCount);
            ivReservationImage = itemView.findViewById(R.id.ivReservationImage);

        }
    }
    /**
     * Keeps the application context, not the one passed in, and keeps the caller's list reference,
     * so the item count and every row are read from that same list.
     */
    public SubroomDetailAdapter(Context context, ArrayList<TotalSubPrice> totalSubPrices)//constructor is defined here

    {
        this.context = context.getApplicationContext();
        this.totalSubPrices = totalSubPrices;
    }

    @Override
    public int getItemCount() {
        return totalSubPrices.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // The preferences wrapper is made again on each bind; updateLocale and the thumbnail click
        // handler both read through it.
        localSharedPreferences = new LocalSharedPreferences(context);
        // Must run before initviews so that the getString calls there resolve in the stored
        // language.
        updateLocale();
        initviews(viewHolder,i);
        viewHolder.ivReservationImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences.Editor edit = localSharedPreferences.getPreferences().edit();
                edit.putString("selectedroomprice", null);
                // apply() saves the change in the background, so the activity below starts without
                // waiting for the write to finish.
                edit.apply();
                Intent intent = new Intent(context, Room_details.class);
                // The stored context is the application context, not an Activity, and starting an
                // activity from it needs FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }
    private void initviews(ViewHolder viewHolder, int i) {
        // Glide loads the thumbnail asynchronously into this row's image view.
        Glide.with(context).load(totalSubPrices.get(i).getRoom_thumb_image())
                .into(new DrawableImageViewTarget(viewHolder.ivReservationImage));

        viewHolder.tvReservationName.setText(totalSubPrices.get(i).getRoom_name());


        // Each count is a numeric string: above 1 takes the plural label, while 0 or 1 takes the
        // singular one. For example, "2" gives "2 " plus R.string.guests and "1" gives "1 " plus
        // R.string.s_guest. A null or non-numeric value makes parseInt throw
        // NumberFormatException.
        if (Integer.parseInt(totalSubPrices.get(i).getNumber_of_guests())>1){
            viewHolder.tvReservationGuestCount.setText(totalSubPrices.get(i).getNumber_of_guests()+" "+context.getResources().getString(R.string.guests));
        }else {
            viewHolder.tvReservationGuestCount.setText(totalSubPrices.get(i).getNumber_of_guests()+" "+context.getResources().getString(R.string.s_guest));
        }
        if (Integer.parseInt(totalSubPrices.get(i).getAdults())>1){
            viewHolder.tvAdultCount.setText(totalSubPrices.get(i).getAdults()+" "+context.getResources().getString(R.string.adults1));
        }else {
            viewHolder.tvAdultCount.setText(totalSubPrices.get(i).getAdults()+" "+context.getResources().getString(R.string.adults));
        }
        if (Integer.parseInt(totalSubPrices.get(i).getChildrens())>1){
            viewHolder.tvChildCount.setText(totalSubPrices.get(i).getChildrens()+" "+context.getResources().getString(R.string.childs1));
        }else {
            viewHolder.tvChildCount.setText(totalSubPrices.get(i).getChildrens()+" "+context.getResources().getString(R.string.childs));
        }
        if (Integer.parseInt(totalSubPrices.get(i).getInfants())>1){
            viewHolder.tvInfantCount.setText(totalSubPrices.get(i).getInfants()+" "+context.getResources().getString(R.string.infants2));
        }else {
            viewHolder.tvInfantCount.setText(totalSubPrices.get(i).getInfants()+" "+context.getResources().getString(R.string.infants1));
        }
    }

    private void updateLocale() {
        System.out.println("###--->INside locale Start");
        // Expects languageCode to be stored, since whatever is read here is passed straight to the
        // Locale constructor.
        String default_language = localSharedPreferences.getPreferences().getString("languageCode", null);
        System.out.println("###--->INside locale");
        Locale myLocale = new Locale(default_language);
        // Changes both the JVM default locale and the configuration of the app's Resources, so
        // later string lookups in the process use this language.
        Locale.setDefault(myLocale);
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.setLocale(myLocale);
        res.updateConfiguration(conf, dm);
        System.out.println("###--->INside locale End");
    }


    @Override
    public SubroomDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.subroom_detail, viewGroup, false);

        return new ViewHolder(view);
    }
}
