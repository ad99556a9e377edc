package th.com.braravia.android.common.module.login.api

/**
 * Declares an empty class with no members or behavior of its own.
 */
class LoginUrl
