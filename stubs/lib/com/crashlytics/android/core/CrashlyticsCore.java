// Stand-in for Crashlytics (com.crashlytics.android.core.CrashlyticsCore): the core kit settings.
package com.crashlytics.android.core;

/**
 * Keeps only the disabled flag; the library's core builder has more settings.
 */
public class CrashlyticsCore {
    private final boolean disabled;

    CrashlyticsCore(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public static class Builder {
        private boolean disabled;

        public Builder disabled(boolean isDisabled) {
            this.disabled = isDisabled;
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore(disabled);
        }
    }
}
