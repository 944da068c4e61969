// Stand-in for Twitter Kit 1.x (com.twitter.sdk.android.core.services.AccountService).
package com.twitter.sdk.android.core.services;

import com.twitter.sdk.android.core.models.User;

public interface AccountService {
    User verifyCredentials(Boolean includeEntities, Boolean skipStatus);
}
