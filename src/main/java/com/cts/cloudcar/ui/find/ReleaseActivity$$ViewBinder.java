/*
 * Binds ReleaseActivity's image, text box and loading view into its fields. Clicks on the image,
 * the title back button and the title save button all go to the single mOnClick(View), which tells
 * them apart by view id. A missing id makes findRequiredView fail with the quoted description.
 * unbind nulls the three fields but leaves the listeners on their views.
 */
package com.cts.cloudcar.ui.find;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cts.cloudcar.R;
import com.mingle.widget.LoadingView;

public class ReleaseActivity$$ViewBinder<T extends ReleaseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The image view is both a bound field and a click source, so one lookup serves both and
        // that same view then gets the listener.
        view = finder.findRequiredView(source, R.id.release_img, "field 'img' and method 'mOnClick'");
        target.img = finder.castView(view, R.id.release_img, "field 'img'");
        // Each listener passes the clicked view on so mOnClick can switch on its id; the
        // debouncing base filters rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.release_text, "field 'et_text'");
        target.et_text = finder.castView(view, R.id.release_text, "field 'et_text'");
        view = finder.findRequiredView(source, R.id.loadView, "field 'loadingView'");
        target.loadingView = finder.castView(view, R.id.loadView, "field 'loadingView'");
        view = finder.findRequiredView(source, R.id.title_back, "method 'mOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title_save, "method 'mOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mOnClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.img = null;
        target.et_text = null;
        target.loadingView = null;
    }
}
