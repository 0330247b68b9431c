/*
 * Pairs a type string with Android resource ids for its label and for its normal and selected
 * images. The two-argument constructor leaves both image ids at 0. The no-arg constructor leaves
 * the type null and all ids at 0.
 */
package comm.cchong.BloodAssistant.consult;

public final class TypeItem {
    private String mType;
    private int mStrResID;
    private int mImgResID;
    private int mSelImgResID;

    public TypeItem() {
    }

    public TypeItem(String type, int strResID) {
        mType = type;
        mStrResID = strResID;
    }

    public TypeItem(String type, int strResID, int imgResID, int selImgResID) {
        mType = type;
        mStrResID = strResID;
        mImgResID = imgResID;
        mSelImgResID = selImgResID;
    }

    public String getType() {
        return mType;
    }

    public int getStrResID() {
        return mStrResID;
    }

    public int getImgResID() {
        return mImgResID;
    }

    public int getSelImgResID() {
        return mSelImgResID;
    }
}
