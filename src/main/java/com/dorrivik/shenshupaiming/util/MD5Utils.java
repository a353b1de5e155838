/*
 * Produces hex digests of strings and files: lowercase MD5 and SHA-1 for both strings and files,
 * plus an uppercase MD5 of a string encoded as ISO-8859-1. String inputs are hashed from
 * getBytes() in the default charset, while files are streamed through the digest in 1 KB blocks.
 * The lowercase methods print any failure and return null, whereas encrypt throws a
 * RuntimeException instead.
 */
package com.dorrivik.shenshupaiming.util;

import android.annotation.SuppressLint;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    private MD5Utils(){}
    /**
     * 加密方式：MD5
     * @param message 要加密的字符串
     * @return 加密后的字符串
     */
    public static String getMD5Code(String message){
        // Stays null only if the algorithm lookup fails; a null message throws
        // NullPointerException.
        String md5str = null;
        try {
            //1 创建一个提供信息摘要算法的对象，初始化为md5算法对象
            MessageDigest md = MessageDigest.getInstance("md5");
            //2 将消息变成byte数组
            byte[]  input = message.getBytes();
            //3 计算后获得字节数组
            byte[] buff = md.digest(input);
            //4 把数组每一字节（8位）换成16进制连成md5字符串
            md5str = new BigInteger(1, buff).toString(16);
            //(1,buff)//1,代表正数
            //BigInteger此方法能够处理任意长度数据

            while (md5str.length() < 32){ //不足32位高位补零
                // BigInteger drops leading zeros, so a digest whose first byte is 0x0a prints as
                // 31 characters; padding restores the full 32.
                md5str = "0" + md5str;
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5str;
    }
    /**
     * 加密方式：MD5
     * @param file 要加密的文件
     * @return 加密后的字符串
     */
    public static String getMD5Code(File file){
        String md5str = null;
        // A missing file yields null without anything being opened; lookup or read errors are
        // printed and also give null.
        if(file.exists()){
            try {
                // 1、创建信息摘要对象
                MessageDigest digest = MessageDigest.getInstance("md5");
                // 2、读取文件内容，进行获取信息摘要
                try (FileInputStream fis = new FileInputStream(file)) {
                    byte[] buffer = new byte[1024]; // 指定部分读取
                    int len = -1;
                    // len limits each update to the bytes actually read, since the final block is
                    // usually shorter than 1024.
                    while((len = fis.read(buffer)) != -1){
                        digest.update(buffer, 0, len);
                    }
                }
                byte[] result = digest.digest();
                //3 把数组每一字节（8位）换成16进制连成md5字符串
                StringBuilder builder2 = new StringBuilder();
                for (byte b : result) {
                    // Masking turns a negative byte such as -1 into 255 ("ff"). Values below 16
                    // print as one digit and get a leading zero, so 10 becomes "0a".
                    int value = b & 0xff;
                    String hexString = Integer.toHexString(value);
                    if ( hexString.length() == 1){
                        builder2.append("0");//不足两位时，补上高位0
                    }
                    builder2.append(hexString);
                }

                md5str = builder2.toString();
            } catch (NoSuchAlgorithmException | IOException e) {
                e.printStackTrace();
            }
        }
        return md5str;
    }
    /**
     * 加密方式：SHA1
     * @param message 要加密的字符串
     * @return 加密后的字符串
     */
    public static String getSHA1Code(String message){
        String sha1str = null;
        try {
//1 创建一个提供信息摘要算法的对象，初始化为sha1算法对象
            MessageDigest md = MessageDigest.getInstance("sha1");
//2 将消息变成byte数组
            byte[]  input = message.getBytes();
//3 计算后获得字节数组
            byte[] buff = md.digest(input);
//4 把数组每一字节（8位）换成16进制字符串
            sha1str = new BigInteger(1, buff).toString(16);
            //(1,buff)//1,代表正数
            //BigInteger此方法能够处理任意长度数据
            while (sha1str.length() < 40){ //不足40位高位补零
                // SHA-1 yields 20 bytes, so the padded target length is 40 hex characters.
                sha1str = "0" + sha1str;
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return sha1str;
    }
    /**
     * 加密方式：SHA1
     * @param file 要加密的文件
     * @return 加密后的字符串
     */
    public static String getSHA1Code(File file){
        String sha1str = null;
        // Same streaming and hex formatting as the MD5 file method, using SHA-1 instead.
        if(file.exists()){
            try {
                // 1、创建信息摘要对象
                MessageDigest digest = MessageDigest.getInstance("sha1");
                // 2、读取文件内容，进行获取信息摘要
                try (FileInputStream fis = new FileInputStream(file)) {
                    byte[] buffer = new byte[1024]; // 指定部分读取
                    int len = -1;
                    while((len = fis.read(buffer)) != -1){
                        digest.update(buffer, 0, len);
                    }
                }
                byte[] result = digest.digest();
                //3 把数组每一字节（8位）换成16进制字符串
                StringBuilder builder2 = new StringBuilder();
                for (byte b : result) {
                    int value = b & 0xff;
                    String hexString = Integer.toHexString(value);
                    if ( hexString.length() == 1){
                        builder2.append("0");//不足两位时，补上高位0
                    }
                    builder2.append(hexString);
                }
                sha1str = builder2.toString();
            } catch (NoSuchAlgorithmException | IOException e) {
                e.printStackTrace();
            }
        }
        return sha1str;
    }

    /**
     * 32位MD5加密
     * @param content 加密的内容
     * @return 大写的32位MD5字符串
     */
    public static String encrypt(String content){
        try {
            MessageDigest md= MessageDigest.getInstance("MD5");
            // ISO-8859-1 maps each character up to U+00FF to one byte; any character above that is
            // encoded as '?'.
            byte[] md5Byte=md.digest(content.getBytes("ISO8859-1"));
            return hex(md5Byte);
        } catch (Exception e) {
            e.printStackTrace();
            // Every failure, including an unsupported charset name, surfaces as this
            // RuntimeException.
            throw new RuntimeException("找不到[md5]算法！");
        }
    }

    /**
     * 二进制转字符串
     * @param byteArray
     * @return
     */
    @SuppressLint("DefaultLocale")
    private static String hex(byte[] byteArray) {
        StringBuffer md5String= new StringBuffer();
        for (int i = 0; i < byteArray.length; i++) {
            // OR-ing with 0x100 forces three hex digits, so substring(1,3) always yields exactly
            // two. For example, 0x05 becomes 0x105, printed as "105" and cut to "05".
            int val = ((int) byteArray[i]) & 0xff | 0x100;
            md5String.append(Integer.toHexString(val).toUpperCase().substring(1,3));
        }
        return md5String.toString();
    }
}
