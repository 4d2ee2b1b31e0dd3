/*
 * Holds the loading button's inner container, progress bar and text view together with two
 * variables: a nullable Boolean loading flag and the label text. Static inflate and bind entry
 * points are tied to R.layout.layout_loading_button. The overloads without a component use
 * DataBindingUtil's default component, and inflate(LayoutInflater) inflates with no parent and
 * does not attach. The subclass implements both setters and decides which of the text and the
 * progress bar is visible.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Views and variables of layout_loading_button.xml; LayoutLoadingButtonBindingImpl maps and binds them.
 */
public abstract class LayoutLoadingButtonBinding extends ViewDataBinding {
    public final android.widget.FrameLayout innerContainer;

    public final android.widget.ProgressBar progressBar;

    public final android.widget.TextView textView;

    /**
     * Boxed, so it may be null; the subclass treats null as not loading.
     */
    protected java.lang.Boolean mIsLoading;

    /**
     * Label shown in textView; it is kept while loading, when the text is only hidden.
     */
    protected java.lang.String mText;

    /**
     * The subclass passes 0 for _localFieldCount, and the three views arrive already resolved.
     */
    protected LayoutLoadingButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout innerContainer
            , android.widget.ProgressBar progressBar
            , android.widget.TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.innerContainer = innerContainer;
        this.progressBar = progressBar;
        this.textView = textView;
    }

    public abstract void setIsLoading(java.lang.Boolean isLoading);

    public java.lang.Boolean getIsLoading() {
        return mIsLoading;
    }

    public abstract void setText(java.lang.String text);

    public java.lang.String getText() {
        return mText;
    }

    public static LayoutLoadingButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutLoadingButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<LayoutLoadingButtonBinding>inflateInternal(inflater, R.layout.layout_loading_button, root, attachToRoot, component);
    }

    /**
     * Inflates detached with no parent.
     */
    public static LayoutLoadingButtonBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.<LayoutLoadingButtonBinding>inflateInternal(inflater, R.layout.layout_loading_button, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an existing view of this layout with the default component.
     */
    public static LayoutLoadingButtonBinding bind(View view) {
        return (LayoutLoadingButtonBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_loading_button);
    }
}
