package unnamed

/** [text] with every occurrence of each token taken out. */
fun removeTokens(text: String, tokens: List<String>): String =
    tokens.fold(text) { rest, token -> rest.replace(token, "") }

/** An UPPER_SNAKE_CASE name in lowerCamelCase: "USER_GROUPS" gives "userGroups". */
fun String.toCamelCase(): String =
    lowercase().split('_').filter { it.isNotEmpty() }.mapIndexed { i, part ->
        if (i == 0) part else part.replaceFirstChar { it.uppercaseChar() }
    }.joinToString("")
