/*
 * Groups five empty nested classes under one outer class, none of which has members.
 */
package th.com.braravia.android.common.utils

class NetworkConstant {
    
    class Package
    
    class PackageStatus
    
    class PackageSub
    
    class CurrencyUnitType
    
    class Remark
}
