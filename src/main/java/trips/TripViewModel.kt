/*
 * A ViewModel subclass with no members or state of its own.
 */
package trips

import androidx.lifecycle.ViewModel

class TripViewModel : ViewModel()
