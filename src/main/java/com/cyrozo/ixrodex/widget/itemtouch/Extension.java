package com.cyrozo.ixrodex.widget.itemtouch;

/**
 * A view holder with an action behind its front view: swiping the front view aside uncovers the
 * action, at most by its width.
 */
public interface Extension {

    float getActionWidth();
}
