// Stands in for androidx.viewbinding.ViewBinding, which the registries do not serve.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A binding of a layout's views; the root is the layout's outermost view. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
