/*
 * Holds window animation style ids for the popup and dialog animation setters.
 */
package base.anim;

/**
 * Window animation styles of the popups and dialogs.
 */
public final class AnimStyles {

    /** Fades and scales in at the centre. */
    public static final int CENTER_ANIM = android.R.style.Animation_Dialog;

    private AnimStyles() {
    }
}
