/*
 * Renders one price-breakdown card per sub-room price entry in a RecyclerView, turning each
 * entry's nightly rate, fees, discounts, service or host fee and tax into labelled rows that are
 * shown or hidden by their values. Each bind first applies the saved app language to the
 * resources, then initview copies the entry's strings into shared fields and formats them with the
 * entry's currency symbol. Visibility is decided in sequence, so later checks on the host flag and
 * the special-offer flag override earlier ones. Tapping a card's info icon stores that entry's tax
 * details and opens a dialog that lists them through CustomTooltipAdapter, using the parent
 * context saved in onCreateViewHolder.
 */
package com.telvovel.trioangle.host.multiplerooms.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jatra.users.R;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.helper.Constants;
import com.telvovel.trioangle.host.multiplerooms.models.previewsubroom.TotalSubPrice;
import com.telvovel.trioangle.newhome.models.TaxPriceModel;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/*
* Sub Room Price break Adapter
* */
public class SubroomPriceBreakAdapter extends RecyclerView.Adapter<SubroomPriceBreakAdapter.ViewHolder> {

    /**
     * Context from the constructor, used for inflating rows, reading string resources and the
     * shared preferences.
     */
    public Context context;
    private ArrayList<TotalSubPrice> totalSubPrices;
    public String adultGuest,childGuest,infantGuest,searchguest,cleaningfee,securityfee
            ,additionalguestfee,nightfee,serviceFee,no_of_rooms;
    public int nightcounts,fee,noofrooms;
    /**
     * Parent's context captured in onCreateViewHolder; toolTip_Dialog builds its dialog with it,
     * so the dialog can only open after at least one holder has been created.
     */
    public Context context1;
    private Boolean selected = false;
    public int roomcount;
    public AdapterToolListener adapterToolListener;
    public String isBack="0";
    /**
     * Per-row scratch values overwritten on every bind; currency_symbol therefore holds the most
     * recently bound row's symbol, and that is the symbol toolTip_Dialog passes on.
     */
    public String len_of_Stay="",len_of_Stay_per="",booked_period_discount_prices="",booked_type,currency_symbol,no_of_room,booked_period_discount;
    public String noRoom_Str,isSpecialOffer;
    public LocalSharedPreferences localSharedPreferences;
    public CustomTooltipAdapter customTooltipAdapter;
    public String host_fee="";
    public String taxPrice="";
    public int isHost=0;
    /**
     * Replaced with the tapped row's tax details just before toolTip_Dialog reads it.
     */
    public ArrayList<TaxPriceModel> taxPriceList =new ArrayList<>();

    /**
     * Stores the caller's list reference, so getItemCount and binding see later changes to that
     * list once the adapter is notified.
     */
    public SubroomPriceBreakAdapter(Context context, ArrayList<TotalSubPrice> totalSubPrice,
                                    int isHost,AdapterToolListener adapterToolListener,
                                    String isSpecialOffer) {

        this.context = context;
        this.totalSubPrices = totalSubPrice;
        this.isHost = isHost;
        this.adapterToolListener = adapterToolListener;
        this.isSpecialOffer = isSpecialOffer;

    }

    @Override
    public int getItemCount() {
        return totalSubPrices.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row view itself; the parent is
        // passed only so layout params resolve.
        View v = LayoutInflater.from(context).inflate(R.layout.subroompricebreak, parent, false);
        context1 = parent.getContext();

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A fresh preferences wrapper is made on each bind and kept in the field that initview
        // later reads for the host flag.
        localSharedPreferences=new LocalSharedPreferences(context);
        // Runs before initview so that every getString call in the row resolves in the saved
        // language.
        updateLocale();
        initview(holder, position);
    }

