package di

/** Holds one instance that a factory hands on (app.factory2.ServiceFactory reads its module from it). */
class InstanceHolder(@JvmField val value: Any?)
