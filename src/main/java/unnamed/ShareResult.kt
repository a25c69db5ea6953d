package unnamed

/** What the share sheet (ShareSheetActivity) gave back when it closed: its activity result code. */
class ShareResult(val resultCode: Int)
