package com.telvovel.trioangle.model.filter;

import java.io.Serializable;

/**
 * One selectable filter entry (an amenity, a property type or a room type): its server id, its
 * name and whether the user has ticked it. The flag is a public field because the filter binding
 * reads it directly; FilterAmentiesAdapter flips it.
 */
public class AmenitiesData implements Serializable {

    public String id;
    public String name;
    public boolean isAmenitiesSelected;

    public AmenitiesData() {
    }

    public AmenitiesData(String id, String name, boolean selected) {
        this.id = id;
        this.name = name;
        this.isAmenitiesSelected = selected;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAmenitiesSelected(boolean amenitiesSelected) {
        this.isAmenitiesSelected = amenitiesSelected;
    }

    /** Older names, used by FilterAmenitiesList. */
    public String getAmenitiesId() {
        return id;
    }

    public String getAmenities() {
        return name;
    }

    public boolean getAmenitiesSelected() {
        return isAmenitiesSelected;
    }
}
