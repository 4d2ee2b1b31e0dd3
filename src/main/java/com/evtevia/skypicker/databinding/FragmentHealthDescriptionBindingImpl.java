/*
 * Binds the health declaration layout to its view model. One LiveData holds a visual object whose
 * statement list is handed, with a statement layout, to a container; close and confirm clicks go
 * to the view model; and one text view is marked underlined. Three bits in mDirtyFlags record the
 * LiveData change, the view model change and the full refresh. executeBindings takes these bits
 * under the lock and updates the matching views.
 */
package com.evtevia.skypicker.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

public class FragmentHealthDescriptionBindingImpl extends FragmentHealthDescriptionBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar, alert icon and error message have no bound values; registering their ids
        // places them in slots 5, 6 and 7.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.alert_icon, 6);
        sViewsWithIds.put(R.id.error_message, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout healthDeclarationContainer;
    @NonNull
    private final android.widget.TextView underlinedTextView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener closeClickListener;
    @Nullable
    private final android.view.View.OnClickListener confirmClickListener;

    public FragmentHealthDescriptionBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Eight slots: 0 root, 1 container, 2 underlined text, 3 close button, 4 confirm button, 5
        // toolbar, 6 alert icon, 7 error message.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentHealthDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One observed field: slot 0 holds the healthDeclarationVisual LiveData.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[6]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[3]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.buttonClose.setTag(null);
        this.buttonConfirm.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.healthDeclarationContainer = (android.widget.LinearLayout) bindings[1];
        this.healthDeclarationContainer.setTag(null);
        this.underlinedTextView = (android.widget.TextView) bindings[2];
        this.underlinedTextView.setTag(null);
        setRootTag(root);
        // listeners
        closeClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        confirmClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It also falls inside the 0x7 mask, so a full
                // invalidate rebuilds the statement list as well as attaching listeners and
                // setting the underline.
                mDirtyFlags = 0x4L;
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
            // 97 is the variable id of viewModel
            if (97 == variableId) {
                setViewModel((com.draviria.android.booking.viewmodel.steps.summary.healthdeclaration.HealthDeclarationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.booking.viewmodel.steps.summary.healthdeclaration.HealthDeclarationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies in the 0x7 mask, so a new view model re-registers the LiveData and hands
            // the list over again, without reattaching listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHealthDeclarationVisual((androidx.lifecycle.LiveData<com.draviria.android.booking.model.ui.steps.summary.healthdeclaration.HealthDeclarationVisual>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHealthDeclarationVisual(androidx.lifecycle.LiveData<com.draviria.android.booking.model.ui.steps.summary.healthdeclaration.HealthDeclarationVisual> ViewModelHealthDeclarationVisual, int fieldId) {
        // field id 0: the whole value changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks only the LiveData bit; a value change reaches the statement list but
                    // not the listeners or the underline.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared together under the lock, so a change that arrives during
            // the pass is kept for the next one.
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.CharSequence> viewModelHealthDeclarationVisualGetValueGetHealthDeclarationList = null;
        com.draviria.android.booking.model.ui.steps.summary.healthdeclaration.HealthDeclarationVisual viewModelHealthDeclarationVisualGetValue = null;
        androidx.lifecycle.LiveData<com.draviria.android.booking.model.ui.steps.summary.healthdeclaration.HealthDeclarationVisual> viewModelHealthDeclarationVisual = null;
        com.draviria.android.booking.viewmodel.steps.summary.healthdeclaration.HealthDeclarationViewModel viewModel = mViewModel;

        // 0x7 covers every bit. Example: a LiveData change gives 0x1, so this block and the
        // addChildren call run, while 0x1 & 0x4 is 0 and the listener block is skipped.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.healthDeclarationVisual
                    viewModelHealthDeclarationVisual = viewModel.getHealthDeclarationVisual();
                }
                // A null argument drops the observer left in slot 0 by an earlier view model.
                updateLiveDataRegistration(0, viewModelHealthDeclarationVisual);

                if (viewModelHealthDeclarationVisual != null) {
                    // read viewModel.healthDeclarationVisual.getValue()
                    viewModelHealthDeclarationVisualGetValue = viewModelHealthDeclarationVisual.getValue();
                }

                // A null view model, LiveData or value each leave the list null, and it is passed
                // to addChildren as null.
                if (viewModelHealthDeclarationVisualGetValue != null) {
                    // read viewModel.healthDeclarationVisual.getValue().getHealthDeclarationList()
                    viewModelHealthDeclarationVisualGetValueGetHealthDeclarationList = viewModelHealthDeclarationVisualGetValue.getHealthDeclarationList();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.buttonClose.setOnClickListener(closeClickListener);
            this.buttonConfirm.setOnClickListener(confirmClickListener);
            // The underline is applied with a constant true, so it is set only on a full refresh.
            com.evtevia.skypicker.extension.TextViewExtensionsKt.setIsTextUnderlined(this.underlinedTextView, true);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The list (which may be null), the statement layout resource and a null last argument
            // are passed on every pass in which any bit was set.
            com.draviria.android.insurance.extension.LinearLayoutExtensionKt.addChildren(this.healthDeclarationContainer, viewModelHealthDeclarationVisualGetValueGetHealthDeclarationList, R.layout.layout_health_declaration_statement, null);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from the close listener and 2 from the confirm listener; other ids do
        // nothing.
        switch(sourceId) {
            case 1: {
                com.draviria.android.booking.viewmodel.steps.summary.healthdeclaration.HealthDeclarationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClose();
                }
                break;
            }
            case 2: {
                com.draviria.android.booking.viewmodel.steps.summary.healthdeclaration.HealthDeclarationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onConfirm();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.healthDeclarationVisual
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
