/*
 * Shows the user's favourite packages in a two-column grid, or a not-found image when there are
 * none, and opens a detail dialog for a tapped package. newInstance fills a list held in the
 * companion object, optionally filtered by item type, and setupView later reads that same list. So
 * newInstance must run before the view is set up, and the latest call decides the contents for
 * every instance. Each tap builds a new dialog, fills the fields common to all packages, then
 * shows one of several layouts chosen by package type. The remove button hands the package and the
 * dialog to ClickListener, and the view model's favouriteData is observed to handle the result.
 */
package th.com.braravia.android.gomomobile.module.shop.module.inventory

import android.os.Bundle
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.click.ClickListener
import app.ui.handlers.ResultHandler
import com.afollestad.materialdialogs.MaterialDialog
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.extension.localize
import th.com.braravia.android.common.extension.view.removePushDownAnim
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.common.module.profile.model.response.data.FavouriteList
import th.com.braravia.android.common.utils.loadImage
import th.com.braravia.android.common.widget.GradientTextView
import th.com.braravia.android.gomomobile.base.AppRevampFragment
import th.com.braravia.android.gomomobile.databinding.FragmentInventoryFavouriteBinding
import th.com.braravia.android.gomomobile.module.shop.ShopViewModel

class InventoryFavouriteFragment : AppRevampFragment<FragmentInventoryFavouriteBinding>(FragmentInventoryFavouriteBinding::inflate) {

    /**
     * Set in setupViewModel; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var shopViewModel: ShopViewModel

    companion object {
        /**
         * Shared by all instances of the fragment rather than kept in the arguments; it holds the
         * list as last filtered by newInstance.
         */
        private val favouriteList = arrayListOf<FavouriteList>()
        /**
         * Public and shared like the list; it keeps the filter from the most recent newInstance
         * call.
         */
        var itemTypeFilter: Int? = null

