/*
 * Builds the URLs of the guide videos, each as ValueTemp.baseUrl + "/videos/" + videoDirectory +
 * "/" + videoSubDirectory + "/" + a fixed file name.
 */
package th.co.bribeza.kyc_lib.network

import th.co.bribeza.kyc_lib.utils.ValueTemp

class HttpService {
    /**
     * Each URL is fixed when an HttpService is constructed, so ValueTemp must hold its values
     * first; with base B, directory D and subdirectory S, this gives B/videos/D/S/GREETING.mp4.
     */
    val greetingVideo = ValueTemp.baseUrl + "/videos/" + ValueTemp.videoDirectory + "/" + ValueTemp.videoSubDirectory + "/GREETING.mp4"

    /*step details*/
    val step1Video = ValueTemp.baseUrl + "/videos/" + ValueTemp.videoDirectory + "/" + ValueTemp.videoSubDirectory + "/STEP1.mp4"
    val step2BlinkVideo = ValueTemp.baseUrl + "/videos/" + ValueTemp.videoDirectory + "/" + ValueTemp.videoSubDirectory + "/STEP2_BLINK.mp4"
    /** Guide video of the selfie step. */
    val videoUrl = ValueTemp.baseUrl + "/videos/" + ValueTemp.videoDirectory + "/" + ValueTemp.videoSubDirectory + "/STEP2.mp4"
    val finishFailVideo = ValueTemp.baseUrl + "/videos/" + ValueTemp.videoDirectory + "/" + ValueTemp.videoSubDirectory + "/FINISH_FAIL.mp4"
    val backCardVideo = ValueTemp.baseUrl + "/videos/" + ValueTemp.videoDirectory + "/" + ValueTemp.videoSubDirectory + "/BACK_CARD.mp4"
    val dopa5FieldVideo = ValueTemp.baseUrl + "/videos/" + ValueTemp.videoDirectory + "/" + ValueTemp.videoSubDirectory + "/DOPA5FIELD.mp4"

    companion object

}
