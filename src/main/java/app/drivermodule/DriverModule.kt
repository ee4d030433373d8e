package app.drivermodule

/** The Hilt module of the driver's service: its provide method is app.di3.ServiceProviders.provideDriverService; the instance only names the module. */
class DriverModule
