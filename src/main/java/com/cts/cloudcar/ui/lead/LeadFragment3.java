/*
 * Last guide page: it inflates its layout and wires the enter button to the hosting activity's
 * toMain.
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
 * 引导页第三页：按钮进入首页
 */
public class LeadFragment3 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lead_page3, container, false);
        // The click casts the host to LeadActivity, so this fragment must only be placed in that
        // activity or the tap throws ClassCastException.
        view.findViewById(R.id.lead_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LeadActivity) getActivity()).toMain();
            }
        });
        return view;
    }
}
