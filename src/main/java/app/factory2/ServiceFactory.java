/*
 * A Dagger factory that builds a new ServiceContainer.Service on each get(), combining the
 * ServiceModule held in the InstanceHolder with a Session taken from the provider.
 */
package app.factory2;

import app.factory.ServiceModule;

import di.InstanceHolder;
import dagger.internal.Factory;

import session.Session;

import dagger.internal.Provider;

public final class ServiceFactory implements Factory {
    public final InstanceHolder holder;
    public final Provider<Session> sessionProvider;

    public ServiceFactory(InstanceHolder holder, Provider sessionProvider) {
        this.holder = holder;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object get() {
        // The cast throws ClassCastException if holder.value is not a ServiceModule.
        ServiceModule module = (ServiceModule) this.holder.value;
        Session session = this.sessionProvider.get();
        return new ServiceContainer.Service(module, session);
    }
}
