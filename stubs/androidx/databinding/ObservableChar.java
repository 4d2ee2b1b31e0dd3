// Stand-in for androidx.databinding:databinding-runtime (not served by Maven Central).
package androidx.databinding;

import java.io.Serializable;

public class ObservableChar extends BaseObservableField implements Serializable {
    private char mValue;

    public ObservableChar(char value) {
        mValue = value;
    }

    public ObservableChar() {
    }

    public ObservableChar(Observable... dependencies) {
        super(dependencies);
    }

    public char get() {
        return mValue;
    }

    public void set(char value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
