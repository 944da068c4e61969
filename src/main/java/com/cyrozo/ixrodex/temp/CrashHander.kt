/*
 * Installs a process-wide handler for uncaught exceptions that formats the stack trace, passes the
 * crash to the handler that was the default when this object was built, and then ends the process.
 * Construction must come before init, and a default handler must already exist, since a null one
 * fails the non-null field.
 */
package com.cyrozo.ixrodex.temp

import android.app.Application
import android.os.Process
import java.io.PrintWriter
import java.io.StringWriter

class CrashHander : BaseApi(), Thread.UncaughtExceptionHandler {

    private val mDefaultHandler: Thread.UncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()

    fun init(app: Application) {
        Thread.setDefaultUncaughtExceptionHandler(this) // 设置该CrashHandler为系统默认的异常处理器
    }

    override fun uncaughtException(thread: Thread?, ex: Throwable?) {
        readCrashToString(ex)
        mDefaultHandler.uncaughtException(thread, ex)
        // Kills the process in case the previous handler returns.
        Process.killProcess(Process.myPid())
        System.exit(1)
    }

    private fun readCrashToString(ex: Throwable?) {
        if (ex == null) {
            return
        }
        val writer = StringWriter()
        val printWriter = PrintWriter(writer)
        ex.printStackTrace(printWriter)
        var cause: Throwable? = ex.cause
        while (cause != null) {
            cause.printStackTrace(printWriter)
            cause = cause.cause
        }
        printWriter.close()
        val result = writer.toString()

        ErrorInfo(result, "v6.8.8", "v6.8.8")
    }

    data class ErrorInfo(val stackInfo: String,
                         val name: String,
                         val code: String)
}
