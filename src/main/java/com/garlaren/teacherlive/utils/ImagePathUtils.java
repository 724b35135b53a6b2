/*
 * Resolves an image Uri to a file path by one of three routes. A file Uri gives its own path. A
 * document Uri from the media or downloads provider is turned into a content Uri and looked up.
 * Any other content Uri is queried directly. Each lookup reads the _data column through
 * getDataColumn, and every route that cannot reach a file ends in null.
 */
package com.garlaren.teacherlive.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Turns a picked or inserted image Uri into a file path.
 */
public class ImagePathUtils {

    /**
     * Returns null when the Uri has no file behind it.
     */
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.providers.media.documents".equals(authority)) {
                // The id has the form "image:123".
                String id = docId.substring(docId.indexOf(':') + 1);
                // For "image:123" the query goes to the external images table with id 123.
                return getDataColumn(context, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(id)));
            }
            if ("com.android.providers.downloads.documents".equals(authority)) {
                if (docId.startsWith("raw:")) {
                    // A downloads id such as "raw:/storage/emulated/0/Download/a.jpg" already
                    // holds the path, which is returned after dropping the four-character prefix.
                    return docId.substring(4);
                }
                return getDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId)));
            }
            // Documents from any other provider give null.
            return null;
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return getDataColumn(context, uri);
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        // Only the first row's _data is read. A null cursor or a cursor with no rows gives null,
        // and try-with-resources closes the cursor in every case.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (IllegalArgumentException e) {
            // The provider has no _data column.
        }
        return null;
    }
}
