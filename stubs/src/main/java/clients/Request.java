// Stand-in for the services client's request.
package clients;

import android.os.Parcel;
import android.os.Parcelable;

public class Request implements Parcelable {
    public final String name;

    public Request(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    public static final Creator<Request> CREATOR = new Creator<Request>() {
        @Override
        public Request createFromParcel(Parcel source) {
            return new Request(source.readString());
        }

        @Override
        public Request[] newArray(int size) {
            return new Request[size];
        }
    };
}
