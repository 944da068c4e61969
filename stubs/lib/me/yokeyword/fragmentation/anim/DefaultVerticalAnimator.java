// Stand-in for Fragmentation 1.x (me.yokeyword.fragmentation.anim.DefaultVerticalAnimator); this build ships no anim resources, so it carries none.
package me.yokeyword.fragmentation.anim;

import android.os.Parcel;

public class DefaultVerticalAnimator extends FragmentAnimator {

    public DefaultVerticalAnimator() {
        // All four ids are fixed at 0, so no transition plays, unlike Fragmentation, whose
        // constructor sets its vertical slide anim resources.
        super(0, 0, 0, 0);
    }

    protected DefaultVerticalAnimator(Parcel in) {
        super(in);
    }

    public static final Creator<DefaultVerticalAnimator> CREATOR = new Creator<DefaultVerticalAnimator>() {
        @Override
        public DefaultVerticalAnimator createFromParcel(Parcel in) {
            return new DefaultVerticalAnimator(in);
        }

        @Override
        public DefaultVerticalAnimator[] newArray(int size) {
            return new DefaultVerticalAnimator[size];
        }
    };
}
