/*
 * Shows and drives the download of one remote file inside a progress button. setUrl must be called
 * first: it derives the local file name and the task tag from the URL's MD5 and sets the button
 * status from the stored download state. start, pause and delete each build a fresh task for the
 * same URL, name and folder. The shared listener then moves the status and progress as callbacks
 * arrive, and ignores tasks whose tag differs. onDraw hides the background once the status is DONE
 * and restores it otherwise.
 */
package com.v6.ui.podcast.ui.download

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import torrito.lib.d

import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener1
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist
import com.v6.ui.podcast.ui.download.weight.ProgressButton
import com.v6.utils.FileUtils
import com.v6.utils.extFun.getMD5

import java.io.File

class DownloaderButton : ProgressButton {

    private var mUrl: String = ""

    private var mFilename: String = ""

    /**
     * Holds the last non-null background, so onDraw can restore it after clearing the background
     * for DONE. It starts as whatever background the view has when the property is initialised.
     */
    private var mBackground: Drawable? = background

    private val mParentPath = PODCAST_DOWNLOAD_PATH

    /**
     * This tag value is stored on each enqueued task, and callbacks only act on tasks carrying it.
     * After setUrl changes it, callbacks from a task started for an earlier URL are ignored.
     */
    private var mTag = ""

    /** Failed ends in a row; the task is queued again after each of the first three. */
    private var mFailedEnds = 0

