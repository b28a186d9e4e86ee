package com.telvovel.trioangle.adapter.host;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jatra.users.R;
import com.telvovel.trioangle.controller.LocalSharedPreferences;
import com.telvovel.trioangle.liststep.StepActivity;
import com.telvovel.trioangle.model.settings.CurrencyListModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Currency picker rows of the listing price screens (PriceFragment, LYS_OptionalDetails). A tap
 * stores the picked currency for the screen to send when the dialog closes: CURRENCYCLICK "1",
 * ListRoomCurrencyCode1 (code), roomcurrencysymbol, ListRoomCurrencySymbolsingle and
 * MULTI_CURENCY_SYMBOL (symbol). Then the itemClickListener is told, or, without one, the step
 * dialog StepActivity.alertDialogStores2 is closed.
 */
public class CurrencyListAdapter extends RecyclerView.Adapter<CurrencyListAdapter.CurrencyHolder> {

    /**
     * Told of the currency tapped; set by screens that close their own dialog.
     */
    public interface OnCurrencyClickListener {
        void onCurrencyClick(CurrencyListModel currency);
    }

    public Context context;
    public ArrayList<CurrencyListModel> currencyList;
    public LocalSharedPreferences prefs;
    public OnCurrencyClickListener itemClickListener;
    /**
     * Run after every pick and every data change (Kotlin callers assign a lambda).
     */
    public Function0<Unit> onRefresh;

    public CurrencyListAdapter(Context context, ArrayList<CurrencyListModel> currencyList) {
        this.context = context;
        this.currencyList = currencyList;
        this.prefs = new LocalSharedPreferences(context);
    }

    public class CurrencyHolder extends RecyclerView.ViewHolder {
        public RelativeLayout currencyLayout;
        public TextView codeText;
        public TextView symbolText;

        public CurrencyHolder(View view) {
            super(view);
            currencyLayout = view.findViewById(R.id.currency_lay);
            codeText = view.findViewById(R.id.currency_code);
            symbolText = view.findViewById(R.id.currency_symbol);
        }
    }

    @Override
    public CurrencyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CurrencyHolder(LayoutInflater.from(context).inflate(R.layout.currency_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final CurrencyHolder holder, int position) {
        final CurrencyListModel currency = currencyList.get(position);
        holder.codeText.setText(currency.getCode());
        holder.symbolText.setText(currency.getSymbol() == null ? "" : Html.fromHtml(currency.getSymbol()));
        holder.currencyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                CurrencyListModel picked = currencyList.get(adapterPosition);
                String symbol = picked.getSymbol() == null ? null : Html.fromHtml(picked.getSymbol()).toString();
                prefs.getPreferences().edit()
                        .putString("CURRENCYCLICK", "1")
                        .putString("ListRoomCurrencyCode1", picked.getCode())
                        .putString("roomcurrencysymbol", symbol)
                        .putString("ListRoomCurrencySymbolsingle", symbol)
                        .putString("MULTI_CURENCY_SYMBOL", symbol)
                        .apply();
                if (onRefresh != null) {
                    onRefresh.invoke();
                }
                if (itemClickListener != null) {
                    itemClickListener.onCurrencyClick(picked);
                } else {
                    closeStepDialog();
                }
            }
        });
    }

    /**
     * Closes the price step's currency dialog, if one was opened.
     */
    public void closeStepDialog() {
        try {
            AlertDialog dialog = StepActivity.Companion.getAlertDialogStores2();
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (kotlin.UninitializedPropertyAccessException e) {
            // no dialog opened from the price step
        }
    }

    @Override
    public int getItemCount() {
        return currencyList.size();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
        if (onRefresh != null) {
            onRefresh.invoke();
        }
    }
}
