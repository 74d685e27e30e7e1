package app.vip

import androidx.fragment.app.DialogFragment

/**
 * The subscription offer. Billing is a stand-in that answers unpaid, so the dialog only closes;
 * [dismissCallback] is run by the purchase-success path (DownloadActionLambda selector 4).
 */
class VipDialog : DialogFragment() {
    var dismissCallback: (() -> Unit)? = null
}
