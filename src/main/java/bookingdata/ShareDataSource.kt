package bookingdata

/** The data source of AccountFactory.createShareHelper's ShareHelper; the first commit names no member. */
interface ShareDataSource
