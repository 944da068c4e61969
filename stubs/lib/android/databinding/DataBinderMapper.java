// Stand-in for the data-binding runtime library (android.databinding.DataBinderMapper).
package android.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps layout ids and root tags to binding classes. One subclass is generated per module; a module
 * names the mappers of the modules it depends on through {@link #collectDependencies()}.
 */
public abstract class DataBinderMapper {

    /** Returns the binding for a layout with a single root, or null if the layout is not known here. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** Returns the binding for a merge layout with several roots, or null if not known here. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] view, int layoutId);

    /** Returns the layout id for a root tag such as "layout/name_0", or 0 if the tag is not known. */
    public abstract int getLayoutId(String tag);

    /** Returns the property name of a BR id, or null. */
    public abstract String convertBrIdToString(int id);

    /** The mappers of the modules this one depends on; none by default. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
