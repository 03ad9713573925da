/*
 * Holds the details of one merchant as plain fields with getters and setters and no constructor,
 * so a new instance starts with every string and the image list null and is_collection 0. Nothing
 * is parsed or checked: coordinates, counts and hours stay as text, and the image list is kept by
 * reference.
 */
package com.cts.cloudcar.model;

import java.util.List;

public class MerchantDetailModel {
    //business_name
    //longitude	地图
    //latitude	同上
    //business_id
    //tel
    //address
    //business_profile	介绍
    //business_brand	品牌
    //business_hours	营业时间
    //business_gongwei	工位数
    //business_shebei	设备
    //business_sheshi	设施
    //business_ywfw	业务范围
    //business_jishi	技师
    //is_collection	是否收藏1是、0否
    //busimg	商家图片，为多图地址


    private String address;
    private String business_name;

    /**
     * Kept as text, so a caller placing the merchant on a map must parse both coordinates; null or
     * non-numeric text is not caught here.
     */
    private String longitude;
    private String latitude;
    private String business_id;
    private String tel;
    private String business_profile;
    private String business_brand;
    private String business_hours;
    /**
     * A count by the note above, yet held as a String, so it needs parsing before any arithmetic.
     */
    private String business_gongwei;
    private String business_shebei;
    private String business_sheshi;
    private String business_ywfw;
    private String business_jishi;
    /**
     * A primitive int, so a value that was never set reads as 0, the same as the not-collected
     * state in the note above.
     */
    private int is_collection;
    /**
     * The element type MerchantImg declares no members, so the entries carry nothing that can be
     * read through this model.
     */
    private List<MerchantImg> busimg;

    public String getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getBusiness_profile() {
        return business_profile;
    }

    public void setBusiness_profile(String business_profile) {
        this.business_profile = business_profile;
    }

    public String getBusiness_brand() {
        return business_brand;
    }

    public void setBusiness_brand(String business_brand) {
        this.business_brand = business_brand;
    }

    public String getBusiness_hours() {
        return business_hours;
    }

    public void setBusiness_hours(String business_hours) {
        this.business_hours = business_hours;
    }

    public String getBusiness_gongwei() {
        return business_gongwei;
    }

    public void setBusiness_gongwei(String business_gongwei) {
        this.business_gongwei = business_gongwei;
    }

    public String getBusiness_shebei() {
        return business_shebei;
    }

    public void setBusiness_shebei(String business_shebei) {
        this.business_shebei = business_shebei;
    }

    public String getBusiness_sheshi() {
        return business_sheshi;
    }

    public void setBusiness_sheshi(String business_sheshi) {
        this.business_sheshi = business_sheshi;
    }

    public String getBusiness_ywfw() {
        return business_ywfw;
    }

    public void setBusiness_ywfw(String business_ywfw) {
        this.business_ywfw = business_ywfw;
    }

    public String getBusiness_jishi() {
        return business_jishi;
    }

    public void setBusiness_jishi(String business_jishi) {
        this.business_jishi = business_jishi;
    }

    public int getIs_collection() {
        return is_collection;
    }

    /**
     * Any int is accepted, not only the two values described above.
     */
    public void setIs_collection(int is_collection) {
        this.is_collection = is_collection;
    }

    /**
     * Returns the stored list itself, so changes made through the result show up in this model; it
     * is null until set.
     */
    public List<MerchantImg> getBusimg() {
        return busimg;
    }

    /**
     * Stores the given reference without copying, so later edits to the caller's list are seen
     * here.
     */
    public void setBusimg(List<MerchantImg> busimg) {
        this.busimg = busimg;
    }


}
