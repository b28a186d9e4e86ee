/*
 * Callback for guest-count changes that reports the new adult, child or infant count together with
 * the SelectedSubroom it applies to.
 */
package com.telvovel.trioangle.interfaces;

import com.telvovel.trioangle.host.multiplerooms.models.previewsubroom.SelectedSubroom;

public interface GuestListener {
    void onAdultCountChanged(int count, SelectedSubroom selectedSubroom);
    void onChildCountChanged(int count, SelectedSubroom selectedSubroom);
    void onInfantCountChanged(int count, SelectedSubroom selectedSubroom);
}
