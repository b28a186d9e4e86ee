/*
 * Binds the price step's views to PriceFragment: two title layouts call updatePriceVal and the
 * currency button calls changeCurrency. The constructor resolves each required view by id, casts
 * it to the declared widget type and stores it on the fragment. It attaches debouncing listeners
 * to three of the views and keeps its own references to them. unbind may be called once; it nulls
 * the eight fragment fields and detaches the three listeners.
 */
package com.telvovel.trioangle.liststep;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jatra.users.R;

public final class PriceFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a second call sees null and throws.
     */
    private PriceFragment target;
    /**
     * Held apart from the fragment's fields so the listeners can still be removed after those
     * fields are nulled.
     */
    private View setPriceTitleView;
    private View priceTitleView;
    private View changecurrencyView;

    public PriceFragment_ViewBinding(PriceFragment target, View source) {
        this.target = target;

        // A missing id, or a view that is not a RelativeLayout, throws IllegalStateException here,
        // and the quoted text names the field and handler.
        target.setPriceTitle = Utils.castView(Utils.findRequiredView(source, R.id.setprice_title, "field 'setPriceTitle' and method 'updatePriceVal'"), R.id.setprice_title, "field 'setPriceTitle'", RelativeLayout.class);
        setPriceTitleView = target.setPriceTitle;
        target.setPriceTitle.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.updatePriceVal();
            }
        });
        // This is a second route to the same updatePriceVal handler.
        target.priceTitle = Utils.castView(Utils.findRequiredView(source, R.id.price_title, "field 'priceTitle' and method 'updatePriceVal'"), R.id.price_title, "field 'priceTitle'", RelativeLayout.class);
        priceTitleView = target.priceTitle;
        target.priceTitle.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.updatePriceVal();
            }
        });
        target.setPriceTxt = Utils.castView(Utils.findRequiredView(source, R.id.setprice_txt, "field 'setPriceTxt'"), R.id.setprice_txt, "field 'setPriceTxt'", TextView.class);
        target.setPriceMsg = Utils.castView(Utils.findRequiredView(source, R.id.setprice_msg, "field 'setPriceMsg'"), R.id.setprice_msg, "field 'setPriceMsg'", TextView.class);
        target.changecurrency = Utils.castView(Utils.findRequiredView(source, R.id.changecurrency, "field 'changecurrency' and method 'changeCurrency'"), R.id.changecurrency, "field 'changecurrency'", Button.class);
        changecurrencyView = target.changecurrency;
        // The debouncing listener ignores rapid repeat taps, so a burst of taps calls
        // changeCurrency once.
        target.changecurrency.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.changeCurrency();
            }
        });
        // The edit text, the loader image and the symbol text are stored only, with no listener.
        target.priceEditText = Utils.castView(Utils.findRequiredView(source, R.id.price_edittext, "field 'priceEditText'"), R.id.price_edittext, "field 'priceEditText'", EditText.class);
        target.price_dot_loader = Utils.castView(Utils.findRequiredView(source, R.id.price_dot_loader, "field 'price_dot_loader'"), R.id.price_dot_loader, "field 'price_dot_loader'", ImageView.class);
        target.setPriceSymbol = Utils.castView(Utils.findRequiredView(source, R.id.setprice_symbol, "field 'setPriceSymbol'"), R.id.setprice_symbol, "field 'setPriceSymbol'", TextView.class);
    }

    @Override
    public void unbind() {
        PriceFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.setPriceTitle = null;
            target.priceTitle = null;
            target.setPriceTxt = null;
            target.setPriceMsg = null;
            target.changecurrency = null;
            target.priceEditText = null;
            target.price_dot_loader = null;
            target.setPriceSymbol = null;
            // Listeners are detached through the binding's own references because the fragment
            // fields are already null at this point.
            setPriceTitleView.setOnClickListener(null);
            setPriceTitleView = null;
            priceTitleView.setOnClickListener(null);
            priceTitleView = null;
            changecurrencyView.setOnClickListener(null);
            changecurrencyView = null;
        }
    }
}
