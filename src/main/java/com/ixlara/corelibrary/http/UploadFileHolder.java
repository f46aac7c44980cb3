/*
 * Holds the state of the single file being received by WifiWebService: its name, an output stream
 * under bookPath and a byte count. setFileName opens the file, write appends chunks and broadcasts
 * whole-percent progress, delete removes the partial file and marks it deleted, and reset closes
 * the stream. Progress is kept in the service's uploadProgress field, which reset sets to zero.
 */
package com.ixlara.corelibrary.http;

import android.text.TextUtils;

import com.ixlara.corelibrary.log.Logger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class UploadFileHolder {
    String fileName;
    private String deletedFileName;
    long bytesWritten;
    final WifiWebService service;

    BufferedOutputStream outputStream;

    public UploadFileHolder(WifiWebService service) {
        this.service = service;
    }

    /**
     * reset runs first so any previous stream is closed; when the service is stopped nothing is
     * opened and fileName keeps its old value.
     */
    public final void setFileName(String fileName) {
        reset();
        if (!service.stopped) {
            deletedFileName = null;
            this.fileName = fileName;
            bytesWritten = 0;
            // create file
            File uploadFile = new File(WifiWebService.bookPath, new File(fileName).getName());
            Logger.e("FileUploadHolder:%s", uploadFile.getAbsolutePath());
            // If opening fails, outputStream stays null and write ignores every chunk.
            try {
                outputStream = new BufferedOutputStream(new FileOutputStream(uploadFile));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    public final void delete() {
        reset();
        if (fileName == null) {
            return;
        }
        File uploadFile = new File(WifiWebService.bookPath, new File(fileName).getName());
        if (uploadFile.exists()) {
            uploadFile.delete();
        }
        // Recording the name makes isDelete true until setFileName clears it.
        deletedFileName = fileName;
        service.sendProgressBroadcast(fileName, 0, service.uploadProgress, -2);
    }

    public final boolean isDelete() {
        return TextUtils.isEmpty(deletedFileName) ? false : deletedFileName.equals(fileName);
    }

    public final boolean needDelete(String fileName) {
        return TextUtils.isEmpty(deletedFileName) ? false : deletedFileName.equals(fileName);
    }

    public final void reset() {
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        outputStream = null;
        service.uploadProgress = 0;
    }

    public final void write(byte[] bytes, long length) {
        if (!service.stopped && outputStream != null) {
            try {
                outputStream.write(bytes);
            } catch (IOException e) {
                e.printStackTrace();
                reset();
                return;
            }
            bytesWritten += bytes.length;

            // length must be positive, since a zero long divisor throws ArithmeticException. For
            // example, with length 1000, 250 bytes written gives 25. A broadcast is sent only when
            // the whole percent changes, and the full array is counted, so bytes must hold exactly
            // one chunk.
            int progress = (int) ((100 * bytesWritten) / length);
            if (progress != service.uploadProgress) {
                service.uploadProgress = progress;
                service.sendProgressBroadcast(fileName, length, service.uploadProgress, 0);
            }
        }
    }
}
