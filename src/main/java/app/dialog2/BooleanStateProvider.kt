/*
 * Exposes one mutable Boolean LiveData; BaseViewModel returns its loading state here.
 */
package app.dialog2

import androidx.lifecycle.MutableLiveData

interface BooleanStateProvider {
	val visibleState: MutableLiveData<Boolean>
}
