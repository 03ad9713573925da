/*
 * Holds one row of a list that mixes letter title rows and car type rows, told apart by the int
 * itemtype. There is no no-argument constructor, so any code that creates one must supply all four
 * values. After that, each field can still be changed through its setter.
 */
package com.cts.cloudcar.model;

/**
 * Car type entry; itemtype is not a server key: 1 marks a letter title row, 0 a car type row.
 */
public class CarTypeModel {
    private String cartype_id;
    private String name;
    private String logo;
    private int itemtype;

    /**
     * Stores all four values as given with no checks, so a title row may pass null for the id and
     * the logo.
     */
    public CarTypeModel(String cartype_id, String name, String logo, int itemtype) {
        this.cartype_id = cartype_id;
        this.name = name;
        this.logo = logo;
        this.itemtype = itemtype;
    }

    public String getCartype_id() {
        return cartype_id;
    }

    public void setCartype_id(String cartype_id) {
        this.cartype_id = cartype_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getItemtype() {
        return itemtype;
    }

    public void setItemtype(int itemtype) {
        this.itemtype = itemtype;
    }
}
