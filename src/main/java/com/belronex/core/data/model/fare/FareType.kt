/*
 * Names the three kinds of fare that a FareResponse can report.
 */
package com.belronex.core.data.model.fare

enum class FareType {
    FIXED_FARE,
    ESTIMATE,
    RANGE,
}
