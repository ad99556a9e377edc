/*
 * Declares ChannelName as an empty class with no fields or methods.
 */
package th.co.bribeza.kyc_lib.config

class ChannelName
