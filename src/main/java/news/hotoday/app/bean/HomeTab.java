/*
 * Parcelable holder of three public fields, an int and two strings, written to and read from a
 * Parcel in one fixed order.
 */
package news.hotoday.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A tab of the home page: id, name and title.
 */
public class HomeTab implements Parcelable {

    public int a;
    public String b;
    public String c;

    public HomeTab(int a, String b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public static final Creator<HomeTab> CREATOR = new Creator<HomeTab>() {
        @Override
        public HomeTab createFromParcel(Parcel in) {
            // The read order must match writeToParcel (int first, then b, then c), or the two
            // strings come back swapped.
            return new HomeTab(in.readInt(), in.readString(), in.readString());
        }

        @Override
        public HomeTab[] newArray(int size) {
            return new HomeTab[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a);
        dest.writeString(b);
        dest.writeString(c);
    }

    @Override
    public String toString() {
        // Leaves out field c.
        return "HomeTab{" + a + ", " + b + "}";
    }
}
