/*
 * Builds a vertical title bar: a row inflated from a layout with left, title and right containers,
 * and a thin divider below it unless the attributes hide it. Callers describe each child with a
 * Contents object; add() turns it into an icon, text or inflated view, places it by its rule and
 * records it under its tag so findViewByTag can return it later. The main title, minor title and
 * back button are built the same way under reserved tags: they are created on first use and
 * updated after that. Text colours are fixed during construction, from resources or from the
 * current meeting's header colour, and each child takes them when it is created.
 */
package com.v6.widget.title

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import pellara.widget.CTextView
import pellara.widget.CWordImageView
import com.ixrodex.aws.R
import com.v6.BaseActivity
import com.v6.ui.test.V62Meeting
import com.v6.utils.CXGlobalTools
import com.v6.utils.UiUtils

class TitleBar : LinearLayout {

    /**
     * Maps each registered tag to its view. Views are added to it only, never removed, so a tag
     * stays taken for the life of the bar.
     */
    private var mTitleViews: HashMap<String, View>? = null
    private var hasBackBtn: Boolean = true
    /**
     * -1 means no title resource was given, and setMainTitle ignores it.
     */
    private var mMainTitleRes: Int = -1
    private var mMinorTitleRes: Int = -1
    private var mMainTitleColor: Int = resources.getColor(R.color.v6_title_bar_text_color)
    private var mMinorTitleColor: Int = resources.getColor(R.color.v6_title_bar_minor_text_color)
    /**
     * Read from attributes, where it defaults to true; when set, the meeting's header colour may
     * replace both the background and the text colours.
     */
    private var isFollowApiColor: Boolean = false
    private var isHideLine: Boolean = false

    private var mContainer: RelativeLayout? = null
    private var leftContainer: LinearLayout? = null
    private var titleContainer: LinearLayout? = null
    private var rightContainer: LinearLayout? = null
    /**
     * Pixel sizes stay 0 until init reads them from dimension resources, before any text child is
     * built.
     */
    private var DEFAULT_FONTS_SIZE: Int = 0
    private var MINOR_TITLE_SIZE: Int = 0

