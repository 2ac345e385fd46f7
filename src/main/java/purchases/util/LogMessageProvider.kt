/*
 * Produces a log message chosen by messageIndex, and builds the text only when invoke runs. Each
 * message is the owner's prefix parts joined with no separator, followed by a space and fixed
 * text. Indexes 0 to 28 each have their own branch. Any other value, including a negative one,
 * gives the app-foregrounded text.
 */
package purchases.util

import kotlin.jvm.internal.Lambda
import logging.LogIntent

class LogMessageProvider(
    private val owner: LogIntent,
    private val messageIndex: Int
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        // The prefix is fetched again on each call, so a change to the owner's prefix parts shows
        // up in the next message.
        return when (messageIndex) {
            // For example, if prefixParts gives "[A]" and "[B]", index 12 yields "[A][B] Listener
            // set".
            0 -> owner.prefixParts().joinToString("") + " An empty list of add-ons was provided. Will proceed with purchasing the base product."
            // Indexes 1 and 5, 7 and 8, 15, 18 and 19, and 23 to 25 give identical text, so a
            // logged line alone does not tell which of those indexes produced it.
            1 -> owner.prefixParts().joinToString("") + " Vending VirtualCurrencies from cache."
            2 -> owner.prefixParts().joinToString("") + " There are no cached VirtualCurrencies."
            3 -> owner.prefixParts().joinToString("") + " VirtualCurrencies updated from the network."
            4 -> owner.prefixParts().joinToString("") + " Invalidating VirtualCurrencies cache."
            5 -> owner.prefixParts().joinToString("") + " Vending VirtualCurrencies from cache."
            6 -> owner.prefixParts().joinToString("") + " VirtualCurrencies cache is stale, updating from network."
            7 -> owner.prefixParts().joinToString("") + " Vending CustomerInfo from cache."
            8 -> owner.prefixParts().joinToString("") + " Vending CustomerInfo from cache."
            9 -> owner.prefixParts().joinToString("") + " No cached CustomerInfo, fetching from network."
            10 -> owner.prefixParts().joinToString("") + " CustomerInfo updated from network."
            11 -> owner.prefixParts().joinToString("") + " CustomerInfo updated from syncing pending purchases."
            12 -> owner.prefixParts().joinToString("") + " Listener set"
            13 -> owner.prefixParts().joinToString("") + " CustomerInfo updated, sending to listener."
            14 -> owner.prefixParts().joinToString("") + " Sending latest CustomerInfo to listener."
            15 -> owner.prefixParts().joinToString("") + " No pending purchases to sync"
            16 -> owner.prefixParts().joinToString("") + " Skipping automatic synchronization."
            17 -> owner.prefixParts().joinToString("") + " Updating pending purchase queue"
            18 -> owner.prefixParts().joinToString("") + " No pending purchases to sync"
            19 -> owner.prefixParts().joinToString("") + " No pending purchases to sync"
            20 -> owner.prefixParts().joinToString("") + " canMakePayments requires the Google Play Store. Skipping any checks and returning true."
            21 -> owner.prefixParts().joinToString("") + " Debug logging enabled"
            // The placeholder is filled by String.format, so the text after the prefix holds no
            // %s.
            22 -> owner.prefixParts().joinToString("") + " " + "SDK Version - %s".format("10.20.0")
            23 -> owner.prefixParts().joinToString("") + " Callback has already been called when checking if device can make payments."
            24 -> owner.prefixParts().joinToString("") + " Callback has already been called when checking if device can make payments."
            25 -> owner.prefixParts().joinToString("") + " Callback has already been called when checking if device can make payments."
            // Fills the placeholder with the call name, so the message ends in
            // "collectDeviceIdentifiers called".
            26 -> owner.prefixParts().joinToString("") + " " + "%s called".format("collectDeviceIdentifiers")
            27 -> owner.prefixParts().joinToString("") + " Invalidating CustomerInfo cache."
            28 -> owner.prefixParts().joinToString("") + " App backgrounded"
            else -> owner.prefixParts().joinToString("") + " App foregrounded"
        }
    }

}
