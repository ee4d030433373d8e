/*
 * Writes one value into a caller-supplied context and reports write failures as IOException.
 */
package app.encoding;

import java.io.IOException;

public interface ValueEncoder<TValue, TContext> {
   void encode(TValue value, TContext context) throws IOException;
}
