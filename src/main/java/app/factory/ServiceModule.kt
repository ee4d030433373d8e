package app.factory

/** The Hilt module of the services that app.factory2.ServiceFactory creates; the instance only names the module. */
class ServiceModule