    // Applies the saved language code to the app resources
    private void updateLocale()
    {
        // Reads the saved language code, mirrors it under Constants.defaultLanguage, then sets
        // both the JVM default locale and the resource configuration to it.
        String language=localSharedPreferences.getPreferences().getString("languageCode",null);
        localSharedPreferences.putString(Constants.defaultLanguage,language);
        Locale locale=new Locale(language);
        Locale.setDefault(locale);
        Resources resources=context.getResources();
        Configuration configuration=resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration,resources.getDisplayMetrics());

    }

    private void initview(final ViewHolder holder, final int position) {

        nightfee = totalSubPrices.get(position).getPer_night_price();

        cleaningfee= totalSubPrices.get(position).getCleaning_fee();
        securityfee= totalSubPrices.get(position).getSecurity_fee();
        additionalguestfee= totalSubPrices.get(position).getAdditional_guest();
        no_of_room= totalSubPrices.get(position).getNumber_of_rooms();
        String nights_count= totalSubPrices.get(position).getNights_count();
        currency_symbol=totalSubPrices.get(position).getCurrency_symbol();
        serviceFee=totalSubPrices.get(position).getService_fee();
        // Counts arrive as strings; a non-numeric nights or rooms value throws
        // NumberFormatException here, before any row is filled.
        nightcounts=Integer.parseInt(nights_count);
        fee=Integer.parseInt(nights_count);
        roomcount=Integer.parseInt(no_of_room);

        // Rows are hidden first because holders are recycled; a row left visible by an earlier
        // entry must not stay shown for an entry that has no such value.
        holder.nightfee.setVisibility(View.GONE);
        if(nightfee !=null && !nightfee.equals("0")) {
            holder.nightfee.setVisibility(View.VISIBLE);

            // The plural wording for both rooms and nights is chosen by the night count alone:
            // more than one night uses rooms2 and nightss, otherwise rooms1 and night.
            if (Integer.parseInt(nights_count) > 1) {
                holder.nightprice_txt.setText(currency_symbol + "" + nightfee + "  x " + no_of_room + " " + context.getResources().getString(R.string.rooms2) + "  x " + nightcounts + " " + context.getResources().getString(R.string.nightss));
            } else {

                holder.nightprice_txt.setText(currency_symbol + "" + nightfee + "  x " + no_of_room + " " + context.getResources().getString(R.string.rooms1) + "  x " + nightcounts + " " + context.getResources().getString(R.string.night));
            }

            String double_value="";

            // Total nightly cost is rate times nights times rooms, e.g. "10.5" for 3 nights and 2
            // rooms gives 63.0.
            double_value=String.valueOf(Double.parseDouble(nightfee)*Integer.parseInt(nights_count)*Integer.parseInt(no_of_room));
            // US symbols keep '.' as the decimal separator no matter which default locale
            // updateLocale just set; with "#.###" and CEILING, 63.0 prints as "63" and 12.3456
            // rounds up to "12.346".
            DecimalFormat df = new DecimalFormat("#.###", new DecimalFormatSymbols(Locale.US));
            df.setRoundingMode(RoundingMode.CEILING);

            Double value= (Double) Double.parseDouble(double_value);
            System.out.println("###DOUBLE VALUE-->" +df.format(value));
            System.out.println("###DOUBLE VALUE-->" +Double.parseDouble(double_value));
            System.out.println("###DOUBLE VALUE-->" +nightfee);
            System.out.println("###DOUBLE VALUE-->" +no_of_room);

            holder.nightfee_txt.setText(currency_symbol+df.format(value));
        }

        holder.cleaningfee_lay.setVisibility(View.GONE);
        holder.securityfee_lay.setVisibility(View.GONE);
        if(cleaningfee !=null && !cleaningfee.equals("0")){
            holder.cleaningfee_lay.setVisibility(View.VISIBLE);
            holder.cleaningfee_txt.setText(currency_symbol+""+cleaningfee);
        }

        if(securityfee !=null &&  !securityfee.equals("0")){
            holder.securityfee_lay.setVisibility(View.VISIBLE);
            holder.securityfee_txt.setText(currency_symbol+""+securityfee);
        }

        len_of_Stay=String.valueOf(totalSubPrices.get(position).getLength_of_stay_discount_price());
        len_of_Stay_per =String.valueOf(totalSubPrices.get(position).getLength_of_stay_discount());
        booked_period_discount_prices=String.valueOf(totalSubPrices.get(position).getBooked_period_discount_price());
        booked_type=String.valueOf(totalSubPrices.get(position).getBookedPeriodType());
        booked_period_discount=String.valueOf(totalSubPrices.get(position).getBooked_period_discount());

        host_fee=totalSubPrices.get(position).getHost_fee();

        holder.length_of_stay_discount_lay.setVisibility(View.GONE);
        holder.booked_period_discount_lay.setVisibility(View.GONE);
        // Values here passed through String.valueOf, which turns a null object into the text
        // "null", so that text is checked along with empty and "0".
        if(!len_of_Stay_per.equals("null") && !len_of_Stay_per.equals("")
                && !len_of_Stay_per.equals("0")) {

            holder.length_of_stay_discount_lay.setVisibility(View.VISIBLE);
            holder.length_of_stay_discount_txt.setText(len_of_Stay_per + "% " +
                    context.getResources().getString(R.string.length_of_stay_discount));
        }
        // Either the percentage or the amount alone is enough to make the length-of-stay row
        // visible.
        if(!len_of_Stay.equals("null") && !len_of_Stay.equals("") && !len_of_Stay.equals("0")) {
            holder.length_of_stay_discount_lay.setVisibility(View.VISIBLE);
            holder.length_of_stay_discount_price.setText("-"+currency_symbol+""+len_of_Stay);
        }

        if(!booked_period_discount_prices.equals("null") && !booked_period_discount_prices.equals("") && !booked_period_discount_prices.equals("0")) {
            holder.booked_period_discount_lay.setVisibility(View.VISIBLE);
            holder.booked_period_discount_price.setText("-" + currency_symbol + "" + booked_period_discount_prices);
        }

        // A booked type containing "last_min" gets the last-minute label; any other non-empty,
        // non-"0" type is labelled as an early-bird discount.
        if(!booked_type.equals("null") && !booked_type.equals("") && !booked_type.equals("0")) {
            if(booked_type.contains("last_min")) {
                holder.booked_period_discount_lay.setVisibility(View.VISIBLE);
                holder.booked_period_discount_txt.setText("-" + currency_symbol + "" + booked_period_discount_prices);
                holder.booked_period_discount_txt.setText(booked_period_discount+"% " +context.getResources().getString(R.string.last_min_discount));
            }else{
                holder.booked_period_discount_lay.setVisibility(View.VISIBLE);
                holder.booked_period_discount_txt.setText(booked_period_discount+"% "+context.getResources().getString(R.string.early_bird_discount));
            }
        }


        // Only shows the service fee row; whether it stays visible is settled by the host and
        // special-offer checks further down.
        if(!serviceFee.equals("null") && !serviceFee.equals("")){
            holder.servicefee_lay.setVisibility(View.VISIBLE);
            holder.servicefee_txt.setText(currency_symbol+""+serviceFee);
        }

        // The host flag here comes from shared preferences, not from the isHost field; guests
        // never see the host fee, while hosts lose the service fee row and see the host fee shown
        // as a deduction.
        if (localSharedPreferences.getPreferences().getInt("isHost", 0) == 0) {
            holder.hostfee.setVisibility(View.GONE);
        } else {
            holder.servicefee_lay.setVisibility(View.GONE);
            holder.hostfee.setVisibility(View.GONE);
            if (!host_fee.equals("null") && !host_fee.equals("")) {
                holder.hostfee.setVisibility(View.VISIBLE);
                holder.hostfee_txt.setText("-"+currency_symbol +""+ host_fee);
            }

        }


        // The tax amount is shown with the currency symbol when present; the tax row itself is
        // then made visible in every case.
        taxPrice =totalSubPrices.get(position).getTaxPrice();
        if(taxPrice !=null && !taxPrice.equals("null") && !taxPrice.equals("")){

            holder.tax_lay.setVisibility(View.VISIBLE);
            holder.tax_price.setText(currency_symbol + "" + taxPrice);
        }
        holder.tax_lay.setVisibility(View.VISIBLE);

        // The listener captures this row's position and reads its tax details only when tapped, so
        // the dialog always lists the tapped entry's taxes.
        holder.tool_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                taxPriceList = totalSubPrices.get(position).getTaxDetails();
                toolTip_Dialog();
            }
        });
        // A special offer ("1") hides the service fee row; otherwise, when the isHost field is not
        // 1, the tax and service fee rows are forced visible, overriding the earlier
        // preference-based hiding.
        if (isSpecialOffer.equals("1")) {
            holder.servicefee_lay.setVisibility(View.GONE);
        }else{
            if(!isSpecialOffer.equals("1") && isHost != 1) {
                holder.tax_lay.setVisibility(View.VISIBLE);
                holder.servicefee_lay.setVisibility(View.VISIBLE);

            }
        }

        // The additional guest fee row is set in both branches, so a recycled holder never keeps a
        // previous entry's visibility for it.
        if(additionalguestfee !=null && !additionalguestfee.equals("0") && !additionalguestfee.equals("null")){
            holder.additionalguestfee_txt.setText(currency_symbol+""+additionalguestfee);
            holder.additionalguestfee_lay.setVisibility(View.VISIBLE);

        }else{
            holder.additionalguestfee_lay.setVisibility(View.GONE);
        }
    }


    /**
     * Builds a titleless, cancelable dialog on a white background; the list is only filled when
     * taxPriceList has entries, otherwise the dialog opens with an empty list.
     */
    public void toolTip_Dialog() {
        final Dialog dialog = new Dialog(context1, R.style.MyAlertTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.tooltip_layout);
        dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(context1, R.drawable.white_background));

        RecyclerView RV_tooltip = dialog.findViewById(R.id.rv_tooltip);

        if(taxPriceList !=null && taxPriceList.size()>0){
            // A new tooltip adapter is made for each dialog, given the current tax list and
            // currency symbol.
            customTooltipAdapter = new CustomTooltipAdapter(context1,taxPriceList,currency_symbol);
            RV_tooltip.setLayoutManager(new LinearLayoutManager(context1, RecyclerView.VERTICAL, false));
            RV_tooltip.setHasFixedSize(true);
            RV_tooltip.setAdapter(customTooltipAdapter);
            customTooltipAdapter.notifyDataSetChanged();
        }

        dialog.setCancelable(true);
        dialog.show();
    }


    /**
     * Holds every view of one price card, looked up once when the holder is created so binding
     * does not search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView tool_image;
        public TextView nightprice_txt,cleaningfee_txt,securityfee_txt,additionalguestfee_txt,nightfee_txt,servicefee_txt
                ,length_of_stay_discount_txt,booked_period_discount_price,booked_period_discount_txt,hostfee_txt;
        public TextView length_of_stay_discount_price;
        public RelativeLayout nightfee,hostfee,cleaningfee_lay,securityfee_lay,length_of_stay_discount_lay,booked_period_discount_lay
                ,additionalguestfee_lay,tax_lay;
        public RelativeLayout servicefee_lay;
        public TextView tax_price;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            nightprice_txt=itemView.findViewById(R.id.nightprice_txt);
            hostfee_txt=itemView.findViewById(R.id.hostfee_txt);
            nightfee_txt=itemView.findViewById(R.id.nightfee_txt);
            additionalguestfee_txt=itemView.findViewById(R.id.additionalguestfee_txt);
            additionalguestfee_lay=itemView.findViewById(R.id.additionalguestfee);
            securityfee_txt=itemView.findViewById(R.id.securityfee_txt);
            cleaningfee_txt=itemView.findViewById(R.id.cleaningfee_txt);
            length_of_stay_discount_price=itemView.findViewById(R.id.length_of_stay_discount_price);
            length_of_stay_discount_txt=itemView.findViewById(R.id.length_of_stay_discount_txt);
            booked_period_discount_price=itemView.findViewById(R.id.booked_period_discount_price);
            booked_period_discount_txt=itemView.findViewById(R.id.booked_period_discount_txt);
            cleaningfee_lay=itemView.findViewById(R.id.cleaningfee);
            securityfee_lay=itemView.findViewById(R.id.securityfee);
            length_of_stay_discount_lay=itemView.findViewById(R.id.length_of_stay_discount_lay);
            booked_period_discount_lay=itemView.findViewById(R.id.booked_period_discount_lay);
            nightfee=itemView.findViewById(R.id.nightfee);
            hostfee=itemView.findViewById(R.id.hostfee);
            servicefee_lay=itemView.findViewById(R.id.servicefee);
            servicefee_txt=itemView.findViewById(R.id.servicefee_txt);
            tax_lay=itemView.findViewById(R.id.tax_lay);
            tax_price=itemView.findViewById(R.id.tax_price);
            tool_image=itemView.findViewById(R.id.tool_image);
        }
    }

    /**
     * Callback contract carrying a tax detail list and the currency symbol it should be shown
     * with.
     */
    public interface AdapterToolListener {
        void onTooltipClicked(ArrayList<TaxPriceModel> infoMessage, String currency_symbol);
    }

}
