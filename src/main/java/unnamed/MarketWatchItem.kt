package unnamed

import apiv3.gen.hotsheets.hotsheetsapi.StatusOrChange

/** One row of a market watch summary: a status or change (null for the overall total) and its listing count. */
class MarketWatchItem(val statusOrChange: StatusOrChange?, var count: Int?)
