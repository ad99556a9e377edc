/*
 * Empty class with no members or declared supertype, so its instances carry no data.
 */
package th.com.braravia.android.network.remote

class UnauthorizedException
