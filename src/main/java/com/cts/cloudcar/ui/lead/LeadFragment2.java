/*
 * Second guide page: it only inflates its static layout.
 */
package com.cts.cloudcar.ui.lead;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cts.cloudcar.R;

/**
 * 引导页第二页
 */
public class LeadFragment2 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.lead_page2, container, false);
    }
}
