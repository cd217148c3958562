/*
 * Saved view state that carries, on top of the parent's saved state, a map from string keys to
 * Bundles. writeToParcel writes the parent state, then the entry count, the keys as a string array
 * and the Bundles as a typed array. The private constructor reads them back in that order and
 * pairs keys[i] with states[i].
 */
package ui.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public class SavedState extends AbsSavedState {
    /**
     * The class-loader variant hands its loader to the parent constructor, while the plain variant
     * passes null.
     */
    public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.ClassLoaderCreator<SavedState>() {
        public SavedState createFromParcel(Parcel in) {
            return new SavedState(in, (ClassLoader) null);
        }

        public SavedState createFromParcel(Parcel in, ClassLoader loader) {
            return new SavedState(in, loader);
        }

        public SavedState[] newArray(int size) {
            return new SavedState[size];
        }
    };
    public final SimpleArrayMap<String, Bundle> states;

    private SavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        // The count comes first because readStringArray fills an array that must already have the
        // written length.
        int N = in.readInt();
        String[] keys = new String[N];
        in.readStringArray(keys);
        Bundle[] states = new Bundle[N];
        in.readTypedArray(states, Bundle.CREATOR);
        this.states = new SimpleArrayMap<>(N);

        for (int i = 0; i < N; ++i) {
            this.states.put(keys[i], states[i]);
        }

    }

    public SavedState(Parcelable superState) {
        super(superState);
        this.states = new SimpleArrayMap<>();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ExtendableSavedState");
        sb.append('{');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" states=");
        sb.append(this.states);
        sb.append("}");
        return sb.toString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        int N = this.states.size();
        dest.writeInt(N);
        String[] keys = new String[N];
        Bundle[] states = new Bundle[N];

        // Keys and values are copied by the same index so that their order matches when read back.
        for (int i = 0; i < N; ++i) {
            keys[i] = this.states.keyAt(i);
            states[i] = this.states.valueAt(i);
        }

        dest.writeStringArray(keys);
        dest.writeTypedArray(states, 0);
    }
}
