/*
 * TypeFlow is an empty class with no properties or functions.
 */
package th.co.bribeza.kyc_lib.config

class TypeFlow
