/*
 * Decodes Base64 text into bitmaps, writes bitmaps to external storage and registers them with the
 * system media store. shareImgByIntent chains the other helpers: saveBitmap writes a PNG near the
 * app's external cache and returns its path, and insertImageToSystem turns that path into a
 * content URI string. That URI is then sent to a fixed third-party share activity through a
 * chooser. saveBmp2Gallery is separate: it writes to the public camera folder, falls back to
 * MediaStore when the file cannot be opened, and then broadcasts a media scan.
 */
package com.sellafen.app.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BitmapUtils {
    /**
     * base64转bitmap
     *
     * @return
     */
    public static Bitmap base64ToBitmap(String base64) {
        // Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
        // returns null when the bytes are not a decodable image.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return decodedByte;
    }


    /**
     * @param fileName 不要后缀
     * @param bmp
     * @param context
     */
    public static void saveBmp2Gallery(Bitmap bmp, String fileName, Context context) {
        // 首先保存图片
        String storePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        File appDir = null;
        String galleryPath = null;
        FileOutputStream fos = null;

        try {
            // The target is <external storage>/DCIM/Camera/<fileName>.jpg. The folder is not
            // created here, so if it is missing the stream fails to open.
            appDir = new File(storePath, fileName + ".jpg");

            Log.d("galleryPath", "saveBmp2Gallery: " + appDir.getAbsolutePath());
            galleryPath = appDir.toString();

            fos = new FileOutputStream(galleryPath);
            // PNG is lossless, so the quality value 90 has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, fos);

        } catch (Exception e) {
            e.getStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


        // Only runs when the file could not be opened for writing, so the gallery gets a single copy.
        if (fos == null) {
            // The path string becomes the image title, and insertImage compresses the bitmap into
            // the media store itself.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), bmp, galleryPath, null);
        }
        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The scan request names the same file path computed above.
        Uri uri = Uri.fromFile(appDir);
        intent.setData(uri);
        context.sendBroadcast(intent);

        Toast.makeText(context, "图片保存成功", Toast.LENGTH_SHORT).show();
    }


    /**
     * 分享
     */
    public static void shareImgByIntent(Context context, Bitmap bitmap) {

        String img_path = BitmapUtils.saveBitmap(context, bitmap);

        String imagePath = insertImageToSystem(context, img_path);
        // Only a null from insertImage stops the share. The empty string left after a caught
        // FileNotFoundException continues on.
        if (imagePath == null) {
            return;
        }

        Intent intent = new Intent();

        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");

        intent.setComponent(comp);

        intent.setAction(Intent.ACTION_SEND);

        intent.setType("image/*");

        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imagePath));

        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(Intent.createChooser(intent, "分享"));

    }

    /***
     * 保存到图片
     * @param context
     * @param bitmap
     * @return
     */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        try {
            // The name is the current time to the second, with a 12-hour hour field and no
            // extension.
            String filePath = context.getExternalCacheDir() + new SimpleDateFormat("yyyy_MMdd_hhmmss").format(new Date());

            File file = new File(filePath);

            if (!file.exists()) {

                // Parent directories are created before the stream opens, because FileOutputStream
                // does not create them.
                file.getParentFile().mkdirs();

                file.createNewFile();

            }

            FileOutputStream fileOutputStream = new FileOutputStream(file);

            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);

            fileOutputStream.flush();

            fileOutputStream.close();

            return file.getAbsolutePath();

        } catch (FileNotFoundException e) {

            e.printStackTrace();

        } catch (IOException e) {

            e.printStackTrace();

        }

        // An I/O failure gives an empty path, which shareImgByIntent still passes to
        // insertImageToSystem.
        return "";

    }

    ///图片转成Uri
    public static String insertImageToSystem(Context context, String imagePath) {
        String result = "";

        try {
            // The name is null and the description empty. The result stays "" when the file cannot
            // be read.
            result = MediaStore.Images.Media.insertImage(context.getContentResolver(), imagePath, null, "");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return result;

    }


}
