package app.coupons;

import messages.MessageItem;

import core.Unit;

import runtime.ChangedFlags;
import runtime.Composer;

import functions.Function2;

public final class ContentLambda implements Function2 {
    public final MessageItem messageItem;
    public final int changed;

    public ContentLambda(final MessageItem messageItem, final int n) {
        this.messageItem = messageItem;
        this.changed = n;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        final int updateChangedFlags = ChangedFlags.updateChangedFlags(this.changed | 1);
        FormSections.LabelItem(this.messageItem, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
