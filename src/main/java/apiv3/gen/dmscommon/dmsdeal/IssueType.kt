/*
 * Names the document areas an issue can concern, each with an integer code.
 */
package apiv3.gen.dmscommon.dmsdeal

enum class IssueType(val value: Int) {
    LISTING_DOC_ISSUE(0),
    TRANSACTION_DOC_ISSUE(1),
    CLOSING_DOC_ISSUE(2),
    WITHDRAWN_CANCELED_DOC_ISSUE(3);

    companion object
}
