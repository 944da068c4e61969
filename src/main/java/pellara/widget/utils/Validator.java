package pellara.widget.utils;

import android.text.TextUtils;

import com.v6.data.response.ConfigRes;
import com.v6.utils.CXGlobalTools;

import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Input checks of the login and registration forms.
 */
public class Validator {

    /**
     * local@domain.tld: the local part takes letters, digits and ._%+-, the domain one or more
     * dot-separated labels and a top-level part of at least two letters.
     */
    private static final Pattern EMAIL = Pattern.compile(
            "^[A-Za-z0-9._%+\\-]+@[A-Za-z0-9](?:[A-Za-z0-9\\-]*[A-Za-z0-9])?(?:\\.[A-Za-z0-9](?:[A-Za-z0-9\\-]*[A-Za-z0-9])?)*\\.[A-Za-z]{2,}$");

    public boolean isEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return false;
        }
        return EMAIL.matcher(email.trim()).matches();
    }

    /**
     * True when the address ends with one of the SSO suffixes of the latest config (compared
     * without case), e.g. "a@corp.example" with the suffix "@corp.example" or "corp.example".
     */
    public boolean isSSOEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return false;
        }
        ConfigRes config = CXGlobalTools.INSTANCE.getConfig();
        List<String> suffixes = config == null ? null : config.ssoSubffix;
        if (suffixes == null) {
            return false;
        }
        String mail = email.trim().toLowerCase(Locale.US);
        for (String suffix : suffixes) {
            if (TextUtils.isEmpty(suffix)) {
                continue;
            }
            if (mail.endsWith(suffix.trim().toLowerCase(Locale.US))) {
                return true;
            }
        }
        return false;
    }
}
