/*
 * Names the two screen orientations as constants: portrait and landscape.
 */
package nl.galralix.partnerapp.utils.ScreenOrientationHandler.enums;

public enum ScreenOrientation {
    PORTRAIT,
    LANDSCAPE
}
