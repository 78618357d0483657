/*
 * Makes random ids from a UUID without its dashes (32 hex characters), and hex MD5 digests of text
 * encoded as UTF-8.
 */
package com.caldevik.utils;

import java.security.MessageDigest;
import java.util.UUID;

/**
 * 生成客户端主键, 以及登录密码的MD5摘要.
 */
public class IdGenerator {

    public static String generateId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String encrypt(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff keeps a negative byte such as -1 as "ff", so the 16 bytes give
                // 32 lowercase digits.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
