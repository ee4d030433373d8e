package app.navigation;

import l2.n_2;

public final class ShowFlagTask implements java.lang.Runnable {
    public final PairingCoordinatorImpl target;

    public ShowFlagTask(PairingCoordinatorImpl pairingCoordinatorImpl) {
        this.target = pairingCoordinatorImpl;
    }

    @Override
    public final void run() {
        n_2 navController = this.target.getNavController();
        if (navController != null) {
            navController.t(2131296914, true);
        }
    }
}
