package app.factory2;

import app.factory.ServiceModule;

import di.InstanceHolder;
import di.ObjectFactory;

import session.Session;

import supply.ValueSupplier;

public final class ServiceFactory implements ObjectFactory {
    public final InstanceHolder holder;
    public final ValueSupplier<Session> sessionProvider;

    public ServiceFactory(InstanceHolder holder, ValueSupplier sessionProvider) {
        this.holder = holder;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object get() {
        ServiceModule module = (ServiceModule) this.holder.value;
        Session session = this.sessionProvider.get();
        return new ServiceContainer.Service(module, session);
    }
}
