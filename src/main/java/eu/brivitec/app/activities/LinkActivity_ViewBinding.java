package eu.brivitec.app.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.brivitec.app.R;

import im.delight.android.webview.AdvancedWebView;

public class LinkActivity_ViewBinding implements Unbinder {
    private LinkActivity target;

    @UiThread
    public LinkActivity_ViewBinding(LinkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LinkActivity_ViewBinding(LinkActivity target, View source) {
        this.target = target;

        target.linkView = Utils.findRequiredViewAsType(source, R.id.link_view, "field 'linkView'", AdvancedWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LinkActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linkView = null;
    }
}
