/*
 * Carries one user's name, description, age and photo resource id as final fields, and writes them
 * into a Parcel and back so lists of users can go into Bundles and fragment arguments.
 */
package eu.brivitec.app;

import android.os.Parcel;
import android.os.Parcelable;

public class User implements Parcelable {

    public final String name;
    public final String description;
    public final int age;
    public final int photo;

    public User(String name, String description, int age, int photo) {
        this.name = name;
        this.description = description;
        this.age = age;
        this.photo = photo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(description);
        dest.writeInt(age);
        dest.writeInt(photo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so the reads match the write order: two
            // strings, then age, then photo.
            return new User(in.readString(), in.readString(), in.readInt(), in.readInt());
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
