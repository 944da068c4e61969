/*
 * Single-platform share editor: the constructor fixes LinkedIn or Twitter, prefills the text,
 * starts that platform's login and writes a header with the platform name in bold. Posting sends
 * the edited comment plus the item's URL through the chosen platform's share class. One shared
 * listener reports the result, closes the loading indicator and dismisses the window only on
 * success. A failed login also dismisses the window. Login results only arrive if the host
 * forwards onActivityResult here.
 */
package com.v6.widget.share;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.widget.Toast;

import torrito.lib.share.OnShareListener;
import torrito.lib.share.linkedin.LinkedInLogin;
import torrito.lib.share.linkedin.LinkedinShare;
import torrito.lib.share.twitter.TwitterLogin;
import torrito.lib.share.twitter.TwitterShare;

import com.ixrodex.aws.R;
import com.linkedin.platform.errors.LIApiError;
import com.linkedin.platform.listeners.ApiListener;
import com.linkedin.platform.listeners.ApiResponse;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.v6.BaseActivity;
import com.v6.data.response.NewsItem;
import com.cyrozo.ixrodex.databinding.Share2SocialEditorBinding;

public class ShareEditorWindow extends BasicShareWindow {

    public static final int SHARE_TO_LINKEDIN = 0;
    public static final int SHARE_TO_TWITTER = 1;

    private Share2SocialEditorBinding binding;
    /**
     * Fixed at construction, and startShare switches on it. Any other value gets an empty platform
     * name and no prefilled text, login or share.
     */
    private final int SHARE_SELECTED;

    private TwitterLogin twitterLogin;
    private LinkedInLogin linkedinLogin;

    private NewsItem mData;
    /**
     * On failure the window stays open with the text intact so the user can post again. The
     * loading indicator is closed in both cases.
     */
    private OnShareListener onShareListener = (from, error) -> {
        if (error == 0) {//no error
            Toast.makeText(getActivity(), "Successfully Shared!", Toast.LENGTH_LONG).show();
            dismiss();
        } else {
            String str = "Oops! Something went wrong with sharing on "
                    + from
                    + ". Please try again";
            Toast.makeText(getActivity(), str, Toast.LENGTH_LONG).show();
        }

        getActivity().closeLoading();
    };

    public ShareEditorWindow(BaseActivity activity, NewsItem item, int shareType) {
        super(activity);
        this.mData = item;
        SHARE_SELECTED = shareType;

        binding = Share2SocialEditorBinding.inflate(activity.getLayoutInflater());
        setContentView(binding.getRoot());

        binding.shareContent.requestFocus();
        binding.shareContent.setSelection(0);
        String socialName = "";
        binding.setShareUrl(item.canonicalUrl);
        switch (SHARE_SELECTED) {
            case SHARE_TO_LINKEDIN:
                binding.shareContent.setText("\n" + item.title);
                lkinLogin();
                socialName="LinkedIn";
                break;
            case SHARE_TO_TWITTER:
                // Twitter prefills its meta text when present and the title otherwise; the URL is
                // added only at post time.
                binding.shareContent.setText("\n" + (TextUtils.isEmpty(mData.twitterMetaText) ? item.title : mData.twitterMetaText));
                twLogin();
                socialName="Twitter";
                break;
        }

        // The bold span covers the last socialName.length() characters, so it falls on the name
        // only when the formatted string ends with it. With an empty name the span has zero
        // length.
        SpannableString span = new SpannableString(getActivity().getResources().getString(R.string.share_2_social_editor_header, socialName));
        span.setSpan(new StyleSpan(Typeface.BOLD), span.length() - socialName.length(), span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.header.setText(span);
        onClick();
    }

    public void onClick() {
        binding.shareClose.setOnClickListener(v -> dismiss());

        binding.sharePost.setOnClickListener(v -> {
            startShare(binding.shareContent.getText().toString());
        });

    }

    private void startShare(String comment) {
        // Closed by onShareListener once the platform reports back.
        getActivity().showLoading(false);
        switch (SHARE_SELECTED) {
            case SHARE_TO_LINKEDIN:
                new LinkedinShare(getActivity())
                        .setComment(comment + "\n" + mData.canonicalUrl)
                        .setSubmitted_url("http://www.shareapp.example")
                        .setListener(onShareListener)
                        .share();
                break;
            case SHARE_TO_TWITTER:
                new TwitterShare(getActivity())
                        .setContent(comment + "\n" + mData.canonicalUrl)
                        .setListener(onShareListener)
                        .share();
                break;
        }
    }

    private void twLogin() {
        if (twitterLogin == null) {
            // Success does nothing here; on failure the editor is dismissed and a toast is shown.
            twitterLogin = new TwitterLogin(getActivity()).setListener(new Callback<TwitterSession>() {
                @Override
                public void success(Result<TwitterSession> result) {
                }

                @Override
                public void failure(TwitterException exception) {
                    dismiss();
                    getActivity().toast("Oops! Twitter Authorize Failed.");
                }
            });
        }
        twitterLogin.login();
    }

    private void lkinLogin() {
        if (linkedinLogin == null) {
            linkedinLogin = new LinkedInLogin(getActivity()).setListener(new ApiListener() {
                @Override
                public void onApiSuccess(ApiResponse apiResponse) {

                }

                @Override
                public void onApiError(LIApiError liApiError) {
                    dismiss();
                    getActivity().toast("Oops! LinkedIn Authorize Failed.");
                }
            });
        }
        // Set on every login call, before login, whether the object is new or reused.
        linkedinLogin.setStartFromActivity(true);
        linkedinLogin.login();
    }

    /**
     * The host activity calls this so the login objects can receive their results; logins not yet
     * created are skipped.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (twitterLogin != null) twitterLogin.onActivityResult(requestCode, resultCode, data);
        if (linkedinLogin != null) linkedinLogin.onActivityResult(requestCode, resultCode, data);
    }

}
