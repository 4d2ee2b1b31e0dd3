// Stand-in for androidx.databinding:databinding-runtime (not served by Maven Central): the
// component interface the build generates; no binding adapter here needs an instance.
package androidx.databinding;

public interface DataBindingComponent {
}
