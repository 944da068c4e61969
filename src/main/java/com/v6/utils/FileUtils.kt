/*
 * Deletes files from disk. clearTempFilesDir walks a path, the temp directory by default, and
 * recurses into subdirectories. For each plain file it removes the MediaStore image row with that
 * path, broadcasts a media scan and deletes the file. deleteTargetFile walks the same way but only
 * deletes files, without touching the media index.
 */
package com.v6.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

import pellara.widget.log.L

import com.v6.AppConfig
import com.v6.IxroDex

import java.io.File

object FileUtils {

    /**
     * clearFilesDir
     */
    fun clearTempFilesDir(context: Context?, delpath:String=AppConfig.TEMP_FILES_DIR): Boolean {
        // Falls back to the application context when the caller passes null.
        var context = context
        if (context == null) {
            context = IxroDex.getApplication().applicationContext
        }

        if (context == null) return false

        try {
            val file = File(delpath)

            // A plain file path is handled directly, without listing.
            if (!file.isDirectory) {  // 如果是文件，则直接删除
                context.contentResolver
                        .delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", arrayOf(delpath))
                deletePhotoBroadcast(context, file)
                L.d("file--->" + file.name)
                file.delete()
            } else if (file.isDirectory) { // 如果是目录/文件夹，继续获取里面包含的文件和文件夹

                val ss = file.list()

                val length = ss.size
                for (i in 0..length-1) {

                    // Children are addressed by delpath plus name, so each recursive call receives
                    // a full path.
                    val file1 = File(delpath + File.separator + ss[i])

                    if (!file1.isDirectory) { // 对于包含的文件 ，直接删除
                        context.contentResolver
                                .delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", arrayOf(file1.absolutePath))
                        deletePhotoBroadcast(context, file1)
                        file1.delete()
                        L.d("file--->" + file1.name)
                    } else if (file1.isDirectory) { // 对于包含的文件夹，继续查询下一级
                        // The recursive call catches its own exceptions, so a failure inside a
                        // subdirectory does not stop this loop.
                        clearTempFilesDir(context, delpath + File.separator + ss[i])
                    }
                }
            }
            // Returns true whenever nothing threw, even if some File.delete calls returned false.
            return true
        } catch (e: Exception) {
            L.e("delete photo error!")
            return false
        }

    }

    /**
     * Force notify to gallery when deleted.
     */
    private fun deletePhotoBroadcast(context: Context, file: File) {
        // Asks the media scanner to rescan the path of the deleted file.
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val uri = Uri.fromFile(file)
        intent.data = uri
        context.sendBroadcast(intent)
    }

    /**
     * delete targrt(file or directory)
     */
    fun deleteTargetFile(filepath:String):Boolean{

       val file=File(filepath)
        if(!file.exists()){

            return false
        }
        // Only files are deleted, so directories, including filepath itself, remain. It returns
        // true whenever the path existed.
        if(file.isDirectory){

                    val files=file.listFiles()
            for(file in files){

                deleteTargetFile(file.absolutePath)
            }
        }else{

                    file.delete()
        }
        return true

    }
}
