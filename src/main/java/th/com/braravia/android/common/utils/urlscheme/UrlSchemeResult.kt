package th.com.braravia.android.common.utils.urlscheme

import android.net.Uri
import android.os.Parcel
import th.com.braravia.android.common.extension.KParcelable
import th.com.braravia.android.common.extension.parcelableCreator

class UrlSchemeResult(val result: String) : KParcelable {

  fun isBbl(): Boolean {
    return result.equals("bbl", true) || result.equals("bualuang", true)
  }

  /** The scheme text as the web page called it (the part after "//" for the app's own schemes). */
  val url: String get() = result

  /**
   * The payment page reports its outcome as one segment of the scheme path, e.g.
   * "payment/success/..."; a segment merely containing the word (such as "rlp-success") does not
   * count.
   */
  fun isSuccess(): Boolean = statusSegments().any { it.equals("success", true) }

  /** Outcome segment "fail", "failed", "failure" or "error", e.g. "payment/fail/...". */
  fun isFailure(): Boolean =
    statusSegments().any { it.lowercase() in listOf("fail", "failed", "failure", "error") }

  private fun statusSegments(): List<String> = result.split("/", "?", "&", "=").filter { it.isNotEmpty() }

  fun isSetDefault(): Boolean {
    return result.equals("setdefault", true)
  }

  fun isCancelled(): Boolean {
    return result.equals("superduper-cancel", true)
  }

  /**
   * The status the payment page sent back in its "status" parameter, e.g. "success"; the whole
   * result when it carries no such parameter or is no hierarchical URI.
   */
  val status: String
    get() = runCatching { Uri.parse(result).getQueryParameter("status") }.getOrNull() ?: result

  /**
   * A result of the payment-channel (set default channel) page, matched case-insensitively.
   */
  fun isPaymentChannel(): Boolean {
    return result.contains("payment-channel", true)
  }

  /**
   * A result of the Rabbit LINE Pay page, matched case-insensitively.
   */
  fun isRlp(): Boolean {
    return result.contains("rlp", true)
  }

  /**
   * Unlike the checks above, this one matches a substring and is case-sensitive.
   */
  fun isConfirmed(): Boolean {
    return result.contains("superduper-confirm")
  }

  fun isClose(): Boolean = result.contains("close", true)

  fun isApiRetry(): Boolean = result.contains("retry", true)

  fun isPopupMessage(): Boolean = result.contains("popup", true)

  fun isOnBackSequence(): Boolean = result.contains("onback", true)

  fun paymentMethodIsADyne(): Boolean = result.contains("adyen", true)

  fun paymentMethodIsBBL(): Boolean = isBbl() || result.contains("bbl", true) || result.contains("bualuang", true)

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeString(result)
    }
  }

  companion object {
    /**
     * A null string read from the parcel becomes an empty result rather than null.
     */
    @JvmField
    val CREATOR = parcelableCreator { source: Parcel -> UrlSchemeResult(source.readString() ?: "") }
  }
}
