/*
 * Holds the app's display name for shared use.
 */
package app.photoeditor.editiphoto.photoframe.tigerphotoeditor.splashexit.global;

/**
 * App-wide constants.
 */
public class Globals {

    public static final String APP_NAME = "Tiger Photo Editor";
}
