/*
 * Holds one friend entry as six values: the constructor sets all of them at once, and each has a
 * plain getter and setter with no checks, so null or empty values are kept as given.
 */
package com.cts.cloudcar.model;

public class FriendsModel {
    //user_id	会员id
    //user_name	会员姓名
    //headimg	头像
    //real_name	真实姓名
    //userlv	user_id用户等级
    private String user_id;
    private String user_name;
    private String headimg;
    private String real_name;
    private String userlv;
    /**
     * The only numeric field, and the only one without a note above; no range is enforced on it.
     */
    private int friendtype;

    /**
     * Arguments follow field order, user_id first and friendtype last; swapping two strings
     * compiles but stores them in the wrong fields.
     */
    public FriendsModel(String user_id, String user_name, String headimg, String real_name, String userlv, int friendtype) {
        this.user_id = user_id;
        this.user_name = user_name;
        this.headimg = headimg;
        this.real_name = real_name;
        this.userlv = userlv;
        this.friendtype = friendtype;
    }

    public int getFriendtype() {
        return friendtype;
    }

    public void setFriendtype(int friendtype) {
        this.friendtype = friendtype;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getUserlv() {
        return userlv;
    }

    public void setUserlv(String userlv) {
        this.userlv = userlv;
    }

}
