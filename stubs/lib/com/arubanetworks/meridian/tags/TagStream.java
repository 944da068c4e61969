// Stand-in for the Aruba Meridian SDK's TagStream (com.arubanetworks.meridian.tags.TagStream): a live feed of tag positions; this build reaches no tag service, so no update arrives.
package com.arubanetworks.meridian.tags;

import com.arubanetworks.meridian.editor.EditorKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Keeps what it follows and whether it is running; the listener is never told of any tag. */
public final class TagStream {

    public interface Listener {
        void onTagsUpdated(List<? extends TagBeacon> tags);

        void onTagsRemoved(List<? extends TagBeacon> tags);
    }

    public static final class Builder {
        private final List<EditorKey> mapKeys = new ArrayList<>();
        private final List<String> tagMacs = new ArrayList<>();
        private Listener listener;

        public Builder addMapKey(EditorKey mapKey) {
            if (mapKey != null && !mapKeys.contains(mapKey)) {
                mapKeys.add(mapKey);
            }
            return this;
        }

        /** Follows one tag, by MAC, of the app appKey. */
        public Builder addTagMac(EditorKey appKey, String mac) {
            if (mac != null && !tagMacs.contains(mac)) {
                tagMacs.add(mac);
            }
            return this;
        }

        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public TagStream build() {
            return new TagStream(new ArrayList<>(mapKeys), new ArrayList<>(tagMacs), listener);
        }
    }

    private final List<EditorKey> mapKeys;
    private final List<String> tagMacs;
    private final Listener listener;
    private boolean updating;

    private TagStream(List<EditorKey> mapKeys, List<String> tagMacs, Listener listener) {
        this.mapKeys = Collections.unmodifiableList(mapKeys);
        this.tagMacs = Collections.unmodifiableList(tagMacs);
        this.listener = listener;
    }

    public void startUpdatingTags() {
        updating = true;
    }

    public void stopUpdatingTags() {
        updating = false;
    }

    public boolean isUpdating() {
        return updating;
    }

    public List<EditorKey> getMapKeys() {
        return mapKeys;
    }

    public List<String> getTagMacs() {
        return tagMacs;
    }
}
