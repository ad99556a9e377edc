// Stand-in for the Tencent YouTu SDK kit logger (not served on Maven Central): only the listener
// interface the app implements.
package com.tencent.youtu.sdkkitframework.common

object YtLogger {
    interface IYtLoggerListener {
        fun log(tag: String, msg: String)
    }
}
