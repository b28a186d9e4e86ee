package com.telvovel.trioangle.host;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import app.host.listeners.SetAddressFailureListener;
import app.host.listeners.SetAddressPredictionsListener;

/**
 * Address search of an existing listing (opened from LYS_Step4_EditLocation): same search as
 * LYS_Location; the picked address goes to LYS_Step4_AddressDetails for confirmation.
 */
public class LYS_Step4_SetAddress extends LYS_Location {

    @Override
    @SuppressWarnings("rawtypes")
    public OnSuccessListener predictionsListener() {
        return new SetAddressPredictionsListener(this);
    }

    @Override
    public OnFailureListener failureListener() {
        return SetAddressFailureListener.INSTANCE;
    }

    @Override
    public void onAddressFound() {
        super.onAddressFound();
        finish();
    }
}
