/*
 * Stand-in for AndroidX ExifInterface (androidx.exifinterface:exifinterface), which no registry here serves. Glide 4.12
 * reads an image's orientation through it (ExifInterfaceImageHeaderParser) on every decode from API 27 on, so without it
 * no image loads. It reads the tag with the platform's android.media.ExifInterface.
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
