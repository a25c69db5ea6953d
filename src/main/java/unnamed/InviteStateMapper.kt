package unnamed

import apiv3.gen.tmclients.tmclientsconstants.TransactionStateFilterAsClient

/**
 * The invite state a client deal is stored with: 0 invited (not answered yet), 1 accepted. A
 * declined deal (2) is only ever set on the device.
 */
object InviteStateMapper {

    fun fromDealState(state: TransactionStateFilterAsClient?): Int = when (state) {
        TransactionStateFilterAsClient.ACCEPTED -> 1
        else -> 0
    }
}
