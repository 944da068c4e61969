// Generated-style view accessors of layout pod_album_item (Kotlin Android Extensions' synthetic properties on View).
@file:JvmName("PodAlbumItemViewKt")

package kotlinx.android.synthetic.main.pod_album_item.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.cyrozo.ixrodex.R
import com.v6.ui.podcast.ui.download.DownloaderButton
import pellara.widget.CTextView

/**
 * Each getter looks the view up again by id on every read; nothing is cached, so each read repeats
 * the search of the view tree.
 */
val View.pod_pic: ImageView get() = findViewById(R.id.pod_pic)
val View.title: CTextView get() = findViewById(R.id.title)
val View.sub_title: CTextView get() = findViewById(R.id.sub_title)
val View.publish: CTextView get() = findViewById(R.id.publish)
val View.song_long: CTextView get() = findViewById(R.id.song_long)
val View.description: CTextView get() = findViewById(R.id.description)
val View.added_since: CTextView get() = findViewById(R.id.added_since)
val View.textView11: CTextView get() = findViewById(R.id.textView11)
/**
 * The view found under each id is taken as the declared type, so the layout must hold a
 * LinearLayout under btn_add and a DownloaderButton under btn_download.
 */
val View.btn_add: LinearLayout get() = findViewById(R.id.btn_add)
val View.btn_add_text: CTextView get() = findViewById(R.id.btn_add_text)
val View.btn_download: DownloaderButton get() = findViewById(R.id.btn_download)
