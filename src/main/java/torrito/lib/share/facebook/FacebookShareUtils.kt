/*
 * Builds Facebook share content and hands it either to FacebookShareProxy along with an
 * OnShareListener or straight to ShareDialog. With a non-empty path, the file is decoded into a
 * bitmap photo captioned with the text; otherwise only the text is shared.
 */
package torrito.lib.share.facebook

import android.app.Activity
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils

import torrito.lib.share.OnShareListener

import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog

object FacebookShareUtils {

    fun shareContent(mActivity: Activity, listener: OnShareListener, path: String?, content: String?) {

        // A null path and an empty path both fall through to the text-only overload.
        if (TextUtils.isEmpty(path)) {
            shareContent(mActivity, listener, content)
        } else {
            val photo = SharePhoto.Builder()
                .setBitmap(BitmapFactory.decodeFile(path))
                .setCaption(content)
                .build()

            FacebookShareProxy(mActivity, SharePhotoContent.Builder().addPhoto(photo).build()).let {
                it.setListener(listener)
                it.share()
            }
        }
    }

    fun shareContent(mActivity: Activity, listener: OnShareListener, content: String?) {
        FacebookShareProxy(mActivity, content).setListener(listener).share()
    }

    /**
     * Quote and hashtag default to empty strings and are set on the content even then; the dialog
     * is shown without a listener, so no result reaches an OnShareListener.
     */
    fun shareLinkWithFacebookPopup(activity: Activity, link: String, quote: String = "", hasTag: String = "") {
        val builder = ShareLinkContent.Builder()
        builder.setContentUrl(Uri.parse(link))
        builder.setQuote(quote)
        val shareHashtag = ShareHashtag.Builder().setHashtag(hasTag).build()
        builder.setShareHashtag(shareHashtag)

        ShareDialog.show(activity, builder.build())
    }
}
