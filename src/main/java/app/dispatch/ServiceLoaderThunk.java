/*
 * A Function0 where kinds 0 to 2 return fixed values (null, then Unit twice). Any other kind
 * builds an ExtensionRegistry from a list of extension factories.
 */
package app.dispatch;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import extensionimpl.DefaultExtensionFactory;
import extensions.ExtensionFactory;
import extensions.ExtensionRegistry;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import sequences.SequenceCollectors;
import sequences.SequenceSources;

public final class ServiceLoaderThunk implements Function0 {
    public final int kind;

    public ServiceLoaderThunk(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Iterator iterator;
        switch (this.kind) {
            case 0: return null;
            case 1: return Unit.INSTANCE;
            case 2: return Unit.INSTANCE;
            default: {
                // Fixed provider list in place of a ServiceLoader lookup
                try {
                    iterator = Arrays.asList(new ExtensionFactory[]{new DefaultExtensionFactory()}).iterator();
                }
                catch (Throwable throwable) {
                    // Any failure while building the iterator is rethrown as
                    // ServiceConfigurationError, keeping the same message and cause.
                    throw new ServiceConfigurationError(throwable.getMessage(), throwable);
                }
                // The iterator is drained through a sequence into a list, so the registry receives
                // exactly the one DefaultExtensionFactory.
                return ExtensionRegistry.create(SequenceCollectors.toList(SequenceSources.fromIterator(iterator)));
            }
        }
    }
}
