/*
 * Binding for the map screen layout, rooted at a CoordinatorLayout that holds compose views, frame
 * and constraint containers, a LinearLayout, a ConsumerMapView, a guideline and a fragment
 * container. The public constructor maps 18 slots by id. The private one casts them into the base
 * constructor's parameters, clears the root's tag, attaches the binding and requests a rebind. No
 * values are bound, so executeBindings only zeroes the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerMapView;

public final class MapScreenBinding extends MapScreenBindingBase {
  public static final SparseIntArray viewIdMap;

  public long dirtyFlags = -1L;
  static {
    viewIdMap = new SparseIntArray();
    // Ids map to slots 1 through 17 and slot 0 holds the CoordinatorLayout root, which is why
    // mapBindings is asked for 18 entries.
    viewIdMap.put(app.R.id.content_root, 1);
    viewIdMap.put(app.R.id.info_container, 2);
    viewIdMap.put(app.R.id.action_row, 3);
    viewIdMap.put(app.R.id.btn_a, 4);
    viewIdMap.put(app.R.id.btn_b, 5);
    viewIdMap.put(app.R.id.workflow_container, 6);
    viewIdMap.put(app.R.id.status_container, 7);
    viewIdMap.put(app.R.id.compose_overlay, 8);
    viewIdMap.put(app.R.id.dialog_root, 9);
    viewIdMap.put(app.R.id.btn_c, 10);
    viewIdMap.put(app.R.id.bottom_sheet, 11);
    viewIdMap.put(app.R.id.btn_d, 12);
    viewIdMap.put(app.R.id.map_container, 13);
    viewIdMap.put(app.R.id.compose_top, 14);
    viewIdMap.put(app.R.id.route_container, 15);
    viewIdMap.put(app.R.id.compose_handle, 16);
    viewIdMap.put(app.R.id.guideline_content, 17);
  }

  public MapScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Views are resolved before the base constructor runs
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 18, null, viewIdMap));
  }

  private MapScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order: slot 9 becomes
    // headerCompose, slot 0 becomes coordinator and slot 1 becomes consumerMap. Each cast throws
    // ClassCastException if the view under that id has another type.
    super(bindingComponent, root, (ComposeView) bindings[9], (FrameLayout) bindings[11], (ConstraintLayout) bindings[13], (CoordinatorLayout) bindings[0], (ComposeView) bindings[14], (FrameLayout) bindings[5], (FrameLayout) bindings[4], (ComposeView) bindings[16], (ComposeView) bindings[8], (ComposeView) bindings[15], (ComposeView) bindings[10],
        (FrameLayout) bindings[3], (ComposeView) bindings[2], (ConstraintLayout) bindings[7],
        (LinearLayout) bindings[6], (ConsumerMapView) bindings[1]);
    final Guideline guidelineContent = (Guideline) bindings[17];
    final FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[12];
    // coordinator holds slot 0, the root, so this clears the root's tag before setRootTag stores
    // the binding on it.
    this.coordinator.setTag(null);
    setRootTag(root);
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
      }
