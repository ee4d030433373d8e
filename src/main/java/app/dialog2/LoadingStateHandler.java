/*
 * Handles a Resource holding a ScreenTextStyle for a BaseScreenFragment's loadingDialog. When
 * content is present, it installs a DialogDismissFunction built from the fragment's view model as
 * the cancel callback and sets the text and icon. It then dismisses the dialog for a PlainStyle
 * and shows it for any other style. These are the same steps as variant 0 of
 * LoadingDialogCallback, but with a different fragment type and cancel function.
 */
package app.dialog2;

import android.app.Dialog;

import app.dialog3.MessageDialog;
import common.Resource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class LoadingStateHandler implements Function1 {
    /**
     * The fragment whose loadingDialog is read again at each step of invoke.
     */
    public final BaseScreenFragment fragment;

    public LoadingStateHandler(BaseScreenFragment baseScreenFragment) {
        this.fragment = baseScreenFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Resource resource = (Resource) obj;
        // If consumeContent returns null, the whole handler does nothing.
        ScreenTextStyle style = (ScreenTextStyle) resource.consumeContent();
        if (style != null) {
            BaseScreenFragment baseScreenFragment = fragment;

            MessageDialog messageDialog = baseScreenFragment.loadingDialog;
            if (messageDialog == null) {
                // Accessing loadingDialog before the fragment assigns it throws
                // UninitializedPropertyAccessException here.
                Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                throw null;
            }
            // The cancel callback is replaced on every event with a new DialogDismissFunction
            // bound to the current view model.
            messageDialog.setOnCancel((Function0) new BaseScreenFragment.DialogDismissFunction(baseScreenFragment.getViewModel()));


            MessageDialog messageDialog2 = baseScreenFragment.loadingDialog;
            if (messageDialog2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                throw null;
            }
            // iconRes is a boxed Integer, so it can be null and is passed to setMessage as it is.
            Integer iconRes = style.getIconRes();
            messageDialog2.setMessage(style.getText(), iconRes);
            // A PlainStyle dismisses the dialog, and any other style shows it.
            if (style instanceof PlainStyle) {
                MessageDialog messageDialog3 = baseScreenFragment.loadingDialog;
                if (messageDialog3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                    throw null;
                }
                androidx.appcompat.app.AlertDialog dialogWindow = messageDialog3.dialog;
                // If the dialog is null, dismiss is skipped.
                if (dialogWindow != null) {
                    dialogWindow.dismiss();
                }
            } else {
                MessageDialog messageDialog3 = baseScreenFragment.loadingDialog;
                if (messageDialog3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                    throw null;
                }

                // The dialog is shown only when getOnCancel() returns non-null after setOnCancel
                // above and the dialog field is non-null.
                if (messageDialog3.getOnCancel() != null) {
                    Dialog dialog = messageDialog3.dialog;
                    if (dialog != null)
                        dialog.show();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
