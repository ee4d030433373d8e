/*
 * Wraps a field's validation rules, so far only a nullable required flag.
 */
package com.belronex.core.data.model.ic2accounts

data class IC2FieldValidation(
    val required: Boolean?,
)
