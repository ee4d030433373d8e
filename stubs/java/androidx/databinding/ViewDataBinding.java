// Stand-in for androidx.databinding.ViewDataBinding of AndroidX data binding's runtime
// (androidx.databinding:databinding-runtime), which Maven Central does not serve here. It keeps the
// base-class work that the app's generated binding classes (app.databinding.*) lean on: the root view
// and its tag, the lifecycle owner, rebinding on the next frame (deferred while the owner is not
// started), executePendingBindings, and k(...), the runtime's mapBindings (the name the app's
// decompiled code calls it by), which walks the root's view tree into an Object[] by tag and id.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding {
  private static final String BINDING_TAG_PREFIX = "binding_";
  private static final int BINDING_NUMBER_START = BINDING_TAG_PREFIX.length();

  private final View mRoot;
  protected final DataBindingComponent mBindingComponent;
  /** One slot per observed local field (live data, observables) of the binding. */
  private final Object[] mLocalFieldObservers;
  private LifecycleOwner mLifecycleOwner;
  private LifecycleEventObserver mOnStartListener;
  private boolean mPendingRebind;
  private boolean mIsExecutingPendingBindings;

  private final Choreographer.FrameCallback mFrameCallback = frameTimeNanos -> rebind();

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    mBindingComponent = (DataBindingComponent) bindingComponent;
    mLocalFieldObservers = new Object[localFieldCount];
    mRoot = root;
  }

  /** The outermost view of the layout this binding was made for. */
  public View getRoot() {
    return mRoot;
  }

  public LifecycleOwner getLifecycleOwner() {
    return mLifecycleOwner;
  }

  /**
   * Sets the owner whose lifecycle the bindings follow: pending bindings run once it is started (and
   * wait while it is not).
   */
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    if (mLifecycleOwner == lifecycleOwner) {
      return;
    }
    if (mLifecycleOwner != null && mOnStartListener != null) {
      mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
    }
    mLifecycleOwner = lifecycleOwner;
    if (lifecycleOwner != null) {
      if (mOnStartListener == null) {
        mOnStartListener = (source, event) -> {
          if (event == Lifecycle.Event.ON_START) {
            executePendingBindings();
          }
        };
      }
      lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
    }
  }

  /** Writes the binding's values to its views; called with the pending changes to apply. */
  protected abstract void executeBindings();

  /** Whether some value has changed since the views were last written. */
  public abstract boolean hasPendingBindings();

  /** Runs the pending bindings now, on the calling (main) thread. */
  public void executePendingBindings() {
    if (mIsExecutingPendingBindings) {
      requestRebind();
      return;
    }
    if (!hasPendingBindings()) {
      return;
    }
    mIsExecutingPendingBindings = true;
    try {
      executeBindings();
    } finally {
      mIsExecutingPendingBindings = false;
    }
  }

  /** Schedules the pending bindings for the next frame, or for when the lifecycle owner starts. */
  protected void requestRebind() {
    if (mLifecycleOwner != null
        && !mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
      return; // the ON_START listener runs them
    }
    synchronized (this) {
      if (mPendingRebind) {
        return;
      }
      mPendingRebind = true;
    }
    Choreographer.getInstance().postFrameCallback(mFrameCallback);
  }

  private void rebind() {
    synchronized (this) {
      mPendingRebind = false;
    }
    if (!mRoot.isAttachedToWindow()) {
      // Wait for the root to be attached, then run them.
      mRoot.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
          v.removeOnAttachStateChangeListener(this);
          executePendingBindings();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {}
      });
      return;
    }
    executePendingBindings();
  }

  /** Stops observing the local field with this id; true if it was observed. */
  protected boolean unregisterFrom(int localFieldId) {
    Object listener = mLocalFieldObservers[localFieldId];
    mLocalFieldObservers[localFieldId] = null;
    return listener != null;
  }

  /** Tags the root view with this binding, as DataBindingUtil.getBinding reads it back. */
  protected void setRootTag(View view) {
    view.setTag(dataBindingTagId(view), this);
  }

  static int dataBindingTagId(View view) {
    // The runtime's R.id.dataBinding, merged into the app's resources.
    int id = view.getResources().getIdentifier("dataBinding", "id", view.getContext().getPackageName());
    if (id == 0) {
      throw new IllegalStateException("the app declares no id resource named dataBinding");
    }
    return id;
  }

  /**
   * The runtime's mapBindings: walks the tree under root and puts each view that the layout's binding
   * knows into the array, at the index given by its tag (the root's "layout/..._0" tag puts it at 0,
   * "binding_N" at N) or else by its id in viewsWithIds.
   */
  public static Object[] k(View root, int numBindings, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapBindings(root, bindings, viewsWithIds, true);
    return bindings;
  }

  private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
    final Object objTag = view.getTag();
    final String tag = objTag instanceof String ? (String) objTag : null;
    boolean isBound = false;
    if (isRoot && tag != null && tag.startsWith("layout")) {
      final int underscoreIndex = tag.lastIndexOf('_');
      if (underscoreIndex > 0 && isNumeric(tag, underscoreIndex + 1)) {
        final int index = parseTagInt(tag, underscoreIndex + 1);
        if (bindings[index] == null) {
          bindings[index] = view;
        }
        isBound = true;
      }
    } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
      int tagIndex = parseTagInt(tag, BINDING_NUMBER_START);
      if (bindings[tagIndex] == null) {
        bindings[tagIndex] = view;
      }
      isBound = true;
    }
    if (!isBound) {
      final int id = view.getId();
      if (id > 0 && viewsWithIds != null) {
        int index = viewsWithIds.get(id, -1);
        if (index >= 0 && bindings[index] == null) {
          bindings[index] = view;
        }
      }
    }
    if (view instanceof ViewGroup) {
      final ViewGroup viewGroup = (ViewGroup) view;
      final int count = viewGroup.getChildCount();
      for (int i = 0; i < count; i++) {
        mapBindings(viewGroup.getChildAt(i), bindings, viewsWithIds, false);
      }
    }
  }

  private static boolean isNumeric(String s, int start) {
    int length = s.length();
    if (length == start) {
      return false;
    }
    for (int i = start; i < length; i++) {
      if (!Character.isDigit(s.charAt(i))) {
        return false;
      }
    }
    return true;
  }

  private static int parseTagInt(String str, int startIndex) {
    final int end = str.length();
    int val = 0;
    for (int i = startIndex; i < end; i++) {
      val = val * 10 + (str.charAt(i) - '0');
    }
    return val;
  }
}
