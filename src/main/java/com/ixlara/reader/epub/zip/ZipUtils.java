package com.ixlara.reader.epub.zip;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

import java.io.File;

/**
 * 解压（zip4j）
 */
public final class ZipUtils {

    public static void unzip(File zip, String destDir, String password) throws ZipException {
        ZipFile zipFile = new ZipFile(zip);
        if (!zipFile.isValidZipFile()) {
            throw new ZipException("not a zip file: " + zip);
        }
        if (zipFile.isEncrypted() && password != null && password.length() > 0) {
            zipFile.setPassword(password.toCharArray());
        }
        new File(destDir).mkdirs();
        zipFile.extractAll(destDir);
    }
}
