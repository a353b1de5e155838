/*
 * Stand-in for androidx.exifinterface (ExifInterface), which Glide 4.12 reads an image's orientation with and no
 * registry here serves: the platform's android.media.ExifInterface does the reading.
 */
package androidx.exifinterface.media;

import java.io.IOException;
import java.io.InputStream;

public class ExifInterface {

    private final android.media.ExifInterface exif;

    public ExifInterface(InputStream inputStream) throws IOException {
        exif = new android.media.ExifInterface(inputStream);
    }

    public int getAttributeInt(String tag, int defaultValue) {
        return exif.getAttributeInt(tag, defaultValue);
    }
}
