/*
 * Connects PersonalFragment to its inflated layout. bind looks up views by id, stores twelve of
 * them in the fragment's fields and sets click listeners on eighteen views: seventeen forward to
 * mOnClick and one to mOnClick2. unbind later clears those same twelve fields.
 * ButterKnife.bind(this, view) in PersonalFragment.onCreateView finds this class by the fragment's
 * class name, so bind runs once per created view, before the fragment's data methods touch the
 * fields. The fields are package-private, which lets this class in the same package write them
 * directly.
 */
package com.cts.cloudcar.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cts.cloudcar.R;
import com.mingle.widget.LoadingView;

/**
 * The type parameter is T extends PersonalFragment, so the same binder can also serve a subclass;
 * every field write and handler call goes through the PersonalFragment members.
 */
public class PersonalFragment$$ViewBinder<T extends PersonalFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each step finds a view under source, the inflated root passed to ButterKnife.bind. The
     * quoted text only names the member in the exception thrown when the id is missing from the
     * layout or the view has the wrong type. So a layout change that drops or retypes any of these
     * ids fails here, at inflation, rather than later as a null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The listeners never capture this reused local; each reads the clicked view from its own
        // p0 argument, which is why mOnClick can switch on the id.
        View view;
        view = finder.findRequiredView(source, R.id.person_carname, "field 'tv_carname'");
        // castView returns the view cast to the field's type, here TextView, inferred from the
        // assignment.
        target.tv_carname = finder.castView(view, R.id.person_carname, "field 'tv_carname'");
        view = finder.findRequiredView(source, R.id.person_cph, "field 'tv_cph'");
        target.tv_cph = finder.castView(view, R.id.person_cph, "field 'tv_cph'");
        view = finder.findRequiredView(source, R.id.person_cjh, "field 'tv_cjh'");
        target.tv_cjh = finder.castView(view, R.id.person_cjh, "field 'tv_cjh'");
        view = finder.findRequiredView(source, R.id.person_gmsj, "field 'tv_gmsj'");
        target.tv_gmsj = finder.castView(view, R.id.person_gmsj, "field 'tv_gmsj'");
        view = finder.findRequiredView(source, R.id.person_zgl, "field 'tv_zgl'");
        target.tv_zgl = finder.castView(view, R.id.person_zgl, "field 'tv_zgl'");
        view = finder.findRequiredView(source, R.id.person_carinfo, "field 'ln_carinfo'");
        target.ln_carinfo = finder.castView(view, R.id.person_carinfo, "field 'ln_carinfo'");
        view = finder.findRequiredView(source, R.id.person_carinfo_null, "field 'ln_carinfo_null'");
        target.ln_carinfo_null = finder.castView(view, R.id.person_carinfo_null, "field 'ln_carinfo_null'");
        // A view bound both as a field and to a handler is looked up once, with a description
        // naming both uses. The field is assigned first, and the listener is then set on the same
        // view object.
        view = finder.findRequiredView(source, R.id.person_head, "field 'img' and method 'mOnClick'");
        target.img = finder.castView(view, R.id.person_head, "field 'img'");
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been handled on the main thread, so a quick double tap on the head image opens the edit
        // screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.person_name, "field 'tv_username' and method 'mOnClick'");
        target.tv_username = finder.castView(view, R.id.person_name, "field 'tv_username'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.person_yunbi, "field 'tv_yunbi' and method 'mOnClick'");
        target.tv_yunbi = finder.castView(view, R.id.person_yunbi, "field 'tv_yunbi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mOnClick(p0);
            }
        });
        // initFragmentData and getData use swipe and loadingView, and binding them here is what
        // lets those methods use them without null checks.
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipe'");
        target.swipe = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipe'");
        view = finder.findRequiredView(source, R.id.loadView, "field 'loadingView'");
        target.loadingView = finder.castView(view, R.id.loadView, "field 'loadingView'");
        // Only the settings row goes to mOnClick2. A view bound only to a method gets no field, so
        // unbind has nothing of its to clear.
        view = finder.findRequiredView(source, R.id.person_setting, "method 'mOnClick2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mOnClick2(p0);
            }
        });
        // From here to the end of bind, every view is bound only for clicks, and each forwards to
        // the one mOnClick, which tells them apart by view id.
        view = finder.findRequiredView(source, R.id.person_edit, "method 'mOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.person_transfer, "method 'mOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.person_mycar, "method 'mOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.person_alrelease, "method 'mOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.person_myorder, "method 'mOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.person_mysubscribe, "method 'mOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.person_mycollect, "method 'mOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.person_contacts, "method 'mOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.person_addcar, "method 'mOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.person_yunbi_ln, "method 'mOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.person_hfcz, "method 'mOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.person_ddda, "method 'mOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.person_mtwm, "method 'mOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mOnClick(p0);
            }
        });
        // This is the last binding; the order of lookups affects only which missing id is reported
        // first.
        view = finder.findRequiredView(source, R.id.person_wzcx, "method 'mOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mOnClick(p0);
            }
        });
    }

    /**
     * Clears only the twelve view fields, so the fragment stops holding the old views. The
     * listeners set in bind stay on those views and still point at target.
     */
    @Override
    public void unbind(T target) {
        target.tv_carname = null;
        target.tv_cph = null;
        target.tv_cjh = null;
        target.tv_gmsj = null;
        target.tv_zgl = null;
        target.ln_carinfo = null;
        target.ln_carinfo_null = null;
        target.img = null;
        target.tv_username = null;
        target.tv_yunbi = null;
        target.swipe = null;
        target.loadingView = null;
    }
}
