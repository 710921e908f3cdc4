// Stand-in for androidx.navigation's NavBackStackEntryState (Kotlin-internal in the served library), used only by debris: a saved back-stack entry, only as a type.
package app.navstate;

public class NavBackStackEntryState implements android.os.Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
    }
}
