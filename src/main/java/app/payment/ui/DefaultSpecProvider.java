/*
 * Factory that returns one default value per call, chosen by kind. Kinds 0 and 1 get a new false
 * Boolean state that uses structural equality. Kind 2 gets a serializer for the empty form spec
 * singleton with no annotations. Any other kind gets the shared DefaultSpecs.emptyForm.
 */
package app.payment.ui;

import kotlinx.serialization.internal.ObjectSerializer;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.SnapshotStateKt;

import java.lang.annotation.Annotation;

import specs.EmptyObject;

import defaults.DefaultSpecs;
import defaults.Locals;

public final class DefaultSpecProvider implements kotlin.jvm.functions.Function0 {
  public final int kind;

  public DefaultSpecProvider(int debugId) {
    this.kind = debugId;
  }

  @Override
  public final Object invoke() {
    // The equality policy is fetched on every call, whichever branch runs, although only kinds 0
    // and 1 use it.
    androidx.compose.runtime.SnapshotMutationPolicy owner2 = SnapshotStateKt.structuralEqualityPolicy();
    switch (kind) {
      case 0:
        // Each call creates a separate state object, so callers must keep the returned instance to
        // keep its value.
        return SnapshotStateKt.mutableStateOf(Boolean.FALSE, owner2);
      case 1:
        return SnapshotStateKt.mutableStateOf(Boolean.FALSE, owner2);
      case 2:
        return new ObjectSerializer<>(
            "com.stripe.android.ui.core.elements.EmptyFormSpec", EmptyObject.INSTANCE, new Annotation[0]);
      default:
        CompositionLocal specLocal = Locals.defaultSpecLocal;
        return DefaultSpecs.emptyForm;
    }
  }
}
