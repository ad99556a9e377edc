/*
 * Shows the available document types as a RecyclerView list, one row per CardTypeObject, and
 * reports a tapped row to the SelectCardCallback given as bookAdapter. Binding picks each row's
 * title, placeholder image and description from card_name, and records the object in the holder.
 * The holder's click listener, attached once when the holder is created, passes that recorded
 * object on. Colours come from KycSdkThemeColor and texts from KYCTextLanguage on every bind.
 */
package th.co.bribeza.kyc_lib.view.selectcard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import th.co.bribeza.kyc_lib.callback.SelectCardCallback
import th.co.bribeza.kyc_lib.config.color.KycSdkThemeColor
import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage
import th.co.bribeza.kyc_lib.model.CardTypeObject
import th.co.braravia.android.GOMOThailand.R

class RecyclerViewCardAdapter(
    private val activity: SelectCardTypeActivity,
    private val cardTypes: List<CardTypeObject>,
    private val bookAdapter: SelectCardCallback,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Inflates with attachToRoot false because RecyclerView adds the row view itself; the activity
     * supplies the inflater.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            (activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.kyc_item_select_card_type, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cardTypeObject = cardTypes[position]
        (holder as ViewHolder).bindData(cardTypeObject)
        // Colours are reapplied on every bind because holders are reused for other rows.
        holder.cardLayout.setBackgroundColor(KycSdkThemeColor.colorWhite)
        holder.titleView.setTextColor(KycSdkThemeColor.colorDarkGray)
        holder.descriptionView.setTextColor(KycSdkThemeColor.colorSlate)

        when (cardTypeObject.card_name) {
            "idcard" -> {
                holder.titleView.text = KYCTextLanguage.textUpperI
                // Glide shows this card type's placeholder drawable until card_image_bitmap has
                // loaded into the image.
                Glide.with(holder.imageView.context).load(cardTypeObject.card_image_bitmap).placeholder(R.drawable.img_card_idcard).into(holder.imageView)

                // Image visibility is set in every branch, so a holder reused from a row without
                // an image shows the image again.
                holder.imageView.visibility = View.VISIBLE
                holder.descriptionView.text = KYCTextLanguage.textUpperJ
            }

            "passport" -> {
                holder.titleView.text = KYCTextLanguage.textUpperA
                Glide.with(holder.imageView.context).load(cardTypeObject.card_image_bitmap).placeholder(R.drawable.img_card_passort).into(holder.imageView)
                holder.imageView.visibility = View.VISIBLE

                holder.descriptionView.visibility = View.GONE
            }

            "aliencard" -> {
                holder.titleView.text = KYCTextLanguage.textUpperB
                Glide.with(holder.imageView.context).load(cardTypeObject.card_image_bitmap).placeholder(R.drawable.img_card_aliencard).into(holder.imageView)
                holder.imageView.visibility = View.VISIBLE

                holder.descriptionView.visibility = View.GONE
            }

            "workpermit" -> {
                holder.titleView.text = KYCTextLanguage.textUpperC
                Glide.with(holder.imageView.context).load(cardTypeObject.card_image_bitmap).placeholder(R.drawable.img_card_worker).into(holder.imageView)
                holder.imageView.visibility = View.VISIBLE

                holder.descriptionView.visibility = View.GONE
            }

            "thaid" -> {
                holder.titleView.text = KYCTextLanguage.textUpperD
                Glide.with(holder.imageView.context).load(cardTypeObject.card_image_bitmap).placeholder(R.drawable.kyc_icon_thaid).into(holder.imageView)
                holder.imageView.visibility = View.VISIBLE

                holder.descriptionView.text = KYCTextLanguage.textUpperE
            }

            else -> {
                // Any card_name not listed above gets a title joined from two texts, a visible
                // default description and no image.
                holder.titleView.text = KYCTextLanguage.textUpperF + " " + KYCTextLanguage.textUpperG
                holder.descriptionView.visibility = View.VISIBLE

                holder.descriptionView.text = KYCTextLanguage.textDefaultDescription
                holder.imageView.visibility = View.GONE
            }
        }
    }

    override fun getItemCount(): Int {
        // Returns the list size: three card types give three rows, and an empty list gives 0.
        return cardTypes.size.takeIf { it > 0 } ?: 0
    }

    inner class ViewHolder(mView: View) : RecyclerView.ViewHolder(mView), View.OnClickListener {

        val cardLayout: LinearLayout = mView.findViewById(R.id.vgCard)
        val titleView: AppCompatTextView = mView.findViewById(R.id.tvCardTitle)
        val descriptionView: AppCompatTextView = mView.findViewById(R.id.tvCardDescription)
        val imageView: AppCompatImageView = mView.findViewById(R.id.imageCardType)

        /**
         * Null until bindData runs; a tap before that does nothing.
         */
        private var cardTypeObject: CardTypeObject? = null

        init {
            // Registered once per holder. The holder reports whichever object was bound last, so
            // reuse needs no new listener.
            cardLayout.setOnClickListener(this)
        }

        fun bindData(cardTypeObject: CardTypeObject) {
            this.cardTypeObject = cardTypeObject
        }

        override fun onClick(v: View) {
            cardTypeObject?.apply {
                bookAdapter.onCardTypeSelected(this)
            }
        }
    }
}
