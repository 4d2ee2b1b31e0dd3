// Stand-in for ViewModelBindingConfig of the eu.inloop AndroidViewModel library (not served by
// Maven Central): the layout a view inflates through data binding and the variable that gets the
// view model.
package eu.inloop.viewmodel.binding;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.library.baseAdapters.BR;

public class ViewModelBindingConfig {

    @LayoutRes
    private final int layoutResource;
    private final int viewModelVariableName;
    @NonNull
    private final Context context;

    public ViewModelBindingConfig(@LayoutRes int layoutResource, @NonNull Context context) {
        this(layoutResource, BR.viewModel, context);
    }

    public ViewModelBindingConfig(@LayoutRes int layoutResource, int viewModelVariableName, @NonNull Context context) {
        this.layoutResource = layoutResource;
        this.viewModelVariableName = viewModelVariableName;
        this.context = context;
    }

    @LayoutRes
    public int getLayoutResource() {
        return layoutResource;
    }

    public int getViewModelVariableName() {
        return viewModelVariableName;
    }

    @NonNull
    public Context getContext() {
        return context;
    }
}
