/*
 * Reads and writes the signed-in user's profile, chosen club, default car type and located city in
 * two SharedPreferences files, userinfo and location. Each method loads its file lazily into a
 * field on first use, so calls need no setup order. Profile reads are gated by a session check:
 * the stored date key must exist and be at most 30 days before the value GetTime gives, else they
 * return null or false. Writes use commit, and cleanCache wipes the userinfo file, which also
 * fails every later session check until a date is stored again.
 */
package com.cts.cloudcar.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cts.cloudcar.MyApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class UserInfoUtils {

    private Date curDate;
    /**
     * Scratch value overwritten by each session check; it holds the parsed FormatTime(2) value.
     */
    private int current;
    private List list = new ArrayList();
    /**
     * Loaded on first use by whichever method runs first; the editor fields are re-created for
     * each write.
     */
    private SharedPreferences sp_user = null;
    private SharedPreferences.Editor editor_user;//保存用户信息
    private SharedPreferences.Editor editor_location;//保存定位得到的城市信息
    private SharedPreferences sp_location = null;

    private static volatile UserInfoUtils instance;//静态单例对象

    //单例模式获取接口，防止同时多线程执行该方法，使用synchronized
    public static UserInfoUtils getInstance() {
        if (instance == null) {
            synchronized (UserInfoUtils.class) {
                if (instance == null) {
                    instance = new UserInfoUtils();
                }
            }
        }
        return instance;
    }

    public SharedPreferences is30day() {

        if (sp_user == null) {
            sp_user = MyApplication.getContext().getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        }

        // An absent date key returns the default, so matching it means no session; a stored date
        // equal to that default is treated the same way.
        if (!sp_user.getString("date", "20151010").equals("20151010")) {
            // FormatTime(2) must give an all-digit yyyyMMdd string, since it is parsed as an int
            // here and re-parsed as a date by days().
            current = Integer.parseInt(GetTime.getInstance().FormatTime(2));
            // Both dates are parsed as yyyyMMdd ints and compared as a number of days, e.g.
            // 20151130 to 20151217 is 17, which passes; a non-numeric stored date throws
            // NumberFormatException.
            if (days(Integer.parseInt(sp_user.getString("date", "0")), current) <= 30) {
                // A stored date later than the current one gives a negative day count and also
                // passes.
                return sp_user;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Same session test as is30day, returned as a flag instead of the preferences object.
     */
    public boolean is30dayOnly() {

        if (sp_user == null) {
            sp_user = MyApplication.getContext().getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        }

        if (!sp_user.getString("date", "20151010").equals("20151010")) {
            current = Integer.parseInt(GetTime.getInstance().FormatTime(2));
            if (days(Integer.parseInt(sp_user.getString("date", "0")), current) <= 30) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }


    /**
     * Same as getUserInfo(0): the user_id, or null when there is no session or it is over 30 days
     * old.
     */
    public String getUserId() {

        String ret = null;

        if (sp_user == null) {
            sp_user = MyApplication.getContext().getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        }

        if (!sp_user.getString("date", "20151010").equals("20151010")) {
            current = Integer.parseInt(GetTime.getInstance().FormatTime(2));
            if (days(Integer.parseInt(sp_user.getString("date", "0")), current) <= 30) {
                ret = sp_user.getString("user_id", null);
            }
        }

        return ret;
    }

    /**
     * pos picks the key: 0 user_id, 1 user_name, 2 headimg, 3 user_money, 4 status, 5
     * mobile_phone, 6 real_name, 7 sex, 8 userlv, 9 password (no longer kept, so null), 10 date,
     * 11 islogin; any other pos, or a failed date check, gives null.
     */
    public String getUserInfo(int pos) {

        String ret = null;

        if (sp_user == null) {
            sp_user = MyApplication.getContext().getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        }

        if (!sp_user.getString("date", "20151010").equals("20151010")) {

            current = Integer.parseInt(GetTime.getInstance().FormatTime(2));
            if (days(Integer.parseInt(sp_user.getString("date", "0")), current) <= 30) {
                switch (pos) {
                    case 0:
                        ret = sp_user.getString("user_id", null);
                        break;
                    case 1:
                        ret = sp_user.getString("user_name", null);
                        break;
                    case 2:
                        ret = sp_user.getString("headimg", null);
                        break;
                    case 3:
                        ret = sp_user.getString("user_money", null);
                        break;
                    case 4:
                        ret = sp_user.getString("status", null);
                        break;
                    case 5:
                        ret = sp_user.getString("mobile_phone", null);
                        break;
                    case 6:
                        ret = sp_user.getString("real_name", null);
                        break;
                    case 7:
                        ret = sp_user.getString("sex", null);
                        break;
                    case 8:
                        ret = sp_user.getString("userlv", null);
                        break;
                    case 9:
                        ret = sp_user.getString("password", null);
                        break;
                    case 10:
                        ret = sp_user.getString("date", null);
                        break;
                    case 11:
                        ret = sp_user.getString("islogin", null);
                        break;
                    default:

                        break;
                }
            }

        }

        return ret;
    }

    /**
     * Not gated by the session check, unlike getUserInfo; getSupplierName reads the same key.
     */
    public String getClub() {
        if (sp_user == null) {
            sp_user = MyApplication.getContext().getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        }
        return sp_user.getString("supplier_name", null);
    }

    public String getClubId() {
        if (sp_user == null) {
            sp_user = MyApplication.getContext().getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        }
        return sp_user.getString("supplier_id", null);
    }

    public void setClub(String clubid, String club) {
        if (sp_user == null) {
            sp_user = MyApplication.getContext().getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        }
        editor_user = sp_user.edit();
        editor_user.putString("supplier_id", clubid);
        editor_user.putString("supplier_name", club);
        // commit writes to disk before returning, so a read right after sees the new values.
        editor_user.commit();
    }

    public void setDefaultCarType(String id, String name) {
        if (sp_user == null) {
            sp_user = MyApplication.getContext().getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        }
        editor_user = sp_user.edit();
        editor_user.putString("cartypeid", id);
        editor_user.putString("cartype", name);
        editor_user.commit();
    }

    /**
     * Read without the session check, so it survives session expiry but not cleanCache.
     */
    public String getDefaultCarType() {
        if (sp_user == null) {
            sp_user = MyApplication.getContext().getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        }
        return sp_user.getString("cartype", null);
    }

    public String getDefaultCarTypeId() {
        if (sp_user == null) {
            sp_user = MyApplication.getContext().getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        }
        return sp_user.getString("cartypeid", null);
    }


    public void setLocation(String location) {
        if (null == sp_location) {
            sp_location = MyApplication.getContext().getSharedPreferences("location", Context.MODE_PRIVATE);
        }
        editor_location = sp_location.edit();
        editor_location.putString("location", location);
        editor_location.commit();
    }

    public String getLocation() {
        if (null == sp_location) {
            sp_location = MyApplication.getContext().getSharedPreferences("location", Context.MODE_PRIVATE);
        }
        // When no city was ever stored, a fixed default city name is returned instead of null.
        return sp_location.getString("location", "郑州市");
    }

    public String getSupplierName() {
        if (sp_user == null) {
            sp_user = MyApplication.getContext().getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        }
        return sp_user.getString("supplier_name", null);
    }

    /**
     * Clears every key in userinfo, including date, club and car type; the location file is left
     * alone.
     */
    public void cleanCache() {
        if (sp_user == null) {
            sp_user = MyApplication.getContext().getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        }
        editor_user = sp_user.edit();
        editor_user.clear();
        editor_user.commit();
    }

    /** Days from one yyyyMMdd date to another. */
    private static long days(int from, int to) {
        // A new formatter per call, because SimpleDateFormat instances keep parse state between
        // calls.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        try {
            // The millisecond difference is divided by 86400000.0, the milliseconds in a day, then
            // rounded; dates three days apart give 259200000 / 86400000.0 = 3.0, and rounding
            // keeps a 23- or 25-hour daylight-saving day from giving a fraction.
            return Math.round((format.parse(String.valueOf(to)).getTime() - format.parse(String.valueOf(from)).getTime()) / 86400000.0);
        } catch (ParseException e) {
            // Rethrown as NumberFormatException so callers see the same unchecked type as the
            // Integer.parseInt failures around the call.
            throw new NumberFormatException(e.getMessage());
        }
    }

}
