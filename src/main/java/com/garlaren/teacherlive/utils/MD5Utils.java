/*
 * Produces the MD5 digest of a string as 32 lowercase hex characters, two for each of the 16
 * digest bytes. The three methods differ in byte encoding and failure handling. digest uses the
 * platform default charset and returns an empty string if MD5 is unavailable. encoder encodes as
 * UTF-8 and rethrows any failure as a RuntimeException. md5 returns an empty string for null or
 * empty input instead of hashing it.
 */
package com.garlaren.teacherlive.utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    public static final String CHARSET = "UTF-8";

    /**
     * 返回的是小写的MD5加密之后的数据
     */
    public static String digest(String data) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            //加密
            byte[] bs = md5.digest(data.getBytes());
            //将加密后的byte数组(16*8=128bit)转成16进制的字符串(32个字符)
            StringBuilder sb = new StringBuilder();
            for (byte b : bs) {
                //1个字节(8bit)，byte
                String s = Integer.toHexString(b & 0XFF);
                // A byte under 16 gives a single hex digit, for example 0x0A gives "a", so a zero
                // is added first to keep "0a".
                if (s.length() < 2) {
                    sb.append(0);
                }
                sb.append(s);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * MD5 加密 小写
     *
     * @param str 被加密的字符串
     * @return str  加密结果
     */
    public static String encoder(String str) {
        try {
            //获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("md5");
            //使用指定的字节更新摘要
            mdInst.update(str.getBytes("UTF-8"));
            //digest()最后确定返回md5 hash值，返回值为16字节，为加密后的二进制数组
            byte[] md = mdInst.digest();
            //byte数组转换成16进制字符表示
            String result = "";
            for (byte temp : md) {
                int val = ((int) temp) & 0xff;       //将byte值无差异转成int,0xFF if为负,再和0xFF相与,高24位则被清0
                // val is always between 0 and 255 after masking, so this branch pads exactly the
                // values 0 to 15.
                if (val < 16 && val >= 0) {
                    result += "0" + Integer.toHexString(val);
                } else {
                    result += Integer.toHexString(val);
                }
            }

            return result;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * MD5 小写
     *
     * @param strSrc 加密字符串
     * @return str 返回字符串
     */
    public static String md5(String strSrc) {
        // Empty or null input returns an empty string, not the digest of the empty string.
        if (TextUtils.isEmpty(strSrc)) {
            return "";
        }
        try {
            MessageDigest md = null;
            String strDes = null;
            byte[] bt = strSrc.getBytes();
            md = MessageDigest.getInstance("MD5");
            md.update(bt);
            strDes = "";
            byte[] bb = md.digest();
            for (int i = 0; i < bb.length; i++) {
                String s = Integer.toHexString(bb[i] & 0xFF);
                // Same padding as above: one hex digit gets a leading zero, so every byte
                // contributes two characters.
                if (s.length() == 1) {
                    s = "0" + s;
                }
                strDes += s;
            }
            return strDes;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}
