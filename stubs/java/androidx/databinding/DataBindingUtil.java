// Stand-in for androidx.databinding.DataBindingUtil of AndroidX data binding's runtime
// (androidx.databinding:databinding-runtime, not served by Maven Central here): inflates a layout and
// asks the app's generated mapper for the binding of that layout, found as the real runtime finds it
// (the generated androidx.databinding.DataBinderMapperImpl if there is one, else the app's
// com.belronex.passengerapp.DataBinderMapperImpl with the mappers it depends on).
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
  private static final String[] MAPPER_CLASSES = {
      "androidx.databinding.DataBinderMapperImpl",
      "com.belronex.passengerapp.DataBinderMapperImpl",
  };

  private static DataBinderMapper sMapper;

  private DataBindingUtil() {
  }

  /**
   * Inflates layoutId (into parent if attachToParent) and returns the binding of its root. A layout
   * alias (a layout item pointing at another layout) is resolved by the root's "layout/..._0" tag.
   */
  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent) {
    final boolean useChildren = parent != null && attachToParent;
    final int startChildren = useChildren ? parent.getChildCount() : 0;
    final View view = inflater.inflate(layoutId, parent, attachToParent);
    if (useChildren) {
      final int endChildren = parent.getChildCount();
      final int childrenAdded = endChildren - startChildren;
      if (childrenAdded == 1) {
        return bind(parent.getChildAt(endChildren - 1), layoutId);
      }
      final View[] children = new View[childrenAdded];
      for (int i = 0; i < childrenAdded; i++) {
        children[i] = parent.getChildAt(i + startChildren);
      }
      return bind(children, layoutId);
    }
    return bind(view, layoutId);
  }

  @SuppressWarnings("unchecked")
  private static <T extends ViewDataBinding> T bind(View root, int layoutId) {
    DataBinderMapper mapper = mapper();
    ViewDataBinding binding = mapper.getDataBinder(null, root, layoutId);
    if (binding == null) {
      int tagLayoutId = layoutIdOfTag(mapper, root.getTag());
      if (tagLayoutId != 0 && tagLayoutId != layoutId) {
        binding = mapper.getDataBinder(null, root, tagLayoutId);
      }
    }
    if (binding == null) {
      throw new IllegalArgumentException("no data binding for layout "
          + root.getResources().getResourceName(layoutId) + " (root tag " + root.getTag() + ")");
    }
    return (T) binding;
  }

  @SuppressWarnings("unchecked")
  private static <T extends ViewDataBinding> T bind(View[] roots, int layoutId) {
    DataBinderMapper mapper = mapper();
    ViewDataBinding binding = mapper.getDataBinder(null, roots, layoutId);
    if (binding == null && roots.length > 0) {
      int tagLayoutId = layoutIdOfTag(mapper, roots[0].getTag());
      if (tagLayoutId != 0 && tagLayoutId != layoutId) {
        binding = mapper.getDataBinder(null, roots, tagLayoutId);
      }
    }
    return (T) binding;
  }

  private static int layoutIdOfTag(DataBinderMapper mapper, Object tag) {
    return tag instanceof String ? mapper.getLayoutId((String) tag) : 0;
  }

  private static synchronized DataBinderMapper mapper() {
    if (sMapper == null) {
      MergedDataBinderMapper merged = new MergedDataBinderMapper();
      for (String name : MAPPER_CLASSES) {
        DataBinderMapper found = load(name);
        if (found instanceof MergedDataBinderMapper) {
          sMapper = found;
          return sMapper;
        }
        if (found != null) {
          merged.addMapper(found);
          break;
        }
      }
      sMapper = merged;
    }
    return sMapper;
  }

  private static DataBinderMapper load(String className) {
    try {
      return (DataBinderMapper) Class.forName(className).getDeclaredConstructor().newInstance();
    } catch (ClassNotFoundException e) {
      return null;
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("cannot create the data binding mapper " + className, e);
    }
  }
}
