/*
 * Static helpers that share no state: a connectivity check, a package version lookup, a dial
 * intent, RSA encryption, and two routines for stray percent signs in URL-like text. For
 * encryption, getPublicKey parses Base64 X.509 text first, and the key then goes to encryptData or
 * encrypt, which both use TRANSFORMATION. Most failures are caught and become null, a default
 * value or the input string.
 */
package com.sellafen.app.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import java.net.URLDecoder;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import jodd.util.Base64;

public class AppUtils {

    /**
     * 用于校验网络
     *
     * @param context
     * @return Boolean  有网络返回 true
     */
    public static Boolean isNetworkReachable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false when there is no active network; otherwise it returns what isAvailable
        // reports for the active network, boxed as a Boolean.
        NetworkInfo current = cm.getActiveNetworkInfo();
        if (current == null) {
            return false;
        }
        return (current.isAvailable());
    }

    /**
     * 获取当前版本号
     *
     * @param context
     * @param packageName 包名
     * @return
     */
    public static int getVersionCode(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra package data. An unknown package name goes to the catch
            // and yields 1 instead of throwing.
            PackageInfo packInfo = context.getPackageManager().getPackageInfo(
                    packageName, 0);

            return packInfo.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 1;
        }
    }

    /**
     * 打电话跳转到拨号界面
     *
     * @param phoneNuber
     */
    public static void call(final String phoneNuber, Context context) {


        // ACTION_DIAL only opens the dialer with the number filled in. No FLAG_ACTIVITY_NEW_TASK
        // is added, so callers pass an Activity context.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNuber));
        context.startActivity(intent);

    }

    public static void showAlert(Context context, String str) {
    }


    /**
     * PKCS#1 v1.5 padding limits each doFinal input to the key size in bytes minus 11, e.g. 245
     * bytes for a 2048-bit key.
     */
    public static final String TRANSFORMATION = "RSA/None/PKCS1Padding";

    /**
     * Encrypts the whole input in one doFinal call. Any failure, such as a non-RSA key or input
     * over the padding limit, is printed and gives null.
     */
    public static byte[] encryptData(byte[] inputBytes, PublicKey publicKey) {
        byte[] outputBytes = null;
        try {
            Cipher encryptCipher = Cipher.getInstance(TRANSFORMATION);
            encryptCipher.init(Cipher.ENCRYPT_MODE, publicKey);
            outputBytes = encryptCipher.doFinal(inputBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outputBytes;
    }

    /**
     * Same steps and null-on-failure result as encryptData.
     */
    public static byte[] encrypt(byte[] encodedText, PublicKey publicKey) {
        byte[] resultBytes = null;
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            resultBytes = cipher.doFinal(encodedText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultBytes;
    }


    /**
     * 从 Base64 字符串中加载公钥
     *
     * @param publicKeyStr 公钥数据字符串
     * @throws Exception 加载公钥时产生的异常
     */
    public static PublicKey getPublicKey(String publicKeyStr)
            throws Exception {
        byte[] buffer = Base64.decode(publicKeyStr.getBytes());
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        // A malformed or non-RSA key spec makes generatePublic throw, and the exception propagates
        // to the caller.
        return keyFactory.generatePublic(keySpec);
    }

    /**
     * @param buf
     * @return 将未编码的 % 和 + 转义后再按 utf-8 解码的字符串
     */
    public static String replacer(StringBuffer buf) {
        // buf is read before the try, so a null buffer throws. Example: "50%+off%20now" becomes
        // "50%25%2Boff%20now" and decodes to "50%+off now". If decoding fails, the escaped but
        // undecoded text is returned.
        String stringUrl = buf.toString();
        try {
            // 不是百分号编码开头的 % 转成 %25，+ 转成 %2B，避免解码时出错或被当成空格
            stringUrl = stringUrl.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
            stringUrl = stringUrl.replaceAll("\\+", "%2B");
            stringUrl = URLDecoder.decode(stringUrl, "utf-8");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringUrl;
    }

    /**
     * @param s
     * @return 把不像百分号编码的 % 替换成 &lt;percentage&gt; 后的字符串
     */
    public static String encoder(String s) {
        try {
            StringBuffer sb = new StringBuffer();
            int i = 0, j = s.length();
            while (i < j) {
                // Each pass reads b and advances i, so hex is the character right after b and c is
                // the one two after it; past the end, each becomes a blank.
                Character b = s.charAt(i++), c = i + 1 < j ? s.charAt(i + 1) : ' ';
                Character a = Character.valueOf(' ');// i==j会有数组越界异常
                String hex = a.toString();
                if (i < j) {
                    hex = Character.valueOf(s.charAt(i)).toString();
                }
                // A % is kept only when the next character is A-F or 2-9 and the one after it
                // exists and is not a blank or %. Otherwise it becomes <percentage>: "%2F" stays,
                // while "%a1", "%0A", a final "%2" and a trailing "%" are replaced.
                if (b == '%') {
                    if (hex.matches("[A-F2-9]"))
                    {
                        if (c == ' ' || c == '%') {
                            sb.append("<percentage>");
                        } else {
                            sb.append(b);
                        }


                    } else {
                        sb.append("<percentage>");
                    }
                } else {
                    sb.append(b);
                }
            }
            s = sb.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }
}
