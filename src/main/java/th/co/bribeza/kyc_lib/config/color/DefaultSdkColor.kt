package th.co.bribeza.kyc_lib.config.color
