/*
 * Adds nothing to ProtoWriter; its only constructor is the implicit no-argument one, so param
 * starts null.
 */
package app.protobuf;

public final class ProtoWriterInternal extends ProtoWriter {
}
