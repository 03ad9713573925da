/*
 * Lazily created singleton that swaps the contents of an adapter's backing list and asks the
 * adapter to redraw.
 */
package com.cts.cloudcar.utils;

import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

public class MyAdapterUtils {

    private static volatile MyAdapterUtils instance;//静态单例对象

    public static MyAdapterUtils getInstance() {
        if (instance == null) {
            synchronized (MyAdapterUtils.class) {
                if (instance == null) {
                    instance = new MyAdapterUtils();
                }
            }
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public void Refresh(CommonAdapter adapter, List oldlist, List newlist) {
        // Refilling oldlist in place keeps the list object the adapter reads; if newlist is
        // oldlist, clear() empties both.
        oldlist.clear();
        oldlist.addAll(newlist);
        adapter.notifyDataSetChanged();
    }


}
