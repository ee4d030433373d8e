/*
 * Reports a fixed rating to the model's onRatingChanged callback, converting the captured int to a
 * Float, so 3 is sent as 3.0.
 */
package app.ui.components;

import ui.model.RatingBarModel;

public final class SliderValueAction implements kotlin.jvm.functions.Function0 {
    public final RatingBarModel $slider;
    public final int $selected;

    public SliderValueAction(RatingBarModel slider, int selected) {
        this.$slider = slider;
        this.$selected = selected;
    }

    @Override
    public final Object invoke() {
        this.$slider.getOnRatingChanged().invoke(Float.valueOf((float) this.$selected));
        return kotlin.Unit.INSTANCE;
    }
}
