package com.telvovel.trioangle.host.optionaldetails.description;

import android.content.Context;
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
import com.telvovel.trioangle.model.list.optional.LengthOfStay;
import com.telvovel.trioangle.util.CommonMethods;

import java.util.ArrayList;

/**
 * Rows of a last-minute or early-bird discount list ("period text: discount %"). Removing a row
 * stores the remaining list under the list's preference key.
 */
public class LastminAdapter extends RecyclerView.Adapter<LastminAdapter.RuleHolder> {

    public ApiService apiService;
    public CommonMethods commonMethods;
    public Gson gson;
    public Context context;
    public ArrayList<LengthOfStay> rules;
    public String preferenceKey;
    public LocalSharedPreferences localSharedPreferences;

    public LastminAdapter(Context context, ArrayList<LengthOfStay> rules, String preferenceKey) {
        this.context = context;
        this.rules = rules;
        this.preferenceKey = preferenceKey;
        localSharedPreferences = new LocalSharedPreferences(context);
        DaggerAppComponent$AppComponentImpl appComponent = (DaggerAppComponent$AppComponentImpl) AppController.getAppComponent();
        LastminAdapter_MembersInjector.injectApiService(this, appComponent.apiServiceProvider.get());
        LastminAdapter_MembersInjector.injectCommonMethods(this, appComponent.commonMethodsProvider.get());
        LastminAdapter_MembersInjector.injectGson(this, appComponent.gsonProvider.get());
    }

    @Override
    public RuleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RuleHolder(LayoutInflater.from(context).inflate(R.layout.reservation_rule_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RuleHolder holder, int position) {
        LengthOfStay rule = rules.get(position);
        String period = rule.getPeriodText() != null && !rule.getPeriodText().equals("")
                ? rule.getPeriodText() : rule.getPeriod();
        holder.ruleText.setText(period + ": " + rule.getDiscount() + "% " + context.getResources().getString(R.string.discount));
        holder.ruleRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION) {
                    rules.remove(index);
                    DiscountRules.save(localSharedPreferences, gson, preferenceKey, rules);
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return rules.size();
    }

    public static class RuleHolder extends RecyclerView.ViewHolder {
        public TextView ruleText;
        public TextView ruleRemove;

        public RuleHolder(View itemView) {
            super(itemView);
            ruleText = (TextView) itemView.findViewById(R.id.rule_text);
            ruleRemove = (TextView) itemView.findViewById(R.id.rule_remove);
        }
    }
}
