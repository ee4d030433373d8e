/*
 * Function1 whose action depends on kind. Kind 0 applies a new sign-up state to a view model's
 * state flow. Kind 1 reacts to a throwable by updating and dismissing a sheet. Any other kind maps
 * a list index to a country name. The owner must have the type that its kind expects, because each
 * branch casts it without checking.
 */
package app.payment.ui;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import dropdown.CountryData;
import dropdown.LoadingState;

import signup.SignUpState;

import registry.Registry;

import sheet.Sheet;

import country.Country;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;

public final class SignUpStateHandler implements Function1 {
  public final int kind;
  public final Object owner;

  public SignUpStateHandler(Object owner, int debugId) {
    this.kind = debugId;
    this.owner = owner;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    Object owner = this.owner;
    switch (kind) {
      case 0:
        SignUpState signUpState = (SignUpState) obj;
        Intrinsics.checkNotNullParameter(signUpState, "signUpState");
        SignUpViewModel viewModel = (SignUpViewModel) owner;
        // The error is cleared before the state update, and the clearing happens only once even if
        // the loop below retries.
        viewModel.errorState.setValue(null);
        MutableStateFlow stateFlow = viewModel.stateFlow;
        // Compare-and-set loop: the snapshot is read, a replacement is built, and the replacement
        // is stored only if the flow still holds the value that was read. Otherwise the loop
        // repeats with the newer value, so concurrent writers do not overwrite each other.
        while (true) {
          Object value = stateFlow.getValue();
          SignUpSnapshot snapshot = (SignUpSnapshot) value;
          UiState uiState;
          int ordinal = signUpState.ordinal();
          // Ordinals 0 and 1 keep the current uiState. Ordinal 2 rebuilds it from the current
          // email, password and name field values. Any further ordinal throws
          // NoWhenBranchMatchedException.
          if (ordinal != 0 && ordinal != 1) {
            if (ordinal != 2) {
              throw new NoWhenBranchMatchedException();
            }
            uiState = viewModel.buildState((String) viewModel.emailField.state.getValue(), (String) viewModel.passwordField.state.getValue(), (String) viewModel.nameField.state.getValue());
          } else {
            uiState = snapshot.uiState;
          }
          // The copy replaces uiState, two flags set to false and the sign-up state, and leaves
          // the other snapshot fields untouched.
          if (stateFlow.compareAndSet(value, SignUpSnapshot.copy$default(snapshot, uiState, false, false, signUpState, 126))) {
            return Unit.INSTANCE;
          }
        }
      case 1:
        Throwable throwable = (Throwable) obj;
        Sheet sheet = (Sheet) owner;
        // The throwable is not inspected; every call sets loading to true and then dismisses the
        // sheet.
        sheet.setLoading(true);
        sheet.dismiss();
        return Unit.INSTANCE;
      default:
        // Unboxing throws if obj is null. The index must be valid for the owner's country list.
        int index = (Integer) obj;
        Registry registry = CountryData.registry;
        return CountryData.Lookup.nameOf(((Country) ((LoadingState) owner).countries.items.get(index)).info.code);
    }
  }
}
