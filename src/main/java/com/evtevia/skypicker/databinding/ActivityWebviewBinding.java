package com.evtevia.skypicker.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebviewBinding extends ViewDataBinding {
    @NonNull
    public final WebView webview;

    /**
     * The toolbar is accepted but not stored; the activity finds it by id.
     */
    protected ActivityWebviewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Toolbar toolbar, WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webview = webview;
    }
}
