/*
 * Declares the abstract binding for the Affils web layout. It keeps the progress bar and the web
 * view as final fields and holds the view model that a subclass binds to them. The constructor
 * takes the toolbar but does not store it.
 */
package com.draviria.android.feature.ancillaries.thirdparty.impl.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.feature.ancillaries.thirdparty.impl.webview.AffilsWebViewModel;

public abstract class ActivityAffilsWebBinding extends ViewDataBinding {

    public final ProgressBar loadingProgressBar;

    public final WebView webview;

    /**
     * Null until a subclass assigns it through its setter.
     */
    protected AffilsWebViewModel mViewModel;

    protected ActivityAffilsWebBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ProgressBar loadingProgressBar, Toolbar toolbar, WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingProgressBar = loadingProgressBar;
        this.webview = webview;
    }
}
