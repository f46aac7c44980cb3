/*
 * Part of the stand-in for the book service: the plain cover and portrait images it serves, and the
 * picture of a verification code.
 */
package com.ixlara.apistub;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Png {

    /** The digits 0-9 in a 3x5 pixel font, row by row from the top. */
    private static final String[] DIGITS = {"111101101101111", "010110010010111", "111001111100111", "111001111001111",
            "101101111001001", "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

    /** A one-colour RGB PNG. */
    static byte[] solid(int width, int height, int rgb) {
        return image(width, height, rgb, "", 1);
    }

    /** The digits of a code, black on white, each pixel of the font drawn as a square of the given size. */
    static byte[] digits(String code, int scale) {
        return image((code.length() * 4 + 1) * scale, 7 * scale, 0xffffff, code, scale);
    }

    private static byte[] image(int width, int height, int background, String code, int scale) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < height; y++) {
                raw.write(0);
                for (int x = 0; x < width; x++) {
                    int column = x / scale - 1;
                    int row = y / scale - 1;
                    boolean ink = column >= 0 && column % 4 < 3 && column / 4 < code.length() && row >= 0 && row < 5
                            && DIGITS[code.charAt(column / 4) - '0'].charAt(row * 3 + column % 4) == '1';
                    int rgb = ink ? 0 : background;
                    raw.write(rgb >> 16 & 0xff);
                    raw.write(rgb >> 8 & 0xff);
                    raw.write(rgb & 0xff);
                }
            }
            ByteArrayOutputStream deflated = new ByteArrayOutputStream();
            DeflaterOutputStream z = new DeflaterOutputStream(deflated);
            z.write(raw.toByteArray());
            z.close();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 2)
                    .put((byte) 0).put((byte) 0).put((byte) 0).array());
            chunk(out, "IDAT", deflated.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes("US-ASCII");
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(name);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
