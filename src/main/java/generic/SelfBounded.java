/*
 * Self-bounded marker: T must extend SelfBounded<T>, which ties each implementer to its own type.
 */
package generic;

public interface SelfBounded<T extends SelfBounded<T>> {
}
