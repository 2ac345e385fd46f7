/*
 * Builds a log line on demand. invoke picks one of eleven branches by caseIndex, puts detail into
 * that branch's text, and prefixes the category's symbols joined with no separator plus a space.
 * DispatchReference creates one with caseIndex 5 and calls invoke only when it writes the line.
 */
package amazon.billing

import logging.LogCategory

/**
 * caseIndex chooses the message text; any value outside 0..9, including a negative one, takes the
 * last one.
 */
class LogMessageLambda(
    val logLevel: LogCategory,
    val detail: String,
    val caseIndex: Int
) : () -> Any {
    override fun invoke(): Any = when (caseIndex) {
            0 -> {
                "${logLevel.symbols().joinToString("")} ${"Couldn't fetch information for the following receipts: \n %s".format(
                    detail
                )}"
            }
            1 -> {
                "${logLevel.symbols().joinToString("")} ${"Acknowledging purchase with token %s".format(detail)}"
            }
            2 -> {
                "${logLevel.symbols().joinToString("")} ${"Consuming purchase with token %s".format(detail)}"
            }
            3 -> {
                "${logLevel.symbols().joinToString("")} ${"Querying purchase history for type %s".format(
                    detail
                )}"
            }
            4 -> {
                "${logLevel.symbols().joinToString("")} $detail"
            }
            5 -> {
                "${logLevel.symbols().joinToString("")} $detail"
            }
            6 -> {
                "${logLevel.symbols().joinToString("")} $detail"
            }
            7 -> {
                "${logLevel.symbols().joinToString("")} ${"Identifying App User ID: %s".format(detail)}"
            }
            8 -> {
                "${logLevel.symbols().joinToString("")} ${"Subscriber attributes synced successfully for App User ID: %s".format(
                    detail
                )}"
            }
            9 -> {
                "${logLevel.symbols().joinToString("")} ${"Deleting subscriber attributes for %s from cache".format(
                    detail
                )}"
            }
            else -> {
                "${logLevel.symbols().joinToString("")} ${"Deleting old synced subscriber attributes that don't belong to %s".format(
                    detail
                )}"
            }
        }
}
