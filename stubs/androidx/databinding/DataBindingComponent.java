package androidx.databinding;

/**
 * Stands for the interface that the data-binding compiler generates into every app that uses
 * data binding (this build does not run that compiler). The app declares no binding adapters that
 * take a component, so the generated interface has no members.
 */
public interface DataBindingComponent {
}
