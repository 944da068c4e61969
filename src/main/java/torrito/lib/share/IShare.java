package torrito.lib.share;

/**
 * One share to a social platform, set up through the implementation's setters. The outcome is
 * reported to the implementation's OnShareListener.
 */
public interface IShare {

    void share();
}
