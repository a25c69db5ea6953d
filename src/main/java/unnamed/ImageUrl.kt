package unnamed

import com.cydevex.corelibrary.constants.Size
import java.net.URL

private val sizeToken = Regex("""\d+x\d+""")

/**
 * The same image at [size]: an image URL whose file name carries its pixel size (for example
 * ".../165x165.jpg") is pointed at the size asked for (".../640x480.jpg"). A URL without a size in
 * its file name is returned as it is.
 */
fun String.withSize(size: Size): String {
    val dimensions = sizeToken.find(size.name)?.value ?: return this
    val slash = lastIndexOf('/')
    val fileName = substring(slash + 1)
    val token = sizeToken.find(fileName) ?: return this
    return substring(0, slash + 1) + fileName.replaceRange(token.range, dimensions)
}

/** The address as a URL: protocol-relative addresses ("//host/path") get https. */
fun toUrl(address: String): URL = URL(address.toImageUrl())
