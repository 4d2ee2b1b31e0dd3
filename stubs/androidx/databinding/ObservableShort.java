// Stand-in for androidx.databinding:databinding-runtime (not served by Maven Central).
package androidx.databinding;

import java.io.Serializable;

public class ObservableShort extends BaseObservableField implements Serializable {
    private short mValue;

    public ObservableShort(short value) {
        mValue = value;
    }

    public ObservableShort() {
    }

    public ObservableShort(Observable... dependencies) {
        super(dependencies);
    }

    public short get() {
        return mValue;
    }

    public void set(short value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
