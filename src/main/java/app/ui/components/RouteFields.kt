/*
 * Lays out a route as a column of address fields beside a narrow strip that draws one filled
 * circle per stop. RouteSummary flattens pickup, vias and destination into a single list in travel
 * order. AddressFieldList uses that same list for both the circle count and the fields, so the
 * markers and the rows always match in number. The row takes its intrinsic height, so the strip's
 * circles are spread over the full height of the column.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.testTag
import app.theme.Dimens
import app.theme.PassengerAppTheme
import ui.model.RouteStop

@Composable
fun RouteSummary(pickup: RouteStop, vias: List<RouteStop>, destination: RouteStop) {
    val list = ArrayList<RouteStop>()
    list.add(pickup)
    list.addAll(vias)
    list.add(destination)
    AddressFieldList(list)
}

@Composable
fun AddressFieldList(list: ArrayList<RouteStop>) {
    Row(
        modifier = Modifier.testTag("addressFields")
            .padding(horizontal = Dimens.contentPadding)
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(Dimens.routeSpacing)
    ) {
        val bg = PassengerAppTheme.colors.primary
        Spacer(
            modifier = Modifier.width(Dimens.routeIndicatorWidth)
                .fillMaxHeight()
                .drawBehind {
                    // one marker per stop, spread evenly over the height
                    val step = size.height / list.size
                    // The circle diameter equals the strip width, and each center sits at x =
                    // radius, in the middle of the strip.
                    val radius = size.width / 2
                    // Each circle is centered in its own equal slice of the height. For example, a
                    // height of 300 with three stops gives a step of 100 and centers at y = 50,
                    // 150 and 250.
                    list.forEachIndexed { index, _ ->
                        drawCircle(
                            color = bg,
                            radius = radius,
                            center = Offset(radius, step * index + step / 2),
                        )
                    }
                }
        )
        Column(verticalArrangement = Arrangement.spacedBy(Dimens.contentPadding)) {
            // Fields are stacked in list order, top to bottom, matching the circle order. Each
            // field's test tag is built from its address id so tests can find a given stop.
            list.forEach { stop ->
                AddressField(
                    Modifier.testTag("addressField-" + stop.address.id),
                    true,
                    stop.address,
                    stop.label,
                    focusRequester = FocusRequester(),
                )
            }
        }
    }
}
