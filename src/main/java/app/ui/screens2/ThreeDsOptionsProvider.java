/*
 * Builds values on demand, chosen by kind. Kind 0 writes false into a MutableState. Kind 1 turns
 * the select challenge held by a 3-D Secure ChallengeView into a RadioGroupView: it labels the
 * group and creates one radio button per option. Each button gets the customization colors,
 * padding and margins and is added to the group's RadioGroup, and the group is returned. Any other
 * kind reads the config from a ConfigHolder supplied by a Provider.
 */
package app.ui.screens2;

import kotlin.text.StringsKt;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import customization.ButtonCustomization;
import customization.ButtonType;
import customization.TextStyle;
import customization.UiCustomization;
import com.stripe.android.stripe3ds2.views.ChallengeView;
import com.stripe.android.stripe3ds2.views.ThreeDS2TextView;
import challenge.SelectChallenge;
import challenge.SelectionType;
import challengeui.RadioGroupView;
import challengeui.RadioViewState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import settings.ConfigHolder;
import material.MaterialRadioButton;
import widgets.PlainRadioButton;
import javax.inject.Provider;
import kotlin.ranges.RangesKt;
import ranges.IntRangeIterator;
import kotlin.collections.IntIterator;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import java.util.Iterator;
import java.util.List;

public final class ThreeDsOptionsProvider implements Function0 {

    public final int kind;

    /**
     * Holds a MutableState for kind 0, a ChallengeView for kind 1, and a javax.inject Provider of
     * ConfigHolder otherwise.
     */
    public final Object source;

    public ThreeDsOptionsProvider(Object source, final int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override public final Object invoke() {
        switch (kind) {
            case 0:
                ((MutableState) this.source).setValue(false);
                return Unit.INSTANCE;
            case 1:
                ChallengeView challengeView = (ChallengeView) this.source;
                // The view state is read before cresData is checked; its context becomes the
                // RadioGroupView's context.
                RadioViewState inbound = (RadioViewState) challengeView.stateFlow.getValue();
                SelectChallenge selectChallenge = challengeView.cresData;
                // cresData must be set before this runs; if it is null, the branch throws
                // UninitializedPropertyAccessException instead of building a group.
                if (selectChallenge != null) {
                    // getClass throws NullPointerException if the state flow held null.
                    inbound.getClass();
                    UiCustomization uiCustomization = challengeView.uiCustomization;
                    Intrinsics.checkNotNullParameter(uiCustomization, "uiCustomization");
                    // SingleSelect gives a single-choice group; any other selection type passes
                    // false.
                    boolean isSingleSelect =
                        selectChallenge.selectionType == SelectionType.SingleSelect;
                    RadioGroupView groupView = new RadioGroupView(inbound.context, isSingleSelect);
                    TextStyle textStyle = uiCustomization.textStyle;
                    String labelText = selectChallenge.label;
                    ThreeDS2TextView labelTextView = groupView.labelView;
                    // A null, empty or whitespace-only label hides the label view with visibility
                    // 8, View.GONE, so it takes no space.
                    if (labelText != null && !StringsKt.isBlank(labelText)) {
                        labelTextView.applyText(labelText, textStyle);
                    } else {
                        labelTextView.setVisibility(8);
                    }
                    // May be null, in which case the buttons keep their default tint and text
                    // colors.
                    ButtonCustomization buttonCustomization =
                        uiCustomization.getButtonCustomization(ButtonType.SELECT);
                    List options = (List) selectChallenge.options;
                    // With null options, the group is returned with only its label and no buttons;
                    // an empty list gives the same result.
                    if (options != null) {
                        int size = options.size();
                        Iterator iterator = RangesKt.until(0, size).iterator();
                        while (((IntRangeIterator) iterator).hasNext) {
                            boolean isLastItem = false;
                            int itemIndex = ((IntIterator) iterator).nextInt();
                            Object option = options.get(itemIndex);
                            SelectChallenge.Option challengeOption =
                                (SelectChallenge.Option) option;
                            // Only the final index counts as last; with three options, indices 0
                            // and 1 get a bottom margin and index 2 does not.
                            if (itemIndex == size - 1) {
                                isLastItem = true;
                            }
                            Intrinsics.checkNotNullParameter(challengeOption, "option");
                            CompoundButton radioButton;
                            // materialStyle decides whether each button is a MaterialRadioButton
                            // or a PlainRadioButton; both are CompoundButtons, so the code after
                            // this treats them alike.
                            if (groupView.materialStyle) {
                                radioButton = new MaterialRadioButton(groupView.getContext(), null);
                            } else {
                                radioButton = new PlainRadioButton(groupView.getContext(), null);
                            }
                            if (buttonCustomization != null) {
                                String tintColor = buttonCustomization.getTintColor();
                                // Color.parseColor throws IllegalArgumentException for a non-blank
                                // string it cannot parse, such as a misspelled color name.
                                if (tintColor != null && !StringsKt.isBlank(tintColor)) {
                                    radioButton.setButtonTintList(
                                        ColorStateList.valueOf(
                                            Color.parseColor(buttonCustomization.getTintColor())
                                        )
                                    );
                                }
                                String textColor = buttonCustomization.getTextColor();
                                if (textColor != null && !StringsKt.isBlank(textColor)) {
                                    radioButton.setTextColor(
                                        Color.parseColor(buttonCustomization.getTextColor())
                                    );
                                }
                            }
                            // generateViewId gives each button a unique id, which RadioGroup uses
                            // to track the checked button.
                            radioButton.setId(View.generateViewId());
                            // Storing the option as the tag lets code that holds the button get
                            // the option back with getTag.
                            radioButton.setTag(challengeOption);
                            radioButton.setText(challengeOption.text);
                            // Only the left padding is replaced; top, right and bottom keep the
                            // button's own values.
                            int paddingTop = radioButton.getPaddingTop();
                            int paddingRight = radioButton.getPaddingRight();
                            int paddingBottom = radioButton.getPaddingBottom();
                            radioButton.setPadding(
                                groupView.buttonPaddingLeft,
                                paddingTop,
                                paddingRight,
                                paddingBottom
                            );
                            radioButton.setMinimumHeight(groupView.minHeight);
                            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so each
                            // button spans the group's width.
                            RadioGroup.LayoutParams layoutParams =
                                new RadioGroup.LayoutParams(-1, -2);
                            if (!isLastItem) {
                                layoutParams.bottomMargin = groupView.bottomMargin;
                            }
                            layoutParams.leftMargin = groupView.leftMargin;
                            radioButton.setLayoutParams(layoutParams);
                            // Buttons are added in list order, so the on-screen order follows
                            // options.
                            groupView.radioGroup.addView(radioButton);
                        }
                    }
                    return groupView;
                }
                Intrinsics.throwUninitializedPropertyAccessException("cresData");
                throw null;
            default:
                // Calls get on the Provider on every invoke and returns the config field of the
                // ConfigHolder it yields.
                return ((ConfigHolder) ((Provider) this.source).get()).config;
        }
    }
}
