package androidx.databinding;

/**
 * Supplies the instance binding adapters of this app. Every binding adapter here is static
 * (extension/BindingAdapter.kt), so it declares no getters.
 */
public interface DataBindingComponent {
}
