package support

/** The module that AccountFactory.createAccountInfo is declared on; it holds nothing. */
class ResourceHolder
