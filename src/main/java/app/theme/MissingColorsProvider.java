package app.theme;

import functions.Callback;

public final class MissingColorsProvider implements Callback {
    @Override
    public final Object invoke() {
        throw new IllegalStateException("No PassengerAppColors provided");
    }
}
