package app.renvidor

/** A trip type row's tap: hands on the decision id that the row gives with the name of the row's trip type. */
class TripItemClickHandler(
    private val index: Int,
    private val trips: List<RenviDorTypeItemModel>,
    private val onItemSelected: (tripTypeCode: String, tripTypeDisplay: String) -> Unit,
) : (String) -> Unit {
    override fun invoke(decisionId: String) = onItemSelected(decisionId, trips[index].tripTypeDisplay)
}
