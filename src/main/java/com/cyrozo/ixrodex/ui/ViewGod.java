/*
 * Builds small wrappers around inflated login-input, tab and leader-card layouts. Each factory
 * method inflates a layout with the stored Context. It hands the root to an inner class that looks
 * up the child views once and exposes them as public fields. The inner classes are non-static, so
 * they reach the outer mContext for resources and for the email and browser actions. The CLIENT
 * constant selects per-client styling inside LoginInput through switch statements. The tab and
 * leader wrappers return themselves from their bind methods, so a bind call can be chained
 * straight after the factory call.
 */
package com.cyrozo.ixrodex.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import pellara.widget.app.App;
import pellara.widget.ui.FrescoHelp;

import com.facebook.drawee.view.SimpleDraweeView;
import com.v6.AppConfig;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.databinding.ViewLoginInputBinding;
import com.cyrozo.ixrodex.utils.AppUtil;

public class ViewGod {
    // client this build is branded for
    private static final String CLIENT = "amazon";

    /**
     * Shared by every inner wrapper for inflating layouts, reading colors and strings, and
     * starting the support email or the browser.
     */
    Context mContext;

    public ViewGod(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Wraps one login input block: the edit field, submit button, help link and a tip row. The tip
     * row's icon, background and text color switch between an error style and a message style.
     */
    public class LoginInput{
        public EditText editText;
        public TextView link;
        public View tips_body;
        public ImageView tips_icon;
        public TextView tips_text;
        public View btn_submit;
        public View body;

        /**
         * Looks up the children from the binding's root view rather than through the binding's
         * generated fields. The link starts with a support-email click action that setLinkAction
         * may later replace.
         */
        public LoginInput(ViewLoginInputBinding vb) {
            body =vb.getRoot();
            editText = body.findViewById(R.id.edit_text);
            btn_submit = body.findViewById(R.id.btn_submit);

            tips_body = body.findViewById(R.id.error_body);
            tips_text = body.findViewById(R.id.error_text);
            tips_icon = body.findViewById(R.id.info_icon);

            // Tip icon visibility is fixed once here from CLIENT: the single listed value shows it
            // and any other value hides it. error and message later change only its image, not its
            // visibility.
            switch(CLIENT){
                case "amazon":
                    tips_icon.setVisibility(View.VISIBLE);
                    break;
                default:
                    tips_icon.setVisibility(View.GONE);
                    break;
            }

            link = body.findViewById(R.id.link);
            // Default link action composes a support email through AppUtil. It stays in place
            // unless setLinkAction is given a non-empty URL.
            link.setOnClickListener(view -> AppUtil.sendEmail(mContext,"support@helpdesk.example", "Event App Support", ""));
        }

        /**
         * Always replaces the link label. The click action is swapped for opening link_url in the
         * browser only when the URL is non-empty. With null or empty, the previous listener, by
         * default the support email, keeps working.
         */
        public void setLinkAction(String text, String link_url) {
            link.setText(text);
            if(!TextUtils.isEmpty(link_url)) {
                link.setOnClickListener(view -> OldIxroDex.openBrower(mContext, link_url));
            }
        }

        /**
         * Error style: red icon, red text and the error background on the tip body. This overload
         * takes a string resource id, while the String overload below shows literal text.
         */
        public void error(int message){
            tips_icon.setImageResource(R.mipmap.ico_exclamation_red);
            tips_body.setBackgroundResource(R.drawable.error_mgs_bg);
            tips_text.setTextColor(mContext.getResources().getColor(R.color.red));
            tips_text.setText(message);
        }

        public void error(String message){
            tips_icon.setImageResource(R.mipmap.ico_exclamation_red);
            tips_body.setBackgroundResource(R.drawable.error_mgs_bg);
            tips_text.setTextColor(mContext.getResources().getColor(R.color.red));
            tips_text.setText(message);
        }

        /**
         * Message style for a string resource id: a blue icon and no background on the tip body or
         * its parent, so the tip blends into the surrounding layout. It resets the icon,
         * background and text color that error sets.
         */
        public void message(int message){
            tips_icon.setImageResource(R.mipmap.icon_exclamation_blue);
            // The parent's background is cleared both as a resource and as a transparent color.
            // The null check covers a tip body that is not yet inside a parent.
            View parent = (View) tips_body.getParent();
            if(parent!=null) {
                parent.setBackgroundResource(0);
                parent.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
            }
            tips_body.setBackgroundResource(0);

            // Text color follows CLIENT: the two listed values use white, and any other value uses
            // the secondary text color.
            switch(CLIENT){
                case "nutanix":
                case "symantec":
                    tips_text.setTextColor(mContext.getResources().getColor(R.color.white));
                    break;
                default:
                    tips_text.setTextColor(mContext.getResources().getColor(R.color.v6_text_2nd));
                    break;
            }

            // One listed CLIENT value styles the label before the first colon. All other values
            // set the resource text as is.
            switch(CLIENT){
                case "netapp":
                    // Example: "Tip: use your work email" splits so messages[0] is "Tip", length
                    // 3. Both spans then cover indices 0 to 4, the label plus its colon, at 14 dp
                    // converted to pixels. Text without a colon falls back to plain setText.
                    String message_text = tips_text.getResources().getString(message);
                    if (message_text.contains(":")) {
                        String[] messages= message_text.split(":");
                        SpannableString span = new SpannableString(message_text);
                        span.setSpan(new StyleSpan(Typeface.BOLD), 0, messages[0].length()+1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE); // bold the label up to the colon
                        span.setSpan(new AbsoluteSizeSpan(App.dpToPx(14)), 0, messages[0].length()+1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE); // resize the label up to the colon
                        tips_text.setText(span);
                    } else {
                        tips_text.setText(message);
                    }
                    break;
                default:
                    tips_text.setText(message);
                    break;
            }
        }
    }

    /**
     * Wrapper for a tab item. Its ids come from com.ixrodex.aws.R, not this package's R.
     */
    public class CXTab{
        public View mView;
        public TextView textView;
        public SimpleDraweeView imageView;

        /**
         * Finds the title and icon by ids from the other package's R. The passed view must contain
         * views with those ids, otherwise findViewById leaves these fields null.
         */
        public CXTab(View v) {
            this.mView = v;
            textView = (TextView) v.findViewById(com.ixrodex.aws.R.id.title);
            imageView = (SimpleDraweeView) v.findViewById(com.ixrodex.aws.R.id.icon);
        }

        /**
         * The icon is a local drawable resource, turned into a URI by FrescoHelp.resId2Uri for the
         * drawee. Returns this so it can follow getTab() in one expression.
         */
        public CXTab setTab(String title, int icon) {
            textView.setText(title);
            imageView.setImageURI(FrescoHelp.resId2Uri(icon));
            return this;
        }

        /**
         * Same as setTab, but the icon is a server path that AppConfig.INSTANCE.getImageUrl
         * expands into a full URL before it is parsed.
         */
        public CXTab getTabFromSever(String title, String icon) {
            textView.setText(title);
            imageView.setImageURI(Uri.parse(AppConfig.INSTANCE.getImageUrl(icon)));
            return this;
        }
    }

    public CXTab getTab(){
        // Inflated with a null parent, so the root's layout_ attributes are not applied until a
        // container adds the view with its own parameters.
        View v = LayoutInflater.from(mContext).inflate(R.layout.tab_item_stream, null, false);
        return new CXTab(v);
    }





    /**
     * Holds one leader card's views; bindView fills them in and returns this.
     */
    public class LeaderLayout {
        public View mView;
        public TextView name;
        public TextView desc;
        public SimpleDraweeView imageView;
        public View linkedIn;
        public TextView company;

        public LeaderLayout(View v) {
            this.mView = v;
            name = (TextView) this.mView.findViewById(R.id.tv_leaderName);
            desc = (TextView) this.mView.findViewById(R.id.tv_leaderDescription);
            imageView = (SimpleDraweeView) this.mView.findViewById(R.id.avatar_pic);
            linkedIn = v.findViewById(R.id.avatar_linkedIn);
            company = (TextView) this.mView.findViewById(R.id.tv_leaderCompany);
        }

        /**
         * Sets the name, description, company and avatar URL. The linkedIn view is shown only when
         * isLinkedInShown is true and linkedInul is non-empty. Every other case makes it
         * INVISIBLE, which keeps its space in the layout. The URL itself is not attached to any
         * click here.
         */
        public LeaderLayout bindView(String sName, String image, String sDesc, String sComp, String linkedInul,boolean isLinkedInShown){
            name.setText(sName);
            desc.setText(sDesc);
            imageView.setImageURI(Uri.parse(AppConfig.INSTANCE.getImageUrl(image)));
            company.setText(sComp);

            if(isLinkedInShown){
                if(!TextUtils.isEmpty(linkedInul)){
                    linkedIn.setVisibility(View.VISIBLE);
                }else{
                    linkedIn.setVisibility(View.INVISIBLE);
                }
            }else{
                linkedIn.setVisibility(View.INVISIBLE);
            }

            return this;
        }
    }



    /**
     * Each call inflates a fresh login block through view binding without a parent; the caller
     * adds body to a container.
     */
    public LoginInput getLoginInput(){
        return new LoginInput(ViewLoginInputBinding.inflate(LayoutInflater.from(mContext)));
    }

    public LeaderLayout getLeaderLayout() {
        // The two-argument inflate with a null root returns the inflated root without attaching it
        // anywhere.
        View v = LayoutInflater.from(mContext).inflate(R.layout.include_leader, null);
        return new LeaderLayout(v);
    }
}
