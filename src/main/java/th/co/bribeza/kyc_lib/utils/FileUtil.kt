/*
 * Writes raw image bytes to the app's external files directory under a timestamp name. It returns
 * the written File, or null when an IOException occurs.
 */
package th.co.bribeza.kyc_lib.utils

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FileUtil {

    /**
     * บันทึกภาพลงในไฟล์รูปที่ถ่าย
     */
    fun saveJpegToExternalFiles(context: Context, data: ByteArray): File? {
        // Names have one-second resolution, so a second save within the same second deletes and
        // replaces the first file.
        val timeStamp = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault()).format(Date())
        val file = "$timeStamp.jpg"
        val dfile = File(context.getExternalFilesDir(null)?.absolutePath, file)

        try {
            if (dfile.exists()) {
                dfile.delete()
            }
            dfile.createNewFile()
            val output = FileOutputStream(dfile)
            output.write(data)
            output.flush()
            output.close()
            return dfile
        } catch (e: IOException) {
            return null
        }
    }

}
