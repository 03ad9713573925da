/*
 * Launches installed apps whose package name contains a given text. Each call queries launcher
 * activities through the PackageManager, sorts them by display name, starts every match in a new
 * task, and shows a toast when none matched. The singleton keeps the context, package manager, app
 * list and match flag as fields shared across calls.
 */
package com.cts.cloudcar.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.cts.cloudcar.MyApplication;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class OpenAppUtils {

    private Context mContext;
    private boolean isopen;
    private List<Map<String, Object>> list = null;
    private PackageManager mPackageManager;
    private List<ResolveInfo> mAllApps;

    private static volatile OpenAppUtils instance;


    public static OpenAppUtils getInstance() {
        if (instance == null) {
            synchronized (OpenAppUtils.class) {
                if (instance == null) {
                    instance = new OpenAppUtils();
                }
            }
        }
        return instance;
    }

    public OpenAppUtils() {
        mContext = MyApplication.getContext();
        isopen = false;
    }

    public void OpenApp(final String appname) {
        //找到所有应用
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        mPackageManager = mContext.getPackageManager();
        mAllApps = mPackageManager.queryIntentActivities(mainIntent, 0);
        Collections.sort(mAllApps, new ResolveInfo.DisplayNameComparator(mPackageManager));//排序

        for (ResolveInfo res : mAllApps) {
            final String pkg = res.activityInfo.packageName;
            String cls = res.activityInfo.name;
            // This is a substring match, so every matching launcher activity is started, in sorted
            // order; an empty appname matches all of them.
            if (pkg.contains(appname)) {
                ComponentName componet = new ComponentName(pkg, cls);
                Intent intent = new Intent();
                intent.setComponent(componet);
                // NEW_TASK lets startActivity work from a context that is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                isopen = true;
            }

        }

        // isopen is reset here so the next call starts from false.
        if (isopen) {
            isopen = false;
        } else {
            ToastUtils.getInstance().toastShow("未检测到该应用，请安装");
        }


    }


}
