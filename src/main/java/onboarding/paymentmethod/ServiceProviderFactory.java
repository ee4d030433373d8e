/*
 * Zero-argument factory whose result depends on the variant. Variant 0 returns Unit, 1 a new
 * string state starting empty, and 2 a serializer for the OTPSpec object. Any other value builds
 * its result from an empty iterator.
 */
package onboarding.paymentmethod;

import com.stripe.android.ui.core.elements.OTPSpec;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;

public final class ServiceProviderFactory implements Function0 {
    public final int variant;

    public ServiceProviderFactory(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // Each call makes a new state holder. With structural equality, setting a string
                // equal to the current one is not treated as a change.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 2:
                return new ObjectSerializer<>("com.stripe.android.ui.core.elements.OTPSpec", OTPSpec.INSTANCE, new Annotation[0]);
            default: {
                Iterator iterator;
                try {
                    // The array is empty, so the iterator yields nothing. A failure while creating
                    // it is rethrown as a ServiceConfigurationError that keeps the original cause.
                    iterator = Arrays.asList(new q3.e_2[0]).iterator();
                } catch (Throwable th) {
                    throw new ServiceConfigurationError(th.getMessage(), th);
                }
                return q3.c_2.a(Cj.t_2.w(Cj.m_2.k(iterator)));
            }
        }
    }
}
