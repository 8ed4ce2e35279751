/*
 * Implements the OnTouch callback for the image editing activity: removeBorder takes that
 * activity's current view, if one is set, out of edit mode by calling setInEdit(false).
 */
package app.photoeditor.editiphoto.photoframe.tigerphotoeditor.activities;

import app.photoeditor.editiphoto.photoframe.tigerphotoeditor.Interface.OnTouch;

class EditiImageEditActivityClosure implements OnTouch {
    EditiImage_EditActivity activity;

    EditiImageEditActivityClosure(EditiImage_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void removeBorder() {

        if (activity.mCurrentView != null) {
            activity.mCurrentView.setInEdit(false);
        }
    }

}
