package androidx.databinding;

import android.view.View;

import java.lang.reflect.Constructor;

/**
 * Stand-in for the androidx.databinding runtime (not served by the registry). Finds the binding
 * of a layout: layout "read_rank_list_activity" of package p is bound by
 * p.databinding.ReadRankListActivityBindingImpl, whose root must carry the tag
 * "layout/read_rank_list_activity_0".
 */
public class DataBindingUtil {
    private static DataBindingComponent defaultComponent;

    public static DataBindingComponent getDefaultComponent() {
        return defaultComponent;
    }

    static ViewDataBinding bind(DataBindingComponent component, View root, int layoutId) {
        String layout = root.getResources().getResourceEntryName(layoutId);
        if (!("layout/" + layout + "_0").equals(root.getTag())) {
            throw new IllegalArgumentException("The tag for " + layout + " is invalid. Received: " + root.getTag());
        }
        StringBuilder name = new StringBuilder(root.getContext().getPackageName()).append(".databinding.");
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        try {
            Constructor<?> constructor = Class.forName(name + "BindingImpl")
                    .getConstructor(DataBindingComponent.class, View.class);
            return (ViewDataBinding) constructor.newInstance(component, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No binding for layout " + layout, e);
        }
    }
}
