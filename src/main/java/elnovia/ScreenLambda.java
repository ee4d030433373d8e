/*
 * Packs five screen callbacks into one Function1, with the kind chosen at construction deciding
 * how the owner and the argument are cast and used. Kind 0 rotates a graphics layer, kind 1
 * handles back presses, kind 2 tags semantics for tests, kind 3 shows toasts for favourite edits,
 * and any other kind posts a rating model. Each branch returns Unit.
 */
package elnovia;

import kotlin.Unit;

import android.content.Context;

import androidx.activity.OnBackPressedCallback;

import app.dialog2.PrimaryIconStyle;

import app.dialog2.SecondaryIconStyle;

import app.favourite.edit.DeleteCompleted;

import app.favourite.edit.EditFavouriteEvent;

import app.favourite.edit.SaveCompleted;

import app.rating2.RatingViewModel;

import screens.BaseNavigableScreen;

import com.belronex.passengerapp.presentation.screens.favourites.editfavourite.EditFavouriteFragment;

import common.Resource;

import toasts.ToastUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import ui.model.RatingBarModel;

import animation.Animations;

public final class ScreenLambda implements Function1 {
   private final int kind;
   private final Object owner;

   public ScreenLambda(Object owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         case 0:
            GraphicsLayerScope layerScope = (GraphicsLayerScope)value;
            Intrinsics.checkNotNullParameter(layerScope, "$this$graphicsLayer");
            // Reads the owner's animated rotation as a Number and applies it as the layer's Z
            // rotation each time the block runs.
            layerScope.setRotationZ(((Number)((Animations.RotationState)this.owner).rotation.getValue()).floatValue());
            return Unit.INSTANCE;
         case 1:
            OnBackPressedCallback callbackScope = (OnBackPressedCallback)value;
            Object screen = this.owner;
            int requestCode = BaseNavigableScreen.REQUEST_CODE;
            Intrinsics.checkNotNullParameter(callbackScope, "$this$addCallback");
            ((BaseNavigableScreen)screen).navigator().pop();
            return Unit.INSTANCE;
         case 2:
            SemanticsPropertyReceiver semanticsScope = (SemanticsPropertyReceiver)value;
            Intrinsics.checkNotNullParameter(semanticsScope, "$this$semantics");
            // The owner string is appended to the tag, e.g. owner home gives
            // manage_screen_chevron_icon_home.
            SemanticsPropertiesKt.setTestTag(semanticsScope, "manage_screen_chevron_icon_" + (String)this.owner);
            return Unit.INSTANCE;
         case 3:
            // A resource without data does nothing; a save shows the secondary-style toast and a
            // delete the primary-style one, and each shows only while the fragment has a context.
            EditFavouriteEvent event = (EditFavouriteEvent)((Resource)value).getData();
            if (event != null) {
               EditFavouriteFragment fragment = (EditFavouriteFragment)this.owner;
               if (event instanceof SaveCompleted) {
                  Context context = fragment.getContext();
                  if (context != null) {
                     ToastUtils.show(context, SecondaryIconStyle.INSTANCE);
                  }
               } else if (event instanceof DeleteCompleted) {
                  Context context = fragment.getContext();
                  if (context != null) {
                     ToastUtils.show(context, PrimaryIconStyle.INSTANCE);
                  }
               }
            }

            return Unit.INSTANCE;
         default:
            float rating = (Float)value;
            RatingViewModel viewModel = (RatingViewModel)this.owner;
            // The model fixes the maximum at 5 and carries a new kind-4 lambda, which falls into
            // this same branch, so a changed rating such as 3.5 posts a new model built the same
            // way.
            viewModel.ratingState.postValue(new RatingBarModel(rating, 5, new ScreenLambda(viewModel, 4)));
            return Unit.INSTANCE;
      }
   }
}
