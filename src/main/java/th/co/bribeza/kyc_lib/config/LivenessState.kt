/*
 * Declares a runtime-retained annotation, readable by reflection, with an empty companion.
 */
package th.co.bribeza.kyc_lib.config

@Retention(AnnotationRetention.RUNTIME)
annotation class LivenessState {
    companion object
}
