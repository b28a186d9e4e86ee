package com.telvovel.trioangle.model.host;

import java.io.Serializable;

/**
 * One row of a host-side list: its row type ("item", "load") and the room it stands for.
 */
public class Telvovel_host_model implements Serializable {

    public String type;
    private String id;
    private String name;

    public Telvovel_host_model() {
    }

    public Telvovel_host_model(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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
}
