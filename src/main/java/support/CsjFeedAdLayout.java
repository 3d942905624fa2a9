package support;

/** Builds the GroMore native ad card: the same card, with the ids its view binder names. */
public class CsjFeedAdLayout extends CardFeedAdLayout {
}