    constructor(context: Context) : super(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs,
        0
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {

    }

    /**
     * Must run before start, pause or delete, since they all use the name set here. The same URL
     * always gives the same file name, so an earlier download is found again. For example, a
     * COMPLETED file shows DONE and an UNKNOWN one shows NONE. Returns this so calls can be
     * chained.
     */
    fun setUrl(mUrl: String): DownloaderButton {
        this.mUrl = mUrl
        mFilename = mUrl.getMD5()
        mTag = mUrl.getMD5()
        when (getDownloadStatus()) {
            StatusUtil.Status.IDLE -> {
                status = ButtonStatus.PAUSE
            }
            StatusUtil.Status.PENDING -> {
                status = ButtonStatus.LOADING
            }
            StatusUtil.Status.COMPLETED -> {
                status = ButtonStatus.DONE
            }
            StatusUtil.Status.RUNNING -> {
                status = ButtonStatus.PROGRESSING
            }
            StatusUtil.Status.UNKNOWN -> {
                status = ButtonStatus.NONE
            }
        }
        return this
    }

    /**
     * Asks the library about the task that has the current URL, file name and download folder.
     */
    fun getDownloadStatus(): StatusUtil.Status {
        return StatusUtil.getStatus(
            mUrl, mParentPath, mFilename
        )
    }

    /**
     * Cancels by building a task with the same URL, name and folder as start. The status becomes
     * PAUSE at once, before any taskEnd callback.
     */
    fun pause() {
        createTask(mUrl, mFilename, mParentPath).cancel()
        status = ButtonStatus.PAUSE
    }

    fun delete() {
        createTask(mUrl, mFilename, mParentPath).cancel()
        // The folder path ends with a separator, so plain joining gives the full file path.
        FileUtils.deleteTargetFile(mParentPath + mFilename)
        status = ButtonStatus.NONE
    }

    fun start() {
        if (mUrl.isEmpty()) {
            throw IllegalArgumentException("Download url can not be empty")
        }
        // The tag lets the listener pick out this button's current task. WAITING holds until
        // taskStart moves the status to LOADING.
        createTask(mUrl, mFilename, mParentPath)
            .addTag(id, mTag)
            .enqueue(mDownloadListener)
        status = ButtonStatus.WAITING
    }

    private fun createTask(url: String, filename: String, parentPath: String): DownloadTask {
        val builder = DownloadTask.Builder(url, File(parentPath))
        builder.setFilename(filename)
        // Progress callbacks come at most about every 30 ms.
        builder.setMinIntervalMillisCallbackProcess(30)
        // With pass-if-completed set, a file that is already finished ends as COMPLETED without
        // being downloaded again.
        builder.setPassIfAlreadyCompleted(true)
        return builder.build()
    }

    /**
     * The status moves from WAITING (start) to LOADING (taskStart), then PROGRESSING (connected,
     * progress), then DONE or PAUSE in taskEnd.
     */
    private val mDownloadListener: DownloadListener = object : DownloadListener1() {
        override fun taskStart(task: DownloadTask, model: Listener1Assist.Listener1Model) {
            if (task.getTag(id) != mTag) {
                return
            }
            val filename = task.filename
            this.d("====================== $filename Download task is start ======================")
            val parentFile = task.parentFile
            val parentPath = parentFile.absolutePath
            this.d("Download path: [${parentPath}]")
            this.d("File name: [${task.filename}], remote address: [${task.url}]")
            this.d("pending...")
            status = ButtonStatus.LOADING
        }

        override fun taskEnd(
            task: DownloadTask,
            cause: EndCause,
            realCause: Exception?,
            model: Listener1Assist.Listener1Model
        ) {

            if (task.getTag(id) != mTag) {
                return
            }

            val filename = task.filename
            val url = task.getUrl()
            this.d("$url ==> $filename ===> ${EndCause.COMPLETED.name}")
            this.d("====================== $filename Download task is end ======================")
            // Completed shows DONE and canceled shows PAUSE, as does a fourth failure in a row, so
            // a tap starts it again. Every other end cause calls start() and queues the same task
            // again.
            if (cause === EndCause.ERROR) mFailedEnds++ else mFailedEnds = 0
            // Only ERROR counts toward the limit. Any other cause besides COMPLETED and CANCELED
            // resets the count, so it requeues every time.
            if (cause === EndCause.COMPLETED) {
                status = ButtonStatus.DONE
            } else if (cause === EndCause.CANCELED || mFailedEnds > 3) {
                // Resetting the count lets a later manual start get three automatic requeues
                // again.
                mFailedEnds = 0
                status = ButtonStatus.PAUSE
            } else {
                // 重新开始下载
                start()
            }
        }

        override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
            if (task.getTag(id) != mTag) {
                return
            }
            val filename = task.filename
            val url = task.getUrl()
            // This is the percent of the whole file: 512 of 2048 bytes gives 25.0.
            val percent = currentOffset.toFloat() / totalLength * 100
            this.d("$url ==> $filename ===> Progressing: $percent %")
            // The status is set only when it changes, while the progress value is updated on every
            // callback.
            if (status != ButtonStatus.PROGRESSING) {
                status = ButtonStatus.PROGRESSING
            }
            currentProgress = percent
        }

        override fun connected(
            task: DownloadTask,
            blockCount: Int,
            currentOffset: Long,
            totalLength: Long
        ) {
            // state: Your task is connected now.
            if (task.getTag(id) != mTag) {
                return
            }
            val url = task.getUrl()
            val filename = task.filename
            this.d("$url ==> $filename ===> connected")
            status = ButtonStatus.PROGRESSING
        }

        // Only logs here; the status is left unchanged while the library retries.
        override fun retry(task: DownloadTask, cause: ResumeFailedCause) {
            if (task.getTag(id) != mTag) {
                return
            }
            val filename = task.filename
            this.d("$filename ==> retrying...")
        }
    }

    /**
     * Nulls are not stored, so clearing the background in onDraw keeps the drawable for restoring
     * later.
     */
    override fun setBackgroundDrawable(d: Drawable?) {
        super.setBackgroundDrawable(d)
        if (d != null) {
            mBackground = d
        }
    }

    /**
     * On DONE the background is removed. On any other status it is put back only if none is set,
     * so a background set elsewhere is kept.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        when (status) {
            ButtonStatus.DONE -> {
                setBackground(null)
            }
            else -> {
                if (background == null) {
                    setBackground(mBackground)
                }
            }
        }
    }
}
