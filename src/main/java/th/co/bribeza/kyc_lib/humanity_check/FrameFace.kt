/*
 * Holds a face rectangle's four edges, each starting at 9999999.
 */
package th.co.bribeza.kyc_lib.humanity_check

class FrameFace
{
    var left: Int = 9999999
    var top: Int = 9999999
    var right: Int = 9999999
    var bottom: Int = 9999999
}
