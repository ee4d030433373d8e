/*
 * An Exception subclass that carries only a message, with no cause or extra data.
 */
package validation

class ValidationException(message: String) : Exception(message)
