package th.co.bribeza.kyc_lib.utils
