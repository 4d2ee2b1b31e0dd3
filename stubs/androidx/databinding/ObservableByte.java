// Stand-in for androidx.databinding:databinding-runtime (not served by Maven Central).
package androidx.databinding;

import java.io.Serializable;

public class ObservableByte extends BaseObservableField implements Serializable {
    private byte mValue;

    public ObservableByte(byte value) {
        mValue = value;
    }

    public ObservableByte() {
    }

    public ObservableByte(Observable... dependencies) {
        super(dependencies);
    }

    public byte get() {
        return mValue;
    }

    public void set(byte value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
