/*
 * Builds one scalar descriptor for each of the first count names, each with no child descriptors.
 * Each is named as the prefix, a dot, then the name.
 */
package app.favourites2;

import descriptors.Descriptor;
import descriptors.DescriptorFactory;
import descriptors.DescriptorType;
import kotlin.jvm.functions.Function0;

public final class DescriptorProvider implements Function0 {
    public final int count;
    public final String prefix;
    public final NameSource names;

    public DescriptorProvider(int length, String base, NameSource source) {
        this.count = length;
        this.prefix = base;
        this.names = source;
    }

    @Override
    public final Object invoke() {
        int size = this.count;
        Descriptor[] descriptors = new Descriptor[size];
        for (int i = 0; i < size; i++) {
            // With prefix "trip" and names {"from", "to"}, this yields "trip.from" and "trip.to".
            // A count larger than names.values.length throws ArrayIndexOutOfBoundsException.
            String path = prefix + "." + names.values[i];
            descriptors[i] = DescriptorFactory.build(path, DescriptorType.Scalar.INSTANCE, new Descriptor[0]);
        }
        return descriptors;
    }
}
