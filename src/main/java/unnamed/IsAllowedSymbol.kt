package unnamed

/** The marks a category name may hold besides letters: spaces and the joining marks of names. */
fun Char.isAllowedSymbol(): Boolean = isWhitespace() || this in "&-'/,."
