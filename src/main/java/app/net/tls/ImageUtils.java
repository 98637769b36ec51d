/*
 * Converts images between file paths, Bitmaps and Base64 text, and shrinks them.
 * compressImageToBase64 uses decodeSampledBitmap, which reads the bounds, picks a sample size for
 * a 480 by 800 target and then decodes; the result is encoded as JPEG at quality 40 and then as
 * Base64. saveCompressedImage steps JPEG quality down until a KB limit is met and writes a
 * timestamped file. On bad input, decodeBase64 lets exceptions through, base64ToBitmap returns
 * null and showBase64Image shows a placeholder.
 */
package app.net.tls;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Base64;
import android.widget.ImageView;

import com.raldenex.ksfwdj.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /* bitmap -> base64编码(JPEG) -> bitmap(base64解码) */

    public static Bitmap decodeBase64(String base64File) {
        byte[] bytes = Base64.decode(base64File.trim(), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * A path that cannot be decoded leaves the bitmap null, and the compress call then throws
     * NullPointerException; the DEFAULT flag wraps the Base64 output into lines of 76 characters.
     */
    public static String compressImageToBase64(String imgPath) {
        Bitmap bitmap = ImageUtils.decodeSampledBitmap(imgPath);
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        //这里压缩40%，把压缩后的数据存放到bao中
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bao);
        byte[] bytes = bao.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * Worked case for a 2000x3000 image and the 480x800 target: heightRatio is round(3.75)=4 and
     * widthRatio is round(4.17)=4, so the result is 4 and the decode is about 500x750. The smaller
     * ratio wins, and a side under half its target can round to 0, which BitmapFactory treats as
     * 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight){
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int heightRatio = Math.round((float) height / (float)reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            //选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
            //一定都会大于等于目标的宽和高。
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * size is a limit in KB. Returns the absolute path of the written JPEG, or an empty string
     * when writing fails.
     */
    public static String saveCompressedImage(Bitmap bitmap, int size){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG,quality,baos);
        boolean judge = false;
        // Sizes are whole KB: with size 100, a 102,500-byte encode counts as 100 KB and stops the
        // loop. Quality falls to 90, 80 and so on down to 0, and at 0 the loop ends even if the
        // image is still too large.
        while (baos.toByteArray().length / 1024 > size && quality > 0) {
            // 循环判断如果压缩后大于指定大小,继续压缩
            quality -=10;// 每次都减少10
            // 重置baos即清空baos
            baos.reset();
            // 这里压缩quality%，把压缩后的数据存放到baos中
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            judge = true;
        }
        // If the comImage folder cannot be created, opening the file stream throws
        // FileNotFoundException, and the catch turns it into an empty string.
        File sdFile = Environment.getExternalStorageDirectory();
        File file = new File(sdFile,"comImage");
        if (!file.exists()){
            file.mkdir();
        }
        long time = System.currentTimeMillis();
        String path = time+".jpeg";
        File notemaFile = new File(file,path);
        if (judge){
            // The saved file is a new encoding of the decoded loop result at the quality the loop
            // stopped at.
            Bitmap bmap = BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos
                    .toByteArray().length);
            try (FileOutputStream fos = new FileOutputStream(notemaFile)) {
                bmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
                return notemaFile.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
                // An empty string, not null, signals that the file could not be written.
                return "";
            }
        }else {
            try (FileOutputStream fos = new FileOutputStream(notemaFile)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                return notemaFile.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] bitmapBytes = baos.toByteArray();
        return Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
    }

    /**
     * Reads once into a buffer sized by available() and encodes only the number of bytes actually
     * read. Returns null when the file cannot be opened or read.
     */
    public static String fileToBase64(File file) {
        String base64 = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] bytes = new byte[in.available()];
            int length = in.read(bytes);
            base64 = Base64.encodeToString(bytes, 0, length, Base64.DEFAULT);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return base64;
    }

    /**
     * 根据图片的路径解析到一个Bitmap
     * @param path 图片的路径
     * @return 返回一个Bitmap
     */
    public static Bitmap decodeSampledBitmap(String path){

        // This first pass only fills outWidth and outHeight and allocates no pixels, so the sample
        // size is known before the real decode.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        options.inSampleSize = calculateInSampleSize(options, 480, 800);

        // Must be cleared, or the second decodeFile would again return only bounds.
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Bytes that are not a decodable image give a null bitmap, and invalid Base64 throws
     * IllegalArgumentException; both cases show the no_picture background.
     */
    public static void showBase64Image(String imgurl, ImageView targetIV){
        try{

            byte[] bitmapArray = Base64.decode(imgurl, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
            if (bitmap==null)
                targetIV.setBackgroundResource(R.mipmap.no_picture);
            else{
                targetIV.setBackgroundResource(R.drawable.dialog_input_bg);
                targetIV.setImageBitmap(bitmap);
            }

        }catch (IllegalArgumentException e){
            targetIV.setBackgroundResource(R.mipmap.no_picture);


        }

    }

    /**
     * Null means either invalid Base64 or bytes that BitmapFactory could not decode.
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = new byte[0];
        try {
            bytes = Base64.decode(base64Data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
