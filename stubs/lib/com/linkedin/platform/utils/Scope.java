// Stand-in for the LinkedIn Mobile SDK (com.linkedin.platform.utils.Scope): a set of member permissions.
package com.linkedin.platform.utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class Scope {
    /**
     * Only three permissions exist here; the SDK's Scope also defines others, such as
     * R_FULLPROFILE and R_CONTACTINFO.
     */
    public static final LIPermission R_BASICPROFILE = new LIPermission("r_basicprofile");
    public static final LIPermission R_EMAILADDRESS = new LIPermission("r_emailaddress");
    public static final LIPermission W_SHARE = new LIPermission("w_share");

    private final Set<LIPermission> permissions;

    private Scope(LIPermission... permissions) {
        this.permissions = Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(permissions)));
    }

    public static Scope build(LIPermission... permissions) {
        return new Scope(permissions);
    }

    /** The space-separated permission names, as the sign-in request carries them. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (LIPermission p : permissions) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(p.getName());
        }
        return sb.toString();
    }

    public static class LIPermission {
        private final String name;

        LIPermission(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
