/*
 * Holds a list of strings inside a ValueHolder, exposed unchanged as values.
 */
package stringlists

import valueholder.ValueHolder

class StringListHolder (val values: ValueHolder<List<String>>)
