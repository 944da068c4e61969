/*
 * Draws a text button whose extra graphics depend on a download status, handing each drawing job
 * to one DrawTemplate per status. Callers set status, and the observer stops the old template,
 * swaps in the one for the new status, resizes it to the view, notifies onButtonStatusListener,
 * redraws and starts the new template. The view's draw, size and visibility callbacks are
 * forwarded to whichever template is active in mConcrete. Builder holds style values and copies
 * them into freshly made templates through setupConfig, which the view's own constructor also runs
 * with default values.
 */
package com.v6.ui.podcast.ui.download.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import android.view.View
import com.ixrodex.aws.R
import com.v6.utils.extFun.getColorExt
import kotlin.properties.Delegates

open class ProgressButton : AppCompatTextView {

    /**
     * Active template, the only one that receives draw, size and visibility callbacks; it starts
     * as a NoneConcrete so the constructor has a template to call before setupConfig replaces the
     * slots.
     */
    private var mConcrete: DrawTemplate? = NoneConcrete(this)

    /**
     * Each slot setter below follows the same rule: store the template, make it active only if the
     * current status maps to this slot, then invalidate so the change shows; a template set for
     * another status waits until status changes.
     */
    var mNoneConcrete: DrawTemplate? = null
        set(value) {
            field = value
            if (status == ButtonStatus.NONE) {
                mConcrete = mNoneConcrete
            }
            invalidate()
        }
    var mPauseConcrete: DrawTemplate? = null
        set(value) {
            field = value
            if (status == ButtonStatus.PAUSE) {
                mConcrete = mPauseConcrete
            }
            invalidate()
        }
    var mWaitingConcrete: DrawTemplate? = null
        set(value) {
            field = value
            if (status == ButtonStatus.WAITING) {
                mConcrete = mWaitingConcrete
            }
            invalidate()
        }
    var mLoadingConcrete: DrawTemplate? = null
        set(value) {
            field = value
            if (status == ButtonStatus.LOADING) {
                mConcrete = mLoadingConcrete
            }
            invalidate()
        }
    var mProgressConcrete: DrawTemplate? = null
        set(value) {
            field = value
            if (status == ButtonStatus.PROGRESSING) {
                mConcrete = mProgressConcrete
            }
            invalidate()
        }
    var mDoneConcrete: DrawTemplate? = null
        set(value) {
            field = value
            if (status == ButtonStatus.DONE) {
                mConcrete = mDoneConcrete
            }
            invalidate()
        }

