// Small working replacement of the data-binding runtime: maps layout ids and root tags to binding classes.
package android.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * A mapper knows the layouts of one module; for a layout it does not know it answers null or 0.
 */
public abstract class DataBinderMapper {

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    public int getLayoutId(String tag) {
        return 0;
    }

    public String convertBrIdToString(int id) {
        return null;
    }

    /**
     * The mappers of the modules this one uses; their layouts are looked up as well.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
