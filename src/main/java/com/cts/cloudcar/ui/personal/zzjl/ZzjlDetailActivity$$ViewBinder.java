/*
 * Connects ZzjlDetailActivity to its six detail views. Each is found by id and cast into its
 * field, the avatar as a CircleNetworkImage and the rest as TextViews, with no click bindings.
 * unbind sets all six fields to null, and the activity's response callback tests tv_name for null
 * to know the views are gone.
 */
package com.cts.cloudcar.ui.personal.zzjl;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cts.cloudcar.R;
import com.cts.cloudcar.utils.volley.CircleNetworkImage;

public class ZzjlDetailActivity$$ViewBinder<T extends ZzjlDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A view whose type does not match the field stops binding with an error naming the field,
        // here "field 'cnimg'".
        view = finder.findRequiredView(source, R.id.zzjldetail_head, "field 'cnimg'");
        target.cnimg = finder.castView(view, R.id.zzjldetail_head, "field 'cnimg'");
        view = finder.findRequiredView(source, R.id.zzjldetail_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.zzjldetail_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.zzjldetail_money, "field 'tv_money'");
        target.tv_money = finder.castView(view, R.id.zzjldetail_money, "field 'tv_money'");
        view = finder.findRequiredView(source, R.id.zzjldetail_zzsm, "field 'tv_zzsm'");
        target.tv_zzsm = finder.castView(view, R.id.zzjldetail_zzsm, "field 'tv_zzsm'");
        view = finder.findRequiredView(source, R.id.zzjldetail_dfzh, "field 'tv_dfzh'");
        target.tv_dfzh = finder.castView(view, R.id.zzjldetail_dfzh, "field 'tv_dfzh'");
        view = finder.findRequiredView(source, R.id.zzjldetail_time, "field 'tv_time'");
        target.tv_time = finder.castView(view, R.id.zzjldetail_time, "field 'tv_time'");
    }

    /**
     * Clears the fields only; the views themselves are untouched.
     */
    @Override
    public void unbind(T target) {
        target.cnimg = null;
        target.tv_name = null;
        target.tv_money = null;
        target.tv_zzsm = null;
        target.tv_dfzh = null;
        target.tv_time = null;
    }
}
