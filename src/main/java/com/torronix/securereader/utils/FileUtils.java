/*
 * Reads a whole file into memory, either as text or as raw bytes. Both methods first check that
 * the path exists and throw FileNotFoundException if it does not. The text path also refuses files
 * over 1 GiB before allocating.
 */
package com.torronix.securereader.utils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class FileUtils {

    public static String readFileToString(String fileName) throws IOException {
        File file = new File(fileName);
        if (!file.exists()) {
            throw new FileNotFoundException(fileName);
        }
        final long length = file.length();
        // 1073741824 is 2^30 bytes; the limit also keeps the int cast below within range.
        if (length > 1073741824L) {
            throw new IOException("File is too large");
        }
        StringBuilder builder = new StringBuilder((int) file.length());
        // Without an explicit charset, the reader decodes with the platform default charset.
        InputStreamReader in = new InputStreamReader(new FileInputStream(fileName));

        char[] data = new char[10 * 1024];

        int count;
        // Reads in chunks of 10 Ki chars; the reader decodes across chunk ends, so no character is split.
        while ((count = in.read(data)) > 0) {
            builder.append(data, 0, count);
        }

        in.close();
        return builder.toString();
    }

    public static byte[] readFileToBytes(String fileName) throws IOException {
        File file = new File(fileName);
        if (!file.exists()) {
            throw new FileNotFoundException(fileName);
        }
        // Sized to the file's length so the stream usually needs no regrowth.
        ByteArrayOutputStream baos = new ByteArrayOutputStream((int) file.length());
        BufferedInputStream bis = null;
        byte[] content;
        try {
            // 创建文件流
            bis = new BufferedInputStream(new FileInputStream(file));
            byte[] temp = new byte[1024];
            int size = 0;

            // read returns -1 at end of stream; e.g. a 2500-byte file takes reads of 1024, 1024
            // and 452 bytes.
            while (-1 != (size = bis.read(temp, 0, temp.length))) {
                baos.write(temp, 0, size);
            }
            content = baos.toByteArray();
        } finally {
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            baos.close();
        }
        return content;
    }

}
