/*
 * A loading ResultState that is never an error, has no result and resolves every flag to false;
 * TrueState and FalseState differ only in isVisible.
 */
package app.dropdown

sealed class BooleanState : ResultState {

    final override val isLoading: Boolean
        get() = true

    final override val isError: Boolean
        get() = false

    final override fun resolveFlag(checked: Boolean): Boolean = false

    final override fun toResult(): TextResult? = null

    object TrueState : BooleanState() {
        override val isVisible: Boolean
            get() = true
    }

    object FalseState : BooleanState() {
        override val isVisible: Boolean
            get() = false
    }
}
