package androidx.databinding;

/**
 * The binding component interface that the data-binding compiler generates for the app. No
 * binding adapter of this app takes a component, so it has no members.
 */
public interface DataBindingComponent {
}
