/*
 * Reads an asset text file, joins its lines with no separators, and returns the text after its
 * first 14 characters.
 */
package app.net.tls;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetUtils {
    public static String readAssetText(Context context, String fileName){
        StringBuilder Result = new StringBuilder();
        try {
            AssetManager asm= context.getAssets();
            BufferedReader br = new BufferedReader(new InputStreamReader(asm.open(fileName)));
            String line;
            while ((line = br.readLine()) != null){
                Result.append(line);

            }
            br.close();
        } catch (IOException e) {
            // On a read error the text read so far is kept, and fewer than 14 characters makes the
            // substring below throw StringIndexOutOfBoundsException.
            e.printStackTrace();
        }
        /* 跳过内容的前14个字符 */
        return Result.toString().substring(14);
    }
}
