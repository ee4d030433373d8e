/*
 * An empty class with no members and no state.
 */
package session

class Session
