/*
 * Names, finds and parses ticket documents stored in the app's external Downloads folder. A file
 * name is a localized type prefix, a separator, a ticket word, a dot, the id and an optional dot
 * plus part id, with .pdf added for saving. getTicketOccurrence rebuilds the name without a part
 * id to find a stored file, and getFileId, getRouteId and getPassengerId read the id back out of a
 * path. Pass ids follow the XX_{routeId}_{passengerId} form made by the two assemble methods. The
 * version check compares a file name with the URL's v query value.
 */
package com.evtevia.skypicker.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.draviria.android.core.helper.ResourcesHelper;
import com.draviria.mobile.util.extension.legacy.StringExtensionsKt;
import com.skypicker.main.R;
import com.evtevia.skypicker.model.boardingpasses.TicketType;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class DocumentUtils {

    /**
     * Returns the v query parameter, e.g. a URL ending in ?v=17 gives 17. It returns null when the
     * parameter is absent, when the URL is null, or when the URI is opaque and has no query to
     * read.
     */
    public static String getTicketTimestamp(String url) {
        String timestamp;
        try {
            timestamp = Uri.parse(url).getQueryParameter("v");
        } catch (NullPointerException | UnsupportedOperationException e) {
            timestamp = null;
        }
        return timestamp;
    }

    /**
     * Matches by substring, so any file whose name contains the version string counts as that
     * version.
     */
    public static boolean equalsDocumentVersion(File file, String timestamp) {
        return file.getName().contains(timestamp);
    }

    /**
     * The type picks the prefix, and types without their own case share the generic one. A null or
     * empty partId adds nothing, so id BP_R1_2 with part 1 ends in .BP_R1_2.1.
     */
    public static String composeTicketFileNameNoExtension(ResourcesHelper resourcesHelper, TicketType type, String id, String partId) {
        StringBuilder stringBuilder = new StringBuilder();
        switch (type) {
            case INVOICE_TICKET:
                stringBuilder.append(resourcesHelper.getString(R.string.ticket_type_invoice));
                break;
            case RUSSIAN_INVOICE_TICKET:
                stringBuilder.append(resourcesHelper.getString(R.string.ticket_type_invoice_russian));
                break;
            case E_TICKET:
                stringBuilder.append(resourcesHelper.getString(R.string.ticket_type_e));
                break;
            case BOARDING_TICKET:
                stringBuilder.append(resourcesHelper.getString(R.string.ticket_type_boarding));
                break;
            case TRANSFER_TICKET:
                stringBuilder.append(resourcesHelper.getString(R.string.ticket_type_transfer));
                break;
            case PK_PASS:
                stringBuilder.append(resourcesHelper.getString(R.string.ticket_type_pkpass));
                break;
            default:
                stringBuilder.append(resourcesHelper.getString(R.string.ticket_type_unknown));
        }
        stringBuilder.append(resourcesHelper.getString(R.string.ticket_type_name_separator));
        stringBuilder.append(resourcesHelper.getString(R.string.ticket_type));
        stringBuilder.append(".");
        stringBuilder.append(id);
        if (!StringExtensionsKt.isNullOrEmpty(partId)) {
            stringBuilder.append(".");
            stringBuilder.append(partId);
        }
        return stringBuilder.toString();
    }

    public static String composeTicketFileName(ResourcesHelper resourcesHelper, TicketType type, String id, String partId) {
        String fileName = composeTicketFileNameNoExtension(resourcesHelper, type, id, partId);
        fileName += ".pdf";
        return fileName;
    }

    public static boolean checkTicketOccurrence(Context context, ResourcesHelper resourcesHelper, TicketType type, String id) {
        return getTicketOccurrence(context, resourcesHelper, type, id) != null;
    }

    /**
     * Returns the first listed file whose name equals the base name for this type and id, or
     * starts with it plus a dot, so part files and .pdf copies both match. It returns null for an
     * empty id, missing storage, an empty folder or no match. Which file comes first depends on
     * the file system's listing order.
     */
    public static File getTicketOccurrence(Context context, ResourcesHelper resourcesHelper, TicketType type, String id) {
        if (StringExtensionsKt.isNullOrEmpty(id)) {
            return null;
        }

        File saveFolder = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (saveFolder == null) {
            return null;
        }

        File[] files = saveFolder.listFiles();

        if (files == null || files.length == 0) {
            return null;
        }

        String fileName = composeTicketFileNameNoExtension(resourcesHelper, type, id, null);
        for (File file : files) {
            // The dot after the base name keeps id 12 from matching a stored file for id 123.
            if (file.getName().equals(fileName) || file.getName().startsWith(fileName + ".")) {
                return file;
            }
        }
        return null;
    }

    /**
     * E.g. passenger 3 on route R1 gives PK_R1_3; the two-letter prefix and the underscores are
     * what getRouteId and getPassengerId expect.
     */
    public static String assemblePkPassId(int passengerId, String routeId) {
        return "PK_" + routeId + "_" + passengerId;
    }

    public static String assembleBoardingPassId(int passengerId, String routeId) {
        return "BP_" + routeId + "_" + passengerId;
    }

    /**
     * Takes the text between the first and second dot of the file name, or everything after the
     * first dot when there is no second. E.g. name.BP_R1_2.1.pdf gives BP_R1_2, and a name with no
     * dot gives an empty string.
     */
    public static String getFileId(String filePath) {
        // {some name}.{boarding pass or pk pass id}.{part id}.pdf
        String fileName = new File(filePath).getName();
        int indexFirstDot = fileName.indexOf(".");
        if (indexFirstDot == -1) {
            return "";
        }

        String everythingAfter = fileName.substring(indexFirstDot + 1);
        int indexSecondDot = everythingAfter.indexOf(".");
        if (indexSecondDot != -1) {
            everythingAfter = everythingAfter.substring(0, indexSecondDot);
        }

        return everythingAfter;
    }

    /**
     * Drops the three-character prefix and keeps everything before the last underscore, so
     * BP_R1_X_2 gives R1_X. An id shorter than three characters is caught and yields an empty
     * string.
     */
    public static String getRouteId(String filePath) {
        String id = getFileId(filePath);
        try {
            // XX_{routeId}_{passengerQuantity}
            // prefix contains exactly 2 letters followed by an underscore
            // passengerQuantity is a number
            id = id.substring(3);
            int indexLastUnderscore = id.lastIndexOf('_');
            if (indexLastUnderscore == -1) {
                return "";
            }
            return id.substring(0, indexLastUnderscore);
        } catch (IndexOutOfBoundsException e) {
            Timber.e("getRouteId(): filepath does not belong to a boarding pass or pk pass: %s", filePath);
            return "";
        }
    }

    /**
     * Parses the text after the last underscore, so BP_R1_2 gives 2. A short id, a missing
     * underscore or a non-numeric tail gives 0.
     */
    public static int getPassengerId(String filePath) {
        String id = getFileId(filePath);
        try {
            // XX_{routeId}_{passengerQuantity}
            // prefix contains exactly 2 letters followed by an underscore
            // passengerQuantity is a number
            id = id.substring(3);
            int indexLastUnderscore = id.lastIndexOf('_');
            if (indexLastUnderscore == -1) {
                return 0;
            }
            return Integer.valueOf(id.substring(indexLastUnderscore + 1));
        } catch (IndexOutOfBoundsException | NumberFormatException e) {
            Timber.e("getRouteId(): filepath does not belong to a boarding pass or pk pass: %s", filePath);
            return 0;
        }
    }

    /**
     * Appends .pdf to each stored file whose lowercased name starts with one of the listed type
     * prefixes and whose extension is not pdf. E.g. a matching file ending in .123 is renamed to
     * end in .123.pdf. Other files are left as they are, and a failed rename is only logged.
     */
    public static void addPdfExtensionToTicketsFileNames(Context context, ResourcesHelper resourcesHelper) {
        Timber.d("addPdfExtensionToTicketsFileNames()");

        File saveFolder = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (saveFolder == null) {
            return;
        }

        File[] files = saveFolder.listFiles();

        if (files == null || files.length == 0) {
            return;
        }

        List<String> ticketsPrefixes = Arrays.asList(
                resourcesHelper.getString(R.string.ticket_type_invoice),
                resourcesHelper.getString(R.string.ticket_type_e),
                resourcesHelper.getString(R.string.ticket_type_boarding),
                resourcesHelper.getString(R.string.ticket_type_transfer),
                resourcesHelper.getString(R.string.ticket_type_pkpass),
                resourcesHelper.getString(R.string.ticket_type_unknown));

        for (File file : files) {
            String fileName = file.getName().toLowerCase();
            for (String ticketsPrefix : ticketsPrefixes) {
                if (fileName.startsWith(ticketsPrefix)) {
                    String extension = getExtension(fileName);
                    if (!"pdf".equals(extension)) {
                        if (!file.renameTo(new File(file.getAbsolutePath() + ".pdf"))) {
                            Timber.e("addPdfExtensionToTicketsFileNames(): failed to rename: %s", fileName);
                        }
                    }
                    // Only the first matching prefix is handled, so each file is renamed at most
                    // once per call.
                    break;
                }
            }
        }
    }

    /**
     * Returns the text after the last dot. A name with no dot, or with only a leading dot such as
     * .pdf, gets an empty string.
     */
    private static String getExtension(String fileName) {
        String extension = "";

        int index = fileName.lastIndexOf('.');
        if (index > 0) {
            extension = fileName.substring(index + 1);
        }

        return extension;
    }
}
