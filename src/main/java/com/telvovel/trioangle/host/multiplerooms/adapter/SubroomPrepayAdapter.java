/*
 * Lists each SelectedSubroom in a row with translated headings, the sub-room name, a guest
 * breakdown, the selected room count, bedrooms and bathrooms. Each bind reapplies the stored
 * language, then adds the row's id to subroomid_list only if absent and writes that list to
 * preferences under SUBROOMIDLIST. Row taps are passed to GuestListener with the row position and
 * its SelectedSubroom rather than handled here. The guest count goes to onAdultCountChanged, the
 * room-count area to onChildCountChanged and the remove control to onInfantCountChanged; the
 * remove tap first drops the id from the stored list. The remove control is hidden while only one
 * sub-room is listed.
 */
package com.telvovel.trioangle.host.multiplerooms.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jatra.users.R;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.helper.Constants;
import com.telvovel.trioangle.host.multiplerooms.models.previewsubroom.SelectedSubroom;
import com.telvovel.trioangle.interfaces.GuestListener;
import com.telvovel.trioangle.model.PrePaymentModel;

import java.util.ArrayList;
import java.util.Locale;

public class SubroomPrepayAdapter extends RecyclerView.Adapter<SubroomPrepayAdapter.ViewHolder> {
    public Context context;

    public ArrayList<Integer> spin = new ArrayList<Integer>();
    public ArrayList<Integer> spin1 = new ArrayList<Integer>();
    public String searchguest, adultGuest, childGuest, infantGuest;
    public String no_of_rooms;
    public LocalSharedPreferences localSharedPreferences;
    private ArrayAdapter<PrePaymentModel> aa;

    private ArrayList<SelectedSubroom> selectedSubrooms;
    private ArrayList<PrePaymentModel> prePaymentModel;
    private Boolean selected = false;
    public String noRoom_Str;
    public int noofrooms;
    public String isBack = "0";
    /**
     * Sub-room ids in the order their rows were first bound, persisted in the list's toString
     * form.
     */
    public ArrayList<String> subroomid_list = new ArrayList<String>();
    public ArrayList<String> no_of_roomList = new ArrayList<String>();
    /**
     * Receives every row tap; the adapter itself changes no counts or list entries.
     */
    public GuestListener guestListener;

    /**
     * Keeps the passed context and list as given; getItemCount and each bind read from that list.
     */
    public SubroomPrepayAdapter(Context context, ArrayList<SelectedSubroom> selectedSubrooms, GuestListener guestListener)//constructor is defined here

    {
        this.context = context;
        this.selectedSubrooms = selectedSubrooms;
        this.guestListener = guestListener;
    }