    /*
     * ButtonStatus
     * 将状态由外部控制，不同的状态对应不同的样式。
     * 不同子类自己控制自己的逻辑，画不画圆，加不加载，根据什么修改路径等。
     * */
    var status: ButtonStatus by Delegates.observable(ButtonStatus.NONE) { _, _, s2 ->
        mConcrete?.stop()
        // Picks the slot for the new status. A slot still null leaves mConcrete null, and every
        // forwarded callback then does nothing because each uses a safe call.
        when (s2) {
            ButtonStatus.NONE -> mConcrete = mNoneConcrete
            ButtonStatus.PAUSE -> mConcrete = mPauseConcrete
            ButtonStatus.WAITING -> mConcrete = mWaitingConcrete
            ButtonStatus.LOADING -> mConcrete = mLoadingConcrete
            ButtonStatus.PROGRESSING -> mConcrete = mProgressConcrete
            ButtonStatus.DONE -> mConcrete = mDoneConcrete
        }
        // Pushes the current width and height to the newly active template with old sizes of 0,
        // since that template may have missed the real onSizeChanged call that happened while
        // another template was active.
        onSizeChanged(width, height, 0, 0)
        // The listener sees the new status after the template swap and before the redraw is posted
        // and the template is started.
        onButtonStatusListener(s2)
        postInvalidate()
        // The previous template was stopped before the swap, so at most one template is started at
        // a time through this path.
        mConcrete?.start()
    }
    /**
     * The value is handed to the template only while status is PROGRESSING and the active template
     * is a ProgressConcrete; for example, setting 0.5 while in LOADING only updates this property,
     * and ProgressConcrete gets nothing.
     */
    var currentProgress: Float by Delegates.observable(0f) { _, _, s2 ->
        if (status == ButtonStatus.PROGRESSING && mConcrete is ProgressConcrete) {
            (mConcrete as ProgressConcrete).mCurrentProgress = s2
        }
    }
    /**
     * Defaults to a no-op, so the status observer can always call it.
     */
    var onButtonStatusListener: (ButtonStatus) -> Unit = {}

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The initial NoneConcrete gets onViewConstructor first, then setupConfig with a default
     * Builder fills every slot. Because status is still NONE, the mNoneConcrete setter replaces
     * that initial template with a new NoneConcrete.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mConcrete?.onViewConstructor(context, attrs, defStyleAttr)
        Builder(context).setupConfig(this)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Saving and restoring around the template keeps any transform or clip it applies from
        // affecting later drawing on the shared canvas.
        canvas.save()
        mConcrete?.onDraw(canvas)
        canvas.restore()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        mConcrete?.onVisibilityChanged(changedView, visibility)
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mConcrete?.onSizeChanged(w, h, oldw, oldh)
    }

    /**
     * Collects style values through chained setters, each returning the same Builder. The values
     * are copied into templates only when setupConfig or build runs, so changing the Builder
     * afterwards does not alter a button already configured.
     */
    class Builder(val context: Context) {
        // 加载中画笔控制
        private var mLoadingBarColor: Int = context.getColorExt(R.color.pod_main_color)         // 颜色
        private var mLoadingBarStroke: Float = 4f                                     // 线宽  直接由外部控制
        private var mLoadingBarRadius: Float = 0f                                     // 半径

        // 进度条控制  直接由外部控制
        private var mProgressBarForeground: Int = context.getColorExt(R.color.pod_main_color)   // 前景色
        private var mProgressBarBackground: Int = Color.GRAY                          // 背景色
        private var mProgressBarStroke: Float = 8f                                     // 线宽
        private var mProgressBarRadius: Float = 0f                                       // 半径
        private var mProgressBarTextSize: Float = 0f                                      // 字体大小
        private var mProgressBarTextColor: Int = context.getColorExt(R.color.pod_main_color)   // 字体颜色
        private var mProgressBarIsShowText: Boolean = false                               // 是否显示字体
        private var mProgressBarIsFillCircle: Boolean = false                             // 是否显示填充范围

        // 暂停画笔
        private var mPauseLineColor: Int = context.getColorExt(R.color.pod_main_color)
        private var mPauseLineStroke: Float = 6f
        private var mPauseLineSpace: Float = 8f
        private var mPauseLineLength: Float = 24f

        // Done
        private var mDoneText = "DOWNLOADED"
        private var mDoneTextColor: Int = context.getColorExt(R.color.pod_main_color) // 颜色
        private var mDoneTextSize: Float = 0f                        // 字体大小

        fun setLoadingBarColor(value: Int): Builder {
            mLoadingBarColor = value
            return this
        }

        fun setLoadingBarStroke(value: Float): Builder {
            mLoadingBarStroke = value
            return this
        }

        fun setLoadingBarRadius(value: Float): Builder {
            mLoadingBarRadius = value
            return this
        }

        fun setProgressBarForeground(value: Int): Builder {
            mProgressBarForeground = value
            return this
        }

        fun setProgressBarBackground(value: Int): Builder {
            mProgressBarBackground = value
            return this
        }

        fun setProgressBarStroke(value: Float): Builder {

            mProgressBarStroke = value
            return this
        }

        fun setProgressBarRadius(value: Float): Builder {
            mProgressBarRadius = value
            return this
        }

        fun setProgressBarTextSize(value: Float): Builder {
            mProgressBarTextSize = value
            return this
        }

        fun setProgressBarTextColor(value: Int): Builder {
            mProgressBarTextColor = value
            return this
        }

        fun setProgressBarIsShowText(value: Boolean): Builder {
            mProgressBarIsShowText = value
            return this
        }

        fun setProgressBarIsFillCircle(value: Boolean): Builder {
            mProgressBarIsFillCircle = value
            return this
        }

        fun setPauseLineColor(value: Int): Builder {
            mPauseLineColor = value
            return this
        }

        fun setPauseLineStroke(value: Float): Builder {
            mPauseLineStroke = value
            return this
        }

        fun setPauseLineSpace(value: Float): Builder {
            mPauseLineSpace = value
            return this
        }

        fun setPauseLineLength(value: Float): Builder {
            mPauseLineLength = value
            return this
        }

        /**
         * ProgressButton(context) already runs setupConfig with a default Builder. Calling it
         * again here replaces every slot with templates carrying this Builder's values.
         */
        fun build(): ProgressButton {
            val mNewButton = ProgressButton(context)
            setupConfig(mNewButton)
            return mNewButton
        }

        /**
         * Assigns through the slot setters, so the template matching the button's current status
         * becomes active at once and each assignment calls invalidate.
         */
        internal fun setupConfig(mNewButton: ProgressButton) {
            mNewButton.mNoneConcrete = NoneConcrete(mNewButton)
            // Measures with both specs equal to 0, which is MeasureSpec UNSPECIFIED with size 0,
            // before the other templates are created.
            mNewButton.measure(0, 0)

            PauseConcrete(mNewButton).apply {
                mLineColor = this@Builder.mPauseLineColor
                mLineStroke = this@Builder.mPauseLineStroke
                mLineLength = this@Builder.mPauseLineLength
                mLineSpace = this@Builder.mPauseLineSpace
            }.let {
                mNewButton.mPauseConcrete = it
            }

            WaitingConcrete(mNewButton).let {
                mNewButton.mWaitingConcrete = it
            }

            LoadingConcrete(mNewButton).apply {
                mLoadingBarRadius = this@Builder.mLoadingBarRadius
                mLoadingBarColor = this@Builder.mLoadingBarColor
                mLoadingBarStroke = this@Builder.mLoadingBarStroke
            }.let {
                mNewButton.mLoadingConcrete = it
            }

            ProgressConcrete(mNewButton).apply {
                mProgressRadius = this@Builder.mProgressBarRadius
                mProgressForegroundColor = this@Builder.mProgressBarForeground
                mProgressBackgroundColor = this@Builder.mProgressBarBackground
                mProgressStroke = this@Builder.mProgressBarStroke
                mProgressTextSize = this@Builder.mProgressBarTextSize
                mProgressTextColor = this@Builder.mProgressBarTextColor
                isShowText = mProgressBarIsShowText
                isFillCircle = mProgressBarIsFillCircle
            }.let {
                mNewButton.mProgressConcrete = it
            }

            DoneConcrete(mNewButton).apply {
                mDoneText = this@Builder.mDoneText
                mDoneTextColor = this@Builder.mDoneTextColor
                mDoneTextSize = this@Builder.mDoneTextSize
            }.let {
                mNewButton.mDoneConcrete = it
            }

        }
    }

    /**
     * Each constant maps to exactly one template slot in the status observer.
     */
    enum class ButtonStatus {
        NONE,
        WAITING,
        LOADING,
        PROGRESSING,
        PAUSE,
        DONE
    }
}
