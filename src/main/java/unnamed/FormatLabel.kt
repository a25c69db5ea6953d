package unnamed

private const val MAX_LABEL_LENGTH = 24

/** A label for a chip or list row: longer than 24 characters, it is cut and ends with "…". */
fun formatLabel(label: String): String =
    if (label.length <= MAX_LABEL_LENGTH) label else label.take(MAX_LABEL_LENGTH - 1).trimEnd() + "…"
