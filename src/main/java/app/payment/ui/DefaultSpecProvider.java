package app.payment.ui;

import serializers.ClassSerializer;

import runtime.CompositionLocal;
import runtime.MutableStateFactory;
import runtime.StateOwnerPolicy;

import java.lang.annotation.Annotation;

import specs.EmptyObject;

import defaults.DefaultSpecs;
import defaults.Locals;

public final class DefaultSpecProvider implements functions.Callback {
  public final int kind;

  public DefaultSpecProvider(int debugId) {
    this.kind = debugId;
  }

  @Override
  public final Object call() {
    StateOwnerPolicy owner2 = StateOwnerPolicy.INSTANCE;
    switch (kind) {
      case 0:
        return MutableStateFactory.create(Boolean.FALSE, owner2);
      case 1:
        return MutableStateFactory.create(Boolean.FALSE, owner2);
      case 2:
        return new ClassSerializer<>(
            "com.stripe.android.ui.core.elements.EmptyFormSpec", EmptyObject.INSTANCE, new Annotation[0]);
      default:
        CompositionLocal specLocal = Locals.defaultSpecLocal;
        return DefaultSpecs.emptyForm;
    }
  }
}
