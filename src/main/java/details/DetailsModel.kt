package details

/** A details screen's model; its rows are [Entry]s. */
class DetailsModel {
    /** One row of the details. */
    class Entry
}
