package share

import bookingdata.ShareDataSource

/** What AccountFactory.createShareHelper builds on its data source; the first commit names no other member. */
class ShareHelper(networkDataSource: ShareDataSource)
