package app.factory2

import app.factory.ServiceModule
import session.Session

object ServiceContainer {
    /** The service of a module for one session. */
    class Service(val module: ServiceModule, val session: Session)
}
