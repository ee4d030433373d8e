/*
 * Declares an empty final class with no members.
 */
package app.ui.util;

public final class CompatHolder {
}
