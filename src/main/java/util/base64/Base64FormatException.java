/*
 * Format error raised for Base64 text, carrying only a message.
 */
package util.base64;

import util.exception.FormatException;

public final class Base64FormatException extends FormatException {

    public Base64FormatException(final String s) {
        super(s);
    }
}
