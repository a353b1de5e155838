package standin.api;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * 代替后台文件服务的内容（stand-in for the backend's image, page, video and APK files）：
 * 纯色 PNG、HTML 页、几百字节的 MP4、一个小的 APK 包，以及分享预览图。
 */
final class Media {
    /**
     * 中文字形：本机没有中文字体，用 Robolectric 的 nativeruntime-dist-compat 包里的 DroidSansFallback（测试和启动的类路径上都有）
     */
    private static final Font CJK = cjk();

    private Media() {
    }

    /**
     * 纯色图片，颜色由名字决定；banner 开头的做成横图
     */
    static byte[] png(String name) {
        boolean banner = name.startsWith("banner");
        BufferedImage image = new BufferedImage(banner ? 750 : 200, banner ? 300 : 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        return encode(image);
    }

    static byte[] html(String title, List<String> paragraphs) {
        StringBuilder sb = new StringBuilder();
        sb.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\">")
                .append("<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>")
                .append(escape(title)).append("</title></head><body><h3>").append(escape(title)).append("</h3>");
        for (String paragraph : paragraphs) {
            if (paragraph.startsWith("<img ")) {
                sb.append(paragraph);
            } else {
                sb.append("<p>").append(escape(paragraph)).append("</p>");
            }
        }
        sb.append("</body></html>");
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * 一个 ISO 基本格式的 MP4 外壳：ftyp + free + mdat
     */
    static byte[] mp4() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        box(out, "ftyp", concat("isom".getBytes(StandardCharsets.US_ASCII), new byte[]{0, 0, 2, 0},
                "isomiso2mp41".getBytes(StandardCharsets.US_ASCII)));
        box(out, "free", new byte[0]);
        // Unlike a real MP4 video, no moov box is written and mdat holds 320 zero bytes, so there
        // is no track or sample data for a player to decode; the result is 364 bytes: a 28-byte
        // ftyp (8 header plus 4 + 4 + 12 payload), an 8-byte free and a 328-byte mdat.
        box(out, "mdat", new byte[320]);
        return out.toByteArray();
    }

    private static void box(ByteArrayOutputStream out, String type, byte[] payload) {
        int size = 8 + payload.length;
        out.write(size >>> 24);
        out.write(size >>> 16);
        out.write(size >>> 8);
        out.write(size);
        out.write(type.getBytes(StandardCharsets.US_ASCII), 0, 4);
        out.write(payload, 0, payload.length);
    }

    private static byte[] concat(byte[]... arrays) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] array : arrays) {
            out.write(array, 0, array.length);
        }
        return out.toByteArray();
    }

    /**
     * 更新包：一个只有清单的 zip
     */
    static byte[] apk(String name) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                // Unlike a real Android package, the archive holds only this JAR-style manifest,
                // with no AndroidManifest.xml, classes.dex or signature, so it cannot be installed
                // as an app.
                zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
                zip.write(("Manifest-Version: 1.0\nName: " + name + "\n").getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * 分享预览图：标题、分享语，然后每行一条数据（红榜行标红）。
     * chart 为 true 时按第一列画条形，否则画表格。
     */
    static byte[] table(String title, String caption, List<String> headers, List<String> names, List<List<String>> values,
                        List<Boolean> red, boolean chart, double max) {
        int width = 750;
        int rowHeight = 44;
        int captionLines = caption.isEmpty() ? 0 : (caption.length() + 29) / 30;
        int top = 70 + captionLines * 30 + 20;
        int height = top + rowHeight * (names.size() + 1) + 40;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        g.setColor(new Color(0x333333));
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
        drawString(g, title, 24, 50);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 20));
        g.setColor(new Color(0x666666));
        for (int i = 0; i < captionLines; i++) {
            drawString(g, caption.substring(i * 30, Math.min(caption.length(), (i + 1) * 30)), 24, 90 + i * 30);
        }

        int nameX = 80;
        int valuesX = 300;
        int columnWidth = headers.isEmpty() ? 0 : (width - valuesX - 24) / (chart ? 1 : headers.size());
        g.setColor(new Color(0xf2f2f2));
        g.fillRect(0, top, width, rowHeight);
        g.setColor(new Color(0x333333));
        drawString(g, "名次", 24, top + 29);
        drawString(g, "名称", nameX, top + 29);
        for (int j = 0; j < headers.size() && (!chart || j == 0); j++) {
            drawString(g, headers.get(j), valuesX + j * columnWidth, top + 29);
        }
        for (int i = 0; i < names.size(); i++) {
            int y = top + rowHeight * (i + 1);
            if (red.get(i)) {
                g.setColor(new Color(0xffecec));
                g.fillRect(0, y, width, rowHeight);
            }
            Color text = red.get(i) ? new Color(0xe02020) : new Color(0x333333);
            g.setColor(text);
            g.drawString(String.valueOf(i + 1), 24, y + 29);
            drawString(g, names.get(i), nameX, y + 29);
            List<String> row = values.get(i);
            if (chart) {
                if (!row.isEmpty()) {
                    double score = row.get(0).isEmpty() ? 0 : Double.parseDouble(row.get(0));
                    int barWidth = max <= 0 ? 0 : (int) ((columnWidth - 80) * score / max);
                    g.setColor(red.get(i) ? new Color(0xe02020) : new Color(0x4a90e2));
                    g.fillRect(valuesX, y + 12, barWidth, rowHeight - 24);
                    g.setColor(text);
                    g.drawString(row.get(0), valuesX + barWidth + 8, y + 29);
                }
            } else {
                for (int j = 0; j < row.size(); j++) {
                    g.drawString(row.get(j), valuesX + j * columnWidth, y + 29);
                }
            }
        }
        g.dispose();
        return encode(image);
    }

    private static Font cjk() {
        try (InputStream in = Media.class.getResourceAsStream("/fonts/DroidSansFallback.ttf")) {
            return Font.createFont(Font.TRUETYPE_FONT, in);
        } catch (IOException | FontFormatException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 逐字画：当前字体画不了的字（中文）用 CJK 的同样式同大小
     */
    private static void drawString(Graphics2D g, String s, int x, int y) {
        Font font = g.getFont();
        Font cjk = CJK.deriveFont(font.getStyle(), font.getSize2D());
        for (char c : s.toCharArray()) {
            g.setFont(font.canDisplay(c) ? font : cjk);
            g.drawString(String.valueOf(c), x, y);
            x += g.getFontMetrics().charWidth(c);
        }
        g.setFont(font);
    }

    private static byte[] encode(BufferedImage image) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
