/*
 * Holds seven views of a carrier-icon layout as public final fields: five AsyncImageView slots
 * (single plus four corners) and two guidelines. There is no view-model field; the constructor
 * stores the views the subclass finds, after passing the root and _localFieldCount to
 * ViewDataBinding.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class WidgetCarrierIconBinding extends ViewDataBinding {
    @NonNull
    public final com.evtevia.skypicker.widget.AsyncImageView bottomLeft;
    @NonNull
    public final com.evtevia.skypicker.widget.AsyncImageView bottomRight;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineHorizontal;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineVertical;
    @NonNull
    public final com.evtevia.skypicker.widget.AsyncImageView single;
    @NonNull
    public final com.evtevia.skypicker.widget.AsyncImageView topLeft;
    @NonNull
    public final com.evtevia.skypicker.widget.AsyncImageView topRight;
    protected WidgetCarrierIconBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull com.evtevia.skypicker.widget.AsyncImageView bottomLeft
        , @NonNull com.evtevia.skypicker.widget.AsyncImageView bottomRight
        , @NonNull androidx.constraintlayout.widget.Guideline guidelineHorizontal
        , @NonNull androidx.constraintlayout.widget.Guideline guidelineVertical
        , @NonNull com.evtevia.skypicker.widget.AsyncImageView single
        , @NonNull com.evtevia.skypicker.widget.AsyncImageView topLeft
        , @NonNull com.evtevia.skypicker.widget.AsyncImageView topRight
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
        this.guidelineHorizontal = guidelineHorizontal;
        this.guidelineVertical = guidelineVertical;
        this.single = single;
        this.topLeft = topLeft;
        this.topRight = topRight;
    }
}
