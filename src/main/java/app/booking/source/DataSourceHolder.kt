package app.booking.source

import navigation.FlowNavigator

/**
 * Holds a [FlowNavigator].
 */
class DataSourceHolder(val dataSource: FlowNavigator)
