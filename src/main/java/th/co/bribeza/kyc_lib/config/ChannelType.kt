/*
 * ChannelType is an empty class with no members, constructor parameters or state.
 */
package th.co.bribeza.kyc_lib.config

class ChannelType
