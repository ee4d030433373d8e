/*
 * Loads one booking by id and turns it into display data for the history details screen. On
 * success it posts to several LiveData holders in turn: the trip summary, the driver info, the
 * fare breakdown, the header amount, the discount lines and the optional fees action. It then
 * starts a separate update of the payment state. Each holder gets exactly one postValue per
 * successful fetch, and an error posts to none of them.
 */
package app.history.details

import androidx.lifecycle.viewModelScope
import app.booking.DiscountType
import app.result2.Result
import app.ui.items.DiscountLineItem
import app.ui.items.DriverInfo
import app.ui.items.PriceLineItem
import app.ui.items.PriceLineItemType
import app.ui.model.ActionableTextModel
import app.ui.model.HistoryDetailsModel
import app.ui.util.getFormattedString
import app.ui.util.getStringFromOwner
import app.vehicle.VehicleFormatter
import com.belronex.core.domain.model.address.DomainAddress
import kotlinx.coroutines.launch

/**
 * The result is decided entirely by the repository: Success drives every post below, and Error
 * only reports status through fetchJobLiveData.
 */
internal suspend fun HistoryDetailsViewModel.fetchHistoryDetails(historyId: String) {
    when (val bookingResult = bookingRepository.getBooking(historyId)) {
        is Result.Success -> {
            val detailsDb = bookingResult.data
            // The dialog gets the booking reference before any LiveData is posted.
            showDialog(detailsDb.reference)

            // A null dateTime gives empty strings rather than null. Stops that are null, have no
            // description or have an empty description are dropped, and a null stops list gives an
            // empty list.
            loadingLiveData.postValue(
                HistoryDetailsModel(
                    dateTime = detailsDb.dateTime?.let(resourceProvider::formatTime).orEmpty(),
                    jobDate = detailsDb.dateTime?.let(analyticsTracker::formatDate).orEmpty(),
                    pickupLocation = bookingSource.formatAddress(detailsDb.pickupAddress?.getDescription()),
                    dropoffLocation = bookingSource.formatAddress(detailsDb.dropoffAddress?.getDescription()),
                    wayPointsLocation = detailsDb.stops
                        ?.mapNotNull(DomainAddress::getDescription)
                        ?.filter { it.isNotEmpty() }
                        .orEmpty()
                )
            )

            // A holder with neither a name nor a vehicle is replaced by null, so the screen gets
            // null rather than an empty DriverInfo.
            detailsLiveData.postValue(
                DriverInfo(
                    detailsDb.driver?.name,
                    detailsDb.vehicle?.let { VehicleFormatter.format(it, resources) }
                ).takeIf { it.name != null || it.vehicle != null }
            )

            val paymentPricing = detailsDb.pricing
            // Builds up to five price lines in a fixed order. Fare and booking fees appear
            // whenever they are non-null, while additional, cancellation and no-show fees need a
            // value above zero. For example, with a fare, null booking fees and additionalFees of
            // 0, only the fare line remains after filterNotNull.
            itemsLiveData.postValue(
                listOf(
                    paymentPricing?.fare?.let { price ->
                        PriceLineItem(
                            moneyFormatter.formatPrice(price, currencyCode),
                            getStringFromOwner(2131952462),
                            PriceLineItemType.REGULAR
                        )
                    },
                    paymentPricing?.bookingFees?.let { fees ->
                        PriceLineItem(
                            moneyFormatter.formatPrice(fees.getCurrencyAmount(), currencyCode),
                            getStringFromOwner(2131952455),
                            PriceLineItemType.SUBCHARGE
                        )
                    },
                    paymentPricing?.additionalFees?.takeIf { it.toDouble() > 0 }?.let { price ->
                        PriceLineItem(
                            moneyFormatter.formatPrice(price.toDouble(), currencyCode),
                            getStringFromOwner(2131952454),
                            PriceLineItemType.REGULAR
                        )
                    },
                    paymentPricing?.cancellationFees?.takeIf { it.toDouble() > 0 }?.let { price ->
                        PriceLineItem(
                            moneyFormatter.formatPrice(price.toDouble(), currencyCode),
                            getStringFromOwner(2131952456),
                            PriceLineItemType.REGULAR
                        )
                    },
                    paymentPricing?.noShowFee?.takeIf { it.toDouble() > 0 }?.let { price ->
                        PriceLineItem(
                            moneyFormatter.formatPrice(price.toDouble(), currencyCode),
                            getStringFromOwner(2131952458),
                            PriceLineItemType.REGULAR
                        )
                    },
                ).filterNotNull()
            )

            // The header is null when the booking has no payment amount.
            headerLiveData.postValue(
                detailsDb.paymentAmount?.let { input ->
                    PriceLineItem(
                        moneyFormatter.formatPrice(input.amount.getCurrencyAmount(), currencyCode),
                        getFormattedString(2131952463, formatAmount(input.amount)),
                        PriceLineItemType.REGULAR
                    )
                }
            )

            footerItemsLiveData.postValue(
                buildList<PriceLineItem?> {
                    // Each discount adds one entry. A discount without a configuration adds null,
                    // which the filterNotNull at the end removes, so discount order is kept for
                    // the rest.
                    paymentPricing?.discounts?.forEach { discount ->
                        when (discount.type) {
                            // Named discounts carry their display name instead of a formatted amount label
                            DiscountType.PROMOTION -> {
                                // Promotions become DiscountLineItem carrying the display name, or
                                // an empty string when the name is null.
                                add(
                                    discount.discountConfiguration?.let { config ->
                                        DiscountLineItem(
                                            getFormattedString(
                                                2131951699,
                                                moneyFormatter.formatPrice(config.getCurrencyAmount(), currencyCode)
                                            ),
                                            getFormattedString(2131952461),
                                            discount.displayName.orEmpty()
                                        )
                                    }
                                )
                            }

                            else -> {
                                // Every non-promotion type becomes a plain price line whose label
                                // is formatted from the configuration amount.
                                add(
                                    discount.discountConfiguration?.let { config ->
                                        PriceLineItem(
                                            getFormattedString(
                                                2131951699,
                                                moneyFormatter.formatPrice(config.getCurrencyAmount(), currencyCode)
                                            ),
                                            getFormattedString(2131952460, formatAmount(config)),
                                            PriceLineItemType.REGULAR
                                        )
                                    }
                                )
                            }
                        }
                    }
                }.filterNotNull()
            )

            // The fees action exists only when pricing is present and reports fees. Its click
            // handler captures this paymentPricing and swaps the fees dialog into viewState.
            dialogLiveData.postValue(
                if (paymentPricing != null && paymentPricing.hasFees()) {
                    ActionableTextModel(
                        text = getStringFromOwner(2131952457),
                        onClick = { viewState = viewState.copy(
                            dialog = showFeesDialog(paymentPricing)
                        )
                        },
                        enabled = true
                    )
                } else {
                    null
                }
            )

            // Launched rather than awaited, so fetchJobLiveData below does not wait for the
            // payment model to be posted.
            viewModelScope.launch {
                updateHistoryDetails(detailsDb)
            }

            // The success path reports 0 and the error path reports 1.
            fetchJobLiveData(0)
        }
        is Result.Error -> {
            // On error, none of the detail LiveData holders are posted, so they keep whatever they
            // held before.
            fetchJobLiveData(1)
        }
    }
}
