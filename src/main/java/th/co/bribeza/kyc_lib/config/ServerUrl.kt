/*
 * ServerUrl is an empty class; it declares no fields or methods.
 */
package th.co.bribeza.kyc_lib.config

class ServerUrl
