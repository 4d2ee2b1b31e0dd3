/*
 * Binds one saved-billing-details row from a BillingDetailsSummaryVisual. It sets the name with a
 * check icon when selected, the address info, a type icon and a selected state on the container.
 * It also drives two indicators: the text view at slot 4, shown when the details are changeable,
 * and the edit icon, shown only when they are not changeable but selectable. Taps on the container
 * and on the edit icon go through one callback method, split by source id 1 and 2, which passes
 * the visual's id to its onClick or onEditClick function. setVisual and invalidateAll set dirty
 * bits; executeBindings takes them under the lock, derives branch bits 0x4 to 0x20 locally, and
 * writes the views.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.skypicker.main.R;
import com.evtevia.skypicker.generated.callback.OnClickListener;

public class ItemBillingDetailsListAdapterBindingImpl extends ItemBillingDetailsListAdapterBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all six views at indexes 0 to 5 are found by binding tags, including the
     * text view kept as mboundView4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback349;
    /**
     * Two listeners share one callback method: mCallback348, source 1, goes on the container, and
     * mCallback349, source 2, on the edit icon.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback348;

    public ItemBillingDetailsListAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemBillingDetailsListAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 container, 1 type icon, 2 name, 3 description, 4 the text view kept as
        // mboundView4, 5 edit icon.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.billingDetailsContainer.setTag(null);
        this.description.setTag(null);
        this.editIcon.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.nameText.setTag(null);
        this.typeIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback349 = new OnClickListener(this, 2);
        mCallback348 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which both attaches the listeners and, through the 0x3 mask,
                // rewrites all view values.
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
        // Variable id 99 is the visual; other ids return false.
        if (99 == variableId) {
            setVisual((com.draviria.android.billingdetails.model.ui.BillingDetailsSummaryVisual) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisual(@Nullable com.draviria.android.billingdetails.model.ui.BillingDetailsSummaryVisual Visual) {
        this.mVisual = Visual;
        synchronized(this) {
            // Bit 0x1 rewrites values but not listeners; the listeners need no update because they
            // read mVisual at click time.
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
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared under the lock; the branch bits added below live only in
            // this local copy.
            mDirtyFlags = 0;
        }
        int visualType = 0;
        boolean visualIsSelectable = false;
        boolean visualIsSelected = false;
        java.lang.String visualName = null;
        java.lang.String visualAddressInfo = null;
        // Read once, so every value and branch decision in this pass comes from the same visual.
        com.draviria.android.billingdetails.model.ui.BillingDetailsSummaryVisual visual = mVisual;
        android.graphics.drawable.Drawable nameTextDrawableStart = null;
        boolean visualIsChangeableInverseVisualIsChangeable = false;
        boolean visualIsChangeable = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null visual keeps the defaults: type 0, null texts, not selected and not
                // changeable.
                if (visual != null) {
                    // read visual.type
                    visualType = visual.getType();
                    // read visual.name
                    visualName = visual.getName();
                    // read visual.addressInfo
                    visualAddressInfo = visual.getAddressInfo();
                    // read visual.isSelected
                    visualIsSelected = visual.isSelected();
                    // read visual.isChangeable
                    visualIsChangeable = visual.isChangeable();
                }


                // Records the isSelected branch locally, 0x8 when selected and 0x4 otherwise; the
                // check-circle drawable below is loaded only in the selected case, and null
                // otherwise clears the start drawable.
                if((dirtyFlags & 0x3L) != 0) {
                    if(visualIsSelected) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read visual.isSelected ? @drawable/orbit_icon_check_circle_small_blue : null
                nameTextDrawableStart = visualIsSelected ? AppCompatResources.getDrawable(this.nameText.getContext(), R.drawable.orbit_icon_check_circle_small_blue) : null;
                // read !visual.isChangeable
                visualIsChangeableInverseVisualIsChangeable = !visualIsChangeable;

            // Records the !isChangeable branch: 0x20 when not changeable, 0x10 when changeable;
            // only 0x20 leads to reading isSelectable below.
            if((dirtyFlags & 0x3L) != 0) {
                if(visualIsChangeableInverseVisualIsChangeable) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // isSelectable is read only when the details are not changeable; otherwise it stays false,
        // which the && below would discard anyway.
        if ((dirtyFlags & 0x20L) != 0) {

                if (visual != null) {
                    // read visual.isSelectable
                    visualIsSelectable = visual.isSelectable();
                }
        }
        boolean visualIsChangeableInverseVisualIsChangeableVisualIsSelectable = false;

        // Example: isChangeable false and isSelectable true gives 0x20, isSelectable is read as
        // true, the edit icon gets true and mboundView4 false. isChangeable true gives 0x10,
        // isSelectable is never read, the edit icon gets false and mboundView4 true. A null visual
        // also takes the 0x20 path but skips the read, so both get false.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read !visual.isChangeable ? visual.isSelectable : false
                    visualIsChangeableInverseVisualIsChangeableVisualIsSelectable = visualIsChangeableInverseVisualIsChangeable && visualIsSelectable;
        }
        // Listeners are attached only on a full invalidation, never on a plain visual change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.billingDetailsContainer.setOnClickListener(mCallback348);
            this.editIcon.setOnClickListener(mCallback349);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.evtevia.skypicker.adapter.DataBindingAdapter.setSelected(this.billingDetailsContainer, visualIsSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, visualAddressInfo);
            // The edit icon and mboundView4 never both get true, since one needs isChangeable
            // false and the other needs it true.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setSoftVisibility(this.editIcon, visualIsChangeableInverseVisualIsChangeableVisualIsSelectable);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setSoftVisibility(this.mboundView4, visualIsChangeable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, visualName);
            com.draviria.android.billingdetails.extension.ViewExtensionsKt.setDrawableStartCompat(this.nameText, nameTextDrawableStart);
            // The type int is handed to the same setImageResource adapter the travel-tip banner
            // uses for a picture resource id.
            com.evtevia.skypicker.adapter.DataBindingAdapter.setImageResource(this.typeIcon, visualType);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // visual != null
        boolean visualJavaLangObjectNull = false;
        // visual.onEditClick
        kotlin.jvm.functions.Function1<java.lang.String,kotlin.Unit> visualOnEditClick = null;
        // visual != null
        boolean visualJavaLangObjectNull1 = false;
        // visual.onClick
        kotlin.jvm.functions.Function1<java.lang.String,kotlin.Unit> visualOnClick = null;
        // visual
        com.draviria.android.billingdetails.model.ui.BillingDetailsSummaryVisual visual = mVisual;
        // visual.id
        java.lang.String visualId = null;
        // visual.onEditClick != null
        boolean visualOnEditClickJavaLangObjectNull = false;
        // visual.onClick != null
        boolean visualOnClickJavaLangObjectNull = false;



        // sourceId names the tapped view, 1 for the container and 2 for the edit icon, matching
        // the ids given to the two listeners in the constructor.
        switch(sourceId) {
            case 1: {
                // callback OnClick
                // visual != null
                visualJavaLangObjectNull1 = (visual) != (null);
                // Without a visual, or without the function on it, the tap is ignored.
                if (visualJavaLangObjectNull1) {




                    // visual.onClick
                    visualOnClick = visual.getOnClick();

                    // visual.onClick != null
                    visualOnClickJavaLangObjectNull = (visualOnClick) != (null);
                    if (visualOnClickJavaLangObjectNull) {




                        // visual.onClick.invoke(visual.id)
                        visualId = visual.getId();
                        // The id is read only after both checks pass, then handed to the row's
                        // onClick function.
                        visualOnClick.invoke(visualId);
                    }
                }
                break;
            }
            case 2: {
                // callback OnEditClick
                // visual != null
                visualJavaLangObjectNull = (visual) != (null);
                if (visualJavaLangObjectNull) {




                    // visual.onEditClick
                    visualOnEditClick = visual.getOnEditClick();

                    // visual.onEditClick != null
                    visualOnEditClickJavaLangObjectNull = (visualOnEditClick) != (null);
                    if (visualOnEditClickJavaLangObjectNull) {




                        // visual.onEditClick.invoke(visual.id)
                        visualId = visual.getId();
                        // The edit icon follows the same pattern, passing the visual's id to
                        // onEditClick.
                        visualOnEditClick.invoke(visualId);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visual
        flag 1 (0x2L): null
        flag 2 (0x4L): visual.isSelected ? @drawable/orbit_icon_check_circle_small_blue : null
        flag 3 (0x8L): visual.isSelected ? @drawable/orbit_icon_check_circle_small_blue : null
        flag 4 (0x10L): !visual.isChangeable ? visual.isSelectable : false
        flag 5 (0x20L): !visual.isChangeable ? visual.isSelectable : false
    flag mapping end*/
}
