package unnamed

/** A status shown after a listing's label, in brackets: "Sold" gives "(Sold)"; no text gives "". */
fun formatStatusSuffix(status: String): CharSequence = if (status.isEmpty()) "" else "($status)"
