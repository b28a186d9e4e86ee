/*
 * Shows each selected sub-room as a row with its name, a guest summary and its selected room
 * count, and forwards row taps to a GuestListener. Before filling a row, onBindViewHolder reloads
 * the stored language code and applies it to the context's resources, so the labels it reads next
 * come from that locale. initguestcount builds the guest, adult, child and infant text from the
 * sub-room, falling back to a stored guest count and then to one guest. The guest, room count and
 * remove areas each call a different listener method with the row position and its
 * SelectedSubroom.
 */
package com.telvovel.trioangle.host.multiplerooms.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jatra.users.R;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.helper.Constants;
import com.telvovel.trioangle.host.multiplerooms.models.previewsubroom.SelectedSubroom;
import com.telvovel.trioangle.interfaces.GuestListener;

import java.util.ArrayList;
import java.util.Locale;

public class SubroomContactHostAdapter extends RecyclerView.Adapter<SubroomContactHostAdapter.ViewHolder> {

    private ArrayList<SelectedSubroom> selectedSubrooms;
    /**
     * Context passed to this adapter instance.
     */
    public Context context;
    public String searchguest;
    /**
     * Guest values of the row being bound; initguestcount overwrites them for every row, so
     * afterwards they hold only the most recently bound row's values.
     */
    public String adultGuest, childGuest, infantGuest, no_of_rooms;
    public ArrayList<Integer> spin = new ArrayList<>();
    public ArrayList<Integer> spin1 = new ArrayList<>();
    private Boolean selected = false;
    public GuestListener guestListener;
    public LocalSharedPreferences localSharedPreferences;
    public SubroomContactHostAdapter(Context context, ArrayList<SelectedSubroom> selectedSubrooms, GuestListener guestListener) {
        this.context = context;
        this.selectedSubrooms = selectedSubrooms;
        this.guestListener = guestListener;

    }


    @Override
    public int getItemCount() {
        return selectedSubrooms.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_subroom_title, tv_beds, tv_baths, tv_Adult, tv_Child, tv_Infant, guestcount, rem_txt, tv_noofRoom, tv_title, tv_nos, tv_guests;
        public LinearLayout rem_lay;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_subroom_title = itemView.findViewById(R.id.tv_subroom_title);
            tv_Adult = itemView.findViewById(R.id.tv_Adult);
            tv_Child = itemView.findViewById(R.id.tv_Child);
            tv_Infant = itemView.findViewById(R.id.tv_Infant);
            guestcount = itemView.findViewById(R.id.guestcount);
            tv_noofRoom = itemView.findViewById(R.id.tv_noofRoom);
            rem_lay = itemView.findViewById(R.id.rem_lay);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_nos = itemView.findViewById(R.id.tv_nos);
            tv_guests = itemView.findViewById(R.id.tv_guests);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A new preferences wrapper is made on every bind; updateLocale and initguestcount both
        // read through it, so it must be set before either runs.
        localSharedPreferences = new LocalSharedPreferences(context);
        // The locale is updated before the string lookups below so the fixed labels use the stored
        // language.
        updateLocale();

        holder.tv_title.setText(context.getResources().getString(R.string.room_name));
        holder.tv_nos.setText(context.getResources().getString(R.string.num_of_rooms1));
        holder.tv_guests.setText(context.getResources().getString(R.string.Guests));
        holder.tv_subroom_title.setText(selectedSubrooms.get(position).getSub_room_name());
        initguestcount(holder, position);
        holder.tv_noofRoom.setText(selectedSubrooms.get(position).getSelected_rooms());
        /*select guest */
        holder.guestcount.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Guest text taps go to onAdultCountChanged with this row's position and sub-room.
                guestListener.onAdultCountChanged(position,selectedSubrooms.get(position));
            }
        });

        /*select no.of rooms*/
        holder.tv_noofRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Room count taps go to onChildCountChanged, again with this row's position and
                // sub-room.
                guestListener.onChildCountChanged(position,selectedSubrooms.get(position));
            }
        });
