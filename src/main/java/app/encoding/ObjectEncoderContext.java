/*
 * Receives an object's fields one at a time, each tagged by a FieldDescriptor; every add returns a
 * context so calls can be chained.
 */
package app.encoding;

import java.io.IOException;

public interface ObjectEncoderContext {
   ObjectEncoderContext addLong(FieldDescriptor descriptor, long value) throws IOException;

   ObjectEncoderContext addInt(FieldDescriptor descriptor, int value) throws IOException;

   ObjectEncoderContext addObject(FieldDescriptor descriptor, Object value) throws IOException;
}
