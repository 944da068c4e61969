// Stand-in for Twitter Kit 1.x (com.twitter.sdk.android.core.services.MediaService).
package com.twitter.sdk.android.core.services;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.models.Media;

import retrofit.mime.TypedFile;

public interface MediaService {
    void upload(TypedFile media, TypedFile mediaData, TypedFile additionalOwners, Callback<Media> cb);
}
