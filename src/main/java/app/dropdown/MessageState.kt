/*
 * Non-loading ResultState variants that carry a string resource id and optional format args, which
 * toResult packs into a TextResult. Each subclass sets error status, flag resolution and
 * visibility. EmptyState is the only error case, SingleState inverts the checked input, and
 * ArgsState always resolves true and takes its visibility from a constructor value.
 */
package app.dropdown

import androidx.annotation.StringRes

sealed class MessageState(
    @StringRes private val messageId: Int,
    private val formatArgs: Array<out Any>?
) : ResultState {

    final override val isLoading: Boolean
        get() = false

    override val isVisible: Boolean
        get() = false

    open fun getMessageId(): Int = messageId

    /**
     * Reads through the open getters, so a subclass's overrides decide which id and args go into
     * the result.
     */
    final override fun toResult(): TextResult = TextResult(messageId = getMessageId(), formatArgs = getFormatArgs())

    open fun getFormatArgs(): Array<out Any>? = formatArgs

    class EmptyState(messageId: Int, formatArgs: Array<out Any>?) : MessageState(messageId, formatArgs) {

        override val isError: Boolean
            get() = true

        override fun resolveFlag(checked: Boolean): Boolean = false

        companion object {
            /**
             * A shared EmptyState for fudge_options_message with no format args.
             */
            val messageId2 = EmptyState(messageId = R.string.fudge_options_message, formatArgs = null)
        }
    }

    class SingleState(val messageId3: Int) : MessageState(messageId3, null) {

        override val isError: Boolean
            get() = false

        /**
         * For example, checked true resolves to false and checked false to true.
         */
        override fun resolveFlag(checked: Boolean): Boolean = !checked

        override fun getMessageId(): Int = messageId3
    }

    class ArgsState(val messageId4: Int, val formatArgs2: Array<out Any>? = null, val isVisible2: Boolean = false) :
        MessageState(messageId4, formatArgs2) {

        override val isError: Boolean
            get() = false

        override fun resolveFlag(checked: Boolean): Boolean = true

        override val isVisible: Boolean
            get() = isVisible2

        override fun getMessageId(): Int = messageId4

        override fun getFormatArgs(): Array<out Any>? = formatArgs2
    }
}
