/*
 * Turns a view click into one of two actions, chosen by an integer kind that is set by whichever
 * constructor built the listener. The payment constructor stores an adapter, card, holder and
 * add-new flag. The fragment constructor stores a fragment, content uuid, URL and native-link
 * flag. onClick casts the shared fields back to the types the matching constructor stored.
 */
package app.action

import android.view.View
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.entities.payment.PaymentCardEntity
import com.brilatix.entities.track.TrackEntityV1
import com.brilatix.modules.amenitydetails.presenter.AmenityDetailsPresenter
import com.brilatix.modules.amenitydetails.view.AmenityDetailsFragment
import com.brilatix.modules.payment.adapter.PaymentsAdapter
import java.io.Serializable

class ActionClickListener : View.OnClickListener {

    /**
     * The fields are typed loosely so both constructors can fill them. onClick relies on kind
     * matching the objects stored here.
     */
    val target: Any
    val payload: Serializable
    val extra: Any
    val flag: Boolean
    val kind: Int

    /**
     * Fixes kind at 2, so a click takes the tracking branch; contentUuid is the content uuid and url the
     * URL.
     */
    constructor(fragment: AmenityDetailsFragment, contentUuid: String, isNativeLink: Boolean, url: String) {
        kind = 2
        target = fragment
        payload = contentUuid
        extra = url
        flag = isNativeLink
    }

    /**
     * dummy becomes kind, so only 0 or 1 routes a click to handleItemClick. Both values behave the
     * same.
     */
    constructor(adapter: PaymentsAdapter, card: PaymentCardEntity, holder: BaseViewHolder<PaymentCardEntity>, isAddNewItem: Boolean, dummy: Int) {
        kind = dummy
        target = adapter
        payload = card
        extra = holder
        flag = isAddNewItem
    }

    override fun onClick(view: View) {
        // Kinds 0 and 1 handle a payment card click; any other kind tracks the content CTA click
        when (kind) {
            0 -> (target as PaymentsAdapter).handleItemClick(payload as PaymentCardEntity, extra as BaseViewHolder<PaymentCardEntity>, flag)
            1 -> (target as PaymentsAdapter).handleItemClick(payload as PaymentCardEntity, extra as BaseViewHolder<PaymentCardEntity>, flag)
            else -> {
                // The tracking event carries only the content_uuid. The URL and native-link flag
                // travel in the ActionClickHandler passed alongside it to sendTrackingAction.
                val fragment = target as AmenityDetailsFragment
                val uuid = payload as String
                val url = extra as String
                (fragment.presenter as AmenityDetailsPresenter).sendTrackingAction(TrackEntityV1(TrackEventType.CONTENT_POST_CTA_CLICKED, mapOf("content_uuid" to uuid)), AmenityDetailsFragment.ActionClickHandler(fragment, flag, url))
            }
        }
    }
}
