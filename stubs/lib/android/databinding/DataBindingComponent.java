// Stand-in for the data-binding runtime library (android.databinding.DataBindingComponent).
package android.databinding;

/**
 * Holds the instance binding adapters of an app. Every binding adapter in this app is static, so the
 * component carries no methods.
 */
public interface DataBindingComponent {
}
