/*
 * Assigns CardPlazaActivity's recyclerView and mPtrFrame fields from views looked up by id, and
 * sets them back to null on unbind. The one-argument constructor searches the activity's decor
 * view. A lookup throws if its view is missing or has a different type.
 */
package com.garteno.card.ui.mine.activity.tool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garteno.card.R;
import com.qinq.library.view.MyPtr;

public class CardPlazaActivity_ViewBinding implements Unbinder {
    private CardPlazaActivity target;

    @UiThread
    public CardPlazaActivity_ViewBinding(CardPlazaActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CardPlazaActivity_ViewBinding(CardPlazaActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'", MyPtr.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CardPlazaActivity target = this.target;
        // target is cleared on the first call, so calling unbind a second time throws instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mPtrFrame = null;
    }
}
