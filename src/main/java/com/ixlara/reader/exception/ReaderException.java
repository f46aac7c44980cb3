package com.ixlara.reader.exception;

/**
 * 阅读页出错（章节解析失败等）
 */
public class ReaderException extends Exception {

    public ReaderException(String message) {
        super(message);
    }
}
