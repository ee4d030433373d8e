/*
 * Function1 whose behaviour is chosen by variant. Variant 0 takes a ScreenTextStyle out of a
 * Resource and drives a BaseFragment's loadingDialog. Variant 1 maps an Integer index to the
 * matching DropdownOptions item. Any other value ignores its Context argument and returns the held
 * WebView. In variant 0 the dialog gets its cancel callback and its message first, and is then
 * dismissed for a PlainStyle or shown otherwise.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.webkit.WebView;

import app.dialog3.MessageDialog;
import app.dropdown.DropdownOptions;
import common.Resource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class LoadingDialogCallback implements Function1 {
    public final int variant;
    /**
     * Its type depends on variant: BaseFragment for 0, DropdownOptions for 1, WebView for anything
     * else.
     */
    public final Object target;

    public LoadingDialogCallback(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0: {
                Resource resource = (Resource) obj;
                ScreenTextStyle style = (ScreenTextStyle) resource.consumeContent();
                // If consumeContent returns null, the dialog is left untouched.
                if (style != null) {
                    BaseFragment fragment = (BaseFragment) target;

                    MessageDialog messageDialog = fragment.loadingDialog;
                    if (messageDialog == null) {
                        // loadingDialog is read as a lateinit property, so this throws
                        // UninitializedPropertyAccessException if the fragment has not assigned it
                        // yet.
                        Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                        throw null;
                    }
                    // The cancel callback is installed again on every event. It is built as a
                    // function reference to BaseViewModel.requestDismiss bound to
                    // fragment.getViewModel().
                    messageDialog.setOnCancel((Function0) new BaseFragment.FragmentDismissFunction(0, fragment.getViewModel(), BaseViewModel.class, "requestDismiss", "requestDismiss()V", 0));

                    MessageDialog messageDialog2 = fragment.loadingDialog;
                    if (messageDialog2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                        throw null;
                    }
                    // The text and icon are set before the show or dismiss branch, so a dialog
                    // that gets shown already has the new content.
                    messageDialog2.setMessage(style.getText(), style.getIconRes());

                    // A PlainStyle hides the dialog, and every other ScreenTextStyle shows it.
                    if (style instanceof PlainStyle) {
                        MessageDialog messageDialog3 = fragment.loadingDialog;
                        if (messageDialog3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                            throw null;
                        }
                        androidx.appcompat.app.AlertDialog dialogWindow = messageDialog3.dialog;
                        // A null dialog skips the dismiss call without error.
                        if (dialogWindow != null) {
                            dialogWindow.dismiss();
                        }
                    } else {
                        MessageDialog messageDialog3 = fragment.loadingDialog;
                        if (messageDialog3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                            throw null;
                        }

                        // The dialog is shown only when getOnCancel() returns non-null after the
                        // setOnCancel call above, and only when the dialog itself is non-null.
                        if (messageDialog3.getOnCancel() != null) {
                            Dialog dialog = messageDialog3.dialog;
                            if (dialog != null)
                                dialog.show();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // A null argument throws NullPointerException when it is unboxed.
                int i = (Integer) obj;
                // The item at the index is cast to String, so index 2, for example, returns the
                // third entry of items.
                return (String) ((DropdownOptions) target).items.get(i);
            }
            default: {
                Context it = (Context) obj;
                // The Context is only checked for null; every call returns the same WebView
                // instance.
                Intrinsics.checkNotNullParameter(it, "it");
                return (WebView) target;
            }
        }
    }
}
