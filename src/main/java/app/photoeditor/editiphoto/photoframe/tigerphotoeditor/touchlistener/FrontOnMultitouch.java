package app.photoeditor.editiphoto.photoframe.tigerphotoeditor.touchlistener;

/** The drag, pinch-scale and rotate listener under the name the photo/tiger radio uses; one implementation serves both names. */
public class FrontOnMultitouch extends MultiTouchListener {

    /**
     * No OnTouch is passed, so a touch down never calls removeBorder.
     */
    public FrontOnMultitouch() {
        super();
    }
}