    @JvmOverloads
    constructor(
            context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        // All constructors end here, so every overload gets the same children and attribute
        // handling.
        init(context, attrs, defStyleAttr)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        DEFAULT_FONTS_SIZE = context.resources.getDimensionPixelSize(R.dimen.font_14sp)
        MINOR_TITLE_SIZE = context.resources.getDimensionPixelSize(R.dimen.font_11sp)
        orientation = VERTICAL
        val inflater = LayoutInflater.from(context)
        mContainer = inflater.inflate(R.layout.v6_title_bar, this, false) as RelativeLayout
        // The background comes from this view's own attributes via super and is copied onto the
        // inflated row, which covers the whole bar apart from the divider.
        if (background != null) {
            mContainer!!.background = background
        }
        leftContainer = mContainer!!.findViewById(R.id.left_container)
        titleContainer = mContainer!!.findViewById(R.id.title_container)
        rightContainer = mContainer!!.findViewById(R.id.right_container)
        // The containers and tag map must exist before the title and back-button setters below,
        // because they add children through add().
        mTitleViews = HashMap()
        initAttr(context, attrs, defStyleAttr)
        //init color
        val meeting: V62Meeting = CXGlobalTools.getCurrentMeeting()
        // Needs a non-empty header colour, the follow flag and a non-empty meeting. Any exception
        // in the block is printed, and the text colours then stay at their resource defaults.
        if (!TextUtils.isEmpty(meeting.getNewsHeaderColor()) && isFollowApiColor && !CXGlobalTools.isEmptyMeeting()) {
            try {
                val hexColor = meeting.getNewsHeaderColor()
                mContainer!!.setBackgroundColor(Color.parseColor(hexColor))
                // Assumes a "#RRGGBB" string. For "#336699": r=51, g=102, b=153, weighted sum
                // 92.565, /255 = 0.363, so luminous = 0.637 and the text turns white.
                val r = hexColor.substring(1, 3)
                val g = hexColor.substring(3, 5)
                val b = hexColor.substring(5, 7)
                // Weighted brightness turned into darkness: "#FFFFFF" gives 1 - 255/255 = 0, so
                // black text; backgrounds lighter than mid-grey fall under 0.5.
                val luminous = 1 - (0.299 * Integer.parseInt(r, 16) + 0.587 * Integer.parseInt(g, 16) + 0.114 * Integer.parseInt(b, 16)) / 255
                if (luminous < 0.5) { //浅色背景
                    mMinorTitleColor = Color.BLACK
                    mMainTitleColor = mMinorTitleColor
                } else { //深色背景
                    mMinorTitleColor = Color.WHITE
                    mMainTitleColor = mMinorTitleColor
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // This runs after the colour choice so the title views are built with the final colours.
        // Text colour is read only when a child is created.
        setMainTitle(mMainTitleRes)
        setMinorTitle(mMinorTitleRes)
        setHasBackBtn(hasBackBtn)
        // The row is added before the divider so the divider sits below it in this vertical
        // layout.
        addView(mContainer)
        if (isHideLine) {
            return
        }
        // bottom divider line
        val bottomLine = View(context)
        val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                context.resources.getDimensionPixelOffset(R.dimen.divider_0_5dp))
        bottomLine.setBackgroundResource(R.color.v6_divider_line_1st)
        bottomLine.layoutParams = lp
        addView(bottomLine)
    }

    private fun initAttr(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Values are read by styleable index. The defaults are: back button shown, follow colour
        // on, divider shown, and no title resources.
        val array = context.obtainStyledAttributes(attrs, com.cyrozo.ixrodex.R.styleable.TitleBar)
        hasBackBtn = array.getBoolean(0, true)
        mMainTitleRes = array.getResourceId(3, -1)
        mMinorTitleRes = array.getResourceId(4, -1)
        isFollowApiColor = array.getBoolean(1, true)
        isHideLine = array.getBoolean(2, false)
        // The TypedArray must be recycled once read.
        array.recycle()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewByTag(tag: String): T? {
        // Returns null for an unknown tag. The cast is unchecked, so asking for the wrong view
        // type fails only where the caller uses the result.
        return mTitleViews!![tag] as T?
    }

    fun add(contents: Contents) {
        // Nothing is added if the mode or the rule is null.
        val view = genChild(contents) ?: return
        when (contents.getRule() ?: return) {
            Contents.Rule.LEFT -> leftContainer!!.addView(view)
            Contents.Rule.TITLE -> titleContainer!!.addView(view)
            Contents.Rule.RIGHT -> rightContainer!!.addView(view)
            else -> return
        }
        // "NULL_TAG" views are placed but not registered, so findViewByTag cannot reach them. A
        // second view with a tag already in the map throws.
        if (contents.getTag() != "NULL_TAG") {
            if (mTitleViews!!.containsKey(contents.getTag())) {
                throw IllegalArgumentException("An identical tag already exists!")
            }
            mTitleViews!![contents.getTag()] = view
        }
    }

    private fun genChild(contents: Contents): View? {
        var view: View? = null
        when (contents.getMode() ?: return null) {
            Contents.Mode.ICON -> {
                val iv = CWordImageView(this.context)
                view = iv
                // Title-area children keep their container's default layout. Only left and right
                // children get full height and side padding.
                if (contents.getRule() !== Contents.Rule.TITLE) {
                    setupView(view)
                    // Room under the shape for its word (the content description the caller
                    // gives), in the title's colour for this bar.
                    iv.setPadding(iv.paddingLeft, 0, iv.paddingRight, resources.getDimensionPixelOffset(R.dimen.space_16))
                    iv.setTextColor(mMainTitleColor)
                }
                iv.setImageResource(contents.getResId())
            }
            Contents.Mode.TEXT -> {
                val textView = CTextView(this.context)
                view = textView
                if (contents.getRule() !== Contents.Rule.TITLE) {
                    setupView(view)
                }
                // A resId of -1 leaves the text empty so the String setters can fill it in
                // afterwards.
                if (contents.getResId() != -1) {
                    textView.text = UiUtils.shouldCapitalTitle(this.context
                            .getString(contents.getResId()))
                }
                textView.setTextColor(mMainTitleColor)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DEFAULT_FONTS_SIZE.toFloat())
                textView.gravity = Gravity.CENTER
            }
            Contents.Mode.VIEW -> {
                val inflater = LayoutInflater.from(this.context)
                // Inflated against mContainer for its layout params but not attached; add() places
                // it in the container its rule names.
                view = inflater.inflate(contents.getResId(), mContainer, false)
            }
            else -> {
            }
        }
        if (view == null) return null
        // Click handling is passed on to the Contents object for every mode.
        view.setOnClickListener { v -> contents.onClick(v) }
        // Runs last, so the caller's callback can override the defaults set above. For example,
        // the minor title replaces the 14sp size and the main colour with its own.
        contents.updateView(view)
        return view
    }

    private fun setupView(view: View) {
        val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        view.layoutParams = lp
        val padding = resources.getDimensionPixelOffset(R.dimen.space_8)
        view.setPadding(padding, 0, padding, 0)
    }

    fun setMainTitle(resId: Int) {
        // The first call creates the view with its text already set. Later calls only change the
        // text of the existing view.
        if (resId == -1) return
        var textView: CTextView? = findViewByTag(MAIN_TITLE_TAG)
        if (textView == null) {
            val content = Contents()
                    .setMode(Contents.Mode.TEXT)
                    .setResId(resId)
                    .setRule(Contents.Rule.TITLE)
                    .setTag(MAIN_TITLE_TAG)
                    .setOnUpdateView { v: CTextView ->
                        val typeface = v.typeface
                        v.setTypeface(typeface, Typeface.BOLD)
                    }
            add(content)
        } else {
            textView!!.text = UiUtils.shouldCapitalTitle(this.context
                    .getString(resId))
        }
    }

    fun setMainTitle(title: String) {
        var textView: CTextView? = findViewByTag(MAIN_TITLE_TAG)
        if (textView == null) {
            val content = Contents()
                    .setMode(Contents.Mode.TEXT)
                    .setResId(-1)
                    .setRule(Contents.Rule.TITLE)
                    .setTag(MAIN_TITLE_TAG)
                    .setOnUpdateView { v: CTextView ->
                        val typeface = v.typeface
                        v.setTypeface(typeface, Typeface.BOLD)
                    }
            add(content)
            // The view was just registered by add(), so it is looked up again to style it.
            textView = findViewByTag(MAIN_TITLE_TAG)
        }
        textView?.run {
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
            text = UiUtils.shouldCapitalTitle(title)
        }
    }

    fun setMinorTitle(resId: Int) {
        // -1 is ignored. The text resource is set as it is, without the capitalisation applied to
        // main titles.
        if (resId == -1) return
        val minorView = genMinorTitle()
        minorView?.setText(resId)
    }

    fun setMinorTitle(title: String) {
        val minorView = genMinorTitle()
        minorView?.text = title
    }

    private fun genMinorTitle(): CTextView? {
        // Built on first use as a title-area child, so it follows any main title already in the
        // title container. In init the main title is set first.
        var minorView: CTextView? = findViewByTag(MINOR_TITLE_TAG)
        if (minorView == null) {
            val content = Contents()
                    .setMode(Contents.Mode.TEXT)
                    .setResId(-1)
                    .setRule(Contents.Rule.TITLE)
                    .setTag(MINOR_TITLE_TAG)
                    .setOnUpdateView { v: CTextView ->
                        v.setTextSize(TypedValue.COMPLEX_UNIT_PX, MINOR_TITLE_SIZE.toFloat())
                        v.setTextColor(mMinorTitleColor)
                    }
            add(content)
            minorView = findViewByTag(MINOR_TITLE_TAG)
        }
        minorView?.run {
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
        }
        return minorView
    }

    fun setHasBackBtn(isShow: Boolean) {
        val backBtn: View? = findViewByTag(BACK_BUTTON_TAG)
        if (backBtn == null) {
            // When no button exists, hiding needs nothing done. Showing it later creates the
            // button then.
            if (!isShow) return
            val content = Contents()
                    .setMode(Contents.Mode.VIEW)
                    .setResId(R.layout.v6_btn_back)
                    .setRule(Contents.Rule.LEFT)
                    .setTag(BACK_BUTTON_TAG)
                    .setOnClick { v: View? ->
                        if (context is BaseActivity) {
                            (context as BaseActivity).onBackPressedSupport()
                        }
                    }
            add(content)
        } else {
            // GONE removes the button from layout, so the left container does not keep its space.
            if (isShow) backBtn.visibility = VISIBLE else backBtn.visibility = GONE
        }
    }

    /**
     * Reserved keys in the tag map. If a caller adds its own Contents under one of these first,
     * the setters will find that view and treat it as theirs.
     */
    companion object {
        const val MAIN_TITLE_TAG = "MAIN_TITLE_TAG"
        const val MINOR_TITLE_TAG = "MINOR_TITLE_TAG"
        const val BACK_BUTTON_TAG = "BACK_BUTTON_TAG"
    }
}
