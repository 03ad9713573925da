/*
 * Holds one address as seven String fields with plain getters and setters and no logic. Every
 * field is a String, which is Serializable, so the whole object can be written out with no extra
 * code. Adding a field of a type that is not serializable would make writing it fail with
 * NotSerializableException.
 */
package com.cts.cloudcar.model;

import java.io.Serializable;

/**
 * A shipping address; passed between screens as the "model" extra.
 */
public class AddressModel implements Serializable {
    private String address_id;
    private String consignee;
    /**
     * Plain text rather than a flag or enum, so whatever value is set is kept as is.
     */
    private String sex;
    private String mobile;
    private String address;
    /**
     * Held separately from address; nothing in this class joins the two.
     */
    private String doornum;
    /**
     * "1" for the default address.
     */
    private String is_default;

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDoornum() {
        return doornum;
    }

    public void setDoornum(String doornum) {
        this.doornum = doornum;
    }

    /**
     * The default test is a text comparison, so only the exact string "1" qualifies; "true" or "
     * 1" would not.
     */
    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }
}
