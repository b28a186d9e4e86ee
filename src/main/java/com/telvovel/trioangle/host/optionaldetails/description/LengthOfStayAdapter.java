/*
 * Shows one row per discount rule and turns a tap on a row's remove control into a server update.
 * The row is dropped from a copy of the list, DiscountRules.send posts that copy under
 * preferenceKey, and this adapter gets the answer as the ServiceListener. On success
 * DiscountRules.saved rewrites the stored value and refills the same list object in place before
 * the rows are rebound; on failure a message shows at the tapped control. Because the list is
 * changed in place rather than replaced, the activity that passed it in sees the new contents.
 */
package com.telvovel.trioangle.host.optionaldetails.description;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jatra.users.R;
import com.telvovel.trioangle.controller.AppController;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.dependencies.component.DaggerAppComponent$AppComponentImpl;
import com.telvovel.trioangle.interfaces.ApiService;
import com.telvovel.trioangle.interfaces.ServiceListener;
import com.telvovel.trioangle.model.JsonResponse;
import com.telvovel.trioangle.model.list.optional.LengthOfStay;
import com.telvovel.trioangle.util.CommonMethods;

import java.util.ArrayList;

/**
 * Rows of the length-of-stay discounts ("N nights: discount %"). Removing a row
 * sends the remaining list and stores it, as saved, under "LengthOfStay"; the list is the one
 * OD_LengthOfStay keeps. LastminAdapter shows the last-minute and early-bird lists the same way.
 */
public class LengthOfStayAdapter extends RecyclerView.Adapter<LengthOfStayAdapter.StayHolder> implements ServiceListener {

    public ApiService apiService;
    public CommonMethods commonMethods;
    public Gson gson;
    public Context context;
    /**
     * The list on screen is the caller's own object. DiscountRules.saved refills it in place
     * rather than replacing it, so any caller holding a reference stays in step.
     */
    public ArrayList<LengthOfStay> rules;
    /**
     * Key of the stored list; DiscountRules.send also derives from it the rule type it sends to
     * the server.
     */
    public String preferenceKey;
    public LocalSharedPreferences localSharedPreferences;
    /** The remove button last tapped: a message about its removal shows there. */
    public View anchor;

    public LengthOfStayAdapter(Context context, ArrayList<LengthOfStay> rules) {
        // Without a key, the adapter works on the length-of-stay list.
        this(context, rules, DiscountRules.LENGTH_OF_STAY);
    }

    public LengthOfStayAdapter(Context context, ArrayList<LengthOfStay> rules, String preferenceKey) {
        this.context = context;
        this.rules = rules;
        this.preferenceKey = preferenceKey;
        localSharedPreferences = new LocalSharedPreferences(context);
        // Runs during construction and can be overridden: LastminAdapter supplies its own
        // injector. The three services are set before any row is bound.
        inject((DaggerAppComponent$AppComponentImpl) AppController.getAppComponent());
    }

    public void inject(DaggerAppComponent$AppComponentImpl appComponent) {
        LengthOfStayAdapter_MembersInjector.injectApiService(this, appComponent.apiServiceProvider.get());
        LengthOfStayAdapter_MembersInjector.injectCommonMethods(this, appComponent.commonMethodsProvider.get());
        LengthOfStayAdapter_MembersInjector.injectGson(this, appComponent.gsonProvider.get());
    }

    /** The row's period: its text, else the number of nights. */
    public String periodOf(LengthOfStay rule) {
        return rule.getPeriodText() != null && !rule.getPeriodText().equals("")
                ? rule.getPeriodText() : rule.getPeriod() + " " + context.getResources().getString(R.string.nights);
    }

    @Override
    public StayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StayHolder(LayoutInflater.from(context).inflate(R.layout.reservation_rule_item, parent, false));
    }

    @Override
    public void onBindViewHolder(StayHolder holder, int position) {
        LengthOfStay rule = rules.get(position);
        // For example, a rule with empty period text, period "7" and discount "10" reads as 7, the
        // nights string, a colon, "10%" and then the discount string.
        holder.ruleText.setText(periodOf(rule) + ": " + rule.getDiscount() + "% " + context.getResources().getString(R.string.discount));
        holder.ruleRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not taken from the bind, because rows may have
                // moved since they were bound. NO_POSITION means the row is being removed or laid
                // out, so the tap is ignored.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION) {
                    // Removal works on a copy, so the rows stay unchanged until the server has
                    // kept the new list; a failed request leaves them as they were.
                    ArrayList<LengthOfStay> updated = new ArrayList<>(rules);
                    updated.remove(index);
                    // Stored before the request so that onFailure has a view to show its message
                    // on.
                    anchor = v;
                    DiscountRules.send(apiService, localSharedPreferences, gson, preferenceKey, updated, LengthOfStayAdapter.this);
                }
            }
        });
    }

    /** The list without the removed rule, as the server kept it. */
    @Override
    public void onSuccess(JsonResponse jsonResp, String data) {
        // A reply the server marks as unsuccessful is handled the same way as a failed request.
        if (!jsonResp.isSuccess()) {
            onFailure(jsonResp, data);
            return;
        }
        // Refills rules, with ids, from the list the server returned and stores that list under
        // preferenceKey. notifyDataSetChanged then also fires the activity's observer, which
        // toggles its empty text.
        DiscountRules.saved(localSharedPreferences, gson, preferenceKey, jsonResp, rules);
        notifyDataSetChanged();
    }

    @Override
    public void onFailure(JsonResponse jsonResp, String data) {
        if (!TextUtils.isEmpty(jsonResp.getStatusMsg())) {
            // Only a non-empty status message is shown. The cast requires the context to be an
            // Activity; the discount screens pass themselves in.
            commonMethods.showSnackBar(jsonResp.getStatusMsg(), "", false, 2, anchor, context.getResources(), (Activity) context);
        }
    }

    @Override
    public int getItemCount() {
        return rules.size();
    }

    public static class StayHolder extends RecyclerView.ViewHolder {
        public TextView ruleText;
        public TextView ruleRemove;

        public StayHolder(View itemView) {
            super(itemView);
            ruleText = (TextView) itemView.findViewById(R.id.rule_text);
            ruleRemove = (TextView) itemView.findViewById(R.id.rule_remove);
        }
    }
}
