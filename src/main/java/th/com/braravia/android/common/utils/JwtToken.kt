/*
 * Describes a Gson-mappable data class holding ten private, non-null string properties, each tied
 * to a JSON key. No accessors are exposed, so outside code can only build instances, copy them,
 * compare them or print them.
 */
package th.com.braravia.android.common.utils

import com.google.gson.annotations.SerializedName

/**
 * Gson matches fields through the SerializedName keys, so renaming a property leaves its JSON key
 * unchanged.
 */
data class JwtToken(
    
    @SerializedName("authCode")
    private var authCode: String,
    
    @SerializedName("ol4")
    private var ol4: String,
    
    @SerializedName("code")
    private var code: String,
    
    @SerializedName("xApp")
    private var xApp: String,
    
    @SerializedName("privateId")
    private var privateId: String,
    
    @SerializedName("resultCode")
    private var resultCode: String,
    
    @SerializedName("developerMessage")
    private var developerMessage: String,
    
    @SerializedName("clientId")
    private var clientId: String,
    
    @SerializedName("platform")
    private var platform: String,
    
    @SerializedName("ptsAppEnvironmentType")
    private var ptsAppEnvironmentType: String
    
)
