package androidx.databinding;

/**
 * The binding adapters' component that the data binding compiler generates; this app declares no
 * adapter instances, so it has no members.
 */
public interface DataBindingComponent {
}
