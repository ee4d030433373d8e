package app.ui.components;

import ui.model.RatingBarModel;

public final class SliderValueAction implements ki.a_2 {
    public final RatingBarModel $slider;
    public final int $selected;

    public SliderValueAction(RatingBarModel slider, int selected) {
        this.$slider = slider;
        this.$selected = selected;
    }

    @Override
    public final Object c() {
        this.$slider.onRatingChanged.invoke(Float.valueOf((float) this.$selected));
        return Uh.F_2.a;
    }
}