/*remove room lay click*/
        if(selectedSubrooms.size() > 1){
            holder.rem_lay.setVisibility(View.VISIBLE);
        }else{
            holder.rem_lay.setVisibility(View.GONE);
        }
        holder.rem_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guestListener.onInfantCountChanged(position,selectedSubrooms.get(position));

            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.subroom_contacthost, parent, false);
        return new ViewHolder(v);


    }

    /**
     * An empty or null adult count becomes "1", and null child and infant counts become "". A null
     * guest count falls back to the "roomguest" preference, then to "1" together with one adult.
     */
    private void initguestcount(ViewHolder holder, int position) {
        searchguest = selectedSubrooms.get(position).getSelected_guests();
        adultGuest = selectedSubrooms.get(position).getAdults();
        childGuest = selectedSubrooms.get(position).getChildrens();
        infantGuest = selectedSubrooms.get(position).getInfants();

        if (adultGuest == null || adultGuest.equals("")) {
            adultGuest = "1";
        }
        if (childGuest == null) {
            childGuest = "";
        }
        if (infantGuest == null) {
            infantGuest = "";
        }
        if (searchguest == null) {
            searchguest = localSharedPreferences.getPreferences().getString("roomguest", null);
            if(searchguest == null){
                searchguest = "1";
                adultGuest = "1";
            }
        }
        // A single guest is always the one adult: with searchguest "1", the adult text becomes "1"
        // whatever the sub-room held.
        if (searchguest.equals("1")) {
            adultGuest = searchguest;
        }
        if (childGuest == null) {
            childGuest = "";
        }
        if (infantGuest == null) {
            infantGuest = "";
        }

        // The guest count must parse as an integer, or parseInt throws NumberFormatException.
        // Counts above one use the plural string, so "3" gives "3 " plus R.string.guests.
        if (Integer.parseInt(searchguest) > 1) {
            holder.guestcount.setText(searchguest + " " + context.getResources().getString(R.string.guests));
            holder.tv_Adult.setText(adultGuest + " " + context.getResources().getString(R.string.adults1));
        } else {
            holder.guestcount.setText(searchguest + " " + context.getResources().getString(R.string.s_guest));
            holder.tv_Adult.setText(adultGuest + " " + context.getResources().getString(R.string.adults));
        }

        // This check sets the adult label again and decides its final text: "1" or empty takes the
        // singular string and any other value the plural one, whatever the branch above chose.
        if (adultGuest == null || adultGuest.equals("") || adultGuest.equals("1")) {
            holder.tv_Adult.setText(adultGuest + " " + context.getResources().getString(R.string.adults));
        } else {
            holder.tv_Adult.setText(adultGuest + " " + context.getResources().getString(R.string.adults1));
        }

        // Children are hidden for null, empty or "0"; otherwise the text starts with " ," to
        // follow the adult label, so "2" gives " ,2 " plus R.string.childs1.
        if (childGuest == null || childGuest.equals("") || childGuest.equals("0")) {
            holder.tv_Child.setVisibility(View.GONE);
        } else {
            if (childGuest.equals("1")) {
                holder.tv_Child.setVisibility(View.VISIBLE);
                holder.tv_Child.setText(" ," + childGuest + " " + context.getResources().getString(R.string.childs));
            } else {
                holder.tv_Child.setVisibility(View.VISIBLE);
                holder.tv_Child.setText(" ," + childGuest + " " + context.getResources().getString(R.string.childs1));

            }

        }


        // Infants follow the same rules, with "1" taking R.string.infants1 and other counts
        // R.string.infants2.
        if (infantGuest == null || infantGuest.equals("") || infantGuest.equals("0")) {
            holder.tv_Infant.setVisibility(View.GONE);
        } else {
            if (infantGuest.equals("1")) {
                holder.tv_Infant.setVisibility(View.VISIBLE);
                holder.tv_Infant.setText(" ," + infantGuest + " " + context.getResources().getString(R.string.infants1));
            } else {
                holder.tv_Infant.setVisibility(View.VISIBLE);
                holder.tv_Infant.setText(" ," + infantGuest + " " + context.getResources().getString(R.string.infants2));

            }

        }

    }

    /* UpdateLanguage - Change locale for selected language */
    private void updateLocale() {
        // The stored code is copied to the Constants.defaultLanguage key.
        String languageCode = localSharedPreferences.getPreferences().getString("languageCode",null);
        localSharedPreferences.putString(Constants.defaultLanguage, languageCode);
        Locale locale = new Locale(languageCode);
        // setDefault is static, so this sets the process-wide default locale, not only this
        // object.
        locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // Updating the configuration of the context's Resources changes the locale for every later
        // lookup through that Resources object, not only in this adapter.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
