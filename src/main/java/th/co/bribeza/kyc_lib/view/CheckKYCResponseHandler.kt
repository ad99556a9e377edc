/*
 * Runs a two-step HTTP chain and also closes the screen when a launched activity returns, choosing
 * the step by mode. In mode 1 it stores the subtitle-language response in KYCLanguageDynamic, then
 * requests the card list with headers built from ValueTemp. That response goes to a new handler in
 * mode 2. In mode 2 it turns the JSON array into CardTypeObject entries and starts a Glide bitmap
 * load for each card image into a CardTypeImageTarget. As an ActivityResultCallback, it reports
 * ValueTemp.resultCode to ValueTemp.kycCallback, resets ValueTemp and finishes the activity.
 */
package th.co.bribeza.kyc_lib.view

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject
import th.co.bribeza.kyc_lib.VerifyKYC
import th.co.bribeza.kyc_lib.config.language.KYCLanguageDynamic
import th.co.bribeza.kyc_lib.model.CardTypeObject
import th.co.bribeza.kyc_lib.model.response.ResponseSubtitlesLanguage
import th.co.bribeza.kyc_lib.network.AsyncHttpClient
import th.co.bribeza.kyc_lib.network.HttpResponseHandler
import th.co.bribeza.kyc_lib.network.HttpService
import th.co.bribeza.kyc_lib.utils.ValueTemp

/**
 * Mode 1 handles the language response; any other mode value handles the card list.
 */
class CheckKYCResponseHandler(val activity: CheckKYCActivity, val mode:Int):
    ActivityResultCallback<ActivityResult>,HttpResponseHandler {
    /**
     * The callback runs before CheckKYCActivity.resetValueTemp, so it reads ValueTemp.resultCode
     * as the flow left it. The activity is then finished with RESULT_OK whatever the launched
     * activity returned.
     */
    override fun onActivityResult(result: ActivityResult) {
        // If kycCallback is null, nothing is reported, but the reset and finish still happen.
        ValueTemp.kycCallback?.onResult(ValueTemp.resultCode,VerifyKYC.isRunning)
        CheckKYCActivity.resetValueTemp()
        activity.setResult(Activity.RESULT_OK,activity.intent)
        activity.finish()
    }

    override fun onHttpResponse(statusCode: Int, resultJson: String?) {
        when(mode) {
            1->{
                // statusCode is never checked; only the body decides. Malformed JSON throws and is
                // caught as null, and a null body also gives null from Gson.
                val language = try {
                    Gson().fromJson(resultJson, ResponseSubtitlesLanguage::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                // subtitlesLanguage is replaced on every mode-1 response, with a default-built
                // object when parsing failed, so the card request always follows.
                if(language!=null) {
                    KYCLanguageDynamic.subtitlesLanguage = language
                }
                else {
                    KYCLanguageDynamic.subtitlesLanguage = ResponseSubtitlesLanguage()
                }
                // Headers are read from ValueTemp at call time, so they reflect whatever values
                // are set when the language response arrives.
                val headersList = HashMap<String,String>()
                headersList["Authorization"] = ValueTemp.authorization
                headersList["channel"] = ValueTemp.channel
                headersList["language"] = ValueTemp.language
                headersList["platform"] =  "android"
                headersList["version"] = ValueTemp.version
                val host = ValueTemp.baseUrl
                HttpService()
                val channel = ValueTemp.channel
                HttpService()
                // With channel "abc" and language "en", the path is host +
                // "/api/v2/profile/abc/cards?lang=en". A new handler in mode 2 receives the
                // result.
                AsyncHttpClient().apply { this.headers = headersList }.httpResponseGet(
                    activity.lifecycleScope,
                    host+"/api/v2/profile/"+channel+"/cards?lang="+ValueTemp.language,
                    CheckKYCResponseHandler(activity,2))
            }
            else->{
                // A null body, a JSON object or other non-array text fails here and leads to
                // reportUnknownError.
                val arr = try {
                    JSONArray(resultJson)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                if(arr!=null) {
                    val list = ArrayList<CardTypeObject>()
                    val targetList = ArrayList<CardTypeObject>()
                    // Elements that are not JSON objects are skipped, but index keeps the original
                    // array position. For [obj, 5, obj], the list holds two cards with indices 0
                    // and 2.
                    for(loop in 0 until arr.length()) {
                        val cardObject = try {
                            arr.get(loop) as JSONObject
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        if(cardObject!=null) {
                            val cardTypeObject = CardTypeObject()
                            cardTypeObject.setParam(cardObject)
                            cardTypeObject.index = loop
                            list.add(cardTypeObject)
                        }
                    }
                    val mainHost = ValueTemp.baseUrl
                    val size = list.size
                    var loop = 0
                    // One image load is started per parsed card, and every target shares the same
                    // targetList and list instances. card_image is appended to baseUrl with no
                    // separator added.
                    while(loop<size) {
                        val cardUrl = list[loop].card_image
                        val cardObject2 = list[loop]
                        val glideBuilder = Glide.with(activity).asBitmap().load(mainHost+cardUrl)
                        glideBuilder.into(CardTypeImageTarget(targetList,cardObject2,list,activity))
                        loop++
                    }

                } else {
                    activity.reportUnknownError()
                }
            }
        }
    }

}
