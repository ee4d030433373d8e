/*
 * Abstract base for the map screen binding that holds sixteen final view references and tracks no
 * observable local fields. A subclass passes every view through the constructor, which stores each
 * one in its field once, so the references stay fixed for the binding's life.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerMapView;

public abstract class MapScreenBindingBase extends DecompiledViewDataBinding {
  public final FrameLayout bottomSheet;

  public final CoordinatorLayout coordinator;

  public final ComposeView composeBanner;

  public final FrameLayout mapContainer;

  public final FrameLayout routeContainer;

  public final ComposeView composeFooter;

  public final ComposeView composeOverlay;

  public final ComposeView composeFab;

  public final ComposeView composeHandle;

  public final FrameLayout infoContainer;

  public final ComposeView composeTop;

  public final ConstraintLayout dialogRoot;

  public final LinearLayout actionRow;

  public final ConsumerMapView consumerMap;

  public final ComposeView headerCompose;

  public final ConstraintLayout contentRoot;

  /**
   * Parameter order differs from field declaration order, so callers must pass views in exactly
   * this order. Several neighbouring parameters share a type, such as the ComposeView and
   * FrameLayout runs, so a swap would still compile.
   */
  public MapScreenBindingBase(androidx.databinding.DataBindingComponent dataBindingComponent, View root,
      ComposeView headerCompose, FrameLayout bottomSheet, ConstraintLayout contentRoot,
      CoordinatorLayout coordinator, ComposeView composeBanner, FrameLayout mapContainer,
      FrameLayout routeContainer, ComposeView composeFooter, ComposeView composeOverlay,
      ComposeView composeFab, ComposeView composeHandle, FrameLayout infoContainer,
      ComposeView composeTop, ConstraintLayout dialogRoot, LinearLayout actionRow,
      ConsumerMapView consumerMap) {
    // A local field count of 0 means the parent tracks no observable fields for this binding.
    super(dataBindingComponent, root, 0);
    this.headerCompose = headerCompose;
    this.bottomSheet = bottomSheet;
    this.contentRoot = contentRoot;
    this.coordinator = coordinator;
    this.composeBanner = composeBanner;
    this.mapContainer = mapContainer;
    this.routeContainer = routeContainer;
    this.composeFooter = composeFooter;
    this.composeOverlay = composeOverlay;
    this.composeFab = composeFab;
    this.composeHandle = composeHandle;
    this.infoContainer = infoContainer;
    this.composeTop = composeTop;
    this.dialogRoot = dialogRoot;
    this.actionRow = actionRow;
    this.consumerMap = consumerMap;
  }
}
