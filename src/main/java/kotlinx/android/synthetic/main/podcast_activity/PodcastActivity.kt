// Generated-style view accessors of layout podcast_activity (Kotlin Android Extensions' synthetic properties).
@file:JvmName("PodcastActivityKt")

package kotlinx.android.synthetic.main.podcast_activity

import android.app.Activity
import android.support.design.widget.AppBarLayout
import android.support.v4.widget.SwipeRefreshLayout
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.TextView

import com.cyrozo.ixrodex.R
import com.v6.widget.title.TitleBar

/**
 * Each read runs a fresh findViewById lookup in the activity's view tree and nothing is cached, so
 * code that reads one of these views repeatedly should keep it in a local.
 */
val Activity.appbar_layout: AppBarLayout get() = findViewById(R.id.appbar_layout)
val Activity.title_bar: TitleBar get() = findViewById(R.id.title_bar)
val Activity.pod_main_title: TextView get() = findViewById(R.id.pod_main_title)
val Activity.pod_main_desc: TextView get() = findViewById(R.id.pod_main_desc)
/**
 * The two radio buttons all and my are looked up one by one; nothing in these accessors groups
 * them.
 */
val Activity.all: RadioButton get() = findViewById(R.id.all)
val Activity.my: RadioButton get() = findViewById(R.id.my)
val Activity.swipeRefresh_layout: SwipeRefreshLayout get() = findViewById(R.id.swipeRefresh_layout)
val Activity.content_body: FrameLayout get() = findViewById(R.id.content_body)
