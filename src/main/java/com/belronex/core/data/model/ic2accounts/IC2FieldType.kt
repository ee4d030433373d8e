/*
 * Names the two kinds of field, text and select, as lowercase constants.
 */
package com.belronex.core.data.model.ic2accounts

enum class IC2FieldType {
    text, select
}
