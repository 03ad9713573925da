/*
 * Holds one club row as five String fields with a getter and setter each and no logic. No
 * constructor is declared, so the default no-argument one applies and every field is null until
 * its setter runs.
 */
package com.cts.cloudcar.model;

/**
 * A club (merchant) row of the club list.
 */
public class ClubRegionModel {
    /**
     * The id is a String, so two clubs are matched by a text comparison with equals.
     */
    private String business_id;
    private String business_name;
    private String address;
    /**
     * Kept as text; a caller that needs it as a number must parse it, and a null or empty value
     * passes through unchanged.
     */
    private String business_bond;
    private String business_img;

    public String getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBusiness_bond() {
        return business_bond;
    }

    public void setBusiness_bond(String business_bond) {
        this.business_bond = business_bond;
    }

    public String getBusiness_img() {
        return business_img;
    }

    public void setBusiness_img(String business_img) {
        this.business_img = business_img;
    }
}
