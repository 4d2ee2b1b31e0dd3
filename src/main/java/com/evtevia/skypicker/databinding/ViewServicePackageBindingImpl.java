/*
 * Binds a service-package card whose LinearLayout root shows a title, a price and a selection
 * marker, all taken from one visual. setVisual sets bit 0x1 and invalidateAll sets 0x2.
 * executeBindings snapshots and clears these bits, picks the selected or unselected drawables,
 * then writes texts and backgrounds. A tap on the root runs a callback that reads the current
 * visual and passes its plan to the visual's onClick function.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import com.skypicker.main.R;

public class ViewServicePackageBindingImpl extends ViewServicePackageBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    /**
     * Both are null because there are no included layouts and no views found by id alone, so all
     * four views come from the tag scan in mapBindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Title, price and selection-marker views at mapped indices 1, 2 and 3. The base class exposes
     * none of them as fields.
     */
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.view.View mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback76;

    public ViewServicePackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps the four views at indices 0 to 3 and passes them to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewServicePackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is tracked.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find each view. setRootTag then ties the root to
        // this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback76 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback76 is created, because the full pass it schedules installs that
        // listener on the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone falls inside every mask checked in executeBindings (0x3 and 0x2), so
                // one invalidation refreshes all views and attaches the listener.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 99 is accepted. Other ids return false, and a value of the wrong type
        // fails at the cast.
        if (99 == variableId) {
            setVisual((com.draviria.android.ancillaries.model.ui.booking.ServicePackagesVisual.ServiceVisual) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisual(com.draviria.android.ancillaries.model.ui.booking.ServicePackagesVisual.ServiceVisual Visual) {
        // Stores the visual before setting 0x1, so the rebind scheduled by requestRebind reads it.
        this.mVisual = Visual;
        synchronized(this) {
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
        // Snapshotting and clearing under the lock means a concurrent setVisual is not lost: its
        // bit lands in mDirtyFlags for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draviria.android.ancillaries.model.ui.booking.ServicePackagesVisual.ServiceVisual visual = mVisual;
        java.lang.String visualTitle = null;
        boolean visualIsSelected = false;
        java.lang.String visualPrice = null;
        android.graphics.drawable.Drawable visualIsSelectedSelection = null;
        android.graphics.drawable.Drawable visualIsSelectedBackground = null;

        // Runs on 0x1 or 0x2. A null visual leaves title and price null and isSelected false, so
        // the card gets the grey background and the unchecked marker.
        if ((dirtyFlags & 0x3L) != 0) {
            // read visual
            if (visual != null) {
                // read visual.title
                visualTitle = visual.getTitle();
                // read visual.isSelected
                visualIsSelected = visual.isSelected();
                // read visual.price
                visualPrice = visual.getPrice();
            }


            if ((dirtyFlags & 0x3L) != 0) {
                if (visualIsSelected) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
            // read visual.isSelected ? @drawable/background_card_kiwi_service_product : @drawable/background_card_kiwi_service_grey
            visualIsSelectedBackground = (visualIsSelected) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.background_card_kiwi_service_product) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.background_card_kiwi_service_grey);
            // read visual.isSelected ? @drawable/check_circle_checked_circular_20dp : @drawable/check_circle_unchecked
            visualIsSelectedSelection = (visualIsSelected) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.check_circle_checked_circular_20dp) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.check_circle_unchecked);
        }
        // All four properties are written together whenever the visual changed or a full
        // invalidation is pending. A null title or price clears its text view.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, visualIsSelectedBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, visualTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, visualPrice);

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, visualIsSelectedSelection);
        }
        // The listener is attached only on a full invalidation. It reads mVisual when tapped, so
        // replacing the visual needs no reattachment.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback76);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // visual != null
        boolean visualJavaLangObjectNull = false;
        // visual.onClick != null
        boolean visualOnClickJavaLangObjectNull = false;
        // visual
        com.draviria.android.ancillaries.model.ui.booking.ServicePackagesVisual.ServiceVisual visual = mVisual;
        // visual.onClick
        kotlin.jvm.functions.Function1<com.draviria.android.ancillaries.model.logic.booking.ServicePackage.Plan,kotlin.Unit> visualOnClick = null;
        // visual.plan
        com.draviria.android.ancillaries.model.logic.booking.ServicePackage.Plan visualPlan = null;



        // Tap handler. sourceId is not consulted because only callback id 1 exists. With no visual
        // or no onClick the tap is ignored; otherwise the current plan is passed to onClick.
        visualJavaLangObjectNull = (visual) != (null);
        if (visualJavaLangObjectNull) {


            visualOnClick = visual.getOnClick();
            visualOnClickJavaLangObjectNull = (visualOnClick) != (null);
            if (visualOnClickJavaLangObjectNull) {

                visualPlan = visual.getPlan();

                visualOnClick.invoke(visualPlan);
            }
        }
    }
}
