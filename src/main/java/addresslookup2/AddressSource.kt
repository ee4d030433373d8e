/*
 * A class that keeps a FlowNavigator, passed in at construction, as a private property.
 */
package addresslookup2

import navigation.FlowNavigator

class AddressSource(private val source: FlowNavigator)
