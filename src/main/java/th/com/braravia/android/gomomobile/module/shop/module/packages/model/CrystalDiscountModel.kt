/*
 * Holds a crystal count and whether that option is currently selected.
 */
package th.com.braravia.android.gomomobile.module.shop.module.packages.model

data class CrystalDiscountModel(
    var crystalNumber: Int,
    var isSelected: Boolean
)