    @Override
    public int getItemCount() {
        return selectedSubrooms.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        localSharedPreferences = new LocalSharedPreferences(context);
        updateLocale();

        // Headings are fetched after updateLocale so that they follow the stored language.
        viewHolder.tv_title.setText(context.getResources().getString(R.string.room_name));
        viewHolder.tv_nos.setText(context.getResources().getString(R.string.num_of_rooms1));
        viewHolder.tv_beds.setText(context.getResources().getString(R.string.rooms));
        viewHolder.tv_baths.setText(context.getResources().getString(R.string.s_bathroom));
        viewHolder.tv_guests.setText(context.getResources().getString(R.string.Guests));
        viewHolder.tv_subroom_title.setText(selectedSubrooms.get(i).getSub_room_name());

        initguestcount(viewHolder, i);
        viewHolder.tv_noofRoom.setText(selectedSubrooms.get(i).getSelected_rooms());

        // Keep the stored list of subroom ids in step with the bound items
        if (!subroomid_list.contains(selectedSubrooms.get(i).getSub_room_id()))
            subroomid_list.add(selectedSubrooms.get(i).getSub_room_id());
        // Rewritten on every bind as the list's toString; for example, ids "12" and "15" are saved
        // as "[12, 15]".
        localSharedPreferences.putString("SUBROOMIDLIST", String.valueOf(subroomid_list));

        viewHolder.bedroom_text.setText(selectedSubrooms.get(i).getBedrooms());
        viewHolder.bathroom_text.setText(selectedSubrooms.get(i).getBathrooms());

        viewHolder.guestcount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // i is the position this row had when it was bound, captured by the listener.
                guestListener.onAdultCountChanged(i, selectedSubrooms.get(i));
            }
        });

        viewHolder.lay_noOfroom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guestListener.onChildCountChanged(i, selectedSubrooms.get(i));
            }
        });

        // With one row or none, the remove control is hidden, so the last listed sub-room cannot
        // be removed from this screen.
        if (selectedSubrooms.size()<=1)
            viewHolder.rem_lay.setVisibility(View.GONE);
        else
            viewHolder.rem_lay.setVisibility(View.VISIBLE);

        viewHolder.rem_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove(Object) drops the matching id string. The list is saved again before the
                // listener is called, so the stored value already lacks this id.
                subroomid_list.remove(selectedSubrooms.get(i).getSub_room_id());
                localSharedPreferences.putString("SUBROOMIDLIST", String.valueOf(subroomid_list));
                guestListener.onInfantCountChanged(i, selectedSubrooms.get(i));
            }
        });

    }

    /**
     * Fills the guest texts for row i after filling in missing values: adults default to "1", and
     * children and infants default to "" so their views hide. A missing guest total falls back to
     * roomguest in preferences, then to "1" with one adult. Example: total null and no roomguest
     * stored gives a singular "1" guest and "1" adult, with children and infants hidden.
     */
    private void initguestcount(ViewHolder viewHolder, int i) {
        searchguest = selectedSubrooms.get(i).getSelected_guests();
        adultGuest = selectedSubrooms.get(i).getAdults();
        childGuest = selectedSubrooms.get(i).getChildrens();
        infantGuest = selectedSubrooms.get(i).getInfants();


        if (adultGuest==null || adultGuest.equals(""))
            adultGuest="1";

        if (childGuest==null)
        {
            childGuest="";
        }
        if (infantGuest==null)
        {
            infantGuest="";
        }

        if (searchguest == null) {
            searchguest = localSharedPreferences.getPreferences().getString("roomguest", null);
            if (searchguest == null) {
                searchguest = "1";
                adultGuest = "1";
            }
        }

        // A total of exactly one guest forces the adult count to "1", whatever the item held.
        if (searchguest.equals("1")) {
            adultGuest = searchguest;
        }
        if (childGuest==null)
        {
            childGuest="";
        }
        if (infantGuest==null)
        {
            infantGuest="";
        }

        // searchguest must be numeric for parseInt. For example, "3" takes R.string.guests and "1"
        // takes R.string.s_guest. The adult text set in these branches is then replaced by the
        // block below, which decides from adultGuest alone.
        if (Integer.parseInt(searchguest) > 1) {
            viewHolder.guestcount.setText(searchguest + " " + context.getResources().getString(R.string.guests));
            viewHolder.tv_Adult.setText(adultGuest + " " + context.getResources().getString(R.string.adults1));

        } else {
            viewHolder.guestcount.setText(searchguest + " " + context.getResources().getString(R.string.s_guest));
            viewHolder.tv_Adult.setText(adultGuest + " " + context.getResources().getString(R.string.adults));

        }


        // Only exactly "1" counts as singular here, so "0" or "2" both get R.string.adults1.
        if (adultGuest!=null && !adultGuest.equals("") && !adultGuest.equals("1"))
        {
            viewHolder.tv_Adult.setText(adultGuest + " " + context.getResources().getString(R.string.adults1));
        }
        else
        {
            viewHolder.tv_Adult.setText(adultGuest + " " + context.getResources().getString(R.string.adults));
        }


        // The child text starts with " ," so it reads on after the adult text, and it is hidden
        // when empty or "0". For example, "2" gives " ,2 " plus R.string.childs1.
        if (childGuest != null && !childGuest.equals("") && !childGuest.equals("0")) {

            if (childGuest.equals("1")) {
                viewHolder.tv_Child.setVisibility(View.VISIBLE);
                viewHolder.tv_Child.setText(" ," + childGuest + " " + context.getResources().getString(R.string.childs));
            } else {
                viewHolder.tv_Child.setVisibility(View.VISIBLE);
                viewHolder.tv_Child.setText(" ," + childGuest + " " + context.getResources().getString(R.string.childs1));

            }
        } else {
            viewHolder.tv_Child.setVisibility(View.GONE);
        }
        // Infants follow the same rules as children: hidden for "" or "0", singular only for "1".
        if (infantGuest != null && !infantGuest.equals("") && !infantGuest.equals("0")) {
            if (infantGuest.equals("1")) {
                viewHolder.tv_Infant.setVisibility(View.VISIBLE);
                viewHolder.tv_Infant.setText(" ," + infantGuest + " " + context.getResources().getString(R.string.infants1));

            } else {
                viewHolder.tv_Infant.setVisibility(View.VISIBLE);
                viewHolder.tv_Infant.setText(" ," + infantGuest + " " + context.getResources().getString(R.string.infants2));

            }
        } else {
            viewHolder.tv_Infant.setVisibility(View.GONE);

        }
    }

    private void updateLocale() {
        String default_language = localSharedPreferences.getPreferences().getString("languageCode", null);
        // Also copies the language code to the key named by Constants.defaultLanguage, so both
        // keys hold the same value after each bind.
        localSharedPreferences.putString(Constants.defaultLanguage, default_language);
        // Expects languageCode to be stored, since the value read is passed straight to the Locale
        // constructor.
        Locale myLocale = new Locale(default_language);
        Locale.setDefault(myLocale);
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.setLocale(myLocale);
        res.updateConfiguration(conf, dm);
    }

    @Override
    public SubroomPrepayAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflates with the adapter's context; attachToRoot is false because RecyclerView adds the
        // row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.subroom_prepay, viewGroup, false);

        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_subroom_title, tv_Adult, tv_Child, tv_Infant, guestcount, tv_noofRoom, bedroom_text, bathroom_text;
        public LinearLayout lay_noOfroom, rem_lay;
        public Context context1;
        public TextView tv_title,tv_nos,tv_beds,tv_baths,tv_guests;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_subroom_title = (TextView) itemView.findViewById(R.id.tv_subroom_title);
            tv_Adult = (TextView) itemView.findViewById(R.id.tv_Adult);
            tv_Child = (TextView) itemView.findViewById(R.id.tv_Child);
            tv_Infant = (TextView) itemView.findViewById(R.id.tv_Infant);
            guestcount = (TextView) itemView.findViewById(R.id.guestcount);
            tv_noofRoom = (TextView) itemView.findViewById(R.id.tv_noofRoom);
            lay_noOfroom = (LinearLayout) itemView.findViewById(R.id.lay_noOfroom);
            bedroom_text = (TextView) itemView.findViewById(R.id.bedroom_text);
            bathroom_text = (TextView) itemView.findViewById(R.id.bathroom_text);
            rem_lay = (LinearLayout) itemView.findViewById(R.id.rem_lay);

            tv_title = (TextView)itemView.findViewById(R.id.tv_title);
            tv_nos = (TextView)itemView.findViewById(R.id.tv_nos);
            tv_beds = (TextView)itemView.findViewById(R.id.tv_beds);
            tv_baths = (TextView)itemView.findViewById(R.id.tv_baths);
            tv_guests = (TextView)itemView.findViewById(R.id.tv_guests);

            context1 = itemView.getContext();
            // onBindViewHolder sets its own click listener on this same view, which replaces this
            // empty one because a View keeps a single click listener.
            guestcount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }

}
