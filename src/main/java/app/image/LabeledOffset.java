/*
 * Immutable label with an x and y offset that can travel through an Android Parcel. writeToParcel
 * writes label, offsetX and offsetY in that order, and the Parcel constructor reads them back in
 * the same order; CREATOR calls that constructor to rebuild instances. The write and read orders
 * must stay matched, or values land in the wrong fields.
 */
package app.image;

import android.os.Parcel;
import android.os.Parcelable;

public class LabeledOffset implements Parcelable {

    public final String label;
    public final float offsetX;
    public final float offsetY;


    public LabeledOffset(String label, float offsetX, float offsetY) {
        this.label = label;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A null label is written as null and read back as null by readString.
        out.writeString(label);
        out.writeFloat(offsetX);
        out.writeFloat(offsetY);
    }

    public LabeledOffset(Parcel in) {
        label = in.readString();
        offsetX = in.readFloat();
        offsetY = in.readFloat();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android looks up this static field by name when unparceling; newArray returns an array of
     * the requested size with all slots null.
     */
    public static final Parcelable.Creator<LabeledOffset> CREATOR = new Parcelable.Creator() {

        @Override
        public LabeledOffset createFromParcel(Parcel in) {
            return new LabeledOffset(in);
        }

        @Override
        public LabeledOffset[] newArray(int size) {
            return new LabeledOffset[size];
        }
    };

    public String getLabel() {
        return label;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

}
