package th.co.bribeza.kyc_lib.utils

import com.google.gson.Gson

/** The library's shared Gson for reading replies. */
val gson: Gson = Gson()
