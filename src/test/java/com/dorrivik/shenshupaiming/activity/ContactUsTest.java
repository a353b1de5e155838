/*
 * Checks the contact screen end to end, with native graphics so decoded bitmaps have real pixels.
 * The test signs in, opens the Mine tab through MineSteps and taps its contact entry, then waits
 * for the email and QR image to arrive. Images are matched by their centre pixel: served downloads
 * the same URL with OkHttp and decodes it, and shows polls an ImageView until its bitmap's centre
 * has that colour.
 */
package com.dorrivik.shenshupaiming.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrivik.shenshupaiming.R;
import com.dorrivik.shenshupaiming.fragment.MineFragment;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ImageViewerPopupView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** "联系我们" (ContactUsActivity) opened from the Mine tab: /info's email and QR image, copy, QR viewer, follow popup. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContactUsTest extends MineSteps {

    private static int centre(Bitmap bitmap) {
        // Integer division picks the centre; a bitmap 101 wide samples x = 50. The pixel is a
        // packed ARGB int.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** The centre colour of the image the stand-in serves at the URL. */
    private static int served(String url) throws IOException {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // decodeStream returns null for data it cannot decode, and centre then throws a
            // NullPointerException.
            return centre(BitmapFactory.decodeStream(response.body().byteStream()));
        }
    }

    private static boolean shows(ImageView view, int colour) {
        // A placeholder that is not a BitmapDrawable counts as not shown yet, so the polling in
        // idleUntil goes on.
        return view.getDrawable() instanceof BitmapDrawable && centre(((BitmapDrawable) view.getDrawable()).getBitmap()) == colour;
    }

    @Test
    public void emailCopiedQrImageShownAndEnlargedAndTheFollowPopupClosed() throws IOException {
        signIn("9001", "排名达人", System.currentTimeMillis());
        MainActivity main = startToTab(3);
        tap(fragment(main, MineFragment.class).getView().findViewById(R.id.ll_contact));
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class, nextScreen(main)).setup().get();
        TextView email = contact.findViewById(R.id.tv_email);
        idleUntil(() -> email.getText().length() > 0);
        assertEquals("service@example.com", email.getText().toString());
        ImageView qr = contact.findViewById(R.id.iv_qr);
        int qrColour = served("http://203.0.113.10/files/img/qrcode.png");
        // The image loads asynchronously, so the view is polled until its centre matches the
        // served image.
        idleUntil(() -> shows(qr, qrColour));

        tap(contact.findViewById(R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) contact.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button must put the shown address on the clipboard as the first item of the
        // primary clip.
        assertEquals("service@example.com", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tap(qr);
        // The viewer is the first ImageViewerPopupView under the content frame, and the first
        // ImageView inside it must come to show the same QR.
        ImageViewerPopupView viewer = find(contact.findViewById(android.R.id.content), ImageViewerPopupView.class);
        assertTrue(viewer.isShow());
        idleUntil(() -> shows(find(viewer, ImageView.class), qrColour));
        viewer.dismiss();

        tap(contact.findViewById(R.id.tv_submit));
        // The follow popup is picked by the start of its tv_content text, and its tv_confirm must
        // close it.
        BasePopupView follow = popup(contact, "微信搜索");
        tap(follow.findViewById(R.id.tv_confirm));
        assertFalse(follow.isShow());
    }
}
