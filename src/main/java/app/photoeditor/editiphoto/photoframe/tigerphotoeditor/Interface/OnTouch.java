package app.photoeditor.editiphoto.photoframe.tigerphotoeditor.Interface;

/**
 * Told when the photo under the stickers is touched, so the sticker in edit can drop its border.
 */
public interface OnTouch {
    /**
     * Implementers hide the frame and handles of the sticker currently in edit.
     */
    void removeBorder();
}
