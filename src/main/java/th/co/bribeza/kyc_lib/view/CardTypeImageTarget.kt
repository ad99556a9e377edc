/*
 * Receives one card type's image from Glide and adds the card to a list shared by the targets of
 * one batch, whether the image loaded or failed. Each load therefore counts once. When the shared
 * list reaches the size of allCards, for example on the third callback of three, the cards are
 * sorted by index into ValueTemp.actionList. Camera permission is then requested, which can start
 * the card flow.
 */
package th.co.bribeza.kyc_lib.view

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import th.co.bribeza.kyc_lib.model.CardTypeObject
import th.co.bribeza.kyc_lib.utils.ValueTemp

class CardTypeImageTarget(
    private val collectedCards: ArrayList<CardTypeObject>,
    private val cardType: CardTypeObject,
    private val allCards: ArrayList<CardTypeObject>,
    private val activity: CheckKYCActivity
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        cardType.card_image_bitmap = resource
        collectedCards.add(cardType)
        if (allCards.size == collectedCards.size) {
            ValueTemp.actionList = collectedCards.sortedBy { it.index }.toMutableList() as ArrayList<CardTypeObject>
            CheckKYCActivity.requestCameraPermission(activity, activity, activity, activity.permissionRequestCode)
        }
    }
    // Clearing adds nothing: a load paused with the screen is restarted and adds its card then.
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    /**
     * A failed card still joins the list without a bitmap, so one bad image cannot stop the batch
     * from completing.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        collectedCards.add(cardType)
        if (allCards.size == collectedCards.size) {
            ValueTemp.actionList = collectedCards.sortedBy { it.index }.toMutableList() as ArrayList<CardTypeObject>
            CheckKYCActivity.requestCameraPermission(activity, activity, activity, activity.permissionRequestCode)
        }
    }
}
