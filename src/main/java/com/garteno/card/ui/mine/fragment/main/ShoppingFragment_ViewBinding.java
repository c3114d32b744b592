/*
 * Connects ShoppingFragment's view fields and click handler to its inflated layout, and later
 * takes them apart again. The constructor looks up each view in source by id and stores it in the
 * matching field of target. For the five clickable ids it also keeps the view in a private field
 * and sends its clicks to target.onViewClicked through a DebouncingOnClickListener. unbind nulls
 * every field in target, removes those five listeners and drops its own references, after which
 * the object cannot be used again.
 */
package com.garteno.card.ui.mine.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.card.view.ConvenientBanner;
import com.garteno.card.R;

public class ShoppingFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null marks the binding as cleared.
     */
    private ShoppingFragment target;

    @UiThread
    public ShoppingFragment_ViewBinding(ShoppingFragment target, View source) {
        this.target = target;

        // A required lookup fails with an exception when the layout lacks the id; the quoted text
        // names the field, and for clickable views the method, in that message.
        target.ivPerson = Utils.findRequiredViewAsType(source, R.id.iv_person, "field 'ivPerson'", ImageView.class);
        // Found as a plain View first, because the same object is both cast into the field and
        // given the click listener below.
        View view = Utils.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName' and method 'onViewClicked'");
        target.tvTitleName = Utils.castView(view, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        viewTitleName = view;
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // first one, so a fast double tap does not open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.imgTittle = Utils.findRequiredViewAsType(source, R.id.img_tittle, "field 'imgTittle'", ImageView.class);
        target.tvTextNormal = Utils.findRequiredViewAsType(source, R.id.tv_text_normal, "field 'tvTextNormal'", TextView.class);
        // The local view variable is reused for each clickable id, so its value is copied into a
        // dedicated field before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvUnread = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tvUnread'", TextView.class);
        target.distFlTitleFunction = Utils.findRequiredViewAsType(source, R.id.dist_fl_title_function, "field 'distFlTitleFunction'", FrameLayout.class);
        target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_tittle, "field 'llTittle'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_discounts, "field 'llDiscounts' and method 'onViewClicked'");
        target.llDiscounts = Utils.castView(view, R.id.ll_discounts, "field 'llDiscounts'", LinearLayout.class);
        viewDiscounts = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_gift, "field 'llGift' and method 'onViewClicked'");
        target.llGift = Utils.castView(view, R.id.ll_gift, "field 'llGift'", LinearLayout.class);
        viewGift = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onViewClicked'");
        target.tvExchange = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
        viewExchange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The field is typed as the app's own ConvenientBanner, so the layout must use that class
        // for the cast to succeed.
        target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
        target.swipref = Utils.findRequiredViewAsType(source, R.id.swipref, "field 'swipref'", SwipeRefreshLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShoppingFragment target = this.target;
        // A second unbind throws, so onDestroyView must call it only once for each binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so any later call fails at the check above.
        this.target = null;

        target.ivPerson = null;
        target.tvTitleName = null;
        target.imgTittle = null;
        target.tvTextNormal = null;
        target.ivSearch = null;
        target.tvUnread = null;
        target.distFlTitleFunction = null;
        target.llTittle = null;
        target.llDiscounts = null;
        target.llGift = null;
        target.grid = null;
        target.tvExchange = null;
        target.convenientBanner = null;
        target.swipref = null;
        target.ivBack = null;

        // Listeners are removed through the saved views rather than the target fields, because
        // those fields were set to null just above.
        viewTitleName.setOnClickListener(null);
        viewTitleName = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewDiscounts.setOnClickListener(null);
        viewDiscounts = null;
        viewGift.setOnClickListener(null);
        viewGift = null;
        viewExchange.setOnClickListener(null);
        viewExchange = null;
    }

    /**
     * Hold the five clickable views from the constructor until unbind, so their listeners can
     * still be removed after the target fields are cleared.
     */
    private View viewTitleName;
    private View viewSearch;
    private View viewDiscounts;
    private View viewGift;
    private View viewExchange;
}
