package com.cts.cloudcar.model;

/**
 * A row of the city list: a city, or a letter header built by the app.
 */
public class LocationModel {
    private String region_id;
    private String region_name;
    /**
     * 1 for a letter header, 0 for a city; the server does not send it.
     */
    private int itemtype;

    public LocationModel(String region_id, String region_name, int itemtype) {
        this.region_id = region_id;
        this.region_name = region_name;
        this.itemtype = itemtype;
    }

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public int getItemtype() {
        return itemtype;
    }

    public void setItemtype(int itemtype) {
        this.itemtype = itemtype;
    }
}
