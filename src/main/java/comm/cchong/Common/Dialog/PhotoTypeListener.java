/*
 * Callback that receives the title tag of the button picked in PhotoPickerDialog.
 */
package comm.cchong.Common.Dialog;

public abstract interface PhotoTypeListener {
    public abstract void onSelectPhotoType(String str);
}
