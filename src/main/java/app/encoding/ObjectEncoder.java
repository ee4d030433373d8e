/*
 * Binds the generic value encoder to an ObjectEncoderContext, which receives named fields.
 */
package app.encoding;

public interface ObjectEncoder<T> extends ValueEncoder<T, ObjectEncoderContext> {
}
