/*
 * Bottom share menu for one news item. Each platform button logs a click metric with the item's
 * URL, then sends an email or SMS, opens the Facebook share popup, or hands off to a
 * ShareEditorWindow for LinkedIn or Twitter. setData must be called before any platform button is
 * tapped, since each of those handlers reads the item.
 */
package com.v6.widget.share;

import torrito.lib.share.facebook.FacebookShareUtils;

import com.v6.BaseActivity;
import com.v6.data.response.NewsItem;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.databinding.V6ShareWindowBinding;
import com.cyrozo.ixrodex.utils.AppUtil;

public class ShareWindow extends BasicShareWindow {

    private V6ShareWindowBinding binding;
    private NewsItem data;
    /**
     * The most recent editor opened by toEditor. It is null until then, and getEditor exposes it
     * to the host.
     */
    private ShareEditorWindow editor;

    public ShareWindow(BaseActivity activity) {
        super(activity);

        binding = V6ShareWindowBinding.inflate(activity.getLayoutInflater());
        setContentView(binding.getRoot());

        onClick();
    }

    public void setData(NewsItem item) {
        this.data = item;
    }

    public ShareEditorWindow getEditor() {
        return editor;
    }

    private void onClick() {
        binding.shareMail.getRoot().setOnClickListener(v -> {
            Metric.init().clickAction("c_news_share_email", data.canonicalUrl).commit();
            if ("flavor-a".equals("flavor-b")) {
                AppUtil.sendEmail(getActivity(), "", "newshub.example: " + data.title,
                        "A colleague has shared a link with you in the NewsHub Newsroom:\n"
                                + "\n"
                                + data.title + "\n"
                                + data.canonicalUrl + "\n"
                );
            } else {
                // The subject is the title and the body is only the URL.
                AppUtil.sendEmail(getActivity(), "", data.title, data.canonicalUrl);
            }
        });

        binding.shareMessage.getRoot().setOnClickListener(v -> {
            Metric.init().clickAction("c_news_share_message", data.canonicalUrl).commit();
            AppUtil.sendSMS(getActivity(), "", data.canonicalUrl);
        });

        binding.shareLinkedIn.getRoot().setOnClickListener(v -> {
            Metric.init().clickAction("c_news_share_linkedin", data.canonicalUrl).commit();
            toEditor(ShareEditorWindow.SHARE_TO_LINKEDIN);
        });

        binding.shareTwitter.getRoot().setOnClickListener(v -> {
            Metric.init().clickAction("c_news_share_twitter", data.canonicalUrl).commit();
            toEditor(ShareEditorWindow.SHARE_TO_TWITTER);
        });

        binding.shareFacebook.getRoot().setOnClickListener(v -> {
            Metric.init().clickAction("c_news_share_facebook", data.canonicalUrl).commit();
            FacebookShareUtils.INSTANCE.shareLinkWithFacebookPopup(this.getActivity(), data.canonicalUrl, data.title, "");
            // Clears any pending keep flag so this dismiss restores full window alpha.
            setKeepAlpha(false);
            dismiss();
        });

        binding.btnCancel.setOnClickListener(v -> dismiss());
    }

    /**
     * Order matters here. keepAlpha is set before dismiss so the dim carries over to the editor,
     * and the editor is shown before this menu is dismissed. This window's dismiss listener then
     * skips the alpha restore and resets the flag.
     */
    public void toEditor(int socialPlatform) {
        setKeepAlpha(true);
        editor = new ShareEditorWindow(getActivity(), data, socialPlatform);
        editor.show();
        dismiss();
    }
}
