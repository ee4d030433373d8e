/*
 * Posts a chip message built from the given text to the pickup view model's chipLiveData. The
 * message's action is LaunchHandler kind 0 for the given chip, which starts the partner delivery
 * coroutine with that chip's partner id.
 */
package app.booking.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import partner.PartnerChip;
import uimodel.MessageModel;
import uimodel.MessageText;

public final class PostPaymentStateAction implements Function0 {
    public final PickupViewModel owner;
    public final MessageText state;
    public final PartnerChip callback;

    public PostPaymentStateAction(PickupViewModel owner, MessageText state, PartnerChip callback) {
        this.owner = owner;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        final PickupViewModel viewModel = this.owner;
        var chipLiveData = viewModel.chipLiveData;
        chipLiveData.postValue(new MessageModel(state, false, new LaunchHandler(viewModel, callback, 0), null, 10));
        return Unit.INSTANCE;
    }
}
