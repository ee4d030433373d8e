/*
 * A plain no-argument callback that opens the view model's date picker.
 */
package drivernotfound

class ShowDatePickerAdapter(private val viewModel: DriverNotFoundViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.showDatePicker()
    }
}
