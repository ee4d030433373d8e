package app.navigation;

public final class LaunchCoroutineTask implements ki.a_2 {
    public final DeprecationNotice presenter;
    public final j.d_2 request;
    public final String identifier;

    public LaunchCoroutineTask(DeprecationNotice authenticationRetrySubscription, j.d_2 request, String identifier) {
        this.presenter = authenticationRetrySubscription;
        this.request = request;
        this.identifier = identifier;
    }

    @Override
    public final Object c() {
        Nj.c_2 dispatcher = Gj.Z_2.a;
        Lj.c_2 scope = Gj.K_2.a(Nj.b_2.f);
        j.d_2 request = this.request;
        String identifier = this.identifier;
        DeprecationNotice presenter = this.presenter;
        Gj.h_2.b(scope, null, null, new DeprecationNoticeCoroutine(presenter, request, identifier, null), 3);
        return Uh.F_2.a;
    }
}
