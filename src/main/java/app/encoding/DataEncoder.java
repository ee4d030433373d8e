/*
 * Binds the generic value encoder to a DataEncoderContext as its output target.
 */
package app.encoding;

public interface DataEncoder<T> extends ValueEncoder<T, DataEncoderContext> {
}
