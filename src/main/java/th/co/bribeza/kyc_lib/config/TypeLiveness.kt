/*
 * Declares TypeLiveness as an empty class carrying no data.
 */
package th.co.bribeza.kyc_lib.config

class TypeLiveness
