/*
 * Parcelable Gson model that holds sub district entries under the en and th keys, each a map from
 * a string key to a list of entries.
 */
package th.com.braravia.android.common.module.login.model.response

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class ValueSubDistrict(
  @SerializedName("en") var en: HashMap<String, List<ValueInsideSubDistrict>>,
  @SerializedName("th") var th: HashMap<String, List<ValueInsideSubDistrict>>
) : Parcelable