        @JvmStatic
        fun newInstance(list: ArrayList<FavouriteList>, itemType: Int?) =
            InventoryFavouriteFragment().apply {
                // The arguments bundle stays empty; the data travels through the companion fields
                // instead.
                arguments = Bundle()

                // Clearing first makes a second call replace the old favourites instead of
                // appending to them.
                favouriteList.clear()
                itemTypeFilter = itemType

                // The filter compares against itemTypeFilter, which has just been set to itemType.
                // Example: items with itemType 0, 3, 0, 5, 3 and an itemType of 3 keep two items,
                // while a null itemType copies all five.
                itemType?.let {
                    val tempList = ArrayList(list.filter {
                        it.itemType == itemTypeFilter
                    })
                    favouriteList.addAll(tempList)
                } ?: run {
                    favouriteList.addAll(list)
                }
            }
    }

    override fun setupView() {
        binding.apply {
            // An empty list hides the grid and shows the not-found image instead.
            if (favouriteList.size > 0) {
                rvInventoryFavouriteItem.setVisible()
                imgInventoryItemNotFound.setGone()

                // The adapter receives the companion list itself, so a position from its callback
                // indexes the same list that is read below.
                val adapter = RvInventoryFavouriteAdapter(requireContext(), favouriteList).apply {
                    clickCallback = object : RvInventoryFavouriteAdapter.FavouriteClickAdapter {
                        override fun onFavouriteClick(position: Int) {
                            // The position from the adapter is used directly as an index into
                            // favouriteList.
                            val favouritePackage = favouriteList[position]

                            // A new dialog is built on every tap, so visibility and text changes
                            // made for one package never carry over to the next. noAutoDismiss
                            // stops MaterialDialog from closing itself when its action buttons are
                            // pressed.
                            val dialog =
                                MaterialDialog(requireContext()).apply {
                                    noAutoDismiss()
                                    setContentView(R.layout.dialog_favourite_package)
                                }

                            // Precondition: every id looked up below must exist in
                            // dialog_favourite_package, or the first use of that view fails.
                            val dialogTvTitleTop =
                                dialog.findViewById<AppCompatTextView>(R.id.dialogTvTitleTop)
                            val dialogContainerTypeNet =
                                dialog.findViewById<LinearLayoutCompat>(R.id.dialogContainerTypeNet)
                            val dialogImageFlagTitle =
                                dialog.findViewById<AppCompatImageView>(R.id.dialogImageFlagTitle)
                            val dialogContainerSubDetail =
                                dialog.findViewById<LinearLayoutCompat>(R.id.dialogContainerSubDetail)
                            val dialogTvValue =
                                dialog.findViewById<GradientTextView>(R.id.dialogTvValue)
                            val dialogTvUnit =
                                dialog.findViewById<GradientTextView>(R.id.dialogTvUnit)
                            val dialogTvNetUnitUnlimited =
                                dialog.findViewById<AppCompatTextView>(R.id.dialogTvNetUnitUnlimited)
                            val dialogTvMaxSpeedValue =
                                dialog.findViewById<AppCompatTextView>(R.id.dialogTvMaxSpeedValue)
                            val dialogTvDuration =
                                dialog.findViewById<AppCompatTextView>(R.id.dialogTvDuration)
                            val dialogPriceNumber =
                                dialog.findViewById<AppCompatTextView>(R.id.dialogPriceNumber)
                            val dialogPriceUnit =
                                dialog.findViewById<AppCompatTextView>(R.id.dialogPriceUnit)
                            val dialogContainerTypeVoice =
                                dialog.findViewById<LinearLayoutCompat>(R.id.dialogContainerTypeVoice)
                            val dialogTvVoiceDetail =
                                dialog.findViewById<AppCompatTextView>(R.id.dialogTvVoiceDetail)
                            val dialogTvVoiceValue =
                                dialog.findViewById<GradientTextView>(R.id.dialogTvVoiceValue)
                            val dialogTvVoiceUnit =
                                dialog.findViewById<GradientTextView>(R.id.dialogTvVoiceUnit)
                            val dialogViewTopper =
                                dialog.findViewById<LinearLayoutCompat>(R.id.dialogViewTopper)
                            val dialogImageDisney =
                                dialog.findViewById<AppCompatImageView>(R.id.dialogImageDisney)
                            val dialogImageFlagRoaming =
                                dialog.findViewById<AppCompatImageView>(R.id.dialogImageFlagRoaming)
                            val dialogContainerTypeSms =
                                dialog.findViewById<LinearLayoutCompat>(R.id.dialogContainerTypeSms)
                            val dialogTvSmsValue =
                                dialog.findViewById<GradientTextView>(R.id.dialogTvSmsValue)
                            val dialogTvSmsUnit =
                                dialog.findViewById<GradientTextView>(R.id.dialogTvSmsUnit)
                            val dialogRemoveFavouriteBtn =
                                dialog.findViewById<AppCompatTextView>(R.id.dialogRemoveFavouriteBtn)
                            val dialogBuyFavouriteBtn =
                                dialog.findViewById<AppCompatTextView>(R.id.dialogBuyFavouriteBtn)
                            val dialogCloseImage =
                                dialog.findViewById<AppCompatImageView>(R.id.dialogCloseImage)

                            // These fields are filled for every package type; the type branch
                            // below only adds to them or overrides them.
                            dialogTvTitleTop.text = favouritePackage.name.localize()
                            dialogPriceNumber.text = favouritePackage.price.value
                            dialogPriceUnit.text = favouritePackage.price.unit
                            dialogTvMaxSpeedValue.text = favouritePackage.speed.value
                            // The duration is the number followed by a space and a fixed Thai
                            // label; some type branches replace it or hide it.
                            dialogTvDuration.text =
                                favouritePackage.duration.toString() + " " + "วัน"
                            dialogRemoveFavouriteBtn.removePushDownAnim()
                            // The item is removed with its own type; the answer refreshes the
                            // list (ResultHandler 13).
                            dialogRemoveFavouriteBtn.setOnClickListener(
                                ClickListener(this@InventoryFavouriteFragment, favouritePackage, dialog, 4)
                            )

                            dialogBuyFavouriteBtn.removePushDownAnim()

                            // With auto-dismiss off, this close image is where the dialog's own
                            // layout closes it.
                            dialogCloseImage.setOnClickListener { dialog.dismiss() }

                            // The type picks the layout: 0 is data, 3 is voice or entertainment
                            // depending on subType, 5 is roaming, and every other value gets the
                            // SMS layout.
                            when (favouritePackage.type) {
                                0 -> {
                                    dialogContainerTypeNet.setVisible()

                                    // A data package with a non-empty volume shows that volume
                                    // under the max-speed flag. A null or empty volume is treated
                                    // as unlimited: the speed fills the value fields and the sub
                                    // detail is hidden. Example: a volume of 10 with unit GB shows
                                    // 10 GB, while an empty value shows the speed instead.
                                    if (favouritePackage.dataVolume != null && favouritePackage.dataVolume.value != "") {
                                        dialogImageFlagTitle.setImageResource(R.drawable.icon_package_flag_internet_max_speed)

                                        dialogContainerSubDetail.setVisible()
                                        dialogTvValue.text = favouritePackage.dataVolume.value
                                        dialogTvUnit.text = favouritePackage.dataVolume.unit
                                    } else {
                                        dialogTvNetUnitUnlimited.setVisible()
                                        dialogTvValue.text = favouritePackage.speed.value
                                        dialogTvUnit.text = favouritePackage.speed.unit
                                        dialogContainerSubDetail.setGone()

                                        dialogImageFlagTitle.setImageResource(R.drawable.icon_package_flag_internet_unlimited)
                                    }
                                }
                                3 -> {
                                    // subType is converted with toInt; values other than 1 and 2
                                    // leave only the common fields filled.
                                    if (favouritePackage.subType.toInt() == 1) {
                                        dialogContainerTypeVoice.setVisible()
                                        dialogTvVoiceDetail.setVisible()

                                        dialogTvVoiceValue.text = favouritePackage.voice.value
                                        dialogTvVoiceUnit.text = favouritePackage.voice.unit

                                        dialogViewTopper.setBackgroundResource(R.drawable.background_top_gradient_package_voice)
                                    } else if (favouritePackage.subType.toInt() == 2) {
                                        dialogViewTopper.setBackgroundResource(R.drawable.background_top_gradient_package_entertainment)
                                        // Entertainment replaces the duration text set above with
                                        // a fixed label and hides the data container.
                                        dialogTvDuration.text = "รายเดือน"
                                        dialogImageDisney.setVisible()

                                        dialogContainerTypeNet.setGone()
                                    }
                                }
                                5 -> {
                                    // Roaming loads flagImage into its own flag view and shows the
                                    // data volume in the shared value fields.
                                    dialogImageFlagRoaming.setVisible()
                                    dialogImageFlagRoaming.loadImage(favouritePackage.flagImage)
                                    dialogContainerTypeNet.setVisible()

                                    dialogTvValue.text = favouritePackage.dataVolume.value
                                    dialogTvUnit.text = favouritePackage.dataVolume.unit

                                    // The duration text is enlarged to 30 dp for roaming only;
                                    // because each dialog is new, other packages keep the size set
                                    // in the layout.
                                    dialogTvDuration.setTextSize(
                                        TypedValue.COMPLEX_UNIT_DIP,
                                        30f
                                    )
                                }
                                else -> {
                                    // The SMS layout reuses the voice detail line for a fixed
                                    // label and hides the duration.
                                    dialogViewTopper.setBackgroundResource(R.drawable.background_top_gradient_package_sms)
                                    dialogContainerTypeSms.setVisible()

                                    dialogTvSmsValue.text = favouritePackage.sms.value
                                    dialogTvSmsUnit.text = favouritePackage.sms.unit

                                    dialogTvVoiceDetail.setVisible()
                                    dialogTvVoiceDetail.text = "เฉพาะภายในประเทศ"

                                    dialogTvDuration.setGone()
                                }
                            }

                            // Show is called last, so the dialog appears with its type-specific
                            // content already in place.
                            dialog.show()
                        }
                    }
                }

                // The grid has two columns, and both the layout manager and the adapter are
                // attached only when there is data.
                val gridLayoutManager = GridLayoutManager(requireContext(), 2)

                rvInventoryFavouriteItem.apply {
                    layoutManager = gridLayoutManager
                    this.adapter = adapter
                }
            } else {
                rvInventoryFavouriteItem.setGone()
                imgInventoryItemNotFound.setVisible()
            }
        }
    }

    override fun setupViewModel() {
        // ViewModelProvider(this) scopes the view model to this fragment rather than to the host
        // activity, and the observation below uses the fragment itself as the lifecycle owner.
        shopViewModel = ViewModelProvider(this).get(ShopViewModel::class.java)
        // A removal's answer confirms it and shows the list again with the remaining favourites.
        shopViewModel.favouriteData.observe(this, ResultHandler(13, this))
    }
}
