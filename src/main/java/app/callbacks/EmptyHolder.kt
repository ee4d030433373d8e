/*
 * Declares a class with no members, fields or behaviour.
 */
package app.callbacks

class EmptyHolder
