/*
 * Callback bound to one URL string. Each invoke passes that same string to launch on the logger
 * taken from the view model's auth repository.
 */
package app.menu;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class OpenUrlEffect implements Function0 {
	public final String url;
    public final MenuViewModel this$0;

    public OpenUrlEffect(MenuViewModel viewModel, String url) {
        this.this$0 = viewModel;
		this.url = url;
    }

    @Override
    public final Object invoke() {
        this.this$0.getAuthRepository().getLogger().launch(url);
        return Unit.INSTANCE;
    }
}
