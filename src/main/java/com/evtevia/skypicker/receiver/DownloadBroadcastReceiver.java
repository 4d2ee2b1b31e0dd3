/*
 * Reads the outcome of a DownloadManager download from a completion intent and turns it into
 * either a local file path or a "failed_" marker string. The caller first supplies the
 * DownloadManager and the expected download id through the setters. processReference then queries
 * that download, records its status in mStatus, and compares ids so that only the expected
 * download counts as success. The readable-name methods turn the stored status and a reason code
 * into text for the error log.
 */
package com.evtevia.skypicker.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import com.draviria.mobile.util.extension.legacy.StringExtensionsKt;

import timber.log.Timber;

public class DownloadBroadcastReceiver extends BroadcastReceiver {

    private DownloadManager mDownloadManager;
    /**
     * Download id the caller expects; processReference treats any other finished download as
     * failed even when its status is successful. It is 0 until set.
     */
    private long mTicketReference;
    /**
     * Last status recorded by processReference and read by getStatusReadable; it stays
     * STATUS_PAUSED until the first query sets it.
     */
    private int mStatus = DownloadManager.STATUS_PAUSED;

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    /**
     * @return returns a path of the downloaded file, a "failed_" string together with the file name hint,
     * or null when no download manager is set
     */
    public String processReference(Intent intent) {
        // Without a manager nothing can be queried, so null here is kept apart from both the path
        // result and the failed_ results.
        if (mDownloadManager == null) {
            return null;
        }
        // The id is -1 when the intent carries no download id; it is queried like any other and
        // can only succeed if it also equals mTicketReference.
        long reference = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        Cursor cursor = null;
        try {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(reference);
            cursor = mDownloadManager.query(query);
            boolean hasRow = cursor.moveToFirst();
            int columnStatus = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
            int columnReason = cursor.getColumnIndex(DownloadManager.COLUMN_REASON);
            int columnHint = cursor.getColumnIndex("hint");
            // An empty cursor or any missing column leaves nothing to read, so the status is
            // forced to failed and the generic failed name is returned.
            if (!hasRow || columnStatus == -1 || columnReason == -1 || columnHint == -1) {
                setStatus(DownloadManager.STATUS_FAILED);
                return "failed_unknown";
            }

            int status = cursor.getInt(columnStatus);
            int reason = cursor.getInt(columnReason);
            String hint = cursor.getString(columnHint);
            String filePath = null;
            // From API 24 the path part of the local URI column is used, e.g. a file URI whose
            // path is /d/t.pdf yields /d/t.pdf; older releases read the local filename column
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                int columnPathUri = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
                String pathUri = cursor.getString(columnPathUri);
                if (!StringExtensionsKt.isNullOrEmpty(pathUri)) {
                    Uri uri = Uri.parse(pathUri);
                    filePath = uri.getPath();
                }
            } else {
                int columnPath = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME);
                filePath = cursor.getString(columnPath);
            }

            // Stored before the checks so that the log line below, and later getStatusReadable
            // calls, report this download's status.
            setStatus(status);

            // Success needs all three: a successful status, an id equal to the expected ticket,
            // and a non-empty path; anything else is logged and reported as failed.
            if (status == DownloadManager.STATUS_SUCCESSFUL &&
                    mTicketReference == reference && !StringExtensionsKt.isNullOrEmpty(filePath)) {
                return filePath;
            }

            Timber.e("Download is not correct, status [" + getStatusReadable() + "]. " +
                    "Reason [" + getReasonReadable(reason) + "]");

            // The hint URI's last segment names the failed file, e.g. a hint ending in
            // /tickets/a.pdf gives failed_a.pdf; a null or empty hint gives failed_unknown.
            return "failed_" + (StringExtensionsKt.isNullOrEmpty(hint) ? "unknown" : Uri.parse(hint).getLastPathSegment());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public void setDownloadManager(DownloadManager downloadManager) {
        mDownloadManager = downloadManager;
    }

    public void setTicketReference(long ticketReference) {
        mTicketReference = ticketReference;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    /**
     * Codes outside the five DownloadManager statuses are also shown as STATUS FAILED.
     */
    public String getStatusReadable() {
        String status;
        switch (mStatus) {
            case DownloadManager.STATUS_FAILED:
                status = "STATUS FAILED";
                break;
            case DownloadManager.STATUS_PAUSED:
                status = "STATUS PAUSED";
                break;
            case DownloadManager.STATUS_PENDING:
                status = "STATUS PENDING";
                break;
            case DownloadManager.STATUS_RUNNING:
                status = "STATUS RUNNING";
                break;
            case DownloadManager.STATUS_SUCCESSFUL:
                status = "STATUS SUCCESSFUL";
                break;
            default:
                status = "STATUS FAILED";
        }
        return status;
    }

    /**
     * Maps a DownloadManager reason code to its constant name for logging; unlisted codes,
     * including the pause reasons, become ERROR_UNKNOWN.
     */
    public String getReasonReadable(int reason) {
        String status;
        switch (reason) {
            case DownloadManager.ERROR_CANNOT_RESUME:
                status = "ERROR_CANNOT_RESUME";
                break;
            case DownloadManager.ERROR_DEVICE_NOT_FOUND:
                status = "ERROR_DEVICE_NOT_FOUND";
                break;
            case DownloadManager.ERROR_FILE_ALREADY_EXISTS:
                status = "ERROR_FILE_ALREADY_EXISTS";
                break;
            case DownloadManager.ERROR_FILE_ERROR:
                status = "ERROR_FILE_ERROR";
                break;
            case DownloadManager.ERROR_HTTP_DATA_ERROR:
                status = "ERROR_HTTP_DATA_ERROR";
                break;
            case DownloadManager.ERROR_INSUFFICIENT_SPACE:
                status = "ERROR_INSUFFICIENT_SPACE";
                break;
            case DownloadManager.ERROR_TOO_MANY_REDIRECTS:
                status = "ERROR_TOO_MANY_REDIRECTS";
                break;
            case DownloadManager.ERROR_UNHANDLED_HTTP_CODE:
                status = "ERROR_UNHANDLED_HTTP_CODE";
                break;
            default:
                status = "ERROR_UNKNOWN";
        }
        return status;
    }
}
