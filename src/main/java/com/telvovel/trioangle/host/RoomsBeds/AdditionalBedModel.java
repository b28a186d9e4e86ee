package com.telvovel.trioangle.host.RoomsBeds;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the sleeping arrangement: a bedroom, or the common space (always the last row). It
 * holds that room's bed types with their counts, a second copy of the catalogue for the short
 * list, and whether its bed-type list is open.
 */
public class AdditionalBedModel {

    private String id = "";
    private String bedName = "";
    private boolean bedTypeShow = false;
    private List<BedTypesList> bedTypesLists = new ArrayList<>();
    private List<BedTypesList> bedTypesListsTemp = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setBedName(String bedName) {
        this.bedName = bedName;
    }

    public boolean isBedTypeShow() {
        return bedTypeShow;
    }

    public void setBedTypeShow(boolean bedTypeShow) {
        this.bedTypeShow = bedTypeShow;
    }

    public List<BedTypesList> getBedTypesLists() {
        return bedTypesLists;
    }

    public void setBedTypesLists(List<BedTypesList> bedTypesLists) {
        this.bedTypesLists = bedTypesLists;
    }

    public void setBedTypesListsTemp(List<BedTypesList> bedTypesListsTemp) {
        this.bedTypesListsTemp = bedTypesListsTemp;
    }

    /**
     * Total number of beds of every type in this room.
     */
    public int getTotalBeds() {
        int total = 0;
        if (bedTypesLists != null) {
            for (BedTypesList bedTypesList : bedTypesLists) {
                total += bedTypesList.getCount();
            }
        }
        return total;
    }
}
