package app.ui.components;

import app.ui.text.TextComposables;

public final class ComposableTextsCall implements ki.o_2 {
    public final String $title;
    public final String $titleDown;
    public final String $footer;
    public final ki.a_2 $onComplete;
    public final ki.a_2 $onMenuAction;
    public final int $$changed;

    public ComposableTextsCall(String title, String titleDown, String footer, ki.a_2 callback, ki.a_2 callback2, int $changed) {
        this.$title = title;
        this.$titleDown = titleDown;
        this.$footer = footer;
        this.$onComplete = callback;
        this.$onMenuAction = callback2;
        this.$$changed = $changed;
    }

    @Override
    public final Object r(Object obj, Object obj2) {
        X.l_2 composer = (X.l_2) obj;
        ((Integer) obj2).intValue();
        int $changed = X.S0_2.d(this.$$changed | 1);
        TextComposables.Texts(this.$title, this.$titleDown, this.$footer, this.$onComplete, this.$onMenuAction, composer, $changed);
        return Uh.F_2.a;
    }
}
