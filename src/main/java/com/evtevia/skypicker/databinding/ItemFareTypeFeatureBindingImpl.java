/*
 * Binds one fare-type feature row to a FeatureVisual: setVisual stores the visual and sets bit 0
 * of mDirtyFlags, and invalidateAll sets bit 1 for a full rebind. executeBindings takes and clears
 * those bits under the object lock, reads each field of the visual once, and writes the icon,
 * colours, texts and visibilities. On a full rebind it also attaches mCallback to featureLayout;
 * that listener was built with this object and source id 1, and _internalCallbackOnClick runs the
 * visual's onClick function.
 */
package com.evtevia.skypicker.databinding;

import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.skypicker.main.R;

public class ItemFareTypeFeatureBindingImpl extends ItemFareTypeFeatureBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    /**
     * Null because this row has no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps expand_image_text_view to slot 5 of the bindings array so mapBindings can find that
        // view by its id and not by a tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.expand_image_text_view, 5);
    }
    // views
    @NonNull
    private final android.view.View boundView;
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public ItemFareTypeFeatureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: indexes 0 to 5 hold every view this binding keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFareTypeFeatureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Views found by tag have their tags reset to null once captured; slot 4 goes into the
        // boundView field of this class.
        this.featureLayout.setTag(null);
        this.boundView = (android.view.View) bindings[4];
        this.boundView.setTag(null);
        this.serviceImageView.setTag(null);
        this.serviceSubtitleTextView.setTag(null);
        this.serviceTitleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings pass attaches the click listener
        // and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. That is enough because 0x2 passes both the 0x2 test and
                // the 0x3 test in executeBindings, so every view is rebound anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 99 is handled here. Any other id returns false, which tells the caller this
        // binding has no such variable.
        if (99 == variableId) {
            setVisual((com.draviria.android.faretypes.model.ui.FareTypesVisual.FeatureVisual) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisual(@Nullable com.draviria.android.faretypes.model.ui.FareTypesVisual.FeatureVisual Visual) {
        this.mVisual = Visual;
        synchronized(this) {
            // OR keeps any pending full-rebind bit, so a visual set before the first pass still
            // gets its listener attached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags inside the lock means a setter running during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int visualIconColor = 0;
        Spanned visualSubtitleTextFormatted = null;
        int visualIcon = 0;
        java.lang.String visualTitleText = null;
        boolean visualIsFareTypeTitleVisible = false;
        boolean visualLastBoolVisibilityInvisible = false;
        // Reading mVisual once makes all values in this pass come from the same object, even if
        // setVisual runs meanwhile.
        com.draviria.android.faretypes.model.ui.FareTypesVisual.FeatureVisual visual = mVisual;
        boolean visualIsLast = false;

        // Mask 0x3 runs this on a visual change or a full rebind. A null visual leaves the
        // defaults, so isLast is false and boundView gets true.
        if ((dirtyFlags & 0x3L) != 0) {



                if (visual != null) {
                    // read visual.iconColor
                    visualIconColor = visual.getIconColor();
                    // read visual.subtitleTextFormatted
                    visualSubtitleTextFormatted = visual.getSubtitleTextFormatted();
                    // read visual.icon
                    visualIcon = visual.getIcon();
                    // read visual.titleText
                    visualTitleText = visual.getTitleText();
                    // read visual.isFareTypeTitleVisible
                    visualIsFareTypeTitleVisible = visual.isFareTypeTitleVisible();
                    // read visual.isLast
                    visualIsLast = visual.isLast();
                }


                // read !visual.isLast
                visualLastBoolVisibilityInvisible = !visualIsLast;
        }
        // Only the full-rebind bit attaches the listener, so replacing the visual with setVisual
        // does not reattach it.
        if ((dirtyFlags & 0x2L) != 0) {

            this.featureLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // boundView gets the negation of isLast: false for the last feature and true for every
            // other.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.boundView, visualLastBoolVisibilityInvisible);
            // serviceImageView is a TextView, and the icon is passed to setText(int) as a string
            // resource id.
            this.serviceImageView.setText(visualIcon);
            this.serviceImageView.setTextColor(visualIconColor);
            TextViewBindingAdapter.setText(this.serviceSubtitleTextView, visualSubtitleTextFormatted);
            TextViewBindingAdapter.setText(this.serviceTitleTextView, visualTitleText);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.serviceTitleTextView, visualIsFareTypeTitleVisible);
        }
    }
    /**
     * sourceId is not read because this binding has a single callback. The click does nothing when
     * the visual or its onClick is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // visual != null
        boolean visualJavaLangObjectNull = false;
        // visual.onClick != null
        boolean visualOnClickJavaLangObjectNull = false;
        // visual
        com.draviria.android.faretypes.model.ui.FareTypesVisual.FeatureVisual visual = mVisual;
        // visual.onClick
        kotlin.jvm.functions.Function0<kotlin.Unit> visualOnClick = null;



        visualJavaLangObjectNull = (visual) != (null);
        if (visualJavaLangObjectNull) {

            visualOnClick = visual.getOnClick();

            visualOnClickJavaLangObjectNull = (visualOnClick) != (null);
            if (visualOnClickJavaLangObjectNull) {


                visualOnClick.invoke();
            }
        }
    }
    // dirty flag: bit 0 (0x1L) visual, bit 1 (0x2L) full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
