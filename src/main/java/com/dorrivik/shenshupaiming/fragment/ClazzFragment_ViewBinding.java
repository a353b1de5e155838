/*
 * Assigns ClazzFragment's four view fields from views found by id in the inflated layout, and
 * routes taps on the search area to onViewClicked through a debouncing listener. unbind reverses
 * this exactly once: it nulls the fields and detaches the click listener, and a second call throws
 * IllegalStateException.
 */
package com.dorrivik.shenshupaiming.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.view.SuperXRView;

public class ClazzFragment_ViewBinding implements Unbinder {
    private ClazzFragment target;

    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    private View llSearchView;

    @UiThread
    public ClazzFragment_ViewBinding(final ClazzFragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.sxrvRefresh = Utils.findRequiredViewAsType(source, R.id.sxrv_refresh, "field 'sxrvRefresh'", SuperXRView.class);
        View view;
        // ll_search is fetched as a plain View first because it serves both as the llSearch field
        // and as the click source.
        view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
        target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        llSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.lvClazz = Utils.findRequiredViewAsType(source, R.id.lv_clazz, "field 'lvClazz'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClazzFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else marks the binding as spent, so the check above
        // rejects any repeat call.
        this.target = null;

        target.tvTitle = null;
        target.sxrvRefresh = null;
        target.llSearch = null;
        target.lvClazz = null;

        llSearchView.setOnClickListener(null);
        llSearchView = null;

    }
}
