/*
 * Holds one user car record as nine fields with plain getters and setters. The class is marked
 * Serializable, so the whole record can be written out through Java serialization. All fields are
 * Strings except the plate number.
 */
package com.cts.cloudcar.model;

import java.io.Serializable;

//car_id	购买地点id
//user_id	会员id
//car_info	车辆信息
//car_card	车牌号码
//car_frame	车架号
//buy_car	购车日期
//car_kilometre	公里数
//is_default	是否默认
//car_type_id	车辆id


public class UserMyCarModel implements Serializable {
    private String car_id;
    private String user_id;
    private String car_info;
    /**
     * Typed Object rather than String, so callers must cast it or call toString, and whatever
     * value is set must itself be serializable for serialization to succeed.
     */
    private Object car_card;
    private String car_frame;
    private String buy_car;
    private String car_kilometre;
    private String is_default;
    private String car_type_id;

    public String getCar_id() {
        return car_id;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCar_info() {
        return car_info;
    }

    public void setCar_info(String car_info) {
        this.car_info = car_info;
    }

    public Object getCar_card() {
        return car_card;
    }

    public void setCar_card(Object car_card) {
        this.car_card = car_card;
    }

    public String getCar_frame() {
        return car_frame;
    }

    public void setCar_frame(String car_frame) {
        this.car_frame = car_frame;
    }

    public String getBuy_car() {
        return buy_car;
    }

    public void setBuy_car(String buy_car) {
        this.buy_car = buy_car;
    }

    public String getCar_kilometre() {
        return car_kilometre;
    }

    public void setCar_kilometre(String car_kilometre) {
        this.car_kilometre = car_kilometre;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public String getCar_type_id() {
        return car_type_id;
    }

    public void setCar_type_id(String car_type_id) {
        this.car_type_id = car_type_id;
    }
}
