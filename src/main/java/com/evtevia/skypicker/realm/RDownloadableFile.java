/*
 * Realm-persisted file reference holding a url, optional inline data and a mime type, created by
 * the boarding pass and e-ticket constructors. Only the url has a getter; equality, hash and text
 * form cover all three fields.
 */
package com.evtevia.skypicker.realm;

import com.draviria.android.feature.realm.api.domain.deprecated.IDownloadableFile;
import com.draviria.android.shared.utils.extension.legacy.ObjectExtensionsKt;

import io.realm.RealmObject;

public class RDownloadableFile extends RealmObject implements IDownloadableFile {
    private String url;
    private String data;
    private String mimeType;

    public RDownloadableFile() { }

    /**
     * Any argument may be null; the boarding pass and e-ticket constructors pass only a url.
     */
    public RDownloadableFile(String url, String data, String mime) {
        this.url = url;
        this.data = data;
        this.mimeType = mime;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }

        if (object == this) {
            return true;
        }

        if (object.getClass() != getClass()) {
            return false;
        }

        final RDownloadableFile rhs = (RDownloadableFile) object;
        return ObjectExtensionsKt.equals(url, rhs.url)
                && ObjectExtensionsKt.equals(data, rhs.data)
                && ObjectExtensionsKt.equals(mimeType, rhs.mimeType);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal files hash alike.
        return com.draviria.android.shared.utils.extension.ObjectExtensionsKt.hash(url, data, mimeType);
    }

    @Override
    public String toString() {
        return "RDownloadableFile{" +
                "url='" + url + '\'' +
                ", data='" + data + '\'' +
                ", mimeType='" + mimeType + '\'' +
                '}';
    }
}
