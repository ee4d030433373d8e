/*
 * An empty class with no members and no state.
 */
package telemetry

class SentryHelper
