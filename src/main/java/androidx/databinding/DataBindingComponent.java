// The component interface that the data-binding build writes into the app; no binding adapter here
// needs an instance.
package androidx.databinding;

public interface DataBindingComponent {
}
