/*
 * Holds the six views of a calendar bottom layout (two images, title, content, close button and a
 * guideline) as public final fields that callers reach directly; there is no view-model field, and
 * the constructor only stores the views the subclass passes in, after handing the root and
 * _localFieldCount to ViewDataBinding.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class WidgetCalendarBottomViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView circle;
    @NonNull
    public final android.widget.TextView closeButton;
    @NonNull
    public final android.widget.TextView content;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineHorizontal;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.ImageView triangle;
    protected WidgetCalendarBottomViewBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull android.widget.ImageView circle
        , @NonNull android.widget.TextView closeButton
        , @NonNull android.widget.TextView content
        , @NonNull androidx.constraintlayout.widget.Guideline guidelineHorizontal
        , @NonNull android.widget.TextView title
        , @NonNull android.widget.ImageView triangle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circle = circle;
        this.closeButton = closeButton;
        this.content = content;
        this.guidelineHorizontal = guidelineHorizontal;
        this.title = title;
        this.triangle = triangle;
    }
}
